/*
 * Lists the Swahili names of Asian countries from SectionsData, and a search box in the action bar
 * filters the list as the user types. onCreate builds the list and its adapter, and
 * onCreateOptionsMenu wires the SearchView to that adapter's filter. additems() rebuilds the full
 * list when the query is emptied or the search closes. A tap opens InchiTwoViewActivity with the
 * name's index in the full array plus a suffix.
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

public class AsiaActivity extends AppCompatActivity
{
	ArrayAdapter<String> adapter;
	List<String> items;
	ListView list_view;
	Filter filter;
	SearchManager sManager;
	SearchView sView;
	MenuItem sMenuItem;
	MenuItem filterMenuItem;
	ActionBar bar;
	/**
	 * Passed to additems(); nothing in this class changes it, so the branch for 0 is the one that
	 * runs.
	 */
	int controlValue 		= 0;
	int selectedValue 		= 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nahau);
		
		//Action bar
		bar = getSupportActionBar();
		// Colours the action bar from the shared colour string; the up arrow enabled below is
		// handled in onOptionsItemSelected().
		bar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(ConstantValues.ACTION_BAR_COLOR)));
		
		bar.setDisplayHomeAsUpEnabled(true);
		
		// Copies the array into an ArrayList so the adapter can clear and filter it without
		// touching SectionsData.
		items = new ArrayList<String>(Arrays.asList(SectionsData.asiaCountriesSwahili));
		list_view = findViewById(R.id.list_view);
		adapter = new ArrayAdapter<String>(this, R.layout.custom_list_view, items);
		list_view.setAdapter(adapter);
		list_view.setTextFilterEnabled(true);
		filter = adapter.getFilter();
		
		//List Click
		list_view.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				//Context
				Context context 	= AsiaActivity.this;
				Class destinationClass = InchiTwoViewActivity.class;
				//Intent
				Intent mIntent		= new Intent(context, destinationClass);
				// Looks the tapped name up in the full array instead of using position, because
				// filtering shifts positions: if only the third name matches, position is 0 but
				// the extra sent is "2-2", with this screen's "-2" suffix after the index.
				mIntent.putExtra(ConstantValues.NENO, Integer.toString(Arrays.asList(SectionsData.asiaCountriesSwahili).indexOf(parent.getItemAtPosition(position).toString()))+"-2");
				startActivity(mIntent);
			}
		});
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// The up arrow finishes this screen; the item is still passed to the superclass
		// afterwards.
		if(item.getItemId() == android.R.id.home)
		{
			this.finish();
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.inchi, menu);
		// Associate searchable configuration with the SearchView
	    sManager 				= (SearchManager) getSystemService(Context.SEARCH_SERVICE);
	    sMenuItem 				= menu.findItem(R.id.action_search);
	    sView 					= (SearchView) MenuItemCompat.getActionView(sMenuItem);
        sView.setSearchableInfo(sManager.getSearchableInfo(getComponentName()));
        sView.setQueryHint("Tafuta inchi...");
        // Closing the search restores the full list, then reattaches the adapter and filter that
        // additems() has just replaced.
        sView.setOnCloseListener(new SearchView.OnCloseListener()
		{
        	@Override
			public boolean onClose()
        	{
        		additems(controlValue, selectedValue);
        		list_view.setAdapter(adapter);
				list_view.setTextFilterEnabled(true);
				filter = adapter.getFilter();
				return false;
        	}
		});
        
        sView.setOnQueryTextListener(new SearchView.OnQueryTextListener()
        {
        	@Override
        	public boolean onQueryTextChange(String constraint)
        	{
        		// Empty text rebuilds the unfiltered list; any other text goes through the current
        		// adapter's filter, which updates the list asynchronously.
        		if(TextUtils.isEmpty(constraint))
        		{
        			additems(controlValue, selectedValue);
        		}
        		else
        		{
        			filter.filter(constraint);
        		}
				return false;
        	}
			
			// Returning false leaves submit to SearchView's default handling.
			@Override
			public boolean onQueryTextSubmit(String query)
			{
				return false;
			}
		}); //set the query listener for search view
		
	    sView.getSuggestionsAdapter();
       
        return super.onCreateOptionsMenu(menu);
	}
	
	//Add items
	public void additems(int control,int select)
	{
		try
		{
			if(control==0)
			{
				//recreate arrayLists
				items.clear();
				
				items = new ArrayList<String>(Arrays.asList(SectionsData.asiaCountriesSwahili));
				adapter.clear();
				// A new adapter is needed so that its filter starts again from the full list; the
				// filter field is then pointed at it for later queries.
				adapter = new ArrayAdapter<String>(this, R.layout.custom_list_view,  items);
				adapter.notifyDataSetChanged();
				//Set Adapter
				list_view.setAdapter(adapter);
				//Set ListView filter enabled
				list_view.setTextFilterEnabled(true);
				filter 	= adapter.getFilter();
			}
			else if(control==1)
			{
				//recreate arrayLists
				items.clear();
				
				items = new ArrayList<String>(Arrays.asList(SectionsData.asiaCountriesSwahili));
				adapter.clear();
				adapter = new ArrayAdapter<String>(this, R.layout.custom_list_view,  items);
				adapter.notifyDataSetChanged();
				//Set Adapter
				list_view.setAdapter(adapter);
				//Set ListView filter enabled
				list_view.setTextFilterEnabled(true);
				filter 	= adapter.getFilter();
			}
		}
		catch(Exception ex)
		{
			Log.d("ERROR_FILL", ex.getMessage());
		}
	}
}
