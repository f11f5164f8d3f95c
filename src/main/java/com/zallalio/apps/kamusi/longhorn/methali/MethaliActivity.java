/*
 * Lists every methali returned by the database and lets the user narrow the list from the
 * action-bar search view, opening ViewMethaliActivity with the tapped entry's text. onCreate loads
 * the entries once into items, which then backs each ArrayAdapter the activity builds. The search
 * listeners filter the current adapter. When the query is cleared or the search view closed, they
 * replace it with a fresh adapter over items and take filter from that adapter. adapter and filter
 * must change together, because a filter only acts on the adapter it came from.
 */
package com.zallalio.apps.kamusi.longhorn.methali;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ListView;

import com.zallalio.apps.kamusi.R;
import com.zallalio.apps.kamusi.longhorn.kamusi.database.MethaliDBFunctions;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.ConstantValues;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MethaliActivity extends AppCompatActivity {

    /**
     * Full entry list, loaded once in onCreate; the adapter's filter keeps its results in its own
     * list rather than editing this one, so any new adapter built over items shows every entry
     * again.
     */
    List<String> items;
    ArrayAdapter<String> adapter;
    SearchManager sManager;
    SearchView sView;
    /**
     * Filter of whichever adapter is currently attached; it is reassigned each time adapter is
     * replaced.
     */
    Filter filter;
    MethaliDBFunctions dashDB;
    ListView list_view;
    ActionBar actionbar;
    MenuItem sMenuItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.nahau);

        // fixing the action-bar issues
        actionbar = getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setHomeButtonEnabled(true);
        actionbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(ConstantValues.ACTION_BAR_COLOR)));
        // A transparent drawable as the icon means no visible icon is drawn beside the title.
        actionbar.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        actionbar.setTitle(ConstantValues.METHALI_ACTION_BAR_TITLE);

        // getting the database functions handle
        dashDB = new MethaliDBFunctions(this);
        dashDB.open();

        // getting list of all methali in the database
        items = new ArrayList<>(Arrays.asList(dashDB.getMethaliDash()));
        // The entries are already copied into items, so the database is closed before any view
        // work.
        dashDB.close();

        // getting the layout list-view handle
        list_view = findViewById(R.id.list_view);

        // getting the adapter to populate list-view
        adapter = new ArrayAdapter<>(this, R.layout.custom_list_view, items);
        list_view.setAdapter(adapter);

        // setting list-view to enable filter
        list_view.setTextFilterEnabled(true);
        // Kept so the query listener can filter directly; it belongs to this adapter only.
        filter = adapter.getFilter();

        // getItemAtPosition reads the adapter's current, possibly filtered, list, so the NENO
        // extra is the trimmed text of the row actually tapped, which ViewMethaliActivity then
        // uses as its lookup key.
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {

                // getting handle of the intent to know what item was clicked
                Intent intent_methali = new Intent(MethaliActivity.this, ViewMethaliActivity.class);

                // starting new intent
                startActivity(intent_methali.putExtra(ConstantValues.NENO, arg0.getItemAtPosition(position).toString().trim()));
            }
        });
    }

	/*
     * Dealing with handle menu item.Taking actions onclick of each menu item
	 */

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.other_sections_menu, menu);

        // getting the search view handle
        sManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        sMenuItem = menu.findItem(R.id.action_search);
        sView = (SearchView) MenuItemCompat.getActionView(sMenuItem);

        // Ties the search view to the searchable configuration registered for this activity with
        // the system search service.
        sView.setSearchableInfo(sManager.getSearchableInfo(getComponentName()));
        sView.setQueryHint("Tafuta methali...");
        sView.setOnCloseListener(new SearchView.OnCloseListener() {

            @Override
            public boolean onClose() {
                // Closing the search view restores the full list by the same steps as clearing the
                // query.
                additems();
                list_view.setAdapter(adapter);
                list_view.setTextFilterEnabled(true);
                filter = adapter.getFilter();
                return false;
            }
        });

        // this is where we can filter the required item
        sView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextChange(String newText) {
                // On an empty query a new adapter over items is attached and its filter taken, so
                // every entry shows again; for example typing "ha" narrows the rows, and deleting
                // back to "" rebuilds the full list.
                if (TextUtils.isEmpty(newText)) {
                    additems();
                    list_view.setAdapter(adapter);
                    list_view.setTextFilterEnabled(true);
                    filter = adapter.getFilter();
                } else {
                    // Filtering runs asynchronously and publishes to the adapter this filter
                    // belongs to, which is why filter must be refetched whenever the adapter is
                    // swapped.
                    filter.filter(newText);
                }
                // Returning false leaves the search view free to apply its own default handling
                // too.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String newText) {
                return false;
            }
        });

        sView.getSuggestionsAdapter();

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate simply closes this screen, returning to whatever
        // started it.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only replaces the adapter field; callers must attach it to list_view and refetch filter
     * themselves, as both search listeners do.
     */
    public void additems() {
        adapter = new ArrayAdapter<>(this, R.layout.custom_list_view, items);
    }
}
