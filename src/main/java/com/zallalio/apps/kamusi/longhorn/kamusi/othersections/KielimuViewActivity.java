/*
 * Shows one entry of SectionsData.kielimuSwahili as both the action bar title and the body text.
 * The entry is chosen by the index that KielimuActivity sends as a decimal string under NENO. A
 * font size saved through FontsDBFunctions is then applied when one exists. The database is opened
 * before the index is parsed and closed once the size has been read.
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

public class KielimuViewActivity extends AppCompatActivity{
    Bundle bundle;
    TextView swahiliTextView;
    ActionBar bar;
    /**
     * Stays 0 if parsing fails, so the first entry is shown.
     */
    int position=0;
    FontsDBFunctions fDB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mikataba_view);

        bar = getSupportActionBar();

        bar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(ConstantValues.ACTION_BAR_COLOR)));
        bar.setDisplayHomeAsUpEnabled(true);

        bundle = getIntent().getExtras();

        fDB = new FontsDBFunctions(this);
        fDB.open();

        try {
           // A non-numeric extra prints a stack trace and leaves position unchanged.
           position = Integer.parseInt(bundle.getString(ConstantValues.NENO));
        }catch (NumberFormatException e){
            e.printStackTrace();
        }

        bar.setTitle(SectionsData.kielimuSwahili[position]);
        swahiliTextView= findViewById(R.id.swahiliTextView);
        swahiliTextView.setText(SectionsData.kielimuSwahili[position]);

        // Without a saved size, the layout's size stays; otherwise the saved value is applied in
        // scaled pixels.
        if(fDB.fontSizeExists()){
            swahiliTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fDB.getFontSize());

        }
        // Closed only after the last read from the database.
        fDB.close();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if(item.getItemId()== android.R.id.home){
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
