/*
 * Lists every idiom returned by MethaliDBFunctions.getNahau in a ListView and narrows it as the
 * user types in the action bar SearchView. The list is loaded once in onCreate into items, and
 * searching only swaps adapters over it. Typing drives the current adapter's Filter. Clearing or
 * closing the search builds a fresh adapter through additems, so filter must always be re-read
 * from the adapter that is attached. Tapping a row opens ViewNahauActivity with the row's trimmed
 * text as the NENO extra.
 */
package com.zallalio.apps.kamusi.longhorn.nahau;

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
import android.view.Menu;
import android.view.MenuInflater;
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

public class NahauActivity extends AppCompatActivity {

    /**
     * Backing list for every adapter built here; an ArrayAdapter's filter publishes matches into
     * the adapter's own list, so items keeps the full set and can seed a fresh adapter.
     */
    List<String> items;

    ListView list_view;
    ArrayAdapter<String> adapter;
    Filter filter;

    ActionBar actionbar;
    SearchView sView ;
    MenuItem sMenuItem;
    SearchManager sManager;

    MethaliDBFunctions dashDB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nahau);

        actionbar = getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setHomeButtonEnabled(true);
        actionbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(ConstantValues.ACTION_BAR_COLOR)));
        actionbar.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        actionbar.setTitle(ConstantValues.NAHAU_ACTION_BAR_TITLE);


        dashDB = new MethaliDBFunctions(this);
        dashDB.open();

        items = new ArrayList<>(Arrays.asList(dashDB.getNahau()));
        list_view = findViewById(R.id.list_view);
        adapter = new ArrayAdapter<>(this, R.layout.custom_list_view, items);

        list_view.setAdapter(adapter);
        list_view.setTextFilterEnabled(true);

        // Kept in a field so the query listener can reach it; it belongs to this adapter and goes
        // stale whenever additems replaces the adapter.
        filter = adapter.getFilter();


        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(NahauActivity.this, ViewNahauActivity.class);
                // The trimmed row text is the key ViewNahauActivity uses both to look up the
                // meaning and to build its title.
                startActivity(i.putExtra(ConstantValues.NENO, parent.getItemAtPosition(position).toString().trim()));
            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.other_sections_menu, menu);
        sManager = (SearchManager) getSystemService(SEARCH_SERVICE);
        sMenuItem = menu.findItem(R.id.action_search);
        sView = (SearchView) MenuItemCompat.getActionView(sMenuItem);
        sView.setSearchableInfo(sManager.getSearchableInfo(getComponentName()));
        sView.setQueryHint("Tafuta nahau...");
        sView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing restores the unfiltered list: a new adapter over items is attached, and
                // filter is refreshed from it so later queries act on the visible adapter.
                additems();
                list_view.setAdapter(adapter);
                list_view.setTextFilterEnabled(true);
                filter = adapter.getFilter();
                return false;
            }
        });

        sView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves a submitted query to the SearchView's default handling;
                // the list is already filtered as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // An empty query, e.g. after backspacing "ab" to "", rebuilds the full adapter
                // instead of filtering. Any other text filters the current adapter asynchronously.
                if (TextUtils.isEmpty(newText)) {
                    additems();
                    list_view.setAdapter(adapter);
                    list_view.setTextFilterEnabled(true);
                    filter = adapter.getFilter();
                }
                else
                    filter.filter(newText);
                return false;
            }
        });
        sView.getSuggestionsAdapter();
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // The up arrow enabled in onCreate just finishes this screen.
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Replaces adapter only; each caller must then attach it to list_view and re-read filter, as
     * both search listeners do.
     */
    public void additems (){
        adapter = new ArrayAdapter<>(this, R.layout.custom_list_view, items);
    }
}
