// Stand-in for Firebase instance ids (no push service here): the push token comes from a setting.
package com.google.firebase.iid;

/**
 * getToken returns the system property yolo.fcm.token (default "stand-in-fcm-token").
 */
public class FirebaseInstanceId {

    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    public String getToken() {
        return System.getProperty("yolo.fcm.token", "stand-in-fcm-token");
    }
}
