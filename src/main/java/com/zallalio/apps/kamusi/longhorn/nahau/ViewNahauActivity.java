/*
 * Shows one idiom and its meaning, using the NENO extra sent by NahauActivity as both the lookup
 * key and the heading. onCreate opens the methali and font databases, reads the meaning with
 * getDetails, and then closes the methali database. It builds a TextView for the meaning in code
 * and adds it to maanaLinearLayout. The text size comes from the size stored through fontDB when
 * one exists, otherwise from a fixed default, so a size saved on the settings screen applies here
 * the next time this screen opens.
 */
package com.zallalio.apps.kamusi.longhorn.nahau;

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

public class ViewNahauActivity extends AppCompatActivity {

    String content = null;
    MethaliDBFunctions  methaliDB;
    FontsDBFunctions fontDB;
    Bundle nahauExtras;
    LinearLayout nahauLinearLayout, maanaLinearLayout;
    ActionBar actionbar;
    TextView methaliTextView;
    LinearLayout.LayoutParams params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_methali);
        //get details from the previous activity
        nahauExtras = getIntent().getExtras();

        actionbar = getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setHomeButtonEnabled(true);
        actionbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(ConstantValues.ACTION_BAR_COLOR)));
        actionbar.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));

        methaliDB = new MethaliDBFunctions(this);

        fontDB = new FontsDBFunctions(this);

        //Opening the Database
        fontDB.open();
        methaliDB.open();

        //getting the details for the saying from the DB
        content = methaliDB.getDetails(nahauExtras.getString(ConstantValues.NENO), 3);
        actionbar.setTitle("Nahau : "+nahauExtras.getString(ConstantValues.NENO));

        //linearlayouts referencing the xml
        nahauLinearLayout = findViewById(R.id.nahauLinearLayout);
        //This is the linearlayout that holds the meaning
        maanaLinearLayout = findViewById(R.id.maanaLinearLayout);
        //TextView Referencing the xml
        methaliTextView = findViewById(R.id.methaliTextView);

        //setting the values of the xml objects
        methaliTextView.setText(nahauExtras.getString(ConstantValues.NENO));

        // Created in code and appended to maanaLinearLayout; trimming drops any leading or
        // trailing whitespace stored with the meaning.
        TextView maanaNetWordTextView = new TextView(this);
        maanaNetWordTextView.setText(content.trim());

        // The size is in scaled pixels, so a stored 21 becomes 21sp and also follows the system
        // font scale.
        if (fontDB.fontSizeExists()){
            maanaNetWordTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontDB.getFontSize());
        }
        else {
            maanaNetWordTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ConstantValues.TEXT_VIEW_MAANA_FONT_SIZE);
        }
        maanaNetWordTextView.setTextColor(Color.BLACK);
        maanaNetWordTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        maanaLinearLayout.addView(maanaNetWordTextView);
        // Closed once the meaning has been read, since nothing later in this screen queries it.
        methaliDB.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
