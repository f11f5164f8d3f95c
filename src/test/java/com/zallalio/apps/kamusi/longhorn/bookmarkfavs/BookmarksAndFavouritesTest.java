/*
 * Checks the bookmark and favourite screens opened from MainActivity's section rows 3 and 4: an
 * empty-state layout when nothing is saved, otherwise a list that the action-bar search narrows
 * and whose rows open the word. Rows are written directly through BookmarksDBFunctions after
 * startApp and before the screen is built, so the screen finds them when it starts.
 */
package com.zallalio.apps.kamusi.longhorn.bookmarkfavs;

import static com.zallalio.apps.kamusi.AppTestSupport.fromDashboard;
import static com.zallalio.apps.kamusi.AppTestSupport.search;
import static com.zallalio.apps.kamusi.AppTestSupport.shown;
import static com.zallalio.apps.kamusi.AppTestSupport.startApp;
import static com.zallalio.apps.kamusi.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.zallalio.apps.kamusi.longhorn.kamusi.database.BookmarksDBFunctions;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.ConstantValues;
import com.zallalio.apps.kamusi.longhorn.kamusikuu.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BookmarksAndFavouritesTest {

    @Test
    public void emptyListsShowTheirEmptyState() {
        MainActivity main = startApp();
        // With no bookmarks the empty-state layout is visible and the list hidden; the favourites
        // screen shows noFavsLayout in the same way.
        BookMarkActivity bookmarks = fromDashboard(main, 3, BookMarkActivity.class);
        assertEquals(View.VISIBLE, bookmarks.noBookMarksLayout.getVisibility());
        assertEquals(View.GONE, bookmarks.list_view.getVisibility());

        FavouriteActivity favourites = fromDashboard(main, 4, FavouriteActivity.class);
        assertEquals(View.VISIBLE, favourites.noFavsLayout.getVisibility());
    }

    @Test
    public void bookmarksListNarrowsAndOpensAWord() {
        MainActivity main = startApp();
        BookmarksDBFunctions marks = new BookmarksDBFunctions(main);
        marks.open();
        marks.addBookmark("baba");
        marks.addBookmark("kitabu");
        marks.addBookmark("barabara");

        BookMarkActivity bookmarks = fromDashboard(main, 3, BookMarkActivity.class);
        assertEquals(View.GONE, bookmarks.noBookMarksLayout.getVisibility());
        assertEquals(3, bookmarks.list_view.getCount());

        // "bar" matches only barabara of the three bookmarks; tap finds the row by its text among
        // the filtered rows and returns the started intent, whose NENO extra is the word.
        search(bookmarks, "bar");
        assertEquals(Arrays.asList("barabara"), shown(bookmarks.list_view));
        assertEquals("barabara", tap(bookmarks, "barabara").getStringExtra(ConstantValues.NENO));
    }

    @Test
    public void favouritesListNarrowsAndOpensAWord() {
        MainActivity main = startApp();
        BookmarksDBFunctions marks = new BookmarksDBFunctions(main);
        marks.open();
        marks.addFavourite("soma");
        marks.addFavourite("shule");

        FavouriteActivity favourites = fromDashboard(main, 4, FavouriteActivity.class);
        assertEquals(2, favourites.list_view.getCount());
        search(favourites, "sh");
        assertEquals(List.of("shule"), shown(favourites.list_view));
        assertEquals("shule", tap(favourites, "shule").getStringExtra(ConstantValues.NENO));

        // the same instance lists them twice
        marks.getFavourites();
        // getFavourites was called once above with its result discarded; this second call on the
        // same instance must still give soma and shule once each, in the order they were added.
        assertEquals(List.of("soma", "shule"), Arrays.asList(marks.getFavourites()));
    }
}
