/*
 * Robolectric tests drive the settings screen opened from the main activity and check its effects
 * through the app's database helpers and the word screen. The first test stores a font size when
 * the seek bar is released and then finds that size on word entries. The second checks the rows
 * that start mail, share and rating intents. The third syncs changed meanings and a new word from
 * a Backend database and records its modification time. The last syncs while offline and finds
 * nothing recorded.
 */
package com.zallalio.apps.kamusi.longhorn.settings;

import static com.zallalio.apps.kamusi.AppTestSupport.fromDashboard;
import static com.zallalio.apps.kamusi.AppTestSupport.goOffline;
import static com.zallalio.apps.kamusi.AppTestSupport.idle;
import static com.zallalio.apps.kamusi.AppTestSupport.open;
import static com.zallalio.apps.kamusi.AppTestSupport.pay;
import static com.zallalio.apps.kamusi.AppTestSupport.search;
import static com.zallalio.apps.kamusi.AppTestSupport.shown;
import static com.zallalio.apps.kamusi.AppTestSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zallalio.apps.kamusi.AppTestSupport.Backend;
import com.zallalio.apps.kamusi.R;
import com.zallalio.apps.kamusi.longhorn.Neno.NenoActivity;
import com.zallalio.apps.kamusi.longhorn.kamusi.database.FontsDBFunctions;
import com.zallalio.apps.kamusi.longhorn.kamusi.database.ManenoDBFunctions;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.ConstantValues;
import com.zallalio.apps.kamusi.longhorn.kamusikuu.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Calls the start and stop tracking callbacks of the listener the activity put on the bar, in
     * the order a finger lift delivers them. setProgress alone never calls onStopTrackingTouch, so
     * each progress change in the tests is followed by this call before anything is read.
     */
    static void release(SeekBar bar) {
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        listener.onStopTrackingTouch(bar);
    }

    @Test
    public void fontSizeIsStoredOnReleaseAndUsedByWordEntries() {
        MainActivity main = startApp();
        pay();
        SettingsActivity settings = fromDashboard(main, 6, SettingsActivity.class);
        FontsDBFunctions fonts = new FontsDBFunctions(settings);
        fonts.open();

        // a touch that does not move the bar keeps the size shown
        release(settings.fontSeekBar);
        // 21 is the bar's value before any change, so a release with no movement still writes the
        // bar's current value.
        assertEquals(21, fonts.getFontSize());

        settings.fontSeekBar.setProgress(30);
        release(settings.fontSeekBar);
        assertEquals(30, fonts.getFontSize());

        // applyDimension turns 30 sp into pixels with the screen's display metrics. getTextSize
        // reports pixels, so both the heading and the first meaning are compared in px with a
        // tolerance of 0.01.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30, settings.getResources().getDisplayMetrics());
        open(NenoActivity.class, ConstantValues.NENO, "zuri");
        assertEquals(px, ((TextView) NenoActivity.nenoLinearLayout.getChildAt(0).findViewById(R.id.nenoTextView)).getTextSize(), 0.01);
        LinearLayout maana = (LinearLayout) NenoActivity.nenoLinearLayout.getChildAt(0).findViewById(R.id.maanaLinearLayout);
        assertEquals(px, ((TextView) maana.getChildAt(0)).getTextSize(), 0.01);
    }

    @Test
    public void feedbackContactShareAndRateRowsStartTheirIntents() {
        SettingsActivity settings = fromDashboard(startApp(), 6, SettingsActivity.class);

        // Each pair of rows must start the same intent. The started intent carries the mail or
        // send intent in EXTRA_INTENT, so the test unwraps it before checking it.
        for (int row : new int[]{R.id.aboutFeedBack, R.id.contact_us}) {
            settings.findViewById(row).performClick();
            Intent email = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SENDTO, email.getAction());
            assertEquals("mailto", email.getData().getScheme());
            assertEquals("feedback@publisher.example", email.getData().getSchemeSpecificPart());
        }
        for (int row : new int[]{R.id.share_app, R.id.share_app_info}) {
            settings.findViewById(row).performClick();
            Intent share = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("Get the Kamusi Kuu ya Kiswahili Mobile App at the Play Store : http://store-link.example/app",
                    share.getStringExtra(Intent.EXTRA_TEXT));
        }
        for (int row : new int[]{R.id.rate_us, R.id.rate_us_info}) {
            settings.findViewById(row).performClick();
            // The rating rows start their view intent directly, so the started intent is read
            // without unwrapping.
            Intent rate = shadowOf(settings).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, rate.getAction());
            assertEquals("http://store-link.example/app", rate.getData().toString());
        }
    }

    @Test
    public void syncFetchesChangedMeaningsAndNewWordsAndStoresTheUpdateTime() throws Exception {
        // Try-with-resources closes the Backend even when an assertion fails.
        try (Backend backend = new Backend()) {
            // the server now holds meza's meaning for zuri, and a word the app does not have
            SQLiteDatabase server = SQLiteDatabase.openDatabase(backend.db.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
            // Copying meza's meaning onto zuri gives a known text to expect for zuri after the
            // sync.
            server.execSQL("UPDATE tbl_maana SET maana_maana = (SELECT maana_maana FROM tbl_maana WHERE maana_neno = 'meza') WHERE maana_neno = 'zuri'");
            server.execSQL("INSERT INTO tbl_maneno (neno_id, neno_neno, neno_full, neno_kategoria) VALUES ('15', 'kalamu', 'kalamu', '1')");
            // The new word's meaning is written as Base64 of AES/ECB/PKCS5Padding ciphertext under
            // this key. The test later expects the plain text, so the app must decode it during
            // the sync.
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("KamusiKuu457Key!".getBytes(), "AES"));
            server.execSQL("INSERT INTO tbl_maana (maana_neno_id, maana_neno, maana_maana) VALUES ('15', 'kalamu', ?)",
                    new Object[]{Base64.encodeToString(cipher.doFinal("kifaa cha kuandikia kwa wino".getBytes()), Base64.NO_WRAP)});
            server.close();
            // The expected time is the server file's lastModified, formatted in the default
            // locale. It is taken after server.close(), so it reflects the writes above.
            String updated = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(backend.db.lastModified()));

            MainActivity main = startApp();
            pay();
            SettingsActivity settings = fromDashboard(main, 6, SettingsActivity.class);
            settings.findViewById(R.id.sync_app).performClick();
            idle();

            // The toast confirms the sync finished before the database is read.
            assertEquals(ConstantValues.UPDATE_UPDATED, ShadowToast.getTextOfLatestToast());
            ManenoDBFunctions maneno = new ManenoDBFunctions(settings);
            maneno.open();
            assertEquals(updated, maneno.getTimeStamp());
            open(NenoActivity.class, ConstantValues.NENO, "zuri");
            LinearLayout maana = (LinearLayout) NenoActivity.nenoLinearLayout.getChildAt(0).findViewById(R.id.maanaLinearLayout);
            assertEquals("samani yenye miguu na ubao bapa juu", ((TextView) maana.getChildAt(0)).getText().toString());

            search(main, "kal");
            ListView suggestions = (ListView) main.findViewById(R.id.suggestionsListView);
            assertEquals(Arrays.asList("kalamu"), shown(suggestions));
            // Position 0 picks the only suggestion. The started intent is then built into a
            // NenoActivity by hand, since the test opens that activity itself.
            suggestions.performItemClick(null, 0, 0);
            NenoActivity neno = Robolectric.buildActivity(NenoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            assertEquals("kalamu", neno.getSupportActionBar().getTitle());
            maana = (LinearLayout) NenoActivity.nenoLinearLayout.getChildAt(0).findViewById(R.id.maanaLinearLayout);
            assertEquals("kifaa cha kuandikia kwa wino", ((TextView) maana.getChildAt(0)).getText().toString());
        }
    }

    @Test
    public void syncWithoutNetworkFetchesNothing() {
        SettingsActivity settings = fromDashboard(startApp(), 6, SettingsActivity.class);
        goOffline();
        // The info row is clicked here, showing it starts the sync just as the sync row does.
        settings.findViewById(R.id.sync_app_info).performClick();
        idle();

        assertEquals(ConstantValues.ERROR_NO_NETWORK, ShadowToast.getTextOfLatestToast());
        ManenoDBFunctions maneno = new ManenoDBFunctions(settings);
        maneno.open();
        // A null timestamp means no update time was written while offline.
        assertNull(maneno.getTimeStamp());
    }
}
