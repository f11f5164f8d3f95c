/*
 * Checks MainActivity's start-up and search. Starting copies kyk.db into the app's database folder
 * and shows a word of the day taken from it. The same word stays on later starts that day and is
 * replaced once its stored date is older. The online word-of-the-day task is checked against the
 * backend's own database. Typing in the search view lists prefix suggestions, and tapping one
 * opens NenoActivity.
 */
package com.zallalio.apps.kamusi.longhorn.kamusikuu;

import static org.junit.Assert.assertEquals;
import static com.zallalio.apps.kamusi.AppTestSupport.idle;
import static com.zallalio.apps.kamusi.AppTestSupport.startApp;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.zallalio.apps.kamusi.AppTestSupport.Backend;
import com.zallalio.apps.kamusi.longhorn.Neno.NenoActivity;
import com.zallalio.apps.kamusi.longhorn.kamusi.asynctasks.getWOTDAsync;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.ConstantValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Words expected in the test dictionary; a new word of the day is checked against this list.
     */
    static final String[] WORDS = {"asali", "baba", "barabara", "bwana", "chuo", "kaa", "kitabu", "meza",
            "mzazi", "ndiyo", "shule", "soma", "zuri"};

    @Test
    public void startCopiesTheDictionaryAndShowsItsWordOfTheDay() {
        MainActivity activity = startApp();

        // Reading the copied file directly shows that the word on screen came from it.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath("kyk.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor c = db.rawQuery("SELECT neno_kategoria FROM tbl_maneno WHERE neno_neno = ?",
                new String[]{activity.wordTextView.getText().toString()});
        assertTrue("the word of the day comes from kyk.db", c.moveToFirst());
        String kategoria = activity.kategoriaTextView.getText().toString();
        // The category text must be one of these five.
        assertTrue(kategoria, Arrays.asList("nomino", "kitenzi", "kivumisi", "kielezi", "kihisishi").contains(kategoria));
        c.close();
        db.close();
        assertFalse("starting writes no subscription", MainActivity.subDBFunctions.exists());
    }

    @Test
    public void theWordOfTheDayStaysForTheDayAndChangesAfterIt() {
        MainActivity first = startApp();
        String word = first.wordTextView.getText().toString();
        // A second start on the same day must show the same word.
        assertEquals(word, startApp().wordTextView.getText().toString());

        // a word stored on another day is replaced by a new pick from the dictionary
        SQLiteDatabase db = SQLiteDatabase.openDatabase(first.getDatabasePath("kyk.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Backdating the stored row to an old date makes the next start treat it as stale and pick
        // again.
        db.execSQL("UPDATE tbl_wotd SET word_neno = 'jana', word_date = '2000-01-01'");
        db.close();
        String next = startApp().wordTextView.getText().toString();
        // "jana" is not among the dictionary words, so a fresh pick can never equal it.
        assertNotEquals("jana", next);
        assertTrue(Arrays.asList(WORDS).contains(next));
    }

    @Test
    public void onlineWordOfTheDayKeepsTheWordAndCategoryTheServerSent() throws Exception {
        // try-with-resources closes the backend even when an assertion fails.
        try (Backend backend = new Backend()) {
            getWOTDAsync task = new getWOTDAsync(startApp());
            task.execute();
            idle();

            // The word and category kept on the task are checked against the backend's database,
            // not the local copy.
            assertTrue(task.nenoWord, Arrays.asList(WORDS).contains(task.nenoWord));
            SQLiteDatabase db = SQLiteDatabase.openDatabase(backend.db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
            Cursor c = db.rawQuery("SELECT neno_id FROM tbl_maneno WHERE neno_neno = ? AND neno_kategoria = ?",
                    new String[]{task.nenoWord, task.nenoKategoria});
            assertTrue("the category is the one of that word", c.moveToFirst());
            c.close();
            db.close();
        }
    }

    @Test
    public void typedPrefixListsWordsAndAChoiceOpensIt() {
        MainActivity activity = startApp();

        // Passing false sets the text without submitting it. The prefix "ba" is expected to yield
        // the two words that start with it, in dictionary order.
        activity.sView.setQuery("ba", false);
        assertEquals(Arrays.asList("baba", "barabara"), activity.suggestions);
        assertEquals(View.VISIBLE, activity.suggestionsListView.getVisibility());

        // Position 1 is "barabara", the second suggestion.
        activity.suggestionsListView.performItemClick(null, 1, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NenoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("barabara", next.getStringExtra(ConstantValues.NENO));

        activity.sView.setQuery("xyz", false);
        // With no match, the suggestion list is hidden.
        assertEquals(View.GONE, activity.suggestionsListView.getVisibility());
    }
}
