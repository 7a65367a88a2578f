// Stand-in for Crashlytics (no crash-report service here): keeps what is logged, for tests to read.
package com.crashlytics.android;

import java.util.ArrayList;
import java.util.List;

/**
 * Nothing is sent anywhere. The logged messages and exceptions stay in memory for the life of
 * the process (getLoggedMessages, getLoggedExceptions; clear empties both).
 */
public class Crashlytics {

    private static final Crashlytics instance = new Crashlytics();
    private static final List<String> messages = new ArrayList<>();
    private static final List<Throwable> exceptions = new ArrayList<>();

    private Crashlytics() {
    }

    public static Crashlytics getInstance() {
        return instance;
    }

    public static void log(String msg) {
        synchronized (messages) {
            messages.add(msg);
        }
    }

    public static void logException(Throwable throwable) {
        synchronized (messages) {
            exceptions.add(throwable);
        }
    }

    /**
     * Stand-in only: every message logged so far, oldest first.
     */
    public static List<String> getLoggedMessages() {
        synchronized (messages) {
            return new ArrayList<>(messages);
        }
    }

    /**
     * Stand-in only: every exception logged so far, oldest first.
     */
    public static List<Throwable> getLoggedExceptions() {
        synchronized (messages) {
            return new ArrayList<>(exceptions);
        }
    }

    /**
     * Stand-in only: forgets what was logged.
     */
    public static void clear() {
        synchronized (messages) {
            messages.clear();
            exceptions.clear();
        }
    }
}
