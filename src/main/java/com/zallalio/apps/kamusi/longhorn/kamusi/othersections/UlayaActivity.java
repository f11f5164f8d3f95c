/*
 * Shows a searchable list of country names taken from SectionsData.ulayaCountriesSwahili and opens
 * InchiTwoViewActivity for the entry tapped. onCreate builds the list, its adapter and the
 * adapter's filter. onCreateOptionsMenu wires the action-bar SearchView: a non-empty query filters
 * the adapter, and an empty query or closing the search calls additems to rebuild the full list.
 * The fields items, adapter and filter are shared by these callbacks and replaced together by
 * additems, so filter is re-read from each new adapter.
 */
package com.zallalio.apps.kamusi.longhorn.kamusi.othersections;

import android.app.SearchManager;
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

public class UlayaActivity extends AppCompatActivity {

    ListView list_view;
    ActionBar bar;
    ArrayAdapter<String> adapter;
    /**
     * Filter of the current adapter. A Filter works only on the adapter it came from, so this
     * field is reassigned whenever adapter is replaced.
     */
    Filter filter;
    List<String> items;
    SearchManager sManager;
    SearchView sView;
    /**
     * Picks the branch taken in additems. It starts at 0 and is passed, with selectedValue, from
     * both search callbacks.
     */
    int controlValue = 0;
    int selectedValue = 0;
    MenuItem sMenuItem, filterMenuItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.nahau);

        bar = getSupportActionBar();
        bar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(ConstantValues.ACTION_BAR_COLOR)));
        bar.setDisplayHomeAsUpEnabled(true);

        // The array is copied into an ArrayList because items.clear() and adapter.clear() empty
        // this list, which a fixed-size Arrays.asList list would reject with
        // UnsupportedOperationException.
        items = new ArrayList<>(Arrays.asList(SectionsData.ulayaCountriesSwahili));

        list_view = findViewById(R.id.list_view);
        adapter = new ArrayAdapter<String>(UlayaActivity.this,
                R.layout.custom_list_view, items);

        list_view.setAdapter(adapter);
        list_view.setTextFilterEnabled(true);
        filter = adapter.getFilter();

        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int arg2, long arg3) {

                Intent intent = new Intent(UlayaActivity.this,
                        InchiTwoViewActivity.class);
                // arg2 counts only the rows now shown, so after filtering it can differ from the
                // entry's place in the source array; the tapped text is looked up in the full
                // array instead. If a filter leaves one row whose entry sits at index 12, arg2 is
                // 0 but the extra sent under NENO is "12-4": the index, a dash and the fixed 4.
                startActivity(intent.putExtra(ConstantValues.NENO, Integer.toString(Arrays.asList(SectionsData
                        .ulayaCountriesSwahili).indexOf(arg0.getItemAtPosition(arg2).toString()))
                        + "-" + 4));

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                UlayaActivity.this.finish();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.inchi, menu);

        sManager = (SearchManager) getSystemService(UlayaActivity.this.SEARCH_SERVICE);
        sMenuItem = menu.findItem(R.id.action_search);
        sView = (SearchView) MenuItemCompat.getActionView(sMenuItem);

        // Attaches this activity's searchable configuration, which the SearchView uses for its
        // default search handling.
        sView.setSearchableInfo(sManager
                .getSearchableInfo(getComponentName()));
        sView.setQueryHint("Tafuta inchi...");

        sView.setOnCloseListener(new SearchView.OnCloseListener() {

            @Override
            public boolean onClose() {
                // Rebuilding the list here drops whatever filter the last query left in place.
                additems(controlValue, selectedValue);

                list_view.setAdapter(adapter);
                list_view.setTextFilterEnabled(true);
                filter = adapter.getFilter();
                // Returning false keeps the SearchView's default behaviour of clearing its text
                // and closing.
                return false;
            }
        });
        sView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // User changed the text
            public boolean onQueryTextChange(String query) {
                if (TextUtils.isEmpty(query)) {
                    // Search field empty: reload the full list.
                    additems(controlValue, selectedValue);

                } else {
                    // Non-empty string: filter the list.
                    filter.filter(query);
                }

                // false tells the SearchView the change was not fully handled, so it may still
                // show any suggestions.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // false lets the SearchView run its default submit action; the list itself is
                // filtered only in onQueryTextChange.
                return false;
            }
        });

        sView.getSuggestionsAdapter();

        return super.onCreateOptionsMenu(menu);

    }

    /**
     * Resets the list to the full source array by building a new items list and a new adapter over
     * it, attaching that adapter and taking its filter. A control of 0 or 1 does this, and any
     * other value leaves the list as it is. Any exception is caught and logged under ERROR_FILL.
     */
    public void additems(int control, int selected) {
        try {
            if (control == 0) {
                items.clear();

                items = new ArrayList<>(Arrays.asList(SectionsData.ulayaCountriesSwahili));

                adapter.clear();
                adapter = new ArrayAdapter<String>(UlayaActivity.this,
                        R.layout.custom_list_view, items);
                adapter.notifyDataSetChanged();
                list_view.setAdapter(adapter);
                list_view.setTextFilterEnabled(true);
                // Taken only after the new adapter is attached, so later queries filter the
                // adapter now on screen.
                filter = adapter.getFilter();
            } else if (control == 1) {
                items.clear();

                items = new ArrayList<>(Arrays.asList(SectionsData.ulayaCountriesSwahili));

                adapter.clear();
                adapter = new ArrayAdapter<String>(UlayaActivity.this,
                        R.layout.custom_list_view, items);
                adapter.notifyDataSetChanged();
                list_view.setAdapter(adapter);
                list_view.setTextFilterEnabled(true);
                filter = adapter.getFilter();
            }

        } catch (Exception e) {
            Log.d("ERROR_FILL", e.getMessage());
        }

    }
}
