package com.zallalio.apps.kamusi.longhorn.misemo;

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

/**
 * Shows one msemo with its meaning, looked up by the key passed under NENO, trimmed first so
 * padded extras still match.
 */
public class ViewMsemoActivity extends AppCompatActivity {
    TextView methaliTextView;
    LinearLayout maanaLinearLayout, nahauLinearLayout;
    Bundle msemoExtras;
    ActionBar actionbar;

    MethaliDBFunctions methaliDB;
    FontsDBFunctions fontDB;
    String content = null, msemo = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the methali detail layout.
        setContentView(R.layout.view_methali);

        // getting the extras passed to the current intent
        msemoExtras = getIntent().getExtras();

        // instantiating the action-bar handle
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

        // getting the title key passed by Intent Extras
        msemo = msemoExtras.getString(ConstantValues.NENO).trim();

        // opening the methali database
        methaliDB.open();

        // fetching the data to be display
        content = methaliDB.getDetails(msemo, 2);

        // Unlike methali, the title and heading use the key itself, and the details from
        // getDetails(msemo, 2) are shown whole without splitting on colons.
        actionbar.setTitle("Msemo : " + msemo);

        // getting layouts handles
        nahauLinearLayout = findViewById(R.id.nahauLinearLayout);
        maanaLinearLayout = findViewById(R.id.maanaLinearLayout);

        // adding the msemo to its text view
        methaliTextView = findViewById(R.id.methaliTextView);
        methaliTextView.setText(msemo);

        // initiate dynamic text view
        TextView dynamicView = new TextView(this);
        // A single view holds the whole details text, sized from the saved font setting if
        // present, else the default size.
        dynamicView.setText(content);

        // getting font size if available
        if (fontDB.fontSizeExists())
            dynamicView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    fontDB.getFontSize());
        else
            dynamicView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    ConstantValues.TEXT_VIEW_MAANA_FONT_SIZE);

        dynamicView.setTextColor(Color.BLACK);
        dynamicView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // adding the newly created text view to the parent view
        maanaLinearLayout.addView(dynamicView);

        // closing the database
        methaliDB.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up simply finishes this screen.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
