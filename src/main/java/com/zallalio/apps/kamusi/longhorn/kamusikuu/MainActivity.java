/*
 * Sets up the app's shared state and the dashboard. onCreate copies the bundled database and opens
 * the subscription store and network helper as static fields for other screens. It then fills the
 * word of the day, opens the word database for search, and wires two lists: suggestions and
 * sections. onCreateOptionsMenu adds the always-open SearchView. Each keystroke refills
 * suggestions from ManenoDBFunctions, and a tapped suggestion or a non-blank submit opens
 * NenoActivity with the trimmed word. Section rows are matched by position between SECTIONS and
 * SCREENS.
 */
package com.zallalio.apps.kamusi.longhorn.kamusikuu;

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
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zallalio.apps.kamusi.R;
import com.zallalio.apps.kamusi.longhorn.Neno.NenoActivity;
import com.zallalio.apps.kamusi.longhorn.bookmarkfavs.BookMarkActivity;
import com.zallalio.apps.kamusi.longhorn.bookmarkfavs.FavouriteActivity;
import com.zallalio.apps.kamusi.longhorn.kamusi.asynctasks.copyDatabaseAsync;
import com.zallalio.apps.kamusi.longhorn.kamusi.database.ManenoDBFunctions;
import com.zallalio.apps.kamusi.longhorn.kamusi.database.SubDBFunctions;
import com.zallalio.apps.kamusi.longhorn.kamusi.database.WOTDBFunctions;
import com.zallalio.apps.kamusi.longhorn.kamusi.othersections.AsiaActivity;
import com.zallalio.apps.kamusi.longhorn.kamusi.othersections.AustraliaActivity;
import com.zallalio.apps.kamusi.longhorn.kamusi.othersections.ColorActivity;
import com.zallalio.apps.kamusi.longhorn.kamusi.othersections.ForestryActivity;
import com.zallalio.apps.kamusi.longhorn.kamusi.othersections.HalmashauriActivity;
import com.zallalio.apps.kamusi.longhorn.kamusi.othersections.InchiActivity;
import com.zallalio.apps.kamusi.longhorn.kamusi.othersections.KielimuActivity;
import com.zallalio.apps.kamusi.longhorn.kamusi.othersections.MarekaniActivity;
import com.zallalio.apps.kamusi.longhorn.kamusi.othersections.MashirikaKimataifaActivity;
import com.zallalio.apps.kamusi.longhorn.kamusi.othersections.MikatabaActivity;
import com.zallalio.apps.kamusi.longhorn.kamusi.othersections.UlayaActivity;
import com.zallalio.apps.kamusi.longhorn.kamusi.othersections.UmojaActivity;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.ConstantValues;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.NetworkTools;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.countryCustomDialog;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.sortCustomDialog;
import com.zallalio.apps.kamusi.longhorn.methali.MethaliActivity;
import com.zallalio.apps.kamusi.longhorn.misemo.MisemoActivity;
import com.zallalio.apps.kamusi.longhorn.nahau.NahauActivity;
import com.zallalio.apps.kamusi.longhorn.settings.SettingsActivity;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The dashboard: the word of the day, a word search whose suggestions open the word, and a list
 * of every section of the app.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Opened here for the whole app: NenoActivity reads them to choose the local or the online
     * entry.
     */
    public static SubDBFunctions subDBFunctions;
    /**
     * Replaced on each onCreate and holds this activity as its context.
     */
    public static NetworkTools netTools;

    /**
     * Row labels of the section list; a null screen opens the dialog of that row instead.
     */
    static final String[] SECTIONS = {"Methali", "Misemo", "Nahau", "Alamisho", "Vipendwa",
            "Aina za maneno", "Mipangilio", "Nchi za Afrika", "Nchi za Asia",
            "Nchi za Australia na Pasifiki", "Nchi za Amerika", "Nchi za Ulaya", "Rangi",
            "Mashirika ya misitu", "Halmashauri", "Mashirika ya kielimu", "Mashirika ya kimataifa",
            "Mikataba", "Umoja wa Mataifa", "Nunua kamusi"};
    /**
     * Parallel to SECTIONS: both have 20 entries and row i opens SCREENS[i]. Rows 5 and 19 are
     * null, so adding or moving a row means changing both arrays together.
     */
    static final Class<?>[] SCREENS = {MethaliActivity.class, MisemoActivity.class,
            NahauActivity.class, BookMarkActivity.class, FavouriteActivity.class, null,
            SettingsActivity.class, InchiActivity.class, AsiaActivity.class,
            AustraliaActivity.class, MarekaniActivity.class, UlayaActivity.class,
            ColorActivity.class, ForestryActivity.class, HalmashauriActivity.class,
            KielimuActivity.class, MashirikaKimataifaActivity.class, MikatabaActivity.class,
            UmojaActivity.class, null};
    /**
     * The "Aina za maneno" row, which opens the sort dialog rather than a screen.
     */
    static final int SORT_ROW = 5;

    ActionBar actionbar;
    TextView wordTextView, kategoriaTextView;
    ListView suggestionsListView, list_view;
    ManenoDBFunctions nenoDB;
    /**
     * Backing list of suggestionsAdapter, cleared and refilled on each query change.
     */
    ArrayList<String> suggestions = new ArrayList<>();
    ArrayAdapter<String> suggestionsAdapter;
    SearchManager sManager;
    MenuItem sMenuItem;
    SearchView sView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main);

        actionbar = getSupportActionBar();
        actionbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(ConstantValues.ACTION_BAR_COLOR)));

        // The bundled dictionary must be in place before any database helper opens kyk.db, or the
        // helper creates an empty one.
        try {
            new copyDatabaseAsync(this).copyDataBaseFromAsset();
        } catch (IOException e) {
            Log.d("COPY_DB_ERROR", String.valueOf(e.getMessage()));
        }

        subDBFunctions = new SubDBFunctions(this);
        subDBFunctions.open();
        subDBFunctions.createTable();
        netTools = new NetworkTools(this);

        wordTextView = findViewById(R.id.wordTextView);
        kategoriaTextView = findViewById(R.id.kategoriaTextView);
        // The helper gets the two views it writes the word of the day into.
        WOTDBFunctions wotdDB = new WOTDBFunctions(this, wordTextView, kategoriaTextView);
        wotdDB.open();
        wotdDB.getWordOfTheDayMain();

        nenoDB = new ManenoDBFunctions(this);
        // Kept open for the life of the screen, since every query change searches through it.
        nenoDB.open();

        suggestionsListView = findViewById(R.id.suggestionsListView);
        suggestionsAdapter = new ArrayAdapter<>(this, R.layout.custom_list_view, suggestions);
        suggestionsListView.setAdapter(suggestionsAdapter);
        suggestionsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The suggestion's text is the word to open.
                openNeno(parent.getItemAtPosition(position).toString());
            }
        });

        list_view = findViewById(R.id.list_view);
        list_view.setAdapter(new ArrayAdapter<>(this, R.layout.custom_list_view, SECTIONS));
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Trace: row 0 opens MethaliActivity; row 5 has no screen and is SORT_ROW, so
                // sortCustomDialog opens; row 19, "Nunua kamusi", has no screen and is not
                // SORT_ROW, so countryCustomDialog opens.
                if (SCREENS[position] != null) {
                    startActivity(new Intent(MainActivity.this, SCREENS[position]));
                } else if (position == SORT_ROW) {
                    new sortCustomDialog(MainActivity.this).show();
                } else {
                    new countryCustomDialog(MainActivity.this).show();
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.other_sections_menu, menu);

        sManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        sMenuItem = menu.findItem(R.id.action_search);
        sView = (SearchView) MenuItemCompat.getActionView(sMenuItem);
        sView.setSearchableInfo(sManager.getSearchableInfo(getComponentName()));
        sView.setQueryHint("Tafuta neno...");
        // the word search is the dashboard's main tool, so its box stays open
        sView.setIconifiedByDefault(false);

        sView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // searchNeno only appends, so the last suggestions are cleared first.
                suggestions.clear();
                nenoDB.searchNeno(newText, suggestions, suggestionsAdapter);
                suggestionsAdapter.notifyDataSetChanged();
                // The list is hidden whenever the search found nothing, so no empty list is left
                // on screen.
                suggestionsListView.setVisibility(suggestions.isEmpty() ? View.GONE : View.VISIBLE);
                // true marks the change as handled by this listener.
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // A blank or all-space query opens nothing.
                if (query.trim().length() > 0) {
                    openNeno(query);
                }
                // true keeps the SearchView from sending its own search intent.
                return true;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    void openNeno(String neno) {
        // Trimmed here, so suggestion taps and typed queries both pass the word without
        // surrounding spaces.
        startActivity(new Intent(this, NenoActivity.class).putExtra(ConstantValues.NENO, neno.trim()));
    }
}
