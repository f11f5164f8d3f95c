/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService. No messaging server reaches
 * this machine, so nothing delivers messages to it; a subclass's onMessageReceived is called
 * directly with a RemoteMessage.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
