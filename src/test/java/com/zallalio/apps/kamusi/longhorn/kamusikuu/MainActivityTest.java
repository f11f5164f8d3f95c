package com.zallalio.apps.kamusi.longhorn.kamusikuu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.zallalio.apps.kamusi.longhorn.Neno.NenoActivity;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.ConstantValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startCopiesTheDictionaryAndShowsItsWordOfTheDay() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath("kyk.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor c = db.rawQuery("SELECT neno_kategoria FROM tbl_maneno WHERE neno_neno = ?",
                new String[]{activity.wordTextView.getText().toString()});
        assertTrue("the word of the day comes from kyk.db", c.moveToFirst());
        String kategoria = activity.kategoriaTextView.getText().toString();
        assertTrue(kategoria, Arrays.asList("nomino", "kitenzi", "kivumisi", "kielezi", "kihisishi").contains(kategoria));
        c.close();
        db.close();
        assertFalse("starting writes no subscription", MainActivity.subDBFunctions.exists());
    }

    @Test
    public void typedPrefixListsWordsAndAChoiceOpensIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.sView.setQuery("ba", false);
        assertEquals(Arrays.asList("baba", "barabara"), activity.suggestions);
        assertEquals(View.VISIBLE, activity.suggestionsListView.getVisibility());

        activity.suggestionsListView.performItemClick(null, 1, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NenoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("barabara", next.getStringExtra(ConstantValues.NENO));

        activity.sView.setQuery("xyz", false);
        assertEquals(View.GONE, activity.suggestionsListView.getVisibility());
    }
}
