/*
 * Lists the words that filterDB returns for the category in the NENO extra, and lets the user
 * narrow them by typed prefix or by an ngeli spinner. items, adapter and resultsDB are shared by
 * the search callbacks and additems, and each rebuild swaps in a new adapter. controlValue and
 * selectedValue remember the spinner choice, so clearing or closing the search rebuilds the list
 * with that choice still applied. Tapping a word opens NenoActivity. If the full sub-database is
 * missing, only words starting with A or B open, and any other word shows a dialog instead.
 */
package com.zallalio.apps.kamusi.longhorn.Neno;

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
import android.widget.Spinner;

import com.zallalio.apps.kamusi.R;
import com.zallalio.apps.kamusi.longhorn.kamusi.database.KategoriaFilterDBFunctions;
import com.zallalio.apps.kamusi.longhorn.kamusi.database.SubDBFunctions;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.ConstantValues;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.countryCustomDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FilterActivity extends AppCompatActivity {

	SearchManager sManager; 
	SearchView sView;
	Filter filter;
	ArrayAdapter<String> adapter;
	ListView list_view;
	List<String> items;

	/**
	 * Unfiltered result array used as the source for prefix search. Because typed queries scan
	 * this array, they match against every result, whatever the spinner selection.
	 */
	String[] resultsDB;
	Bundle filterExtras;
	ActionBar actionbar;
	KategoriaFilterDBFunctions filterDB;

    /**
     * Static, so the click listener reaches it through the class. It is opened in onCreate and
     * closed in onDestroy.
     */
    public static SubDBFunctions subDBFunctions;

	MenuItem sMenuItem, filterMenuItem;
	Spinner ngeliSpinner; 
	NenoParts nParts;

    /**
     * controlValue 0 means the full list and 1 means an ngeli filter. selectedValue is the spinner
     * position that is passed, as a string, to filterNgeliResults.
     */
    int controlValue=0, selectedValue=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.nahau);
		
		nParts = new NenoParts();
		
		// Requires an extras bundle carrying NENO and FILTER_TITLE. Without it, the calls below
		// throw.
		filterExtras = getIntent().getExtras();
		actionbar = getSupportActionBar();
		actionbar.setDisplayHomeAsUpEnabled(true);
		actionbar.setHomeButtonEnabled(true);
		actionbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(ConstantValues.ACTION_BAR_COLOR)));
      		actionbar.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
			actionbar.setTitle(filterExtras.getString(ConstantValues.FILTER_TITLE));
			
		filterDB = new KategoriaFilterDBFunctions(this);
		filterDB.open();

        subDBFunctions= new SubDBFunctions(this);
		subDBFunctions.open();
		
		// The array is copied into an ArrayList because the list returned by Arrays.asList has a
		// fixed size, and adapter.clear in additems would throw on it.
		items = new ArrayList<String>(Arrays.asList( filterDB.filterResults(filterExtras.getString(ConstantValues.NENO)) ));
		resultsDB = filterDB.filterResults(filterExtras.getString(ConstantValues.NENO)); 
		
		list_view = findViewById(R.id.list_view);
		
		adapter =  new ArrayAdapter<String>(this, R.layout.custom_list_view, items);
		list_view.setAdapter(adapter);
		list_view.setTextFilterEnabled(true);

        filter = adapter.getFilter();

		list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {    	
		@Override  
		public void onItemClick(AdapterView<?> parent, View view,int position, long id) {

              // With the sub-database present, every word opens. Otherwise the first-letter check
              // below applies.
              if(FilterActivity.subDBFunctions.exists()) {
                  Intent i_neno = new Intent(
                          FilterActivity.this, NenoActivity.class);
                  startActivity(i_neno.putExtra(ConstantValues.NENO,
                          parent.getItemAtPosition(position).toString().trim()));
              }
              else {

                  // without the full database only words starting with these letters are available
                  String[] approvedList= new String[]{"A", "B", "a", "b"};
                  // Stays empty if the item is blank, because charAt(0) then throws. An empty
                  // letter is not in approvedList, so it falls through to the dialog.
                  String firstLetter="";

                  try {
                      firstLetter=  Character
                              .toString(parent.getItemAtPosition(position).toString().trim()
                                      .charAt(0));
                  }
                 catch(Exception ex){

                 }

                  // For example, "baba" gives "b" and opens NenoActivity, while "chakula" gives
                  // "c" and shows the dialog.
                  if(Arrays.asList(approvedList).contains(firstLetter)) {
                      Intent i_neno = new Intent(
                              FilterActivity.this, NenoActivity.class);
                      startActivity(i_neno.putExtra(ConstantValues.NENO,
                              parent.getItemAtPosition(position).toString().trim()));
                  }
                  else {
                     new countryCustomDialog(FilterActivity.this).show();
                  }
              }

              }

		});
		
		
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.nahau, menu);
     
		sManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        sMenuItem = menu.findItem(R.id.action_search);
		
        sView = (SearchView) MenuItemCompat.getActionView(sMenuItem);
		
		// Assumes current activity is the searchable activity
		sView.setSearchableInfo(sManager.getSearchableInfo(getComponentName()));
		
		 sView.setQueryHint("Tafuta neno...");
        sView.setOnCloseListener(new SearchView.OnCloseListener(){
    
			@Override
			public boolean onClose() {

                // Closing the search rebuilds the list with the current spinner state, so an
                // active ngeli filter is kept.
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

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

				String searchedKeyword = "";
				
				// An emptied query restores the list through additems, using whatever filter the
				// spinner last set.
				if(TextUtils.isEmpty(newText)){

                    additems(controlValue, selectedValue);

				}else{

					List<String> resultList = new ArrayList<String>();
					
					// The match is a case-insensitive prefix test. The query "Ba" keeps "baba" but
					// drops "abaa". An empty result gives an empty list.
					for(int i=0; i<resultsDB.length; i++){
					
							searchedKeyword = resultsDB[i];
						
						    if (searchedKeyword.toLowerCase().startsWith(newText.toLowerCase())) {
								
								resultList.add(resultsDB[i]);		
		
							}
					}
					
				  	// The new adapter replaces the field, so the next additems call clears this
				  	// search adapter rather than the original one.
				  	adapter = new ArrayAdapter<String>(FilterActivity.this,
                                 R.layout.custom_list_view,
                                  resultList
                                 );
                	
                	list_view .setAdapter(adapter);
				
				}

                return false;
            }

        }); 
	    sView.getSuggestionsAdapter();
        
        filterMenuItem = menu.findItem(R.id.ngeliSpinner);

        // The spinner shows only when the NENO extra equals "1", ignoring case. Its adapter and
        // listener are still set up when it is hidden.
        if( (filterExtras.getString(ConstantValues.NENO)).equalsIgnoreCase("1")) {

            filterMenuItem.setVisible(true);

        }else {

            filterMenuItem.setVisible(false);

        }
        
        ngeliSpinner = (Spinner) MenuItemCompat.getActionView(filterMenuItem);

        // This local adapter shadows the list adapter field, so the spinner setup leaves the word
        // list's adapter alone.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.custom_spinner, NenoParts.ngeliArray);
        ngeliSpinner.setAdapter(adapter);
        
        // Spinner reports its initial selection through onItemSelected once it is laid out, so
        // position 0 triggers additems(0,0) and reloads the full list once.
        ngeliSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, 
                int i, long l) {
					
					String selectedItem = adapterView.getItemAtPosition(i).toString().trim();


                    // Index 0 of ngeliArray means no filter. The full list is reloaded, and
                    // controlValue and selectedValue drop the old filter.
                    if(selectedItem.equalsIgnoreCase(NenoParts.ngeliArray[0])) {
					
                      controlValue=0;
                      selectedValue=0;
					    additems(0,0);
                    }
                    else{
                      controlValue=1;
                      // The position becomes the ngeli key. Picking position 2, for example,
                      // queries filterNgeliResults(neno, "2").
                      selectedValue=i;
                      additems(controlValue, selectedValue);
                    }
				
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });


		
        return super.onCreateOptionsMenu(menu);
        
    }
    
    @Override
    protected void onDestroy() {
        // Closes both helpers opened in onCreate. Nothing reads them after this point.
        filterDB.close();
        subDBFunctions.close();
        super.onDestroy();
    }

   @Override
    public boolean onOptionsItemSelected(MenuItem item) {
		
		int id = item.getItemId();
	
		switch( id ) {
         
		case android.R.id.home: 
      		this.finish();
      		break;

		}		
        return super.onOptionsItemSelected(item);

    }


    /**
     * Rebuilds items and the list adapter from the database. control 0 loads all results, control
     * 1 loads results for the ngeli at position selected, and any other value leaves the list
     * unchanged. Failures are only logged.
     */
    public void additems(int control, int selected){

        try {

            if(control==0){

                // adapter.clear empties whichever adapter is current, including one built by a
                // search, before a fresh adapter is attached.
                items.clear();
                items = new ArrayList<String>(Arrays.asList(filterDB.filterResults(filterExtras.getString(ConstantValues.NENO))));
                adapter.clear();
                adapter = new ArrayAdapter<String>(FilterActivity.this, R.layout.custom_list_view, items);
                adapter.notifyDataSetChanged();
                list_view.setAdapter(adapter);
                list_view.setTextFilterEnabled(true);
                // filter is refreshed so it belongs to the adapter that is now attached.
                filter = adapter.getFilter();
            }
            else  if(control==1){

                items.clear();
                items = new ArrayList<String>(Arrays.asList(filterDB.filterNgeliResults(filterExtras.getString(ConstantValues.NENO),
                        Integer.toString(selected))));
                filterDB.filterNgeliResults(filterExtras.getString(ConstantValues.NENO),
                        Integer.toString(selected));

                adapter.clear();
                adapter = new ArrayAdapter(this, R.layout.custom_list_view, items);
                adapter.notifyDataSetChanged();
                list_view.setAdapter(adapter);
                list_view.setTextFilterEnabled(true);
                filter = adapter.getFilter();
            }


        }
        catch(Exception ex){

            Log.d("ERROR_FILL", ex.getMessage());

        }



    }


}
