/*
 * Offers three payment routes and opens a separate activity for each: the mobile layout opens
 * DirectPayActivity, the bank layout opens PayPalPaymentActivity and the easyPay layout opens
 * EazzyPay.
 */
package com.zallalio.apps.kamusi.longhorn.kamusi.buy;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.zallalio.apps.kamusi.R;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.ConstantValues;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.NetworkTools;

public class ChoosePaymentMode extends AppCompatActivity implements View.OnClickListener{
    NetworkTools netTools;

    LinearLayout mobilePayment, bankPayment, easyPay;
    ActionBar actionbar;

    Intent intent;
    /**
     * This string is the extra's key, not its value. Only the mobile route sends it, with the
     * value "1". Being public static, other classes can read the same key.
     */
    public static String paymentMode = "paymentMode";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.payment_mode);

        actionbar = getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setHomeButtonEnabled(true);

        actionbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(ConstantValues.ACTION_BAR_COLOR)));
        actionbar.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        actionbar.setTitle(ConstantValues.PAYMENT_MODE);

        netTools = new NetworkTools(this);

        mobilePayment = findViewById(R.id.mobilePayment);
        bankPayment = findViewById(R.id.bankPayment);
        easyPay = findViewById(R.id.easyPay);

        mobilePayment.setOnClickListener(this);
        bankPayment.setOnClickListener(this);
        easyPay.setOnClickListener(this);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Up closes this screen; super is still called for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // Views other than the three layouts match no case and do nothing. Each tap builds a new
        // intent and stores it in the shared field before starting it.
        switch (v.getId()){
            case R.id.mobilePayment:
                intent = new Intent(ChoosePaymentMode.this, DirectPayActivity.class);
                intent.putExtra(paymentMode, "1");
                startActivity(intent);
                break;
            case R.id.bankPayment:

                // The bank and easyPay routes start their activities with no extras.
                intent = new Intent(ChoosePaymentMode.this, PayPalPaymentActivity.class);
                startActivity(intent);
                break;
            case R.id.easyPay:
                intent = new Intent(ChoosePaymentMode.this, EazzyPay.class);
                startActivity(intent);
                break;

        }
    }
}
