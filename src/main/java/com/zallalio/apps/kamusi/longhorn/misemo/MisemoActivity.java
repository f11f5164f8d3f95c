/*
 * Lists every msemo returned by MethaliDBFunctions.getMisemo and lets the user narrow the list
 * from the action-bar search view, opening ViewMsemoActivity with the tapped entry's text.
 * onCreate reads the entries once into items, and each ArrayAdapter the activity builds is backed
 * by that list. Non-empty queries go through the current adapter's filter. Clearing the query or
 * closing the search view attaches a fresh adapter over items and takes filter from it. The
 * adapter and filter fields must always be swapped together, since a filter publishes only to its
 * own adapter.
 */
package com.zallalio.apps.kamusi.longhorn.misemo;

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

public class MisemoActivity extends AppCompatActivity {
    /**
     * Full entry list, read once in onCreate; filtering keeps results inside the adapter instead
     * of editing this list, so a new adapter over items shows everything again.
     */
    List<String> items;
    ArrayAdapter<String> adapter;
    SearchManager sManager;
    SearchView sView;
    /**
     * Filter of the adapter currently attached to list_view; reassigned whenever adapter is
     * rebuilt.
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

        //fixing the action-bar issues
        actionbar = getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setHomeButtonEnabled(true);
        actionbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(ConstantValues.ACTION_BAR_COLOR)));
        actionbar.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        actionbar.setTitle(ConstantValues.MISEMO_ACTION_BAR_TITLE);

        //getting the database functions handle
        dashDB = new MethaliDBFunctions(this);
        // The database is held open only for the single read of all misemo.
        dashDB.open();

        //getting arraylist of all items to be displayed
        items = new ArrayList<>(Arrays.asList(dashDB.getMisemo()));
        // items already holds a resizable copy of the returned array, so the database can be
        // closed before the views are set up.
        dashDB.close();

        //getting the list view handle
        list_view = findViewById(R.id.list_view);

        //creating the adapter for the list-view
        adapter = new ArrayAdapter<>(this, R.layout.custom_list_view, items);

        //setting-up the adapter
        list_view.setAdapter(adapter);

        //set list-view to enable filter
        list_view.setTextFilterEnabled(true);
        // Stored so the query listener can filter without going through the adapter each time;
        // valid only while this adapter stays attached.
        filter = adapter.getFilter();

        // getItemAtPosition follows the adapter's current, possibly filtered, rows, so the NENO
        // extra is the trimmed text of the row tapped, which ViewMsemoActivity uses as its lookup
        // key.
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {

                // getting handle of the intent to know what item was clicked
                Intent intent_msemo = new Intent(MisemoActivity.this, ViewMsemoActivity.class);

                // starting corresponding intent to view the selected msemo
                startActivity(intent_msemo.putExtra(ConstantValues.NENO, arg0.getItemAtPosition(position).toString().trim()));
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.other_sections_menu, menu);

        // getting the search view handle
        sManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        sMenuItem = menu.findItem(R.id.action_search);
        sView = (SearchView) MenuItemCompat.getActionView(sMenuItem);

        // Uses the searchable configuration registered for this activity with the system search
        // service.
        sView.setSearchableInfo(sManager.getSearchableInfo(getComponentName()));
        sView.setQueryHint("Tafuta methali...");
        sView.setOnCloseListener(new SearchView.OnCloseListener() {

            @Override
            public boolean onClose() {
                // Closing the search view restores the full list exactly as an emptied query does.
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
                // An empty query attaches a new adapter over the full items list and takes its
                // filter; for example typing "ku" narrows the rows, and deleting back to "" brings
                // every msemo back.
                if (TextUtils.isEmpty(newText)) {
                    additems();
                    list_view.setAdapter(adapter);
                    list_view.setTextFilterEnabled(true);
                    filter = adapter.getFilter();
                } else {
                    // The filter works asynchronously and updates its own adapter, so it must come
                    // from the adapter now attached.
                    filter.filter(newText);
                }
                // Returning false lets the search view carry out its default handling as well.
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
        // The up arrow enabled in onCreate simply finishes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only builds the adapter; callers must attach it to list_view and refetch filter, as both
     * search listeners do.
     */
    public void additems() {
        adapter = new ArrayAdapter<>(this, R.layout.custom_list_view, items);
    }
}
