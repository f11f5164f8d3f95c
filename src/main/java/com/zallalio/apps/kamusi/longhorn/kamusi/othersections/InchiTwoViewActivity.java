/*
 * Shows the details of one country from one of four regional groups of parallel arrays in
 * SectionsData. The NENO extra holds an index and a group code joined by "-". The index selects
 * the row, and the code picks the arrays: "1" for the australia arrays, "2" for asia, "3" for
 * marekani and "4" for ulaya. For example, "12-2" shows entry 12 of the asia arrays. The title and
 * five labelled text views are filled from that row, and then a font size saved through
 * FontsDBFunctions, if present, is applied to all five views.
 */
package com.zallalio.apps.kamusi.longhorn.kamusi.othersections;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.TypedValue;
import android.view.MenuItem;
import android.widget.TextView;

import com.zallalio.apps.kamusi.R;
import com.zallalio.apps.kamusi.longhorn.kamusi.database.FontsDBFunctions;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.ConstantValues;

public class InchiTwoViewActivity extends AppCompatActivity{
    Bundle bundle;
    TextView kingerezaTextView, utaifaTextView, mjiTextView, lughaTextView, sarafuTextView;
    ActionBar bar;
    /**
     * Stays 0 when the index part fails to parse, so the first entry of the chosen group is shown.
     */
    int position=0;
    FontsDBFunctions fDB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inchi_view_two);

        bar = getSupportActionBar();

        bar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(ConstantValues.ACTION_BAR_COLOR)));
        bar.setDisplayHomeAsUpEnabled(true);


        bundle = getIntent().getExtras();
        /*Splitter from ---->INCHINUMBER-OTHERVIEWCODE*/
        fDB = new FontsDBFunctions(this);
        // Must be open before fontSizeExists and getFontSize are called below; it is closed at the
        // end of onCreate.
        fDB.open();

        kingerezaTextView= findViewById(R.id.countryTextView);
        utaifaTextView= findViewById(R.id.utaifaTextView);
        mjiTextView= findViewById(R.id.mjiTextView);
        lughaTextView= findViewById(R.id.lughaTextView);
        sarafuTextView= findViewById(R.id.sarafuTextView);

        String[] value = null;
        try {
             // Any exception while reading or splitting the extra is ignored and leaves value as
             // null.
             value=bundle.getString(ConstantValues.NENO).split("-");
            }catch (Exception e){}

        try {
           // A non-numeric index part prints a stack trace and leaves position at its default of
           // 0.
           position = Integer.parseInt(value[0]);
        }catch (NumberFormatException e){
            e.printStackTrace();
        }

        // The code is compared ignoring case. A code other than 1 to 4 skips all four branches and
        // leaves the title and text views as the layout set them, while the font size below is
        // still applied.
        if (value[1].equalsIgnoreCase("1")) {
            bar.setTitle(SectionsData.australiaCountriesSwahili[position]);
            // Html.fromHtml renders the label in bold. The appended data string is parsed as HTML
            // too, so any markup characters in it are interpreted rather than shown.
            kingerezaTextView.setText(Html.fromHtml("<b>Kingereza :</b> " + SectionsData.australiaCountriesEnglish[position]));
            utaifaTextView.setText(Html.fromHtml("<b>Utaifa :</b> " + SectionsData.australiaUtaifa[position]));
            mjiTextView.setText(Html.fromHtml("<b>Mji Mkuu :</b> " + SectionsData.australiaMji[position]));
            lughaTextView.setText(Html.fromHtml("<b>Lugha Rasmi :</b> " + SectionsData.australiaLugha[position]));
            sarafuTextView.setText(Html.fromHtml("<b>Sarafu :</b> " + SectionsData.australiaSarafu[position]));
        } else if (value[1].equalsIgnoreCase("2")) {
            bar.setTitle(SectionsData.asiaCountriesSwahili[position]);
            kingerezaTextView.setText(Html.fromHtml("<b>Kingereza :</b> " + SectionsData.asiaCountriesEnglish[position]));
            utaifaTextView.setText(Html.fromHtml("<b>Utaifa :</b> " + SectionsData.asiaUtaifa[position]));
            mjiTextView.setText(Html.fromHtml("<b>Mji Mkuu :</b> " + SectionsData.asiaMji[position]));
            lughaTextView.setText(Html.fromHtml("<b>Lugha Rasmi :</b> " + SectionsData.asiaLugha[position]));
            sarafuTextView.setText(Html.fromHtml("<b>Sarafu :</b> " + SectionsData.asiaSarafu[position]));
        } else if (value[1].equalsIgnoreCase("3")) {
            bar.setTitle(SectionsData.marekaniCountriesSwahili[position]);
            kingerezaTextView.setText(Html.fromHtml("<b>Kingereza :</b> " + SectionsData.marekaniCountriesEnglish[position]));
            utaifaTextView.setText(Html.fromHtml("<b>Utaifa :</b> " + SectionsData.marekaniUtaifa[position]));
            mjiTextView.setText(Html.fromHtml("<b>Mji Mkuu :</b> " + SectionsData.marekaniMji[position]));
            lughaTextView.setText(Html.fromHtml("<b>Lugha Rasmi :</b> " + SectionsData.marekaniLugha[position]));
            sarafuTextView.setText(Html.fromHtml("<b>Sarafu :</b> " + SectionsData.marekaniSarafu[position]));
        } else if (value[1].equalsIgnoreCase("4")) {
            bar.setTitle(SectionsData.ulayaCountriesSwahili[position]);
            kingerezaTextView.setText(Html.fromHtml("<b>Kingereza :</b> " + SectionsData.ulayaCountriesEnglish[position]));
            utaifaTextView.setText(Html.fromHtml("<b>Utaifa :</b> " + SectionsData.ulayaUtaifa[position]));
            mjiTextView.setText(Html.fromHtml("<b>Mji Mkuu :</b> " + SectionsData.ulayaMji[position]));

            lughaTextView.setText(Html.fromHtml("<b>Lugha Rasmi :</b> " + SectionsData.ulayaLugha[position]));
            sarafuTextView.setText(Html.fromHtml("<b>Sarafu :</b> " + SectionsData.ulayaSarafu[position]));
        }

        // Without a saved size, the views keep their layout sizes. A saved size is read once per
        // view and applied in scaled pixels.
        if(fDB.fontSizeExists()){
            kingerezaTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fDB.getFontSize());
            utaifaTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fDB.getFontSize());
            mjiTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fDB.getFontSize());
            lughaTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fDB.getFontSize());
            sarafuTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fDB.getFontSize());

        }

        // Closed only after the last getFontSize call.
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
