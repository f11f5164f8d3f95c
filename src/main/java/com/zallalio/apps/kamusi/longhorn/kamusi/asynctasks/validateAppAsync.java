/*
 * Posts one form field, plus the app package, to a backend endpoint and acts on the reply. The
 * constructor opens SubDBFunctions and prepares a progress dialog. doInBackground posts, then
 * reads result and timeStamp from the reply into result_ and endTimeStamp, which onPostExecute
 * reads on the UI thread. The subclasses change only the endpoint and the field name. The code,
 * device-id and token checks therefore share this flow and its three outcomes: stored and
 * activated, refused, or a network or parse error.
 */
package com.zallalio.apps.kamusi.longhorn.kamusi.asynctasks;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import com.zallalio.apps.kamusi.longhorn.kamusi.database.SubDBFunctions;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.ConstantValues;
import com.zallalio.apps.kamusi.longhorn.kamusikuu.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Sends an activation code to BASE_URL + "validateApp.php". Only a "SUCCESS" reply stores the
 * code with the returned timestamp, which makes the app paid, and opens MainActivity; any other
 * reply leaves the app unpaid with a message. The device and token checks post to their own
 * endpoints the same way.
 */
public class validateAppAsync extends AsyncTask<String, Integer, String> {

    AppCompatActivity actionBarActivity;
    HttpParams http_params;
    int connection_timeout = 100000, socket_timeout = 100000;
    ProgressDialog pd;
    SubDBFunctions subDBFunctions;
    /**
     * result_ and endTimeStamp carry the reply from the background thread to onPostExecute; they
     * stay null when the request fails.
     */
    String endpoint, field, value, result_ = null, endTimeStamp = null;

    public validateAppAsync(AppCompatActivity actionBarActivity, String code) {
        this(actionBarActivity, "validateApp.php", "code", code);
    }

    /**
     * Visible within the package, where the subclasses pass their own endpoint and field name;
     * value is what gets sent and, on success, stored.
     */
    validateAppAsync(AppCompatActivity actionBarActivity, String endpoint, String field, String value) {
        this.actionBarActivity = actionBarActivity;
        this.endpoint = endpoint;
        this.field = field;
        this.value = value;
        pd = new ProgressDialog(actionBarActivity);
        http_params = new BasicHttpParams();
        subDBFunctions = new SubDBFunctions(actionBarActivity);
        subDBFunctions.open();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        pd.setMessage("Working...");
        // Not cancelable, so the user cannot dismiss it while the request runs.
        pd.setCancelable(false);
        pd.show();
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            HttpPost httpPost = new HttpPost(ConstantValues.BASE_URL + endpoint);
            httpPost.addHeader("Cache-Control", "no-cache");
            HttpConnectionParams.setConnectionTimeout(http_params, connection_timeout);
            HttpConnectionParams.setSoTimeout(http_params, socket_timeout);

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("appPackage", "com.zallalio.apps.kamusi"));
            // The code constructor, for example, sends appPackage and code set to the typed code.
            nameValuePairs.add(new BasicNameValuePair(field, value));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            HttpResponse response = new DefaultHttpClient(http_params).execute(httpPost);
            String body = EntityUtils.toString(response.getEntity(), "iso-8859-1");

            // {"verify":[{"result":...,"timeStamp":...}]}; only the first element is read
            JSONObject verify = new JSONObject(body).getJSONArray("verify").getJSONObject(0);
            result_ = verify.getString("result");
            endTimeStamp = verify.getString("timeStamp");
        } catch (Exception e) {
            Log.d("ERROR_NET", String.valueOf(e.getMessage()));
            // Returning "Error" sends onPostExecute to the general-error message without reading
            // result_.
            return "Error";
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        pd.dismiss();

        // A null result means doInBackground finished, so result_ is set; "success" in any letter
        // case counts.
        if (result == null && result_.equalsIgnoreCase("SUCCESS")) {
            // The sent value is stored with the server's timestamp whatever the endpoint: for the
            // token check the stored value is the token itself.
            subDBFunctions.add(value, endTimeStamp);
            actionBarActivity.startActivity(new Intent(actionBarActivity, MainActivity.class));
            Toast.makeText(actionBarActivity, "Activated", Toast.LENGTH_LONG).show();
        } else if (result == null) {
            Toast.makeText(actionBarActivity, "Activation failed. Check your details and retry", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(actionBarActivity, ConstantValues.ERROR_GENERAL, Toast.LENGTH_LONG).show();
        }
    }
}
