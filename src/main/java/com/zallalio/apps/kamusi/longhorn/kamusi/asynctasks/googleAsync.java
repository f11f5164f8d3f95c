/*
 * Sends a purchase's details to the server's addGoogle.php endpoint and records the subscription
 * locally when the server answers SUCCESS. The constructor stores the inputs, opens SubDBFunctions
 * and creates the progress dialog that onPreExecute shows. doInBackground posts the form, reads
 * the reply into the static json field, and copies result and timeStamp from the first element of
 * its "verify" array into instance fields. onPostExecute dismisses the dialog and decides from
 * those fields, not from the returned string: on SUCCESS it saves token with the timestamp, opens
 * MainActivity and shows "Activated"; otherwise it shows a retry message.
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
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.JSONParser;
import com.zallalio.apps.kamusi.longhorn.kamusikuu.MainActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class googleAsync extends AsyncTask<String, Integer, String> {

    AppCompatActivity actionBarActivity;

    HttpParams http_params;

    /**
     * Milliseconds, so 100000 gives 100 seconds for the connection and for each wait on data.
     */
    int connection_timeout = 100000, socket_timeout = 100000;

    /**
     * Static, so shared by all instances; json keeps the last reply read and is logged again in
     * onPostExecute.
     */
    static InputStream is;
    static JSONObject jObj;
    public static String json;

    JSONObject jsonObject = null;
    JSONArray jsonArray = null;
    JSONParser jParser = null;

    /**
     * Static: each constructor call replaces it, and onPostExecute dismisses whichever dialog was
     * created last.
     */
    public static ProgressDialog pd;

    /**
     * result_ and endTimeStamp are filled only once the reply parses, and onPostExecute reads
     * them; until then they stay null.
     */
    String type = null, package_ = null, signature = null, endTimeStamp = null, codes = null, result_ = null, productName = null;
    /**
     * token is static, so each new instance overwrites it, and the value saved on success is the
     * one assigned last.
     */
    public static String result, token;

    SubDBFunctions subDBFunctions;

    public googleAsync(AppCompatActivity actionBarActivity, String type, String package_, String token, String signature, String productName) {
        this.actionBarActivity = actionBarActivity;
        pd = new ProgressDialog(this.actionBarActivity);
        http_params = new BasicHttpParams();
        jParser = new JSONParser();
        subDBFunctions = new SubDBFunctions(this.actionBarActivity);
        // Opened at construction, before execute, so onPostExecute can write to it without opening
        // it.
        subDBFunctions.open();
        this.type = type;
        this.package_ = package_;
        googleAsync.token = token;
        this.signature = signature;
        this.productName = productName;

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        pd.setMessage("Working...");
        pd.setCancelable(false);
        pd.show();
    }

    @Override
    protected String doInBackground(String... params) {

        // Cancellation is checked before the request and again after parsing; in both cases null
        // is returned.
        if (isCancelled()) {
            return null;
        } else {
            if (isCancelled()) {
                publishProgress(3);
                return null;
            } else {

                try {

                    HttpPost httpPost = new HttpPost(ConstantValues.BASE_URL + "addGoogle.php");
                    // Asks caches along the way not to answer from a stored copy, so the
                    // verification reply comes from the server.
                    httpPost.addHeader("Cache-Control", "no-cache");
                    HttpResponse response;

                    // Set the timeout in milliseconds until a connection is established.
                    // The default value is zero, that means the timeout is not used.
                    HttpConnectionParams.setConnectionTimeout(http_params, connection_timeout);

                    // Set the default socket timeout (SO_TIMEOUT)
                    // in milliseconds which is the timeout for waiting for data.
                    HttpConnectionParams.setSoTimeout(http_params, socket_timeout);

                    DefaultHttpClient httpClient = new DefaultHttpClient(http_params);

                    // 2 is only the starting capacity; the list grows to hold the six fields added
                    // below.
                    List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
                    nameValuePairs.add(new BasicNameValuePair("appPackage", "com.zallalio.apps.kamusi"));
                    nameValuePairs.add(new BasicNameValuePair("subscriptionID", productName));
                    nameValuePairs.add(new BasicNameValuePair("type", type));
                    nameValuePairs.add(new BasicNameValuePair("package", package_));
                    nameValuePairs.add(new BasicNameValuePair("token", token));
                    nameValuePairs.add(new BasicNameValuePair("signature", signature));


                    // Sent as an application/x-www-form-urlencoded body; this constructor can
                    // throw UnsupportedEncodingException, which is caught below.
                    httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                    response = httpClient.execute(httpPost);

                    int code = response.getStatusLine().getStatusCode();
                    codes = String.valueOf(code);

                    // Only 504 stops here; any other status still has its body read, and the
                    // "verify" content then decides the outcome.
                    if ((code == 200)) {

                    } else if ((code == 504)) {
                        httpClient.getConnectionManager().shutdown();
                        Log.d("ERROR_NET", "ERROR0");
                        return "Error";
                    }

                    Log.d("CODEs",codes);

                    is = response.getEntity().getContent();

                    try {
                        // Decoded as ISO-8859-1 in 8-character chunks, with "\n" added after every
                        // line.
                        BufferedReader reader = new BufferedReader(new InputStreamReader(
                                is, "iso-8859-1"), 8);
                        StringBuilder sb = new StringBuilder();
                        String line = null;
                        while ((line = reader.readLine()) != null) {
                            sb.append(line + "\n");
                        }
                        is.close();
                        json = sb.toString();
                    } catch (Exception e) {
                        Log.d("ERROR_NET1", "ERROR5");
                        return "Error";
                    }

                    Log.d("JSON_RESULT", json);

                    // try parse the string to a JSON object
                    try {
                        // jsonObject is assigned before "verify" is read, so a JSON reply without
                        // that array leaves jsonObject set and result_ null, which leads
                        // onPostExecute to "An error occured. Retry".
                        jsonObject = new JSONObject(json);
                        // Both values come from the first element only; an empty "verify" array
                        // throws here and ends the run with "Error".
                        result_ = jsonObject.getJSONArray("verify").getJSONObject(0).getString("result");
                        endTimeStamp = jsonObject.getJSONArray("verify").getJSONObject(0).getString("timeStamp");
                    } catch (JSONException e1) {
                        Log.d("ERROR_NET2", e1.getMessage());
                        return "Error";
                    }
                } catch (UnsupportedEncodingException e) {
                    Log.d("ERROR_NET4", "ERROR1");
                    return "Error";
                } catch (ClientProtocolException e) {
                    Log.d("ERROR_NET5", "ERROR2");
                    return "Error";
                } catch (IOException e) {
                    Log.d("ERROR_NET6", e.getMessage());
                    return "Error";
                } catch (Exception e) {
                    // The catch-all takes runtime failures from the request as well, so every
                    // failure path returns "Error" instead of throwing.
                    Log.d("ERROR_NET7", e.getMessage());
                    return "Error";
                }

                if (isCancelled()) {
                    publishProgress(3);
                    return null;
                } else {
                    // e.g. "200"; onPostExecute does not branch on this value.
                    return codes;
                }
            }
        }
    }

    @Override
    protected void onPostExecute(String codes) {
        super.onPostExecute(codes);

        pd.dismiss();

        Log.d("GOOGLE_ADD", String.valueOf(json));

        // Decided from fields set in doInBackground: a reply of
        // {"verify":[{"result":"success","timeStamp":"..."}]} activates, since the comparison
        // ignores case; a body that is not JSON leaves jsonObject null and reaches the last toast.
        if (jsonObject != null) {
            if (result_ != null) {
                if (result_.equalsIgnoreCase("SUCCESS")) {
                    // The token is stored with the server's timestamp before MainActivity is
                    // started.
                    subDBFunctions.add(token, endTimeStamp);
                    Intent intent = new Intent(actionBarActivity, MainActivity.class);
                    actionBarActivity.startActivity(intent);
                    Toast.makeText(actionBarActivity, "Activated", Toast.LENGTH_LONG).show();
                } else {
                    // The server answered, but with a result other than SUCCESS.
                    Toast.makeText(actionBarActivity, "A general error occured. Retry", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(actionBarActivity, "An error occured. Retry", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(actionBarActivity, "An error occured. Retry", Toast.LENGTH_LONG).show();
        }

    }

}
