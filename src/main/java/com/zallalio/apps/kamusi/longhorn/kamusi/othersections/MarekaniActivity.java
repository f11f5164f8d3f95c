/*
 * Shows the entries of SectionsData.marekaniCountriesSwahili in a searchable ListView and opens
 * InchiTwoViewActivity for the tapped entry. onCreate builds the list, the adapter and the filter.
 * onCreateOptionsMenu wires a SearchView: typing narrows the list through the adapter's filter,
 * and an empty query or closing the search rebuilds the full list through additems. The items,
 * adapter and filter fields are shared by these callbacks and are replaced together, so filter
 * always belongs to the adapter on screen.
 */
package com.zallalio.apps.kamusi.longhorn.kamusi.othersections;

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
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ListView;

import com.zallalio.apps.kamusi.R;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.ConstantValues;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shows a list of inchis
 */

public class MarekaniActivity extends AppCompatActivity {

    ListView list_view;
    Filter filter;
    List<String> items;
    ArrayAdapter<String> adapter;
    ActionBar bar;

    /**
     * Passed to additems by the search callbacks; nothing in this class changes them, so additems
     * always runs its first branch.
     */
    int controlValue = 0;
    int selectedValue = 0;

    SearchView sView;
    MenuItem filterMenuItem;
    MenuItem sMenuItem;
    SearchManager sManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nahau);

        bar = getSupportActionBar();
        int color = Color.parseColor(ConstantValues.ACTION_BAR_COLOR);
        bar.setBackgroundDrawable(new ColorDrawable(color));
        bar.setDisplayHomeAsUpEnabled(true);

        // A resizable copy is needed because the adapter's clear() and filtering change the list,
        // which a fixed-size Arrays.asList view would reject.
        items = new ArrayList<String>(Arrays.asList(SectionsData.marekaniCountriesSwahili));

        list_view = findViewById( R.id.list_view );
        adapter = new ArrayAdapter<String>(this, R.layout.custom_list_view, items);
        list_view.setAdapter(adapter);
        list_view.setTextFilterEnabled( true );
        filter = adapter.getFilter();

        list_view.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick( AdapterView<?> adapterView, View view, int i, long l ) {
                Intent intent = new Intent(MarekaniActivity.this, InchiTwoViewActivity.class);
                List<String> names = Arrays.asList(SectionsData.marekaniCountriesSwahili);
                // Position i counts rows of the possibly filtered list, so the row text is looked
                // up in the full array to recover its original index; indexOf gives the first
                // match, e.g. the array's fourth entry yields 3 even when it is the only row left.
                int index = names.indexOf(adapterView.getItemAtPosition(i).toString());
                // The index is sent with "-3" appended, e.g. index 3 becomes "3-3".
                String extraData = Integer.toString(index) + "-3";
                intent.putExtra(ConstantValues.NENO, extraData);
                startActivity( intent );
            }
        } );
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {
        // The up arrow closes this activity; the item is still handed to the superclass.
        if(item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected( item );
    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu ) {
        getMenuInflater().inflate( R.menu.inchi, menu );

        sManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        sMenuItem = menu.findItem(R.id.action_search);
        sView = (SearchView) MenuItemCompat.getActionView(sMenuItem);
        sView.setSearchableInfo( sManager.getSearchableInfo(getComponentName()) );

        sView.setQueryHint( "Tafuta inchi..." );

        sView.setOnCloseListener( new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                additems(controlValue, selectedValue);
                list_view.setAdapter(adapter);
                list_view.setTextFilterEnabled(true);
                filter = adapter.getFilter();
                return false;
            }
        } );

        sView.setOnQueryTextListener( new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit( String s ) {
                return false;
            }

            @Override
            public boolean onQueryTextChange( String s ) {
                // An empty query restores the full list; other text goes to ArrayAdapter's
                // asynchronous filter, which keeps entries whose text or any space-separated word
                // starts with the query, ignoring case.
                if (TextUtils.isEmpty(s)) {
                    additems(controlValue, selectedValue);
                } else {
                    filter.filter(s);
                }
                return false;
            }
        } );


        sView.getSuggestionsAdapter();
        return super.onCreateOptionsMenu( menu );
    }

    /**
     * Replaces items and the adapter with fresh ones built from the full array and reinstalls them
     * on list_view, refreshing filter because a replaced adapter's filter no longer changes what
     * is shown; filterOrder 0 and 1 do the same work and other values change nothing.
     */
    public void additems(int filterOrder, int filterChoice) {

        try {

            if(filterOrder == 0) {
                items.clear();
                items = new ArrayList<String>(Arrays.asList(SectionsData.marekaniCountriesSwahili));
                adapter.clear();
                adapter = new ArrayAdapter<String>(this, R.layout.custom_list_view, items);
                adapter.notifyDataSetChanged();

                list_view.setAdapter(adapter);
                list_view.setTextFilterEnabled(true);
                filter = adapter.getFilter();
            } else if(filterOrder == 1) {
                items.clear();
                items = new ArrayList<String>(Arrays.asList(SectionsData.marekaniCountriesSwahili));
                adapter.clear();
                adapter = new ArrayAdapter<String>(this, R.layout.custom_list_view, items);
                adapter.notifyDataSetChanged();

                list_view.setAdapter(adapter);
                list_view.setTextFilterEnabled(true);
                filter = adapter.getFilter();
            }

        } catch (Exception e) {
            // A failure during the rebuild is logged under the tag ERROR_FILL instead of ending
            // the activity.
            Log.d("ERROR_FILL", e.getMessage());
        }

    }
}
