/*
 * Checks the methali, misemo and nahau sections, which sit at dashboard positions 0 to 2. Each
 * list comes from kyk.db, a typed query narrows it to one row, and the tapped row's view shows the
 * item and its meaning. view() stores a font size of 27 through FontsDBFunctions before building
 * the view screen. assertShows checks that size on the meaning text as well as checking the texts.
 * The last test calls the list loaders of two DB helpers, some of them twice on one instance, and
 * checks that each returns three filled rows.
 */
package com.zallalio.apps.kamusi.longhorn.methali;

import static com.zallalio.apps.kamusi.AppTestSupport.fromDashboard;
import static com.zallalio.apps.kamusi.AppTestSupport.search;
import static com.zallalio.apps.kamusi.AppTestSupport.shown;
import static com.zallalio.apps.kamusi.AppTestSupport.startApp;
import static com.zallalio.apps.kamusi.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zallalio.apps.kamusi.R;
import com.zallalio.apps.kamusi.longhorn.kamusi.database.FontsDBFunctions;
import com.zallalio.apps.kamusi.longhorn.kamusi.database.ManenoDBFunctions;
import com.zallalio.apps.kamusi.longhorn.kamusi.database.MethaliDBFunctions;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.ConstantValues;
import com.zallalio.apps.kamusi.longhorn.kamusikuu.MainActivity;
import com.zallalio.apps.kamusi.longhorn.misemo.MisemoActivity;
import com.zallalio.apps.kamusi.longhorn.misemo.ViewMsemoActivity;
import com.zallalio.apps.kamusi.longhorn.nahau.NahauActivity;
import com.zallalio.apps.kamusi.longhorn.nahau.ViewNahauActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Methali, misemo and nahau: the list from kyk.db, narrowed by typing, and the tapped item's view. */
@RunWith(RobolectricTestRunner.class)
public class ProverbsSayingsIdiomsTest {

    /**
     * All three section screens are found by the same list_view id.
     */
    static ListView list(AppCompatActivity screen) {
        return (ListView) screen.findViewById(R.id.list_view);
    }

    /** The view screen of a tapped row, with a font size stored in the settings. */
    static AppCompatActivity view(AppCompatActivity list, String row, Class<? extends AppCompatActivity> screen) {
        FontsDBFunctions fonts = new FontsDBFunctions(list);
        fonts.open();
        // The size is stored before the view screen is built, so that screen, built afterwards,
        // can apply it.
        fonts.addFontSize(27);
        Intent intent = tap(list, row);
        // The tapped row's text travels to the view screen in NENO.
        assertEquals(row, intent.getStringExtra(ConstantValues.NENO));
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void assertShows(AppCompatActivity view, String item, String meaning) {
        assertEquals(item, ((TextView) view.findViewById(R.id.methaliTextView)).getText().toString());
        // The meaning is the first child of the meaning layout; trim removes any whitespace around
        // its text.
        TextView shown = (TextView) ((LinearLayout) view.findViewById(R.id.maanaLinearLayout)).getChildAt(0);
        assertEquals(meaning, shown.getText().toString().trim());
        // 27 sp is converted to pixels with the screen's display metrics and compared within 0.01.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 27, view.getResources().getDisplayMetrics()),
                shown.getTextSize(), 0.01);
    }

    @Test
    public void methali() {
        MethaliActivity list = fromDashboard(startApp(), 0, MethaliActivity.class);
        assertEquals("Methali", list.getSupportActionBar().getTitle());
        // Rows keep kyk.db's order, which is not alphabetical.
        assertEquals(Arrays.asList("Haba na haba hujaza kibaba", "Asiyesikia la mkuu huvunjika guu", "Bandu bandu huisha gogo"),
                shown(list(list)));

        // A lowercase query matches the capitalised row.
        search(list, "bandu");
        assertEquals(Arrays.asList("Bandu bandu huisha gogo"), shown(list(list)));
        AppCompatActivity view = view(list, "Bandu bandu huisha gogo", ViewMethaliActivity.class);
        // The view's title puts "Methali : " before the item.
        assertEquals("Methali : Bandu bandu huisha gogo", view.getSupportActionBar().getTitle());
        assertShows(view, "Bandu bandu huisha gogo", "Kazi kubwa humalizika kidogo kidogo");
    }

    @Test
    public void misemo() {
        MisemoActivity list = fromDashboard(startApp(), 1, MisemoActivity.class);
        // Only the count is checked here, not the three rows' texts.
        assertEquals(3, list(list).getCount());

        search(list, "chumvi");
        assertEquals(Arrays.asList("Kutia chumvi"), shown(list(list)));
        assertShows(view(list, "Kutia chumvi", ViewMsemoActivity.class),
                "Kutia chumvi", "kuongeza maneno yasiyo ya kweli katika habari");
    }

    @Test
    public void nahau() {
        NahauActivity list = fromDashboard(startApp(), 2, NahauActivity.class);
        assertEquals(3, list(list).getCount());

        search(list, "teke");
        assertEquals(Arrays.asList("Piga teke"), shown(list(list)));
        assertShows(view(list, "Piga teke", ViewNahauActivity.class), "Piga teke", "kataa au acha kabisa");
    }

    @Test
    public void listLoadersFillEveryRowWhenCalledAgainOnTheSameInstance() {
        MainActivity main = startApp();
        MethaliDBFunctions lists = new MethaliDBFunctions(main);
        lists.open();
        ManenoDBFunctions words = new ManenoDBFunctions(main);
        words.open();
        // getNahau on lists and getMisemo on words each run twice on one instance, and the second
        // result must still have three rows.
        for (String[] rows : Arrays.asList(lists.getNahau(), lists.getMisemo(), lists.getMethaliDash(), lists.getNahau(),
                words.getNahau(), words.getMethali(), words.getMisemo(), words.getMisemo())) {
            assertEquals(3, rows.length);
            // contains(null) catches a loader that returns an array of the right length with
            // unfilled slots.
            assertFalse(Arrays.asList(rows).contains(null));
        }
    }
}
