/*
 * Shows one entry chosen in MikatabaActivity. It parses the index sent under ConstantValues.NENO,
 * titles the action bar with the mikatabaEnglish entry at that index and shows the mikatabaSwahili
 * entry at the same index in the text view. It then applies the saved font size from
 * FontsDBFunctions if one is stored.
 */
package com.zallalio.apps.kamusi.longhorn.kamusi.othersections;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.MenuItem;
import android.widget.TextView;

import com.zallalio.apps.kamusi.R;
import com.zallalio.apps.kamusi.longhorn.kamusi.database.FontsDBFunctions;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.ConstantValues;

/**
 * To view a mkataba
 */

public class MikatabaViewActivity extends AppCompatActivity {

    ActionBar bar;
    FontsDBFunctions fDB;
    TextView swahiliTextView;
    Bundle bundle;
    int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.mikataba_view);

        bar = getSupportActionBar();
        int color = Color.parseColor(ConstantValues.ACTION_BAR_COLOR);
        bar.setBackgroundDrawable(new ColorDrawable(color));
        bar.setDisplayHomeAsUpEnabled(true);

        bundle = getIntent().getExtras();

        fDB = new FontsDBFunctions(this);
        fDB.open();

        try {
            // The same index selects from both arrays, so mikatabaEnglish and mikatabaSwahili must
            // be parallel; a missing or unparsable extra throws NumberFormatException and position
            // stays 0.
            position = Integer.parseInt(bundle.getString(ConstantValues.NENO));
        } catch (NumberFormatException ne) {
            ne.printStackTrace();
        }

        bar.setTitle(SectionsData.mikatabaEnglish[position]);

        swahiliTextView = findViewById(R.id.swahiliTextView);
        swahiliTextView.setText(SectionsData.mikatabaSwahili[position]);
        //make the text responsive to user defined text size
        if(fDB.fontSizeExists() != false) {
            // The size is applied in sp units, and the database is closed once it has been read.
            float fontSize = fDB.getFontSize();
            swahiliTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        }
        fDB.close();

    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {
        if(item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected( item );
    }
}
