/*
 * Fetches the word list from BASE_URL_KUU + "maneno.json", writes each entry into the local
 * database through editManeno, and on success starts syncMaanaAsync so the meanings sync after the
 * words. onPreExecute shows a progress dialog, and doInBackground sends the GET with 100-second
 * timeouts, reads the body as text, parses it and walks the "maneno" array. It returns the HTTP
 * status text on success, "Error" for network, status or field failures, "ErrorJSON" when the body
 * is not a JSON object, and null when cancelled. onPostExecute closes the dialog and picks a toast
 * or the next sync from that string; this task saves no timestamp.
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

public class syncManenoAsync extends AsyncTask<String, Integer, String> {

    /**
     * Name of the top-level array in the response that holds the word records.
     */
    public static String KEY_ITEM = "maneno"; //Parent node

    public Context context;
    LayoutInflater inflator;
    DefaultHttpClient httpClient = new DefaultHttpClient();
    /**
     * date is kept only to be handed to syncMaanaAsync when this sync succeeds.
     */
    public String URL,date;
    Activity activity;
    HttpParams http_params;
    /**
     * Both timeouts are in milliseconds, so 100000 allows 100 seconds to connect and 100 seconds
     * between reads.
     */
    int connection_timeout = 100000;
    int socket_timeout = 100000;
    public String codes;
    ManenoDBFunctions manenoDBFunctions;

    /**
     * Static fields are shared by every instance of this class.
     */
    static InputStream is = null;
    static JSONObject jObj = null;
    public static String json = "";

    JSONObject jsonObject = null;
    JSONArray jsonArray = null;
    JSONParser jParser = null;
    List<View> views = new ArrayList<>();
    ProgressDialog progress;

    public syncManenoAsync(final Context c,final String dates) {
        this.context = c;
        // The cast requires the given Context to be an Activity, otherwise construction throws
        // ClassCastException.
        this.activity = (Activity) this.context;
        this.inflator = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        http_params = new BasicHttpParams();
        jParser = new JSONParser();
        URL = ConstantValues.BASE_URL_KUU+"maneno.json";
        manenoDBFunctions = new ManenoDBFunctions(context);
        date = dates;
        // dates is null on the first sync of a new install, and Log.d rejects a null message.
        Log.d("DATE_MANENO",String.valueOf(dates));

    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Shown on the UI thread before the background work; onPostExecute dismisses it for every
        // result.
        progress = ProgressDialog.show(context,
                "", "Maneno...");
    }


    @Override
    protected String doInBackground(String... params) {
        if (!isCancelled()) {
            if (!isCancelled()) {
                if (isCancelled()) {
                    publishProgress(3);
                    return null;
                } else {

                    try {
                        HttpGet httpGet = new HttpGet(URL);

                        HttpConnectionParams.setConnectionTimeout(http_params, connection_timeout);
                        HttpConnectionParams.setSoTimeout(http_params, socket_timeout);
                        // A new client is built per call so that the timeout parameters set just
                        // above apply.
                        DefaultHttpClient myHttpClient = new DefaultHttpClient(http_params);
                        HttpResponse httpResponse = myHttpClient.execute(httpGet);

                        int statusCode = httpResponse.getStatusLine().getStatusCode();

                        codes = String.valueOf(statusCode);

                        // Any status other than 200, 504 included, returns "Error" before the body
                        // is read.
                        if (statusCode == 200) {

                        } else {
                            //if timeout then
                            myHttpClient.getConnectionManager().shutdown();
                            Log.d("ERROR_NET", "ERROR0");
                            return "Error";
                        }





                        HttpEntity httpEntity = httpResponse.getEntity();

                        is = httpEntity.getContent();


                    } catch (UnsupportedEncodingException e) {
                        Log.d("ERROR_NET", "ERROR1");
                        return "Error";
                    } catch (ClientProtocolException e) {
                        Log.d("ERROR_NET", "ERROR2");
                        return "Error";
                    } catch (IOException e) {
                        Log.d("ERROR_NET", String.valueOf(e.getMessage()));
                        return "Error";
                    } catch (Exception e) {
                        Log.d("ERROR_NET", String.valueOf(e.getMessage()));
                        return "Error";
                    }

                    try {
                        // The body is decoded as UTF-8. "\n" is appended after every line.
                        BufferedReader reader = new BufferedReader(new InputStreamReader(is, "utf-8"), 8);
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

                    // Logs the status and the whole response text before parsing.
                    Log.d("HTTP_CODE",codes);
                    Log.d("JSON_RESULT",json);

                    // try parse the string to a JSON object
                    try {


                        // Parsing the whole body fails when it is empty or not a JSON object,
                        // which produces "ErrorJSON".
                        jsonObject = new JSONObject(json);
                    } catch (JSONException e) {
                        Log.d("ERROR_NETmaneno",e.getMessage());
                        // This distinct value lets onPostExecute tell a parse failure apart from
                        // other errors.
                        return "ErrorJSON";
                    }

                    try {

                        jObj = jsonObject;
                        // Throws JSONException when "maneno" is missing or is not an array; that
                        // case reports "Error", not "ErrorJSON".
                        jsonArray = jObj.getJSONArray(KEY_ITEM);


                        views.clear();
                        // The database must be open before editManeno is called in the loop.
                        manenoDBFunctions.open();

                        for (int i = 0; i < jsonArray.length(); ++i) {

                            JSONObject single_jObj = jsonArray.getJSONObject(i);

                            // The fifteen values are passed in this order, so they must match
                            // editManeno's parameter order; every key must exist in each record,
                            // otherwise getString throws.
                            manenoDBFunctions.editManeno(single_jObj.getString("nenoID").trim(),
                                    single_jObj.getString("nenoNeno").trim(),
                                    single_jObj.getString("nenoFull").trim(),
                                    single_jObj.getString("nenoKategoria").trim(),
                                    single_jObj.getString("nenoWingi").trim(),
                                    single_jObj.getString("nenoEntimologia").trim(),
                                    single_jObj.getString("nenoNgeli").trim(),
                                    single_jObj.getString("nenoUelekezi").trim(),
                                    single_jObj.getString("nenoUga").trim(),
                                    single_jObj.getString("nenoMethali").trim(),
                                    single_jObj.getString("nenoMsemo").trim(),
                                    single_jObj.getString("nenoNahau").trim(),
                                    single_jObj.getString("nenoMnyambuliko").trim(),
                                    single_jObj.getString("nenoKisawe").trim(),
                                    single_jObj.getString("nenoIllustration").trim());


                        }

                    } catch (JSONException e) {
                        // Records before the failing one are already written when this returns.
                        return "Error";
                    }


                    if (!isCancelled()) {
                        // The status text, for example "200", is what onPostExecute treats as
                        // success and uses to start the meanings sync.
                        return codes;
                    } else {
                        publishProgress(3);
                        return null;
                    }

                }
            }
            return null;
        }

        return null;
    }


    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);


        // Dismissed before the next step so this dialog does not stay over the one syncMaanaAsync
        // opens.
        progress.dismiss();


        if (result != null) {



            //has errors in the server side somthin's not rite
            if(result.equalsIgnoreCase("Error")){

                // Both "Error" and null give the error toast and the meanings sync is not started.
                Toast.makeText(context, ConstantValues.UPDATE_ERROR, Toast.LENGTH_LONG).show();






            }//has indeed issued the app with successfully data update
            else if(result.equalsIgnoreCase("ErrorJSON")){


                // A body that is not a JSON object shows the updated message and does not start
                // the meanings sync.
                Toast.makeText(context, ConstantValues.UPDATE_UPDATED, Toast.LENGTH_LONG).show();

            }
            else{


                    // Started here because onPostExecute runs on the UI thread, where
                    // AsyncTask.execute must be called; that task shows its own dialog and final
                    // toast, so this branch shows none.
                    syncMaanaAsync syncMaanaA = new syncMaanaAsync(context,date);
                    syncMaanaA.execute();

            }
        }
        //something went wrong
        else{

            Toast.makeText(context, ConstantValues.UPDATE_ERROR, Toast.LENGTH_LONG).show();





        }

    }
}
