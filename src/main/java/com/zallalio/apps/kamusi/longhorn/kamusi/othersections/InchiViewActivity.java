/*
 * Shows one country's details from the global arrays in SectionsData, picked by the index that
 * InchiActivity sends as a decimal string under NENO. The English name becomes the title. The five
 * text views get bold-labelled entries from countriesKiswahili, utaifa, capitalCity, lugha and
 * currency. The flag is decoded from the Base64 string at the same index in
 * inchiImagesBase64.countriesFlags. Every array is read at the same position, so they must stay
 * aligned entry for entry.
 */
package com.zallalio.apps.kamusi.longhorn.kamusi.othersections;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Base64;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallalio.apps.kamusi.R;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.ConstantValues;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.inchiImagesBase64;

import java.io.ByteArrayInputStream;

public class InchiViewActivity extends AppCompatActivity{
    Bundle bundle;
    ImageView flagImageView;
    TextView kingerezaTextView, utaifaTextView, mjiTextView, lughaTextView, sarafuTextView;
    ActionBar bar;
    /**
     * Stays 0 if parsing fails, so the first country is shown.
     */
    int position=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inchi_view);

        bar = getSupportActionBar();

        bar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(ConstantValues.ACTION_BAR_COLOR)));
        bar.setDisplayHomeAsUpEnabled(true);


        bundle = getIntent().getExtras();

        try {
           // A non-numeric extra prints a stack trace and leaves position unchanged.
           position = Integer.parseInt(bundle.getString(ConstantValues.NENO));
        }catch (NumberFormatException e){
            e.printStackTrace();
        }

        // The title uses the English name, while the first text view shows the Kiswahili one.
        bar.setTitle(SectionsData.countriesEnglish[position]);

        flagImageView = findViewById(R.id.flagImageView);

        kingerezaTextView= findViewById(R.id.kingerezaTextView);
        utaifaTextView= findViewById(R.id.utaifaTextView);
        mjiTextView= findViewById(R.id.mjiTextView);
        lughaTextView= findViewById(R.id.lughaTextView);
        sarafuTextView= findViewById(R.id.sarafuTextView);



        kingerezaTextView.setText(Html.fromHtml("<b>Nchi :</b> " + SectionsData.countriesKiswahili[position]));
        utaifaTextView.setText(Html.fromHtml("<b>Utaifa :</b> " + SectionsData.utaifa[position]));
        mjiTextView.setText(Html.fromHtml("<b>Mji Mkuu :</b> " + SectionsData.capitalCity[position]));

        lughaTextView.setText(Html.fromHtml("<b>Lugha Rasmi :</b> " + SectionsData.lugha[position]));
        sarafuTextView.setText(Html.fromHtml("<b>Sarafu :</b> " + SectionsData.currency[position]));

        try{
            String image = inchiImagesBase64.countriesFlags[position];
            // strip the data URI prefix before decoding
            image = image.substring(image.indexOf(",") + 1);
            // If the string has no comma, indexOf gives -1 and substring(0) keeps it whole.
            // BitmapFactory returns null for bytes that are not an image, which leaves the view
            // empty. Invalid Base64 throws and is caught below, so the view keeps its layout
            // image.
            ByteArrayInputStream stream = new ByteArrayInputStream(Base64.decode(image.getBytes(),
                    Base64.DEFAULT));

            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            flagImageView.setImageBitmap(bitmap);
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if(item.getItemId()== android.R.id.home){
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
