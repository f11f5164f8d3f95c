/*
 * Tests the paid word entry: with a subscription row written before each test, NenoActivity reads
 * the word named by the NENO extra from the local database and adds one child view per homograph
 * to the static nenoLinearLayout. The tests check headword, category, ngeli, numbered meanings
 * with examples, cross-reference links, kisawe and etymology taps, and the bookmark, favourite and
 * share menu items. Only the picture test starts a Backend, because even the paid entry requests
 * its picture from the media URL. Since nenoLinearLayout is static, the entry helper always reads
 * the screen opened most recently.
 */
package com.zallalio.apps.kamusi.longhorn.Neno;

import static com.zallalio.apps.kamusi.AppTestSupport.idle;
import static com.zallalio.apps.kamusi.AppTestSupport.open;
import static com.zallalio.apps.kamusi.AppTestSupport.pay;
import static com.zallalio.apps.kamusi.AppTestSupport.picture;
import static com.zallalio.apps.kamusi.AppTestSupport.startApp;
import static com.zallalio.apps.kamusi.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallalio.apps.kamusi.AppTestSupport.Backend;
import com.zallalio.apps.kamusi.R;
import com.zallalio.apps.kamusi.longhorn.entimologia.EntimologiaActivity;
import com.zallalio.apps.kamusi.longhorn.kamusi.database.BookmarksDBFunctions;
import com.zallalio.apps.kamusi.longhorn.kamusi.database.SQLDatabaseHelper;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.ConstantValues;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.noKisaweCustomDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The paid word entry, read from the local kyk.db, and the entry screen's menu. */
@RunWith(RobolectricTestRunner.class)
public class NenoActivityTest {

    @Before
    public void paidApp() {
        // startApp must come first so the databases are open and subDBFunctions is set; pay then
        // marks the app as paid for every test in this class.
        startApp();
        pay();
    }

    /**
     * Reads from the static layout, so the index refers to the latest NenoActivity opened; index 0
     * is the first homograph.
     */
    static View entry(int index) {
        return NenoActivity.nenoLinearLayout.getChildAt(index);
    }

    /**
     * Collects the text of each direct child of the layout with that id inside one entry, in
     * display order; every child must be a TextView or the cast fails.
     */
    static List<String> texts(View entry, int layoutId) {
        ViewGroup group = (ViewGroup) entry.findViewById(layoutId);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            texts.add(((TextView) group.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    @Test
    public void entryShowsHeadwordCategoryAndNumberedMeaningsWithExamples() {
        open(NenoActivity.class, ConstantValues.NENO, "baba");

        assertEquals(1, NenoActivity.nenoLinearLayout.getChildCount());
        assertEquals("baba", text(entry(0), R.id.nenoTextView));
        assertEquals("Kategoria : nomino", text(entry(0), R.id.kategoriaTextView));
        assertEquals("Ngeli: [a-/wa-]", text(entry(0), R.id.ngeliTextView));
        // Meanings and their examples are siblings in maanaLinearLayout, each numbered meaning
        // followed by its example line, so baba's two meanings give four rows.
        assertEquals(Arrays.asList("1. mzazi wa kiume wa mtoto", "baba yangu ni mkulima",
                "2. mwanamume anayeheshimiwa kama mzazi", "baba wa kanisa"), texts(entry(0), R.id.maanaLinearLayout));
    }

    @Test
    public void aWordWithAPictureShowsTheStandInsPictureAndOneWithoutShowsNone() throws Exception {
        // try-with-resources closes the Backend, stopping the server and deleting its files, even
        // when an assertion fails.
        try (Backend backend = new Backend()) {
            open(NenoActivity.class, ConstantValues.NENO, "meza");
            // The entry text comes from kyk.db while the picture is downloaded from the server;
            // idling delivers the download's result to the image view, and the log then holds
            // exactly that one media request.
            idle();
            assertEquals(View.VISIBLE, entry(0).findViewById(R.id.imageView).getVisibility());
            // The server's meza.png is 64 by 40 pixels, as reported by picture().
            assertEquals("64 x 40", picture(entry(0)));
            assertEquals(Arrays.asList("GET /kamusikuu/media/meza.png"), backend.requests());

            // baba has no picture, so its image view is hidden as soon as the screen is set up.
            open(NenoActivity.class, ConstantValues.NENO, "baba");
            assertEquals(View.GONE, entry(0).findViewById(R.id.imageView).getVisibility());
        }
    }

    @Test
    public void homographsShowAsTwoNumberedEntries() {
        // kaa has two homographs locally; the paid layout numbers them inside the headword text
        // itself, kaa1 and kaa2, and the second is a verb.
        open(NenoActivity.class, ConstantValues.NENO, "kaa");

        assertEquals(2, NenoActivity.nenoLinearLayout.getChildCount());
        assertEquals("kaa1", text(entry(0), R.id.nenoTextView));
        assertEquals("kaa2", text(entry(1), R.id.nenoTextView));
        assertEquals("Kategoria : kitenzi", text(entry(1), R.id.kategoriaTextView));
    }

    @Test
    public void piaAndTazEntriesShowTheirCrossReferences() {
        // ndiyo's full form carries a pia marker, which the headword shows as "ndiyo pia ndio".
        open(NenoActivity.class, ConstantValues.NENO, "ndiyo");
        assertEquals("ndiyo pia ndio", text(entry(0), R.id.nenoTextView));
        assertEquals("neno la kukubali", texts(entry(0), R.id.maanaLinearLayout).get(0));

        // chuo's taz links appear in tazPiaLinearLayout in stored order, and clicking the first
        // starts a new entry screen for shule.
        NenoActivity chuo = open(NenoActivity.class, ConstantValues.NENO, "chuo");
        assertEquals("chuo", text(entry(0), R.id.nenoTextView));
        assertEquals(Arrays.asList("shule", "kitabu"), texts(entry(0), R.id.tazPiaLinearLayout));

        ((ViewGroup) entry(0).findViewById(R.id.tazPiaLinearLayout)).getChildAt(0).performClick();
        assertEquals("shule", shadowOf(chuo).getNextStartedActivity().getStringExtra(ConstantValues.NENO));

        // a full form with neither marker shows as the headword, with its meaning
        new SQLDatabaseHelper(chuo).getWritableDatabase()
                .execSQL("UPDATE tbl_maneno SET neno_full = '-zuri' WHERE neno_neno = 'zuri'");
        // The UPDATE above went through the app's own SQLDatabaseHelper, so this open reads the
        // edited row and shows the unmarked full form as it is.
        open(NenoActivity.class, ConstantValues.NENO, "zuri");
        assertEquals("-zuri", text(entry(0), R.id.nenoTextView));
        assertEquals("enye sura au tabia ya kupendeza", texts(entry(0), R.id.maanaLinearLayout).get(0));
    }

    @Test
    public void kisaweOpensItsWordOrSaysThereIsNone() {
        // baba's first kisawe is mzazi, so clicking it starts an entry screen for that word.
        NenoActivity baba = open(NenoActivity.class, ConstantValues.NENO, "baba");
        ((ViewGroup) entry(0).findViewById(R.id.visaweLinearLayout)).getChildAt(0).performClick();
        assertEquals("mzazi", shadowOf(baba).getNextStartedActivity().getStringExtra(ConstantValues.NENO));

        // kitabu has no kisawe, so the click starts nothing and shows noKisaweCustomDialog titled
        // "Hakuna Neno".
        NenoActivity kitabu = open(NenoActivity.class, ConstantValues.NENO, "kitabu");
        ((ViewGroup) entry(0).findViewById(R.id.visaweLinearLayout)).getChildAt(0).performClick();
        assertEquals(null, shadowOf(kitabu).getNextStartedActivity());
        noKisaweCustomDialog dialog = (noKisaweCustomDialog) ShadowDialog.getLatestDialog();
        assertEquals("Hakuna Neno", ((TextView) dialog.findViewById(R.id.dialogTitleTextView)).getText().toString());
    }

    @Test
    public void etymologyOpensTheWordsOfThatOrigin() {
        // Tapping kitabu's etymology text starts EntimologiaActivity with the origin name,
        // Kiarabu, passed in the NENO extra.
        NenoActivity kitabu = open(NenoActivity.class, ConstantValues.NENO, "kitabu");
        entry(0).findViewById(R.id.entimologiaTextView).performClick();

        Intent next = shadowOf(kitabu).getNextStartedActivity();
        assertEquals(EntimologiaActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Kiarabu", next.getStringExtra(ConstantValues.NENO));
    }

    @Test
    public void bookmarkAndFavouriteToggleTheirRowIconAndToast() {
        NenoActivity activity = open(NenoActivity.class, ConstantValues.NENO, "baba");
        // A separate BookmarksDBFunctions on the same context reads the rows the menu actions
        // write, so each toggle is checked in storage as well as by icon and toast.
        BookmarksDBFunctions marks = new BookmarksDBFunctions(activity);
        marks.open();
        MenuItem bookmark = activity.menu.findItem(R.id.bookmarkButton);
        MenuItem favourite = activity.menu.findItem(R.id.favButton);

        // Each selection toggles: the first adds the row and sets the filled icon, the second
        // removes it and sets the border icon; icons are compared by the resource id the shadow
        // recorded.
        activity.onOptionsItemSelected(bookmark);
        assertTrue(marks.bookMarkExists("baba"));
        assertEquals("Bookmark Added", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_bookmark_white_24dp, shadowOf(bookmark.getIcon()).getCreatedFromResId());
        activity.onOptionsItemSelected(bookmark);
        assertTrue(!marks.bookMarkExists("baba"));
        assertEquals("Bookmark Removed", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_bookmark_border_white_24dp, shadowOf(bookmark.getIcon()).getCreatedFromResId());

        activity.onOptionsItemSelected(favourite);
        assertTrue(marks.favouriteExists("baba"));
        assertEquals("Favourite Added", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_favorite_white_24dp, shadowOf(favourite.getIcon()).getCreatedFromResId());
        // The second favourite tap removes the row and restores the border icon; its toast is not
        // checked.
        activity.onOptionsItemSelected(favourite);
        assertTrue(!marks.favouriteExists("baba"));
        assertEquals(R.drawable.ic_favorite_border_white_24dp, shadowOf(favourite.getIcon()).getCreatedFromResId());
    }

    @Test
    public void shareOffersTheWordInAChooser() {
        NenoActivity activity = open(NenoActivity.class, ConstantValues.NENO, "baba");
        // The share item wraps a send intent in a chooser; the shared text must start with the
        // word in double quotes followed by a full stop.
        activity.onOptionsItemSelected(activity.menu.findItem(R.id.shareButton));

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("\"baba\"."));
    }
}
