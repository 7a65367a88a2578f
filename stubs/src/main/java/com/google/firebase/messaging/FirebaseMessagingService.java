// Stand-in for Firebase Cloud Messaging (no push service here): the service base class; a test delivers a RemoteMessage itself.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Nothing pushes here. A test delivers a message by calling onMessageReceived on the app's
 * service, e.g. Robolectric.setupService(MyFirebaseMessagingService.class)
 * .onMessageReceived(new RemoteMessage(from, data, title, body)).
 */
public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }
}
