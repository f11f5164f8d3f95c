/*
 * Collects a buyer's first name, surname, email and phone, checks them, then posts them to the
 * server's createToken.php to get a payment token. The post also carries the package and amount
 * chosen in BuyActivity. The currency and phone hint come from the COUNTRY extra of the launching
 * intent. On valid input the values are copied into public static fields, and a background
 * getToken task does the POST and stores the trimmed response body in the static token. On success
 * it opens ChoosePaymentMode. DirectPayActivity later reads token and phone_ from these static
 * fields, so they must be set before that screen loads its page.
 */
package com.zallalio.apps.kamusi.longhorn.kamusi.buy;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zallalio.apps.kamusi.R;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.ConstantValues;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.NetworkTools;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.Utilities;
import com.terrakok.phonematter.PhoneFormat;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CustomerDetailsActivity extends AppCompatActivity implements View.OnClickListener{
    ActionBar actionbar;
    NetworkTools netTools;
    LinearLayout next;
    PhoneFormat phoneFormat;
    EditText name,sname,email,phone;
    /**
     * Static so later screens can read the buyer's details and token without intent extras; they
     * keep the most recent submission until overwritten.
     */
    public static String name_,sname_,email_,phone_,currency,token;

    Intent currencyIntent;

    Utilities utilities;


    /**
     * One client per activity instance; each getToken run uses it for its single blocking call.
     */
    private OkHttpClient client = new OkHttpClient();
    private static final String BASE_URL = "https://payments.example/stkpush/sendSTKPush.php";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_details);
        actionbar = getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setHomeButtonEnabled(true);
        actionbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(ConstantValues.ACTION_BAR_COLOR)));
        actionbar.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        actionbar.setTitle(ConstantValues.USER_DETAILS);
        netTools = new NetworkTools(this);
        phoneFormat =new PhoneFormat(this);
        name =findViewById(R.id.name);
        sname =findViewById(R.id.sname);
        phone =findViewById(R.id.phone);
        email =findViewById(R.id.email);
        currencyIntent =getIntent();

        utilities=new Utilities();

        // Precondition: the launching intent must carry the COUNTRY extra, since equalsIgnoreCase
        // is called on it directly. "1" maps to KES, "2" to TZS, "3" to UGX and "5" to RWF; any
        // other value, "4" for example, gives USD and leaves the phone hint unset.
        if(currencyIntent.getStringExtra(ConstantValues.COUNTRY).equalsIgnoreCase("1")){
             currency="KES";
            phone.setHint("Enter Phone Number 2547XX XXX XXX");
        }
        else if(currencyIntent.getStringExtra(ConstantValues.COUNTRY).equalsIgnoreCase("2")){
            currency="TZS";
            phone.setHint("Enter Phone Number 2557XX XXX XXX");
        }
        else if(currencyIntent.getStringExtra(ConstantValues.COUNTRY).equalsIgnoreCase("3")){
            currency="UGX";
            phone.setHint("Enter Phone Number 2567XX XXX XXX");
        }
        else if(currencyIntent.getStringExtra(ConstantValues.COUNTRY).equalsIgnoreCase("5")){
            currency="RWF";
            phone.setHint("Enter Phone Number 2507XX XXX XXX");
        }else{
            currency="USD";
        }

        next=findViewById(R.id.next);
        next.setOnClickListener(this);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The Up button just finishes, returning to whatever screen launched this one.
        if(item.getItemId()==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.next){
            // Checks run in order (no blank field after trimming, email pattern, connectivity,
            // phone length), and the first failure shows its own toast and stops.
            if(name.getText().toString().trim().length()>0 && sname.getText().toString().trim().length()>0 && email.getText().toString().trim().length()>0 && phone.getText().toString().trim().length()>0){
                if(Patterns.EMAIL_ADDRESS.matcher(email.getText().toString().trim()).matches()) {
                    // The static copies are written before the connectivity and phone-length
                    // checks, so a rejected phone number still overwrites them.
                    name_=name.getText().toString().trim();
                    sname_=sname.getText().toString().trim();
                    phone_=phone.getText().toString().trim();
                    email_=email.getText().toString().trim();

                    if(netTools.checkConnectivity()) {

                        // Exactly 12 characters are required, matching the hint: "254" plus
                        // "712345678" is 12. Only the length is checked, so "+254712345678" (13)
                        // is rejected while any 12 characters pass.
                        if(phone.getText().toString().trim().length()==12){
                            new getToken().execute();
                        }else{
                            Toast.makeText(this,"Phone Number looks invalid",Toast.LENGTH_LONG).show();
                        }
                    }else{
                        Toast.makeText(this,ConstantValues.ERROR_NO_NETWORK,Toast.LENGTH_LONG).show();
                    }
                }else{
                    Toast.makeText(this,"Email looks Invalid",Toast.LENGTH_LONG).show();
                }
            }else{
                Toast.makeText(this,"Fill in All Fields",Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * onPreExecute shows a non-cancelable dialog on the UI thread, and doInBackground does the
     * POST off it. doInBackground returns null on success or "ERROR" on any exception.
     * onPostExecute then dismisses the dialog and either moves on or shows an error.
     */
    class getToken extends AsyncTask<Void,Void,String> {
        ProgressDialog progressDialog;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog=new ProgressDialog(CustomerDetailsActivity.this);
            progressDialog.setMessage("Working...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(Void... param) {

            Response userResponse=null;

            FormBody.Builder fb = new FormBody.Builder();


            // Form values are read from the EditTexts again rather than from the static copies.
            // amount and package come from BuyActivity's static fields, which must already be set.
            // type is fixed at "2".
            FormBody formBody = fb
                    .add("email",email.getText().toString().trim())
                    .add("name",name.getText().toString().trim())
                    .add("lastname",sname.getText().toString().trim())
                    .add("phone",phone.getText().toString().trim())
                    .add("serviceDesc","Kamusi Kuu")
                    .add("amount",BuyActivity.selectedP_.trim())
                    .add("currency",currency)
                    .add("package", BuyActivity.sP_)
                    .add("type","2")
                    .add("uiud",utilities.getUIUD(CustomerDetailsActivity.this))

                    .build();

            Request userRequest;
            // OkHttp's Request.Builder.url throws IllegalArgumentException for a malformed URL,
            // which is turned into the "ERROR" result here.
            try{
                userRequest =new Request.Builder()
                        .url(ConstantValues.BASE_URL+"createToken.php")
                        .post(formBody)
                        .build();
            }catch (Exception e){
                return "ERROR";
            }

            try{
                userResponse = client.newCall(userRequest).execute();
            }catch (IOException e){
                e.printStackTrace();
                return "ERROR";
            }


            try {
                // The whole trimmed body becomes the token; the HTTP status is not inspected, so
                // success is judged only by the body text in onPostExecute.
                token=userResponse.body().string().trim();
                Log.d("RESULT_DIRECT","token received");


            } catch (IOException e) {
                e.printStackTrace();
                return "ERROR";
            }


            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            // Two failure routes reach the same message: an exception result from doInBackground,
            // or a body that is null or equals "ERROR" ignoring case.
            if(result==null) {
                if(token!=null && !token.equalsIgnoreCase("ERROR")) {
                    Log.d("TOKEN","token valid");
                    // This activity is not finished, so Back from ChoosePaymentMode returns here
                    // with the fields still filled.
                    startActivity(new Intent(CustomerDetailsActivity.this,ChoosePaymentMode.class));


                }else{
                    Toast.makeText(CustomerDetailsActivity.this, ConstantValues.ERROR_GENERAL, Toast.LENGTH_LONG).show();
                }
            }else{
                //error
                Toast.makeText(CustomerDetailsActivity.this, ConstantValues.ERROR_GENERAL, Toast.LENGTH_LONG).show();
            }

        }
    }
}
