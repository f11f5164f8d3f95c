/*
 * Builds one origin's word list. onCreate reads the origin name from the intent and turns it into
 * an id through NenoParts. It loads the matching words from EntimologiaDBFunctions into an
 * ArrayAdapter and last opens entCustomDialog over the list. The action-bar SearchView built in
 * onCreateOptionsMenu narrows that same adapter through the Filter taken in onCreate, so onCreate
 * must run first. A tapped row, filtered or not, opens NenoActivity with the row's trimmed text
 * under the NENO key, and the home arrow finishes the screen.
 */
package com.zallalio.apps.kamusi.longhorn.entimologia;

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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ListView;

import com.zallalio.apps.kamusi.R;
import com.zallalio.apps.kamusi.longhorn.Neno.NenoActivity;
import com.zallalio.apps.kamusi.longhorn.Neno.NenoParts;
import com.zallalio.apps.kamusi.longhorn.kamusi.database.EntimologiaDBFunctions;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.ConstantValues;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.entCustomDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the words of the origin named in the NENO extra (for example "Kiarabu"), shows the
 * origin's description, and opens a tapped word.
 */
public class EntimologiaActivity extends AppCompatActivity {

    /**
     * Resizable copy of the origin's words, which the adapter shows and filters.
     */
    List<String> items;
    ArrayAdapter<String> adapter;
    SearchManager sManager;
    SearchView sView;
    /**
     * The adapter's own filter, kept so each query change reuses it.
     */
    Filter filter;
    EntimologiaDBFunctions entDB;
    ListView list_view;
    ActionBar actionbar;
    MenuItem sMenuItem;
    String entimologia;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.nahau);

        entimologia = getIntent().getStringExtra(ConstantValues.NENO);

        actionbar = getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setHomeButtonEnabled(true);
        actionbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(ConstantValues.ACTION_BAR_COLOR)));
        actionbar.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        // The origin name from the extra doubles as the screen title.
        actionbar.setTitle(entimologia);

        // words are stored with the origin's id, not its name
        entDB = new EntimologiaDBFunctions(this);
        entDB.open();
        // Arrays.asList gives a fixed-size view, so the words are copied into an ArrayList that
        // can grow or shrink.
        items = new ArrayList<>(Arrays.asList(entDB.getManeno(new NenoParts().getEntimologiaID(entimologia))));

        list_view = findViewById(R.id.list_view);
        adapter = new ArrayAdapter<>(this, R.layout.custom_list_view, items);
        list_view.setAdapter(adapter);
        list_view.setTextFilterEnabled(true);
        filter = adapter.getFilter();

        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition reads the adapter's current, possibly filtered, rows, so the
                // position matches the row that was tapped.
                startActivity(new Intent(EntimologiaActivity.this, NenoActivity.class)
                        .putExtra(ConstantValues.NENO, parent.getItemAtPosition(position).toString().trim()));
            }
        });

        // The description dialog opens over the list each time the screen is created.
        new entCustomDialog(this, entimologia).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.other_sections_menu, menu);

        sManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        sMenuItem = menu.findItem(R.id.action_search);
        sView = (SearchView) MenuItemCompat.getActionView(sMenuItem);
        sView.setSearchableInfo(sManager.getSearchableInfo(getComponentName()));
        sView.setQueryHint("Tafuta neno...");

        sView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // ArrayAdapter's filter gives the whole list back for an empty query.
                filter.filter(newText);
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // false lets the SearchView carry out its own submit action; the list is already
                // narrowed by the change events.
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishing returns to the screen below this one on the back stack.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
