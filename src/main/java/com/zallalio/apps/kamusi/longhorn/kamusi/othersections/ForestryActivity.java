/*
 * Lists the English forestry entries from SectionsData.forestryEnglish in a searchable ListView
 * and opens ForestryViewActivity for the tapped entry. onCreate copies the array into an
 * ArrayList, wraps it in an ArrayAdapter and keeps that adapter's Filter. onCreateOptionsMenu sets
 * up a SearchView: typing narrows the list through the Filter, while clearing or closing the
 * search calls additems, which replaces the list, the adapter and the Filter with fresh ones built
 * from the full array. The adapter and filter fields therefore always refer to whatever additems
 * built last.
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
import android.view.MenuInflater;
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

public class ForestryActivity extends AppCompatActivity {

    /**
     * Chooses the branch in additems. At its initial 0, an empty or closed search restores the
     * full forestry list.
     */
    int controlValue = 0;
    int selectedValue = 0;

    ActionBar bar;

    SearchManager sManager;
    SearchView sView;
    ArrayAdapter<String> adapter;
    /**
     * A Filter acts only on the adapter that created it, so this field is re-read each time a new
     * adapter replaces the old one.
     */
    Filter filter;
    List<String> items;
    ListView list_view;
    MenuItem sMenuItem;
    MenuItem filterMenuItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nahau);

        //theme action bar
        bar = getSupportActionBar();
        bar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(ConstantValues.ACTION_BAR_COLOR)));
        bar.setDisplayHomeAsUpEnabled(true);

        // The copy is needed because a bare Arrays.asList view is fixed-size, and
        // ArrayAdapter.clear on it would throw UnsupportedOperationException.
        items = new ArrayList<String>(
                Arrays.asList(SectionsData.forestryEnglish));

        list_view = findViewById(R.id.list_view);

        adapter = new ArrayAdapter<String>(this,
                R.layout.custom_list_view, items);

        list_view.setAdapter(adapter);

        // Lets the ListView accept filter text directly; the search box uses the same adapter
        // Filter.
        list_view.setTextFilterEnabled(true);
        filter = adapter.getFilter();

        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int position,
                                    long arg3) {

                Intent i = new Intent(ForestryActivity.this, ForestryViewActivity.class);
                // Positions shift while a filter is active, so the tapped text is looked up in the
                // full forestryEnglish array. That index is sent as a decimal string under NENO,
                // and with duplicate entries the first match wins.
                startActivity(i.putExtra(ConstantValues.NENO, Integer.toString(Arrays.asList(SectionsData.forestryEnglish).indexOf(parent.getItemAtPosition(position).toString()))));

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        // Inflates the menu that supplies the action_search item, whose action view becomes the
        // SearchView.
        inflater.inflate(R.menu.inchi, menu);

        sManager = (SearchManager) getSystemService(
                Context.SEARCH_SERVICE);
        sMenuItem = menu.findItem(R.id.action_search);
        sView = (SearchView) MenuItemCompat
                .getActionView(sMenuItem);
        // Connects the box to this activity's searchable configuration. Because onQueryTextSubmit
        // returns false, a submitted query goes to the SearchView's default search dispatch.
        sView.setSearchableInfo(sManager
                .getSearchableInfo(getComponentName()));

        sView.setQueryHint("Tafuta mkataba...");
        sView.setOnCloseListener(new SearchView.OnCloseListener() {

            @Override
            public boolean onClose() {
                // Closing the search puts back every entry that the Filter had hidden.
                additems(controlValue, selectedValue);

                list_view.setAdapter(adapter);
                list_view.setTextFilterEnabled(true);
                filter = adapter.getFilter();

                // Returning false lets the SearchView do its own close handling.
                return false;
            }
        });
        sView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // An empty query rebuilds the full list instead of passing an empty string to the
                // Filter.
                if (TextUtils.isEmpty(newText)) {
                    additems(controlValue, selectedValue);
                } else {

                    // ArrayAdapter's Filter runs in the background and publishes later. It keeps
                    // entries whose lower-cased text, or any space-separated word in it, starts
                    // with the lower-cased query; for example, "wa" keeps an entry with a word
                    // beginning "Wa".
                    filter.filter(newText);
                }
                return false;
            }
        });
        sView.getSuggestionsAdapter();

        return super.onCreateOptionsMenu(menu);
    }


    /**
     * For control 0 or 1, rebuilds the list, adapter and Filter from forestryEnglish; any other
     * value changes nothing. The new adapter must be attached and its Filter stored, or searches
     * keep acting on the replaced adapter.
     */
    public void additems(int control, int selected) {
        try {

            if (control == 0) {
                // The old list and the old adapter are emptied before both fields are pointed at
                // new objects.
                items.clear();

                items = new ArrayList<String>(
                        Arrays.asList(SectionsData.forestryEnglish));
                adapter.clear();
                adapter = new ArrayAdapter<String>(this,
                        R.layout.custom_list_view, items);

                adapter.notifyDataSetChanged();
                list_view.setAdapter(adapter);

                list_view.setTextFilterEnabled(true);
                filter = adapter.getFilter();
            } else if (control == 1) {
                items.clear();

                items = new ArrayList<String>(
                        Arrays.asList(SectionsData.forestryEnglish));
                adapter.clear();
                adapter = new ArrayAdapter<String>(this,
                        R.layout.custom_list_view, items);

                adapter.notifyDataSetChanged();
                list_view.setAdapter(adapter);

                list_view.setTextFilterEnabled(true);
                filter = adapter.getFilter();
            }
        } catch (Exception e) {
            // Exceptions are only logged, and the list is left in whatever state it had reached.
            Log.d("ERROR_FILL", e.getMessage());
        }

    }
}
