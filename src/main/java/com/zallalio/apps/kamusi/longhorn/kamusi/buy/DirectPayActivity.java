/*
 * Shows the payment step in a WebView with JavaScript enabled, loading a server page chosen by the
 * mode extra from ChoosePaymentMode. Mode "1" loads getMobilePaymentOptions.php with the token and
 * phone from CustomerDetailsActivity's static fields, and mode "2" loads chargeBank.php with
 * values from intent extras. A WebViewClient shows a progress dialog at each page start and
 * dismisses it at each finish. It reveals the complete button only when the finished URL contains
 * "chargeMobile", and that button opens Activate. Up and Back both start MainActivity instead of
 * finishing.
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
import android.util.Log;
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

public class DirectPayActivity extends AppCompatActivity implements View.OnClickListener{
    ActionBar actionbar;
    WebView directPayWebView;
    NetworkTools netTools;
    LinearLayout complete;

    ProgressDialog dialog;
    /**
     * Precondition: the launching intent must carry this extra, since equalsIgnoreCase is called
     * on it in onCreate.
     */
    public String paymentMode=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.directpay);

        paymentMode=getIntent().getStringExtra(ChoosePaymentMode.paymentMode);

        actionbar = getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setHomeButtonEnabled(true);
        actionbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(ConstantValues.ACTION_BAR_COLOR)));
        actionbar.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        actionbar.setTitle(ConstantValues.SUBMIT_PAYMENT);

        netTools = new NetworkTools(this);

        directPayWebView=findViewById(R.id.pesapalWebView);

        complete=findViewById(R.id.complete);
        // Starts hidden and is shown only once a page whose URL contains "chargeMobile" has
        // finished loading.
        complete.setVisibility(View.GONE);
        // One dialog is reused for every page load, including redirects, since each start shows it
        // and each finish dismisses it.
        dialog=new ProgressDialog(DirectPayActivity.this);
        directPayWebView.getSettings().setJavaScriptEnabled(true);
        directPayWebView.setVerticalScrollBarEnabled(true);
        directPayWebView.setHorizontalScrollBarEnabled(true);
        directPayWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        directPayWebView.setScrollbarFadingEnabled(false);


        Log.d("URL_RESULT",ConstantValues.BASE_URL + "getMobilePaymentOptions.php");
        // Any mode other than "1" or "2" loads no page, leaving an empty view with the complete
        // button hidden.
        if(paymentMode.equalsIgnoreCase("1")) {
            directPayWebView.loadUrl(ConstantValues.BASE_URL + "getMobilePaymentOptions.php?token=" + CustomerDetailsActivity.token+ "&phone=" + CustomerDetailsActivity.phone_.trim());
        }else if(paymentMode.equalsIgnoreCase("2")){
            directPayWebView.loadUrl(ConstantValues.BASE_URL + "chargeBank.php?token=" + CustomerDetailsActivity.token+ "&ccn=" + getIntent().getStringExtra("ccn")+ "&ccv=" + getIntent().getStringExtra("ccv")+ "&exp=" + getIntent().getStringExtra("exp")+ "&chn=" + getIntent().getStringExtra("chn"));
        }
        complete.setOnClickListener(this);
        directPayWebView.getSettings().setBuiltInZoomControls(true);
        directPayWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                dialog.dismiss();
                // The "complete" button is only offered on the mobile charge page
                if(url.trim().contains("chargeMobile")){
                    complete.setVisibility(View.VISIBLE);
                }else{
                    complete.setVisibility(View.GONE);
                }
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                dialog.setMessage("Please Wait...");
                dialog.show();
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if(item.getItemId()==android.R.id.home){
            // Starts MainActivity rather than finishing; this activity is not finished here.
            startActivity(new Intent(this,MainActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.complete){

            startActivity(new Intent(this,Activate.class));

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Build.VERSION.SDK is a string parsed to an int. On any release above ECLAIR, the first
        // Back press (repeat count 0) opens MainActivity and consumes the event. Repeats from a
        // held key fall through to the default handling.
        if (Integer.parseInt(Build.VERSION.SDK) > Build.VERSION_CODES.ECLAIR
                && keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            startActivity(new Intent(this,MainActivity.class));
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


}
