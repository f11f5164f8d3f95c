package com.zallalio.apps.kamusi.longhorn.bookmarkfavs;

import static com.zallalio.apps.kamusi.AppTestSupport.idle;
import static com.zallalio.apps.kamusi.AppTestSupport.shown;
import static com.zallalio.apps.kamusi.AppTestSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.zallalio.apps.kamusi.R;
import com.zallalio.apps.kamusi.longhorn.kamusi.database.BookmarksDBFunctions;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.ConstantValues;
import com.zallalio.apps.kamusi.longhorn.kamusikuu.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BookmarksAndFavouritesTest {

    /** Opens the list from MainActivity's row, as a user does. */
    static Activity openFromDashboard(MainActivity main, int row) {
        ListView sections = (ListView) main.findViewById(R.id.list_view);
        sections.performItemClick(null, row, row);
        Class<? extends Activity> screen = row == 3 ? BookMarkActivity.class : FavouriteActivity.class;
        assertEquals(screen.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        return Robolectric.buildActivity(screen).setup().get();
    }

    @Test
    public void emptyListsShowTheirEmptyState() {
        MainActivity main = startApp();
        BookMarkActivity bookmarks = (BookMarkActivity) openFromDashboard(main, 3);
        assertEquals(View.VISIBLE, bookmarks.noBookMarksLayout.getVisibility());
        assertEquals(View.GONE, bookmarks.list_view.getVisibility());

        FavouriteActivity favourites = (FavouriteActivity) openFromDashboard(main, 4);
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

        BookMarkActivity bookmarks = (BookMarkActivity) openFromDashboard(main, 3);
        assertEquals(View.GONE, bookmarks.noBookMarksLayout.getVisibility());
        assertEquals(3, bookmarks.list_view.getCount());

        bookmarks.sView.setQuery("ba", false);
        idle();
        List<String> narrowed = shown(bookmarks.list_view);
        assertEquals(2, narrowed.size());
        assertEquals(false, narrowed.contains("kitabu"));

        bookmarks.list_view.performItemClick(null, 1, 1);
        assertEquals(narrowed.get(1), shadowOf(bookmarks).getNextStartedActivity().getStringExtra(ConstantValues.NENO));
    }

    @Test
    public void favouritesListNarrowsAndOpensAWord() {
        MainActivity main = startApp();
        BookmarksDBFunctions marks = new BookmarksDBFunctions(main);
        marks.open();
        marks.addFavourite("soma");
        marks.addFavourite("shule");

        FavouriteActivity favourites = (FavouriteActivity) openFromDashboard(main, 4);
        assertEquals(2, favourites.list_view.getCount());
        favourites.sView.setQuery("sh", false);
        idle();
        assertEquals(List.of("shule"), shown(favourites.list_view));
        favourites.list_view.performItemClick(null, 0, 0);
        assertEquals("shule", shadowOf(favourites).getNextStartedActivity().getStringExtra(ConstantValues.NENO));
    }
}
