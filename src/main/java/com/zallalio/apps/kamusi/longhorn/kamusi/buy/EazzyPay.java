/*
 * Sets up the EazzyPay screen: an action bar titled "EazzyPay", a network helper and a
 * non-cancelable "Initializing..." progress dialog. It also logs the package amount stored in
 * BuyActivity. The click handler and onActivityResult add no behaviour beyond their super calls.
 */
package com.zallalio.apps.kamusi.longhorn.kamusi.buy;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import com.zallalio.apps.kamusi.R;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.ConstantValues;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.NetworkTools;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.RandomNumber;

import java.util.Calendar;

public class EazzyPay extends AppCompatActivity implements View.OnClickListener{
    ActionBar actionbar;
    RandomNumber gen;
    Calendar calendar;
    String orderRef;
    ProgressDialog progressDialog;
    Intent intent;
    NetworkTools netTools;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eazzy_pay);

        // The field is set to the current time; the local declared further down shadows it.
        calendar =Calendar.getInstance();
        actionbar = getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setHomeButtonEnabled(true);
        actionbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(ConstantValues.ACTION_BAR_COLOR)));
        actionbar.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        actionbar.setTitle("EazzyPay");

        netTools = new NetworkTools(this);



        // Not cancelable, so the Back key or an outside touch does not close this dialog.
        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("Initializing...");
        progressDialog.setCancelable(false);
        progressDialog.show();


        // A local copy moved two days forward from now; the field above keeps the current time.
        Calendar calendar=Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, +2);
        calendar.getTime();
        // Logs BuyActivity's static amount, the same value CustomerDetailsActivity posts as
        // "amount".
        Log.d("AMOUNT",BuyActivity.selectedP_);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The Up button finishes, returning to the previous screen.
        if(item.getItemId()==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
    }
}
