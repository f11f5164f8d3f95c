/*
 * Fetches the list of meanings from BASE_URL_KUU + "maana.json", writes each entry into the local
 * database and reports the outcome with a toast. onPreExecute shows a progress dialog.
 * doInBackground sends a GET with 100-second timeouts, reads the body as text and parses it, then
 * calls editMaana for every element of the "maana" array and saves the last element's updateDate
 * through updateTimestamp. onPostExecute closes the dialog and picks the toast from the returned
 * string: the HTTP status text on success, "Error" on any failure, null when cancelled.
 * syncManenoAsync starts this task after a successful sync of the words.
 */
package com.zallalio.apps.kamusi.longhorn.kamusi.asynctasks;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.zallalio.apps.kamusi.longhorn.kamusi.database.ManenoDBFunctions;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.ConstantValues;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.JSONParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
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

public class syncMaanaAsync extends AsyncTask<String, Integer, String> {

    /**
     * Name of the top-level array in the response that holds the meaning records.
     */
    public static String KEY_ITEM = "maana"; //Parent node

    public Context context;
    LayoutInflater inflator;
    DefaultHttpClient httpClient = new DefaultHttpClient();
    public String URL;
    Activity activity;
    HttpParams http_params;
    /**
     * Both timeouts are in milliseconds, so 100000 waits up to 100 seconds to connect and 100
     * seconds between reads.
     */
    int connection_timeout = 100000;
    int socket_timeout = 100000;
    public String codes;
    /**
     * Overwritten by every record, so it ends up holding the last record's updateDate; with an
     * empty array it keeps its initial value, which is still saved.
     */
    public String UPDATE_TIMESTAMP = "";
    ManenoDBFunctions manenoDBFunctions;

    /**
     * These three are static, so every instance of this class shares the same stream, object and
     * text.
     */
    static InputStream is = null;
    static JSONObject jObj = null;
    public static String json = "";

    JSONObject jsonObject = null;
    JSONArray jsonArray = null;
    JSONParser jParser = null;
    List<View> views = new ArrayList<>();
    ProgressDialog progress;

    public syncMaanaAsync(final Context c,final String urls) {
        this.context = c;
        // The cast requires the given Context to be an Activity, otherwise construction throws
        // ClassCastException.
        this.activity = (Activity) this.context;
        this.inflator = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        http_params = new BasicHttpParams();
        jParser = new JSONParser();
        URL = ConstantValues.BASE_URL_KUU+"maana.json";
        manenoDBFunctions = new ManenoDBFunctions(context);

    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Shown on the UI thread before the background work starts; onPostExecute dismisses it for
        // every result.
        progress = ProgressDialog.show(context,
                "", "Maana...");
    }


    @Override
    protected String doInBackground(String... params) {
        if (!isCancelled()) {
            if (isCancelled()) {
                publishProgress(3);
                return null;
            } else {

                try {
                    HttpGet httpGet = new HttpGet(URL);

                    HttpConnectionParams.setConnectionTimeout(http_params, connection_timeout);
                    HttpConnectionParams.setSoTimeout(http_params, socket_timeout);
                    // A new client is built per call so that the timeout parameters set just above
                    // take effect.
                    DefaultHttpClient myHttpClient = new DefaultHttpClient(http_params);
                    HttpResponse httpResponse = myHttpClient.execute(httpGet);

                    int statusCode = httpResponse.getStatusLine().getStatusCode();

                    codes = String.valueOf(statusCode);

                    // Only 504 stops here; 200 and every other status fall through, so for example
                    // a 500 response is read and fails later at parsing if its body is not JSON.
                    if (statusCode == 200) {

                    } else if (statusCode == 504) {
                        //if timeout then
                        myHttpClient.getConnectionManager().shutdown();
                        Log.d("ERROR_NET","ERROR0");
                        return "Error";
                    }


                    HttpEntity httpEntity = httpResponse.getEntity();

                    is = httpEntity.getContent();


                } catch (UnsupportedEncodingException e) {
                    Log.d("ERROR_NET","ERROR1");
                    return "Error";
                } catch (ClientProtocolException e) {
                    Log.d("ERROR_NET","ERROR2");
                     return "Error";
                } catch (IOException e) {
                    Log.d("ERROR_NET",String.valueOf(e.getMessage()));
                    return "Error";
                }
                catch(Exception e){
                    Log.d("ERROR_NET",String.valueOf(e.getMessage()));
                    return "Error";
                }

                try {
                    // The body is decoded as UTF-8. "\n" is appended after every line, so the text
                    // ends with a newline.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is, "utf-8"), 8);
                    StringBuilder sb = new StringBuilder();
                    String line = null;

                    while ((line = reader.readLine()) != null) {
                        sb.append(line + "\n");
                    }
                    is.close();

                    json = sb.toString();



                } catch (Exception e) {
                    Log.d("ERROR_NET","ERROR5");
                    return "Error";
                }




                // try parse the string to a JSON object
                try {


                    // The trailing newline added while reading is whitespace and does not affect
                    // parsing.
                    jsonObject = new JSONObject(json);
                } catch (JSONException e) {
                    Log.d("ERROR_NETmaana",e.getMessage());
                    return "Error";
                }

                try {

                    jObj = jsonObject;
                    // Throws JSONException when "maana" is missing or is not an array, which ends
                    // in "Error".
                    jsonArray = jObj.getJSONArray(KEY_ITEM);



                    views.clear();
                    // The database must be open before editMaana is called in the loop.
                    manenoDBFunctions.open();

                    for(int i = 0; i < jsonArray.length();++i){

                        JSONObject single_jObj = jsonArray.getJSONObject(i);

                        // getString throws when a key is missing; a failure at element i leaves
                        // elements 0 to i-1 already written and skips the timestamp save.
                        String sID = single_jObj.getString("nenoID").trim();
                        String sNeno = single_jObj.getString("nenoWord").trim();
                        String sMaana = single_jObj.getString("nenoMaana").trim();

                        manenoDBFunctions.editMaana(sID,sNeno,sMaana);
                        UPDATE_TIMESTAMP = single_jObj.getString("updateDate").trim();

                    }


                    //save update timestamp
                    manenoDBFunctions.updateTimestamp(UPDATE_TIMESTAMP);



                } catch (JSONException e) {
                    Log.d("ERROR_NETmaana",e.getMessage());
                    return "Error";
                }


                // Cancellation is checked again after the writes; rows already saved stay in the
                // database either way.
                if (!isCancelled()) {
                    // The status text, for example "200", is what onPostExecute treats as success.
                    return codes;
                } else {
                    publishProgress(3);
                    return null;
                }

            }

        }

        return null;
    }


    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);


        // Dismissed first so the dialog closes whichever toast follows.
        progress.dismiss();


        if (result != null) {



            //has errors in the server side somthin's not rite
            if(result.equalsIgnoreCase("Error")){

                // Any string other than "Error" counts as success, which includes every status
                // code passed through above.
                Toast.makeText(context, ConstantValues.UPDATE_ERROR, Toast.LENGTH_LONG).show();

            }//has indeed issued the app with successfully data update
            else{

                Toast.makeText(context, ConstantValues.UPDATE_UPDATED, Toast.LENGTH_LONG).show();
            }
        }
        //something went wrong
        else{

            // A null result means the task was cancelled.
            Toast.makeText(context, ConstantValues.UPDATE_ERROR, Toast.LENGTH_LONG).show();





        }

    }
}
