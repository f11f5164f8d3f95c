/*
 * Shows six purchase packages priced in the currency picked by the COUNTRY extra. A tap stores the
 * choice in public static fields and opens CustomerDetailsActivity with the same COUNTRY extra.
 * onCreate fills parallel arrays indexed 0 to 5 in the order of the layouts one, seven,
 * twentyeight, ninety, threesixtyfive and seventhirty: amount is the number to charge, currency
 * the label shown in the six text views, and pselected a per-package code. Each tap sets viewID,
 * then calls clicked to repaint every layout so only the tapped one looks selected. The proceed
 * layout skips buying and opens Activate.
 */
package com.zallalio.apps.kamusi.longhorn.kamusi.buy;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zallalio.apps.kamusi.R;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.ConstantValues;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.NetworkTools;

public class BuyActivity extends AppCompatActivity implements View.OnClickListener{

    TextView first, second , third, fourth, fifth,sixth;
    LinearLayout one, seven, twentyeight, ninety, threesixtyfive, seventhirty;
    LinearLayout proceed;
    /**
     * Id of the package layout tapped last. It stays 0 until a tap, so clicked would highlight
     * none of the layouts.
     */
    public  int viewID = 0;
    NetworkTools netTools;
    Intent currencyIntent;
    /**
     * Country value taken from the launching intent and passed on unchanged to
     * CustomerDetailsActivity.
     */
    public static String currency_ = "";

    ActionBar actionbar;
    /**
     * These selection fields are static, so they keep the last choice after this activity ends and
     * any class can read them. selectedP_ holds the chosen entry of amount.
     */
    public static String selectedP_ = "";

    /**
     * Chosen entry of currency, i.e. the amount together with its currency code.
     */
    public static String selectedPD_ = "";

    /**
     * Chosen entry of pselected, at the same index as selectedP_.
     */
    public static String sP_ = "";

    /**
     * Set on each tap to a fixed value equal to the USD amount of the same tier, e.g. "0.3" for
     * the first package, whatever currency is shown.
     */
    public static String pamount;

    /**
     * Three parallel arrays of six entries each, filled in onCreate; index i in each one belongs
     * to the i-th package.
     */
    String[] amount, currency, pselected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.buy);

        // Clears the amount left by an earlier visit, since the static field outlives the
        // activity. selectedPD_, sP_ and pamount are not cleared here.
        selectedP_ = "";

        actionbar = getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setHomeButtonEnabled(true);

        actionbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(ConstantValues.ACTION_BAR_COLOR)));
        actionbar.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        actionbar.setTitle(ConstantValues.BUY);

        netTools = new NetworkTools(this);

        one = findViewById(R.id.one);
        seven = findViewById(R.id.seven);
        twentyeight = findViewById(R.id.twentyeight);
        ninety = findViewById(R.id.ninety);
        threesixtyfive = findViewById(R.id.threesixtyfive);
        seventhirty = findViewById(R.id.seventhirty);
        proceed = findViewById(R.id.proceed);

        first = findViewById(R.id.first);
        second = findViewById(R.id.second);
        third = findViewById(R.id.third);
        fourth = findViewById(R.id.fourth);
        fifth = findViewById(R.id.fifth);
        sixth = findViewById(R.id.sixth);

        one.setOnClickListener(this);
        seven.setOnClickListener(this);
        twentyeight.setOnClickListener(this);
        ninety.setOnClickListener(this);
        threesixtyfive.setOnClickListener(this);
        seventhirty.setOnClickListener(this);
        proceed.setOnClickListener(this);

        currencyIntent = getIntent();
        // The launching intent must carry COUNTRY, because equalsIgnoreCase is called directly on
        // this extra in the checks below.
        currency_ = currencyIntent.getStringExtra(ConstantValues.COUNTRY);

        // Per-package codes in package order; they are the same for every country.
        pselected = new String[] {"8", "7", "9", "10", "11", "12"};

        // Country "1" gives KES prices, "2" TZS, "3" UGX and "5" RWF. Any other value, "4"
        // included, falls through to the USD prices.
        if (currencyIntent.getStringExtra(ConstantValues.COUNTRY).equalsIgnoreCase("1")){
            amount = new String[] {"30","50", "100", "200", "350", "500"};
            currency = new String[] {"30 KES","50 KES", "100 KES", "200 KES", "350 KES", "500 KES"};

        }else if (currencyIntent.getStringExtra(ConstantValues.COUNTRY).equalsIgnoreCase("2")){
            amount = new String[] {"680","1132", "2265", "4530", "7930", "11326"};
            currency = new String[] {"680 TZS","1132 TZS", "2265 TZS", "4530 TZS", "7930 TZS", "11326 TZS"};

        }else if (currencyIntent.getStringExtra(ConstantValues.COUNTRY).equalsIgnoreCase("3")){
            amount = new String[] {"1110","1848", "3697", "7395", "12941", "18488"};
            currency = new String[] {"1110 UGX","1848 UGX", "3697 UGX", "7395 UGX", "12941 UGX", "18488 UGX"};

        }else if (currencyIntent.getStringExtra(ConstantValues.COUNTRY).equalsIgnoreCase("5")){
            amount = new String[] {"257","428", "857", "1714", "3000", "4285"};
            currency = new String[] {"257 RWF","428 RWF", "857 RWF", "1714 RWF", "3000 RWF", "4285 RWF"};

        }else {
            amount = new String[] {"0.30","0.50", "1", "2", "3.5", "5"};
            currency = new String[] {"0.30 USD","0.50 USD", "1 USD", "2 USD", "3.5 USD", "5 USD"};
        }

        // Every branch above fills six entries, one for each of the six text views, in package
        // order.
        first.setText(currency[0]);
        second.setText(currency[1]);
        third.setText(currency[2]);
        fourth.setText(currency[3]);
        fifth.setText(currency[4]);
        sixth.setText(currency[5]);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // Worked case: with country "1", tapping one sets selectedP_ "30", selectedPD_ "30
            // KES", sP_ "8" and pamount "0.3". It then highlights the first layout and opens
            // CustomerDetailsActivity.
            case R.id.one:
                selectedP_ = amount[0];
                selectedPD_ = currency[0];
                sP_ = pselected[0];
                pamount = "0.3";
                viewID = R.id.one;
                // viewID must be set before this call, because clicked compares each layout's id
                // against it.
                clicked(one, seven, twentyeight, ninety, threesixtyfive, seventhirty);

                // Only a non-blank amount opens the next screen; a blank one shows the
                // select-package toast instead.
                if (selectedP_.trim().length() > 0 && !selectedP_.trim().equalsIgnoreCase("")){
                    Intent intent = new Intent(BuyActivity.this, CustomerDetailsActivity.class);
                    intent.putExtra(ConstantValues.COUNTRY, currency_);
                    startActivity(intent);
                }else {
                    Toast.makeText(BuyActivity.this, ConstantValues.SELECT_PACKAGE, Toast.LENGTH_LONG).show();
                }

                break;

            // The remaining package cases repeat these steps with indexes 1 to 5, each with its
            // own fixed pamount.
            case R.id.seven:
                selectedP_ = amount[1];
                selectedPD_ = currency[1];
                sP_ = pselected[1];
                pamount = "0.5";
                viewID = R.id.seven;
                clicked(one, seven, twentyeight, ninety, threesixtyfive, seventhirty);

                if (selectedP_.trim().length() > 0 && !selectedP_.trim().equalsIgnoreCase("")){
                    Intent intent = new Intent(BuyActivity.this, CustomerDetailsActivity.class);
                    intent.putExtra(ConstantValues.COUNTRY, currency_);
                    startActivity(intent);

                }else {
                    Toast.makeText(BuyActivity.this, ConstantValues.SELECT_PACKAGE, Toast.LENGTH_LONG).show();
                }

                break;

            case R.id.twentyeight:
                selectedP_ = amount[2];
                selectedPD_ = currency[2];
                sP_ = pselected[2];
                pamount = "1";
                viewID = R.id.twentyeight;
                clicked(one, seven, twentyeight, ninety, threesixtyfive, seventhirty);

                if (selectedP_.trim().length() > 0 && !selectedP_.trim().equalsIgnoreCase("")){

                    Intent intent = new Intent(BuyActivity.this, CustomerDetailsActivity.class);
                    intent.putExtra(ConstantValues.COUNTRY, currency_);
                    startActivity(intent);

                }else {
                    Toast.makeText(BuyActivity.this, ConstantValues.SELECT_PACKAGE, Toast.LENGTH_LONG).show();
                }

                break;

            case R.id.ninety:
                selectedP_ = amount[3];
                selectedPD_ = currency[3];
                sP_ = pselected[3];
                pamount = "2";
                viewID = R.id.ninety;
                clicked(one, seven, twentyeight, ninety, threesixtyfive, seventhirty);

                if (selectedP_.trim().length() > 0 && !selectedP_.trim().equalsIgnoreCase("")){

                    Intent intent = new Intent(BuyActivity.this, CustomerDetailsActivity.class);
                    intent.putExtra(ConstantValues.COUNTRY, currency_);
                    startActivity(intent);

                }else {
                    Toast.makeText(BuyActivity.this, ConstantValues.SELECT_PACKAGE, Toast.LENGTH_LONG).show();
                }

                break;

            case R.id.threesixtyfive:
                selectedP_ = amount[4];
                selectedPD_ = currency[4];
                sP_ = pselected[4];
                pamount = "3.5";
                viewID = R.id.threesixtyfive;
                clicked(one, seven, twentyeight, ninety, threesixtyfive, seventhirty);

                if (selectedP_.trim().length() > 0 && !selectedP_.trim().equalsIgnoreCase("")){

                    Intent intent = new Intent(BuyActivity.this, CustomerDetailsActivity.class);
                    intent.putExtra(ConstantValues.COUNTRY, currency_);
                    startActivity(intent);

                }else {
                    Toast.makeText(BuyActivity.this, ConstantValues.SELECT_PACKAGE, Toast.LENGTH_LONG).show();
                }

                break;

            case R.id.seventhirty:
                selectedP_ = amount[5];
                selectedPD_ = currency[5];
                sP_ = pselected[5];
                viewID = R.id.seventhirty;
                pamount = "5";
                clicked(one, seven, twentyeight, ninety, threesixtyfive, seventhirty);

                if (selectedP_.trim().length() > 0 && !selectedP_.trim().equalsIgnoreCase("")){

                    Intent intent = new Intent(BuyActivity.this, CustomerDetailsActivity.class);
                    intent.putExtra(ConstantValues.COUNTRY, currency_);
                    startActivity(intent);

                }else {
                    Toast.makeText(BuyActivity.this, ConstantValues.SELECT_PACKAGE, Toast.LENGTH_LONG).show();
                }

                break;

            // Goes straight to activation without choosing a package; no selection field changes.
            case R.id.proceed:
                startActivity(new Intent(BuyActivity.this, Activate.class));
                break;

            default:
                break;
        }
    }

    /**
     * Loops over every layout passed in, not just the tapped one, so a single call both sets the
     * new highlight and removes the old one.
     */
    public void clicked(LinearLayout... view){

        int sdk = android.os.Build.VERSION.SDK_INT;

        for (int i = 0; i < view.length; i++) {
            if (view[i].getId() == viewID) {

                // setBackground exists only from API 16 (Jelly Bean), so older devices fall back
                // to setBackgroundDrawable.
                if (sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    view[i].setBackgroundDrawable(getResources().getDrawable(R.drawable.buy_elements_clicked));
                } else {
                    view[i].setBackground(getResources().getDrawable(R.drawable.buy_elements_clicked));
                }

            } else {
                // Any layout whose id differs from viewID gets the plain background, which clears
                // the highlight left by an earlier tap.
                if (sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    view[i].setBackgroundDrawable(getResources().getDrawable(R.drawable.buy_elements));
                } else {
                    view[i].setBackground(getResources().getDrawable(R.drawable.buy_elements));
                }
            }
        }
    }
}
