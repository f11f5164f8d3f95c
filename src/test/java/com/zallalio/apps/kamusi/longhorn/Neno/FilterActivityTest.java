/*
 * Drives the part-of-speech path: a tap on section row 5 of MainActivity's list shows
 * sortCustomDialog, whose noun button starts FilterActivity titled "Nomino". The tests then check
 * the listed words, narrowing by the ngeli spinner and by search, and which words an unpaid or
 * paid user may open. The nouns helper needs startApp to have run so the section list and
 * databases exist, and paid status must be written by pay() before FilterActivity is built.
 */
package com.zallalio.apps.kamusi.longhorn.Neno;

import static com.zallalio.apps.kamusi.AppTestSupport.pay;
import static com.zallalio.apps.kamusi.AppTestSupport.startApp;
import static com.zallalio.apps.kamusi.AppTestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.zallalio.apps.kamusi.R;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.ConstantValues;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.countryCustomDialog;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.sortCustomDialog;
import com.zallalio.apps.kamusi.longhorn.kamusikuu.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Part of speech: sortCustomDialog, then the words of that category in FilterActivity. */
@RunWith(RobolectricTestRunner.class)
public class FilterActivityTest {

    /**
     * Row 5 shows a dialog instead of starting a screen, so the dialog is taken from ShadowDialog
     * and its R.id.nomino button pressed; the intent that starts is then built into a fully set-up
     * FilterActivity.
     */
    static FilterActivity nouns(MainActivity main) {
        ListView sections = (ListView) main.findViewById(R.id.list_view);
        sections.performItemClick(null, 5, 5);
        sortCustomDialog dialog = (sortCustomDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.nomino).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("Nomino", intent.getStringExtra(ConstantValues.FILTER_TITLE));
        return Robolectric.buildActivity(FilterActivity.class, intent).setup().get();
    }

    /**
     * Clicks the word's position in FilterActivity's own items list and returns the NENO extra of
     * the screen that started, or null when no screen started, which is how a locked word shows
     * up.
     */
    static String opened(FilterActivity filter, String word) {
        filter.list_view.performItemClick(null, filter.items.indexOf(word), 0);
        Intent next = shadowOf(filter).getNextStartedActivity();
        return next == null ? null : next.getStringExtra(ConstantValues.NENO);
    }

    @Test
    public void nounsAreListedAndTheNgeliSpinnerNarrowsThem() {
        FilterActivity filter = nouns(startApp());
        assertEquals("Nomino", filter.getSupportActionBar().getTitle());
        assertEquals(Arrays.asList("asali", "baba", "bwana", "chuo", "kaa", "kitabu", "meza", "mzazi", "shule"),
                shown(filter.list_view));

        // Spinner position 1 leaves baba, bwana and mzazi with this database; idling runs the
        // spinner's selection callback on the main looper before the list is read.
        filter.ngeliSpinner.setSelection(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("baba", "bwana", "mzazi"), shown(filter.list_view));

        // Back to no filter, then a search that is cleared: the full list returns.
        filter.ngeliSpinner.setSelection(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The query "k" keeps kaa and kitabu of the nine nouns; clearing it must bring all nine
        // back, which holds only because the spinner was reset to position 0 first.
        filter.sView.setQuery("k", false);
        assertEquals(Arrays.asList("kaa", "kitabu"), shown(filter.list_view));
        filter.sView.setQuery("", false);
        assertEquals(9, shown(filter.list_view).size());
    }

    @Test
    public void unpaidOpensOnlyWordsStartingWithAOrB() {
        FilterActivity filter = nouns(startApp());

        // asali and bwana start with a or b and open without a subscription; kitabu does not, so
        // no screen starts and countryCustomDialog is shown instead.
        assertEquals("asali", opened(filter, "asali"));
        assertEquals("bwana", opened(filter, "bwana"));
        assertNull(opened(filter, "kitabu"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof countryCustomDialog);
    }

    @Test
    public void paidOpensEveryWord() {
        MainActivity main = startApp();
        // pay() writes through MainActivity's subscription database, so it must follow startApp,
        // and it must precede nouns because FilterActivity is created there.
        pay();
        FilterActivity filter = nouns(main);

        assertEquals("kitabu", opened(filter, "kitabu"));
        assertEquals("shule", opened(filter, "shule"));
    }
}
