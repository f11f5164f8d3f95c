/*
 * Lists the English entries of SectionsData.kielimuEnglish in a text-filterable ListView and opens
 * KielimuViewActivity for the tapped entry. The entry is passed as its index in the full array,
 * written as a decimal string under ConstantValues.NENO. The list, its adapter and the adapter's
 * Filter live in fields. The search listeners added in onCreateOptionsMenu either filter through
 * that Filter or call additems, which swaps in a new list, adapter and Filter together. Any code
 * that replaces the adapter has to re-read filter, since a Filter acts only on the adapter it came
 * from.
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

public class KielimuActivity extends AppCompatActivity  {
    ListView list_view;
    ArrayAdapter<String> adapter;
    List<String> items;
    Filter filter;
    /*Search Manager*/
    SearchManager sManager;
    SearchView sView;
    MenuItem sMenuItem;
    MenuItem filterMenuItem;
    int controlValue=0;
    int selectedValue=0;
    ActionBar bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nahau);

        bar = getSupportActionBar();

        bar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(ConstantValues.ACTION_BAR_COLOR)));
        bar.setDisplayHomeAsUpEnabled(true);

        // A resizable copy of the array, because additems calls clear on this list and on the
        // adapter holding it, which a fixed-size Arrays.asList list would reject.
        items = new ArrayList<String>(Arrays.asList(SectionsData.kielimuEnglish));

        list_view = findViewById(R.id.list_view);
        adapter = new ArrayAdapter<String>(this, R.layout.custom_list_view, items);
        list_view.setAdapter(adapter);
        list_view.setTextFilterEnabled(true);
        // Must be refreshed whenever adapter is replaced, or queries would reach a discarded
        // adapter.
        filter = adapter.getFilter();

        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                // Positions count rows of the possibly filtered list, so the row's text is
                // searched for in the full array to get the index the detail screen expects. The
                // text is compared exactly, without trimming, and an entry not found is sent as
                // "-1".
                Intent intent = new Intent(KielimuActivity.this, KielimuViewActivity.class).putExtra(ConstantValues.NENO, Integer.toString(Arrays.asList(SectionsData.kielimuEnglish).indexOf(parent.getItemAtPosition(position).toString())));

                startActivity(intent);

            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow enabled in onCreate finishes this screen.
        if(item.getItemId()== android.R.id.home){
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.inchi, menu);

        sManager=(SearchManager) getSystemService(Context.SEARCH_SERVICE);
        sMenuItem=menu.findItem(R.id.action_search);
        sView= (SearchView) MenuItemCompat.getActionView(sMenuItem);
        // Connects the SearchView to this component's searchable configuration.
        sView.setSearchableInfo(sManager.getSearchableInfo(getComponentName()));
        sView.setQueryHint("Tafuta mkataba...");

        sView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {

                // Closing the search brings back the full list. The rebinding after it repeats
                // what additems does for controlValue 0 or 1.
                additems(controlValue, selectedValue);
                list_view.setAdapter(adapter);
                list_view.setTextFilterEnabled(true);
                filter = adapter.getFilter();

                return false;
            }
        });

        sView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // False lets the SearchView handle submission its default way.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // An empty query swaps in a freshly built, unfiltered adapter. Other text is
                // filtered asynchronously by ArrayAdapter, which keeps entries whose text, or any
                // of its words, starts with the query, ignoring case.
                if (TextUtils.isEmpty(newText)) {
                    additems(controlValue, selectedValue);
                } else {
                    filter.filter(newText);
                }
                return false;
            }
        });

        sView.getSuggestionsAdapter();
        return super.onCreateOptionsMenu(menu);
    }//Menu create here


    /**
     * Replaces items, adapter and filter with new ones built from the full kielimuEnglish array
     * and binds the new adapter. controlValue 0 and 1 take identical branches, and other values
     * leave the current list. Exceptions are logged under ERROR_FILL instead of propagating.
     */
    public void additems(int controlValue, int selectedValue){
        try{

            if(controlValue==0) {
                // The old list and old adapter are cleared before the fields point at the new
                // ones.
                items.clear();
                items = new ArrayList<String>(Arrays.asList(SectionsData.kielimuEnglish));
                adapter.clear();
                adapter = new ArrayAdapter<String>(this, R.layout.custom_list_view, items);
                adapter.notifyDataSetChanged();
                list_view.setAdapter(adapter);
                list_view.setTextFilterEnabled(true);
                // Refreshed so later queries filter the adapter now bound to the list, not the
                // discarded one.
                filter = adapter.getFilter();
            }else if(controlValue==1){
                items.clear();
                items = new ArrayList<String>(Arrays.asList(SectionsData.kielimuEnglish));
                adapter.clear();
                adapter = new ArrayAdapter<String>(this, R.layout.custom_list_view, items);
                adapter.notifyDataSetChanged();
                list_view.setAdapter(adapter);
                list_view.setTextFilterEnabled(true);
                filter = adapter.getFilter();

            }

        }catch (Exception e){

            Log.d("ERROR_FILL",e.getMessage());

        }
    }


}
