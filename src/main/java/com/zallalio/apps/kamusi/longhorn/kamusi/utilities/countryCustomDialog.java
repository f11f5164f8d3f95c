/*
 * Shows the country picker and routes each choice to BuyActivity. onCreate inflates the layout and
 * registers this dialog as the click listener of all six views. onClick maps the tapped view to a
 * country code, starts BuyActivity from the owning activity, and then dismisses the dialog.
 */
package com.zallalio.apps.kamusi.longhorn.kamusi.utilities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zallalio.apps.kamusi.R;
import com.zallalio.apps.kamusi.longhorn.kamusi.buy.BuyActivity;

/**
 * Dialog shown to unpaid users: picking a country opens BuyActivity with that country's code,
 * which decides the currency of the prices.
 */
public class countryCustomDialog extends Dialog implements android.view.View.OnClickListener {

    public Activity activity;
    ImageButton closeButton;
    TextView kenya, tanzania, uganda, rwanda, otherCountry;

    public countryCustomDialog(Activity a) {
        super(a);
        this.activity = a;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; once content is set, requesting a window feature
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_country_dialog_layout);
        // Transparent so only the layout's own background shows.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        closeButton = findViewById(R.id.closeButton);
        kenya = findViewById(R.id.kenya);
        tanzania = findViewById(R.id.tanzania);
        uganda = findViewById(R.id.uganda);
        rwanda = findViewById(R.id.rwanda);
        otherCountry = findViewById(R.id.otherCountry);

        closeButton.setOnClickListener(this);
        kenya.setOnClickListener(this);
        tanzania.setOnClickListener(this);
        uganda.setOnClickListener(this);
        rwanda.setOnClickListener(this);
        otherCountry.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The codes sent are 1, 2, 3, 5 and 0; the close button and any other view reach default
        // and start nothing.
        switch (v.getId()) {
            case R.id.kenya:
                buy("1");
                break;
            case R.id.tanzania:
                buy("2");
                break;
            case R.id.uganda:
                buy("3");
                break;
            case R.id.rwanda:
                buy("5");
                break;
            // BuyActivity prices any code it does not know in US dollars.
            case R.id.otherCountry:
                buy("0");
                break;
            default:
                break;
        }
        // Runs after every click, so the close button only dismisses, and a country choice closes
        // the dialog behind the new screen.
        dismiss();
    }

    void buy(String country) {
        // Started from the owning activity rather than the dialog's context.
        activity.startActivity(new Intent(activity, BuyActivity.class).putExtra(ConstantValues.COUNTRY, country));
    }
}
