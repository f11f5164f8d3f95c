/*
 * Runs a PayPal checkout inside a WebView. onCreate builds a gateway URL from customer fields held
 * statically by CustomerDetailsActivity and the amount and package held by BuyActivity,
 * URL-encoding each one, then loads it with JavaScript enabled. A WebViewClient shows a progress
 * dialog while each page loads and shows the complete bar only when the finished URL contains
 * "paypal". Tapping that bar opens Activate, while the home button and a back press open
 * MainActivity.
 */
package com.zallalio.apps.kamusi.longhorn.kamusi.buy;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.zallalio.apps.kamusi.R;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.ConstantValues;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.NetworkTools;
import com.zallalio.apps.kamusi.longhorn.kamusikuu.MainActivity;
import com.terrakok.phonematter.PhoneFormat;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class PayPalPaymentActivity extends AppCompatActivity implements View.OnClickListener {
    static public String result;
    WebView directPayWebView;
    PhoneFormat phoneFormat;
    ProgressDialog dialog;
    LinearLayout complete;
    NetworkTools netTools;
    ActionBar actionbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_pal_payment);
        actionbar = getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setHomeButtonEnabled(true);
        actionbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(ConstantValues.ACTION_BAR_COLOR)));
        actionbar.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        actionbar.setTitle("Pay via PayPal");

        netTools = new NetworkTools(this);
        phoneFormat = new PhoneFormat(PayPalPaymentActivity.this);
        directPayWebView = findViewById(R.id.pesapalWebView);
        complete = findViewById(R.id.complete);
        dialog = new ProgressDialog(PayPalPaymentActivity.this);
        directPayWebView.getSettings().setJavaScriptEnabled(true);
        directPayWebView.setVerticalScrollBarEnabled(true);
        directPayWebView.setHorizontalScrollBarEnabled(true);
        directPayWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        directPayWebView.setScrollbarFadingEnabled(false);
        directPayWebView.loadUrl("https://gateway.example/kamusigateway/paypal/?token=" + encode(CustomerDetailsActivity.token) + "&fname=" + encode(CustomerDetailsActivity.name_) + "&lname=" + encode(CustomerDetailsActivity.sname_) + "&phone=" + encode(CustomerDetailsActivity.phone_) + "&email=" + encode(CustomerDetailsActivity.email_) + "&amount=" + encode(BuyActivity.pamount) + "&package=" + encode(BuyActivity.sP_));
        directPayWebView.getSettings().setBuiltInZoomControls(true);

        directPayWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // Every page start shows the dialog and every finish dismisses it, so a chain of
                // redirects shows and hides it in turn.
                dialog.dismiss();
                // Any URL containing "paypal", such as a page on the PayPal site, shows the
                // complete bar; every other URL hides it again.
                if (url.trim().contains("paypal")) {
                    complete.setVisibility(View.VISIBLE);
                } else {
                    complete.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                dialog.setMessage("Please Wait...");
                dialog.show();
            }
        });

        complete.setOnClickListener(this);
    }

    // query parameter value, escaped so user input cannot alter the URL
    private static String encode(Object value) {
        // String.valueOf turns a null field into the text "null", so a missing value is sent as
        // that word rather than left out.
        String text = String.valueOf(value);
        try {
            // UTF-8 is a charset every Java platform must support; if it were missing, the raw
            // text would be returned unencoded.
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Starts MainActivity on top without finishing this activity, and super still receives
            // the item afterwards.
            startActivity(new Intent(PayPalPaymentActivity.this, MainActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.complete) {
            startActivity(new Intent(PayPalPaymentActivity.this, Activate.class));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Build.VERSION.SDK is the API level as a string. A repeat count of 0 intercepts only the
        // first back press and not the repeats sent while the key is held.
        if (Integer.parseInt(Build.VERSION.SDK) > 5
                && keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            startActivity(new Intent(PayPalPaymentActivity.this, MainActivity.class));
            // Returning true consumes the key, so the default back handling does not also finish
            // this activity.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
