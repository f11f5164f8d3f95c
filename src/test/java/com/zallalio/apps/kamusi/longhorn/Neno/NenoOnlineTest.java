/*
 * Tests the unpaid word entry: each test starts a Backend server on a free port with its own copy
 * of the database and points ConstantValues at it before startApp, so NenoActivity fetches the
 * entry through getMaana and NenoInflatorOnline draws it into the static nenoLinearLayout. fetch
 * opens the screen and idles the main looper so the fetched result is inflated; the server's
 * request log then shows which URLs were hit. The entry and texts helpers come from
 * NenoActivityTest and read the latest screen.
 */
package com.zallalio.apps.kamusi.longhorn.Neno;

import static com.zallalio.apps.kamusi.AppTestSupport.goOffline;
import static com.zallalio.apps.kamusi.AppTestSupport.idle;
import static com.zallalio.apps.kamusi.AppTestSupport.open;
import static com.zallalio.apps.kamusi.AppTestSupport.picture;
import static com.zallalio.apps.kamusi.AppTestSupport.startApp;
import static com.zallalio.apps.kamusi.AppTestSupport.text;
import static com.zallalio.apps.kamusi.longhorn.Neno.NenoActivityTest.entry;
import static com.zallalio.apps.kamusi.longhorn.Neno.NenoActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;

import com.zallalio.apps.kamusi.AppTestSupport.Backend;
import com.zallalio.apps.kamusi.R;
import com.zallalio.apps.kamusi.longhorn.kamusi.buy.GoogleSubscriptions;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.ConstantValues;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.countryCustomDialog;
import com.zallalio.apps.kamusi.longhorn.kamusikuu.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The unpaid word entry: fetched from the backend by getMaana and shown by NenoInflatorOnline. */
@RunWith(RobolectricTestRunner.class)
public class NenoOnlineTest {

    Backend backend;

    @Before
    public void unpaidApp() throws Exception {
        backend = new Backend();
        startApp();
    }

    /**
     * Closing after every test stops the python server process and deletes its database copy and
     * log, so each test's request log starts empty.
     */
    @After
    public void stop() {
        backend.close();
    }

    /**
     * Without the idle the fetched result would not yet reach the layout, and the entry views
     * would be missing.
     */
    static NenoActivity fetch(String neno) {
        NenoActivity activity = open(NenoActivity.class, ConstantValues.NENO, neno);
        idle();
        return activity;
    }

    @Test
    public void entryIsFetchedWithHomographsNumbered() throws Exception {
        // One getMaana.php request carries the word; both homographs come back from it and are
        // numbered in separate nenoCount views, not in the headword as in the paid layout.
        fetch("kaa");
        assertEquals(Arrays.asList("GET /kamusi/getMaana.php?neno=kaa"), backend.requests());

        assertEquals(2, NenoActivity.nenoLinearLayout.getChildCount());
        assertEquals("kaa", text(entry(0), R.id.nenoTextView));
        assertEquals("1", text(entry(0), R.id.nenoCount));
        assertEquals("2", text(entry(1), R.id.nenoCount));
        assertEquals(Arrays.asList("1. keti juu ya kitu", "kaa kitini", "2. ishi mahali fulani", "anakaa mjini"),
                texts(entry(1), R.id.maanaLinearLayout));
        // The fetched entry must leave the subscription table empty, so the app stays unpaid.
        assertFalse("no subscription comes with it", MainActivity.subDBFunctions.exists());
    }

    @Test
    public void aWordWithAPictureShowsTheStandInsPictureAndOneWithoutShowsNone() throws Exception {
        // The picture is requested after the entry, so the log shows getMaana first and the media
        // request second; kitabu.png is 40 by 56 pixels.
        fetch("kitabu");
        assertEquals(View.VISIBLE, entry(0).findViewById(R.id.imageView).getVisibility());
        assertEquals("40 x 56", picture(entry(0)));
        assertEquals(Arrays.asList("GET /kamusi/getMaana.php?neno=kitabu", "GET /kamusikuu/media/kitabu.png"), backend.requests());

        fetch("baba");
        assertEquals(View.GONE, entry(0).findViewById(R.id.imageView).getVisibility());
    }

    @Test
    public void withoutNetworkNothingIsFetched() throws Exception {
        // goOffline clears the active network, so the screen toasts ERROR_NO_NETWORK, inflates
        // nothing, and the server records no request.
        goOffline();
        fetch("kaa");

        assertEquals(ConstantValues.ERROR_NO_NETWORK, ShadowToast.getTextOfLatestToast());
        assertEquals(0, NenoActivity.nenoLinearLayout.getChildCount());
        assertTrue(backend.requests().isEmpty());
    }

    @Test
    public void starredEntriesAreDecryptedOnceAndTazLinksCarryTheirWord() {
        // Per the test name, starred entries are decrypted once: ndiyo's headword and first
        // meaning must read as plain text, the same as in the paid layout.
        fetch("ndiyo");
        assertEquals("ndiyo pia ndio", text(entry(0), R.id.nenoTextView));
        assertEquals("neno la kukubali", texts(entry(0), R.id.maanaLinearLayout).get(0));

        // Here the second taz link, kitabu, is clicked, so the test checks that each link carries
        // its own word and not the first link's.
        NenoActivity chuo = fetch("chuo");
        assertEquals(Arrays.asList("shule", "kitabu"), texts(entry(0), R.id.tazPiaLinearLayout));
        ((ViewGroup) entry(0).findViewById(R.id.tazPiaLinearLayout)).getChildAt(1).performClick();
        assertEquals("kitabu", shadowOf(chuo).getNextStartedActivity().getStringExtra(ConstantValues.NENO));

        // a full form of several words with neither marker shows as the headword, with its meaning
        SQLiteDatabase server = SQLiteDatabase.openDatabase(backend.db.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        server.execSQL("UPDATE tbl_maneno SET neno_full = 'sawa barabara' WHERE neno_neno = 'barabara'");
        server.close();
        fetch("barabara");
        assertEquals("sawa barabara", text(entry(0), R.id.nenoTextView));
        assertEquals("kwa usahihi au kwa ukamilifu", texts(entry(0), R.id.maanaLinearLayout).get(0));
    }

    @Test
    public void kisaweAndMnyambulikoEachFollowTheirOwnField() {
        // baba has the kisawe mzazi and no minyambuliko, so the minyambuliko text is hidden.
        fetch("baba");
        assertEquals(Arrays.asList("mzazi"), texts(entry(0), R.id.visaweLinearLayout));
        assertEquals(View.GONE, entry(0).findViewById(R.id.mnyambulikoTextView).getVisibility());

        // soma is the reverse case: the kisawe heading is hidden and its derived forms are listed
        // after "Minyambuliko : ".
        fetch("soma");
        assertEquals(View.GONE, entry(0).findViewById(R.id.kisaweHeading).getVisibility());
        assertEquals("Minyambuliko : somea, somesha, someka", text(entry(0), R.id.mnyambulikoTextView));
    }

    @Test
    public void etymologyAndKisaweLeadToBuying() {
        // For an unpaid user the etymology tap shows countryCustomDialog.
        NenoActivity kitabu = fetch("kitabu");
        entry(0).findViewById(R.id.entimologiaTextView).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof countryCustomDialog);

        // With a package named com.google.android.gms installed in the shadow package manager, the
        // kisawe tap starts GoogleSubscriptions.
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(kitabu.getPackageManager()).installPackage(playServices);
        ((ViewGroup) entry(0).findViewById(R.id.visaweLinearLayout)).getChildAt(0).performClick();
        assertEquals(GoogleSubscriptions.class.getName(), shadowOf(kitabu).getNextStartedActivity().getComponent().getClassName());
    }
}
