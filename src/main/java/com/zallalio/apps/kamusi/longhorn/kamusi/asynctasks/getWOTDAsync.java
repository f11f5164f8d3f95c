/*
 * Fetches the word-of-the-day list from the server's getWOTD.php endpoint and parses it.
 * doInBackground checks for cancellation, sends an HTTP GET with 100-second timeouts, reads the
 * body into the static json field and walks the "wotd" array, keeping each entry's cleaned word
 * and category in nenoWord and nenoKategoria. It returns the HTTP status as text, "Error" on any
 * failure, or null when cancelled.
 */
package com.zallalio.apps.kamusi.longhorn.kamusi.asynctasks;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.ConstantValues;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.JSONParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class getWOTDAsync extends AsyncTask<String, Integer, String> {
    DefaultHttpClient httpClient = new DefaultHttpClient();
    public Context context;

    Activity activity;
    HttpParams http_params;


    /**
     * Both in milliseconds, so 100000 is 100 seconds to connect and 100 seconds for each wait on
     * data.
     */
    int connection_timeout = 100000, socket_timeout = 100000;
    /**
     * Static, so these are shared by every instance; json holds the body of whichever request was
     * read last.
     */
    static InputStream is;
    static JSONObject jObj;
    public static String json = "";
    public String codes;
    public String URL, tip, nenoWord, nenoKategoria;

    ProgressDialog progress;

    // JSON Node names
    public static String KEY_ITEM = "wotd";

    public static String NENO_WORD = "nenoWord", NENO_KATEGORIA = "nenoKategoria";

    JSONObject jsonObject = null;
    JSONArray jsonArray = null;
    JSONParser jParser = null;

    List<View> views = new ArrayList<View>();

    LayoutInflater inflator;

    /**
     * The context is cast straight to Activity, so passing any other Context throws
     * ClassCastException here.
     */
    public getWOTDAsync(Context context) {
        this.context = context;
        this.activity = (Activity) context;

        inflator = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        http_params = new BasicHttpParams();
        jParser = new JSONParser();

        // The URL is built once here; the request in doInBackground uses this value.
        URL = ConstantValues.BASE_URL + "getWOTD.php";


    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {

        // Cancellation is checked before any network work and again after parsing; a cancelled
        // task returns null.
        if (isCancelled() && isCancelled()) {
            return null;
        } else {
            if (isCancelled()) {
                publishProgress(3);
                return null;
            } else {

                HttpGet httpGet = new HttpGet(URL);
                HttpResponse response;
                try {
                    // Set the timeout in milliseconds until a connection is established.
                    // The default value is zero, that means the timeout is not used.
                    HttpConnectionParams.setConnectionTimeout(http_params, connection_timeout);

                    // Set the default socket timeout (SO_TIMEOUT)
                    // in milliseconds which is the timeout for waiting for data.
                    HttpConnectionParams.setSoTimeout(http_params, socket_timeout);

                    // A new client built from http_params so the timeouts set above apply; this
                    // local shadows the httpClient field, which this request does not use.
                    DefaultHttpClient httpClient = new DefaultHttpClient(http_params);

                    response = httpClient.execute(httpGet);

                    int code = response.getStatusLine().getStatusCode();
                    // The status as text, e.g. 200 becomes "200"; this is what a successful run
                    // returns.
                    codes = String.valueOf(code);

                    // Only 504 ends the run here; 200 and every other status, for example 404 or
                    // 500, fall through and the body is still read and parsed.
                    if ((code == 200)) {

                    } else if ((code == 504)) {
                        httpClient.getConnectionManager().shutdown();
                        Log.d("ERROR_NET", "ERROR0");
                        return "Error";
                    }

                    is = response.getEntity().getContent();

                } catch (UnsupportedEncodingException e) {
                    Log.d("ERROR_NET", "ERROR1");
                    return "Error";
                } catch (ClientProtocolException e) {
                    Log.d("ERROR_NET", "ERROR2");
                    return "Error";
                } catch (IOException e) {
                    // Covers timeouts and refused connections; String.valueOf turns a null message
                    // into "null" so the log call gets a string.
                    Log.d("ERROR_NET", String.valueOf(e.getMessage()));
                    return "Error";
                } catch (Exception e) {
                    Log.d("ERROR_NET", String.valueOf(e.getMessage()));
                    return "Error";
                }

                try {
                    // Decoded as UTF-8 with an 8-character buffer. Every line gets "\n"
                    // appended, so the stored text always ends in a newline.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(
                            is, "utf-8"), 8);
                    StringBuilder sb = new StringBuilder();
                    String line = null;
                    while ((line = reader.readLine()) != null) {
                        sb.append(line + "\n");
                    }
                    is.close();
                    json = sb.toString();
                } catch (Exception e) {
                    Log.d("ERROR_NET", "ERROR5");
                    return "Error";
                }

                // try parse the string to a JSON object
                try {
                    // A body that is not a JSON object, such as an HTML error page from a failing
                    // status, ends the run here with "Error".
                    jsonObject = new JSONObject(json);
                } catch (JSONException e1) {
                    Log.d("ERROR_NET", e1.getMessage());
                    return "Error";
                }
                try {
                    jObj = jsonObject;
                    // A missing "wotd" key throws JSONException and is caught below as "Error".
                    jsonArray = jObj.getJSONArray(KEY_ITEM);

                    views.clear();

                    // Each pass overwrites nenoWord and nenoKategoria, so with three entries only
                    // the third remains afterwards, and an empty array leaves both unchanged.
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject c = jsonArray.getJSONObject(i);

                        nenoWord = c.getString(NENO_WORD);
                        nenoWord = jParser.clean(nenoWord);

                        nenoKategoria = c.getString(NENO_KATEGORIA);
                        nenoKategoria = jParser.clean(nenoKategoria);

                    }
                } catch (JSONException e) {
                    Log.d("ERROR_NET", "ERROR7");
                    return "Error";
                }
                // Cancellation during the request still lets the body be read and parsed; the
                // result is then dropped and null returned.
                if (isCancelled()) {
                    publishProgress(3);
                    return null;
                } else {
                    return codes;
                }
            }
        }
    }

    @Override
    protected void onPostExecute(String codes) {
        super.onPostExecute(codes);

        if (codes.equalsIgnoreCase("Error")) {

        } else {


        }
    }
}
