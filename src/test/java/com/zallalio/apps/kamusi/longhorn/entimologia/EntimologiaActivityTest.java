/*
 * Checks the origin screen from start to finish. Opened with "Kiarabu" in the NENO extra, it puts
 * that origin in its bar title, lists the two words of that origin and pops up a dialog describing
 * it. Typing narrows the list and an empty query restores it. A tapped row starts the next screen
 * with that word, and a second getManeno call on one opened instance still returns both words.
 */
package com.zallalio.apps.kamusi.longhorn.entimologia;

import static com.zallalio.apps.kamusi.AppTestSupport.open;
import static com.zallalio.apps.kamusi.AppTestSupport.search;
import static com.zallalio.apps.kamusi.AppTestSupport.startApp;
import static com.zallalio.apps.kamusi.AppTestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.zallalio.apps.kamusi.R;
import com.zallalio.apps.kamusi.longhorn.kamusi.database.EntimologiaDBFunctions;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.ConstantValues;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.entCustomDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class EntimologiaActivityTest {

    @Test
    public void listsTheWordsOfTheOriginWithItsDescription() {
        startApp();
        EntimologiaActivity activity = open(EntimologiaActivity.class, ConstantValues.NENO, "Kiarabu");

        assertEquals("Kiarabu", activity.getSupportActionBar().getTitle());
        assertEquals(Arrays.asList("asali", "kitabu"), shown(activity.list_view));
        entCustomDialog dialog = (entCustomDialog) ShadowDialog.getLatestDialog();
        assertEquals("Maneno yaliyo na Asili ya Kiarabu (Arab)",
                ((TextView) dialog.findViewById(R.id.entiExTextView)).getText().toString());

        search(activity, "kit");
        assertEquals(Arrays.asList("kitabu"), shown(activity.list_view));
        // An empty query is expected to bring back every word, not an empty list.
        search(activity, "");
        assertEquals(Arrays.asList("asali", "kitabu"), shown(activity.list_view));

        // Position 1 of the restored list is "kitabu", the second word, so the started intent must
        // carry that word.
        activity.list_view.performItemClick(null, 1, 1);
        assertEquals("kitabu", shadowOf(activity).getNextStartedActivity().getStringExtra(ConstantValues.NENO));

        // the same instance lists the words again
        EntimologiaDBFunctions origins = new EntimologiaDBFunctions(activity);
        // open() has to come before getManeno. The first call's result is thrown away so that the
        // assertion below tests the second call on the same instance.
        origins.open();
        origins.getManeno("1");
        assertEquals(Arrays.asList("asali", "kitabu"), Arrays.asList(origins.getManeno("1")));
    }
}
