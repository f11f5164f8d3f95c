/*
 * Shows one entry of SectionsData.umojaWaMataifaSwahili, chosen by the index that UmojaActivity
 * passes as a string under NENO, as both the action-bar title and the body text. The text size
 * comes from the font database when a size has been stored. The database is opened before that
 * read and closed after it.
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

public class UmojaViewActivity extends AppCompatActivity {

    ActionBar bar;
    Bundle bundle;
    FontsDBFunctions fDB;
    TextView swahiliTextView;
    int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mikataba_view);

        bar = getSupportActionBar();
        bar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(ConstantValues.ACTION_BAR_COLOR)));
        bar.setDisplayHomeAsUpEnabled(true);

        bundle = getIntent().getExtras();

        fDB = new FontsDBFunctions(UmojaViewActivity.this);
        fDB.open();

        try {
            // The extra is parsed as a plain integer. If it is not numeric, the exception is
            // printed and position stays 0, so the first entry is shown. For the extra "3", the
            // title and text come from index 3.
            position = Integer.parseInt(bundle.getString(ConstantValues.NENO));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        bar.setTitle(SectionsData.umojaWaMataifaSwahili[position]);

        swahiliTextView = findViewById(R.id.swahiliTextView);
        swahiliTextView.setText(SectionsData.umojaWaMataifaSwahili[position]);

        // A size is applied, in sp units, only when one has been stored; otherwise the layout's
        // size stays.
        if (fDB.fontSizeExists() == true) {
            swahiliTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fDB.getFontSize());
        }
        fDB.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                UmojaViewActivity.this.finish();
                break;

        }
        return super.onOptionsItemSelected(item);
    }
}
