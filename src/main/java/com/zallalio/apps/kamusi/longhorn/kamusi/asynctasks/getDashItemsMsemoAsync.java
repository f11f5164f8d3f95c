/*
 * Adds the "nahau" strings of the asset named by the caller to the MethaliDBFunctions database,
 * tagging each row with 2. getDashItemsMethaliAsync passes "json/dashmisemo.json" as that asset.
 * It then starts getDashItemsNahauAsync on "json/dashnahau.json". The database is opened in
 * onPreExecute, written inside one transaction in doInBackground and closed in that method's
 * finally block. A non-cancellable dialog covers the work until onPostExecute.
 */
package com.zallalio.apps.kamusi.longhorn.kamusi.asynctasks;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.TextView;

import com.zallalio.apps.kamusi.longhorn.kamusi.database.MethaliDBFunctions;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.JSONParser;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.readJson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class getDashItemsMsemoAsync extends AsyncTask<String, Integer, String> {


    /**
     * These keys match those in getDashItemsNahauAsync, so this asset must hold a "nahauArray"
     * whose elements carry "nahau" strings.
     */
    public static String NAHAU = "nahau";
    public static String KEY_ITEM = "nahauArray";
    public JSONArray jsonArray = null;
    public JSONObject jObj;
    public JSONObject jsonObject;
    public String jsonString;
    ProgressDialog progressDialog = null;
    public String progressMessage = ".....";
    /**
     * Counts every element, including skipped blank ones, so each stored row gets its array index
     * as its id.
     */
    int count =0;
    public Activity activity;
    MethaliDBFunctions methaliDB;
    public readJson json;
    public JSONParser jParser;
    TextView wordOfDayTextView;
    TextView wordOfDayKategoriaTextView;
    String msemoFull;

    public getDashItemsMsemoAsync(String urlJSONString, Activity activity,TextView wordOfDayTextView,TextView wordOfDayKategoriaTextView) {

        this.activity = activity;
        this.methaliDB = new MethaliDBFunctions(this.activity.getApplicationContext());
        this.json = new readJson(activity, urlJSONString);
        jParser = new JSONParser();
        this.wordOfDayTextView = wordOfDayTextView;
        this.wordOfDayKategoriaTextView = wordOfDayKategoriaTextView;

    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.methaliDB.open();

        progressDialog = ProgressDialog.show(this.activity, null, progressMessage);
        progressDialog.setCancelable(false);
    }
    @Override
    protected String doInBackground(String... args) {
        // Read JSON file

        JSONObject jData;

        jsonString = json.loadJSONFromAsset();

        try {
            // Malformed JSON ends the task with "Error" before the transaction is opened or any
            // row is written.
            jData = new JSONObject(jsonString);
            this.jsonObject = jData;
        } catch (JSONException e) {
            Log.d("ERROR_NET", e.getMessage());
            return "Error";
        }
        try {
            this.jObj = jData;
            this.jsonArray = this.jObj.getJSONArray(KEY_ITEM);

            try {
                // A JSONException inside the loop skips setTransactionSuccessful, so
                // endTransaction drops the rows from this run. The finally block still closes the
                // database.
                methaliDB.database.beginTransaction();

                for (int i = 0; i < this.jsonArray.length(); i++) {
                    JSONObject datum = this.jsonArray.getJSONObject(i);
                    msemoFull    = datum.getString(NAHAU);

                    //check n clean
                    msemoFull = jParser.clean(msemoFull).trim();

                    // Entries that are blank after cleaning are not stored. For three elements
                    // whose middle one cleans to blank, the rows get ids "0" and "2" with tag 2.
                    if(msemoFull.trim().length() > 0 && !msemoFull.equalsIgnoreCase("")){
                        methaliDB.addItems(msemoFull.trim(),Integer.toString(count),2);
                    }
                    count ++;
                }
                methaliDB.database.setTransactionSuccessful();
            } finally {
                methaliDB.database.endTransaction();
                methaliDB.close();
            }

        } catch (JSONException e) {
            Log.d("ERROR_NET", "ERROR7");
            return "Error";
        }

        return null;
    }
    @Override
    protected void onPostExecute(String result)
    {
        super.onPostExecute(result);
        progressDialog.dismiss();

        // Starts whatever the result was, so the final stage runs even after "Error".
        new getDashItemsNahauAsync("json/dashnahau.json",activity,wordOfDayTextView,wordOfDayKategoriaTextView).execute();

    }

}
