/*
 * Checks, under Robolectric, how MyFirebaseMessagingService turns incoming push messages into
 * posted notifications. Each test builds and creates the service, calls onMessageReceived with
 * hand-built RemoteMessage objects, and reads what the shadowed NotificationManager recorded. A
 * further test asks the package manager which service in this package answers the messaging-event
 * intent.
 */
package com.zallalio.apps.kamusi.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.firebase.messaging.RemoteMessage;
import com.zallalio.apps.kamusi.longhorn.kamusikuu.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    /**
     * JUnit makes a new test instance for every test method, so each test works with its own
     * freshly created service.
     */
    MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

    /**
     * Every notification posted so far through the service's NotificationManager, in posting
     * order, as the Robolectric shadow recorded it.
     */
    List<Notification> posted() {
        return shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void eachMessagePostsANotificationThatOpensTheApp() throws Exception {
        // Two messages with different titles are sent so the test can check that both survive as
        // separate notifications; the expected count of 2 fails if the second replaces the first.
        service.onMessageReceived(new RemoteMessage(new RemoteMessage.Notification("Neno la siku", "kitabu")));
        service.onMessageReceived(new RemoteMessage(new RemoteMessage.Notification("Methali", "Haba na haba")));

        List<Notification> posted = posted();
        assertEquals(2, posted.size());
        Notification first = posted.get(0);
        assertEquals("10001", first.getChannelId());
        assertEquals("Neno la siku", first.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("kitabu", first.extras.getString(Notification.EXTRA_TEXT));
        // The content intent is a PendingIntent; its shadow exposes the Intent it wraps, which
        // must target MainActivity with FLAG_ACTIVITY_CLEAR_TOP set.
        Intent opens = shadowOf(first.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        assertTrue((opens.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // tapping one notification leaves the other able to open the app
        first.contentIntent.send();
        // Sending both PendingIntents must start MainActivity twice; each getNextStartedActivity
        // call below consumes one started intent, in order.
        posted.get(1).contentIntent.send();
        assertEquals(MainActivity.class.getName(), shadowOf(service.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(service.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theServiceReceivesMessagingEvents() {
        // The query is limited to this package and resolves services declared for the
        // messaging-event action; the first match must be this service.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(service.getPackageName());
        List<ResolveInfo> receivers = service.getPackageManager().queryIntentServices(event, 0);
        assertEquals(MyFirebaseMessagingService.class.getName(), receivers.get(0).serviceInfo.name);
    }

    @Test
    public void aDataOnlyMessagePostsNothing() {
        // A message built with a null bundle carries no notification part, so the service must
        // post nothing for it.
        service.onMessageReceived(new RemoteMessage(null));

        assertEquals(0, posted().size());
    }
}
