/*
 * Shows one methali chosen in MethaliActivity. The NENO extra is looked up through
 * MethaliDBFunctions.getDetails with type 1, and the returned string is split on colons. The first
 * segment becomes both the action-bar title and the main text view. Every later segment is added
 * as its own TextView in maanaLinearLayout, sized from the font database when a size is stored.
 * Both databases stay open until after the loop, because the font size is read again for each
 * added view.
 */
package com.zallalio.apps.kamusi.longhorn.methali;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallalio.apps.kamusi.R;
import com.zallalio.apps.kamusi.longhorn.kamusi.database.FontsDBFunctions;
import com.zallalio.apps.kamusi.longhorn.kamusi.database.MethaliDBFunctions;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.ConstantValues;

import java.util.regex.Pattern;

public class ViewMethaliActivity extends AppCompatActivity {
    TextView methaliTextView;
    LinearLayout maanaLinearLayout, nahauLinearLayout;
    Bundle methaliExtras;
    ActionBar actionbar;

    MethaliDBFunctions methaliDB;
    FontsDBFunctions fontDB;
    /**
     * Colon-separated segments of content: index 0 is the methali, indices 1 onward are its
     * meanings.
     */
    String[] methaliArray = null;
    String content = null, maanaString = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_methali);

        // getting intent extras
        methaliExtras = getIntent().getExtras();

        // performing the required action-bar customization
        actionbar = getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setHomeButtonEnabled(true);
        actionbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(ConstantValues.ACTION_BAR_COLOR)));
        actionbar.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));

        // getting the database instance
        methaliDB = new MethaliDBFunctions(this);

        // getting the database font handle
        fontDB = new FontsDBFunctions(this);

        // opening the font database
        fontDB.open();

        // opening the methali database
        methaliDB.open();

        // fetching the methali kusema
        content = methaliDB.getDetails(methaliExtras.getString(ConstantValues.NENO), 1);

        // Only the text before the first colon goes in the title; for "A:B:C" the title reads
        // "Methali : A". Pattern.quote makes the colon match as a literal character.
        actionbar.setTitle("Methali : " + content.split(Pattern.quote(":"))[0]);

        // getting layouts handles
        nahauLinearLayout = findViewById(R.id.nahauLinearLayout);
        maanaLinearLayout = findViewById(R.id.maanaLinearLayout);

        // adding the methali to its text view
        methaliTextView = findViewById(R.id.methaliTextView);
        methaliTextView.setText(content.split(Pattern.quote(":"))[0]);

        // adding maana to dynamically created textviews
        methaliArray = content.split(Pattern.quote(":"));
        // Starting at 1 skips the methali itself; "A:B:C" adds two views, "B" and "C", while
        // content with no colon adds none. split drops trailing empty segments, so "A:B:" yields
        // only the view "B".
        for (int idx = 1; idx < methaliArray.length; idx++) {
            maanaString = methaliArray[idx];

            // initiate dynamic text view
            TextView dynamicView = new TextView(this);
            dynamicView.setText(maanaString);

            // getting font size if available
            if (fontDB.fontSizeExists())
                dynamicView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                        fontDB.getFontSize());
            else
                dynamicView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                        ConstantValues.TEXT_VIEW_MAANA_FONT_SIZE);

            // Each view gets black text and wraps its content, and views are appended in segment
            // order.
            dynamicView.setTextColor(Color.BLACK);
            dynamicView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // adding the newly created text view to the parent view
            maanaLinearLayout.addView(dynamicView);

        }

        // closing the databases
        methaliDB.close();
        // Closed only here because every loop iteration queries fontDB for the size.
        fontDB.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate simply closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
