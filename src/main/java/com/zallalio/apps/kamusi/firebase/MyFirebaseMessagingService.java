/*
 * Turns each incoming push message into a system notification that opens MainActivity when tapped.
 * onMessageReceived reads the title and body from the message's notification payload and wraps a
 * MainActivity intent in a one-shot PendingIntent. It then builds the notification and, on Android
 * O and later, registers a high-importance channel before posting. The static counter is shared by
 * every message in the process, and it supplies both the PendingIntent request code and the
 * notification id. Any exception along the way is logged and the message is dropped.
 */
package com.zallalio.apps.kamusi.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zallalio.apps.kamusi.R;
import com.zallalio.apps.kamusi.longhorn.kamusikuu.MainActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Manager, builder and payload fields are overwritten on every message and keep only the
     * latest values.
     */
    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder mBuilder;
    private Context mContext;
    PendingIntent resultPendingIntent = null;
    String message = null;
    String id = null;
    String title = null;
    public static final String NOTIFICATION_CHANNEL_ID = "10001";
    /**
     * Static, so it lives for the process and starts again at 0 after a restart.
     */
    static int count = 0;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        try {
            // getNotification returns null for data-only messages, so such a message throws here
            // and ends in the catch block without any notification.
            title = remoteMessage.getNotification().getTitle();
            message = remoteMessage.getNotification().getBody();
            Intent resultIntent = new Intent(this, MainActivity.class);
            resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Each notification takes its own request code, so each has its own PendingIntent;
            // FLAG_ONE_SHOT lets that PendingIntent fire only once.
            resultPendingIntent = PendingIntent.getActivity(this, count, resultIntent, PendingIntent.FLAG_ONE_SHOT);

            mBuilder = new NotificationCompat.Builder(this);
            mBuilder.setSmallIcon(R.drawable.ic_turn_notifications);
            mBuilder.setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                    .setContentIntent(resultPendingIntent);
            mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            // Channels exist only from API 26. The builder is told the channel id before build, so
            // the posted notification belongs to the channel created just below.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", importance);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.enableVibration(true);
                notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
                mNotificationManager.createNotificationChannel(notificationChannel);

            }
            // Using count as the id keeps notifications from replacing each other: the first
            // message posts id 0 with request code 0, and the next posts id 1.
            mNotificationManager.notify(count, mBuilder.build());
            count++;
        } catch (Exception e) {
            // String.valueOf turns a null exception message into the text "null" before it is
            // logged.
            Log.d("FCM_ERROR", String.valueOf(e.getMessage()));
        }
    }
}
