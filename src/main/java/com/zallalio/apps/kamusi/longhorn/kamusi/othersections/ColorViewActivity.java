/*
 * Shows one colour entry. It parses an index from the NENO extra, then reads the same index from
 * the parallel SectionsData arrays for the title, the swatch colour and two labelled text lines.
 */
package com.zallalio.apps.kamusi.longhorn.kamusi.othersections;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallalio.apps.kamusi.R;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.ConstantValues;

public class ColorViewActivity extends AppCompatActivity {

    TextView kiswahiliTextView, maanaTextView;
    LinearLayout colorLinearLayout;

    Bundle bundle;
    int position = 0;

    ActionBar bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.color_view);
        //theme action bar
        bar = getSupportActionBar();
        bar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(ConstantValues.ACTION_BAR_COLOR)));
        bar.setDisplayHomeAsUpEnabled(true);

        bundle = getIntent().getExtras();


        try {
            // Only a NumberFormatException is caught. A non-numeric extra leaves position at 0, so
            // the first colour is shown.
            position = Integer.parseInt(bundle.getString(ConstantValues.NENO));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }


        bar.setTitle(SectionsData.colorKiswahili[position]);
        kiswahiliTextView = findViewById(R.id.kiswahiliTextView);
        maanaTextView = findViewById(R.id.maanaTextView);
        colorLinearLayout = findViewById(R.id.colorLinearLayout);

        // The stored code is trimmed and given a leading '#'. For example, " FF0000" becomes
        // "#FF0000", which Color.parseColor reads as opaque red; a malformed code makes parseColor
        // throw IllegalArgumentException.
        colorLinearLayout.setBackgroundColor(Color.parseColor("#" + SectionsData.colorCodes[position].trim()));

        // Html.fromHtml renders the <b> label in bold. colorEnglish and colorMeaning must follow
        // colorKiswahili's order.
        kiswahiliTextView.setText(Html.fromHtml("<b>Kwa Kingereza :</b> " + SectionsData.colorEnglish[position]));

        maanaTextView.setText(Html.fromHtml("<b>Maana / Ishara :</b> " + SectionsData.colorMeaning[position]));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow enabled in onCreate finishes this screen and returns to the list.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
