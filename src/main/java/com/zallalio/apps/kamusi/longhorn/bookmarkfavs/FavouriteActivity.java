/*
 * Shows the saved favourite words in a searchable list and opens the word screen for a tapped
 * entry. onCreate reads the favourites count to choose between the list and an empty-state layout.
 * It then copies the favourites into items and closes the database. Search callbacks registered in
 * onCreateOptionsMenu share items, adapter and filter with onCreate. Non-empty text filters the
 * attached adapter, and clearing or closing the search rebuilds the adapter from items.
 */
package com.zallalio.apps.kamusi.longhorn.bookmarkfavs;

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
import android.widget.RelativeLayout;

import com.zallalio.apps.kamusi.R;
import com.zallalio.apps.kamusi.longhorn.Neno.NenoActivity;
import com.zallalio.apps.kamusi.longhorn.kamusi.database.BookmarksDBFunctions;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.ConstantValues;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FavouriteActivity extends AppCompatActivity {
	SearchManager sManager;
	SearchView sView;
	MenuItem sMenuItem;

	/**
	 * Unfiltered favourites loaded once in onCreate; every rebuilt adapter wraps this same list,
	 * so clearing a search shows all of them again.
	 */
	List<String> items;
	ArrayAdapter<String> adapter;
	/**
	 * Must match the adapter on list_view; each place that replaces adapter reads it again.
	 */
	Filter filter;
	ListView list_view;
	ActionBar actionbar;
	RelativeLayout noFavsLayout;

	BookmarksDBFunctions bDB;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favourites);

		// actionbar settings
		actionbar = getSupportActionBar();
		actionbar.setDisplayHomeAsUpEnabled(true);
		actionbar.setHomeButtonEnabled(true);
		actionbar.setBackgroundDrawable(new ColorDrawable(
				Color.parseColor(ConstantValues.ACTION_BAR_COLOR)));
		actionbar.setIcon(new ColorDrawable(getResources().getColor(
				android.R.color.transparent)));
		actionbar.setTitle(ConstantValues.FAVOURITE_ACTION_BAR_TITLE);

		noFavsLayout = findViewById(R.id.noFavsLayout);

		list_view = findViewById(R.id.list_view);

		// Database is instantiated here
		bDB = new BookmarksDBFunctions(this);
		bDB.open();

		// 2 selects favourites
		if (bDB.elementCount(2) > 0) {
			// This choice is made once, so a search with no matches leaves an empty list rather
			// than showing noFavsLayout.
			noFavsLayout.setVisibility(View.GONE);

			list_view.setVisibility(View.VISIBLE);
		} else {
			noFavsLayout.setVisibility(View.VISIBLE);
			list_view.setVisibility(View.GONE);
		}

		items = new ArrayList<String>(Arrays.asList(bDB.getFavourites()));
		// The count and the favourites are read before closing; nothing later touches the
		// database.
		bDB.close();
		adapter = new ArrayAdapter<String>(this,
				R.layout.custom_list_view, items);

		list_view.setAdapter(adapter);
		list_view.setTextFilterEnabled(true);
		filter = adapter.getFilter();

		list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Passes the tapped row's trimmed text as the word under ConstantValues.NENO; with
				// a filter active, positions index the filtered rows.
				Intent startNenoSection = new Intent(FavouriteActivity.this,
						NenoActivity.class);
				startNenoSection.putExtra(ConstantValues.NENO, parent
						.getItemAtPosition(position).toString().trim());
				startActivity(startNenoSection);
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

		sView.setQueryHint("Tafuta bookmark...");

		sView.setOnCloseListener(new SearchView.OnCloseListener() {

			@Override
			public boolean onClose() {
				// reset your data here
				additems();

				// The fresh adapter and its filter restore the full favourites list; false keeps
				// the SearchView's default close handling.
				list_view.setAdapter(adapter);
				list_view.setTextFilterEnabled(true);
				filter = adapter.getFilter();

				return false;
			}
		});

		sView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextChange(String newText) {
				// An empty query installs a new adapter over items and its filter, so later typing
				// filters the list on screen and not an old adapter.
				if (TextUtils.isEmpty(newText)) {
					additems();

					list_view.setAdapter(adapter);
					list_view.setTextFilterEnabled(true);
					filter = adapter.getFilter();

				} else {
					// ArrayAdapter's filter runs in the background and keeps rows whose text, or
					// one of its words, starts with the query, ignoring case.
					filter.filter(newText);
				}

				return false;
			}

			@Override
			public boolean onQueryTextSubmit(String query) {
				return false;
			}
		});

		sView.getSuggestionsAdapter();

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow only finishes this activity; super still sees every item.
		if (item.getItemId() == android.R.id.home) {
			finish();
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Only replaces adapter; callers attach it and refresh filter afterwards.
	 */
	public void additems() {
		adapter = new ArrayAdapter<String>(this,
				R.layout.custom_list_view, items);
	}
}
