// Stand-in for Firebase Cloud Messaging (no push service here): a push message built by a test from a data map and a notification.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class RemoteMessage {

    private final String from;
    private final Map<String, String> data;
    private final Notification notification;

    /**
     * @param from              the sender, e.g. the sender id or "/topics/name"
     * @param data              the data payload; null for none
     * @param notificationTitle the notification's title; with the body null, there is no
     *                          notification payload
     * @param notificationBody  the notification's body
     */
    public RemoteMessage(String from, Map<String, String> data, String notificationTitle, String notificationBody) {
        this.from = from;
        this.data = data != null ? new LinkedHashMap<>(data) : new LinkedHashMap<String, String>();
        this.notification = notificationTitle != null || notificationBody != null
                ? new Notification(notificationTitle, notificationBody) : null;
    }

    public String getFrom() {
        return from;
    }

    /**
     * @return the data payload, empty if there is none
     */
    public Map<String, String> getData() {
        return Collections.unmodifiableMap(data);
    }

    /**
     * @return the notification payload, or null if there is none
     */
    public Notification getNotification() {
        return notification;
    }

    public static class Notification {

        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
