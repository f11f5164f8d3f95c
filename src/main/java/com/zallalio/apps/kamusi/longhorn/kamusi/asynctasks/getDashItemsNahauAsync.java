/*
 * Last of the three dash stages: it adds the "nahau" strings of the given asset to the
 * MethaliDBFunctions database with tag 3, then asks WOTDBFunctions to show the word of the day.
 * The database is opened on the UI thread in onPreExecute, filled inside one transaction in
 * doInBackground and closed in that method's finally block. onPostExecute dismisses the
 * non-cancellable dialog, then opens the word-of-the-day helper and calls getWordOfTheDay.
 */
package com.zallalio.apps.kamusi.longhorn.kamusi.asynctasks;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.TextView;

import com.zallalio.apps.kamusi.longhorn.kamusi.database.MethaliDBFunctions;
import com.zallalio.apps.kamusi.longhorn.kamusi.database.WOTDBFunctions;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.JSONParser;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.readJson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class getDashItemsNahauAsync extends AsyncTask<String, Integer, String> {


    public static String NAHAU = "nahau";
    public static String KEY_ITEM = "nahauArray";
    public JSONArray jsonArray = null;
    public JSONObject jObj;
    public JSONObject jsonObject;
    public String jsonString;
    ProgressDialog progressDialog = null;
    public String progressMessage = ".....";
    int count =0;
    public Activity activity;
    MethaliDBFunctions methaliDB;
    public readJson json;
    public JSONParser jParser;
    /**
     * Built in the constructor with the activity and the two text views it receives; this helper
     * is the only place those views go in this class.
     */
    WOTDBFunctions woDB;
    String nahauFull;

    public getDashItemsNahauAsync(String urlJSONString, Activity activity,TextView wordOfDayTextView,TextView wordOfDayKategoriaTextView) {

        this.activity = activity;
        this.methaliDB = new MethaliDBFunctions(this.activity.getApplicationContext());
        this.json = new readJson(activity, urlJSONString);
        jParser = new JSONParser();
        woDB = new WOTDBFunctions(this.activity,wordOfDayTextView,wordOfDayKategoriaTextView);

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
            // A JSON syntax error returns "Error" before the transaction starts.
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
                // All rows of this run commit together. A JSONException mid-loop leaves the
                // transaction unmarked, so endTransaction rolls it back, and the database is
                // closed in either case.
                methaliDB.database.beginTransaction();

                for (int i = 0; i < this.jsonArray.length(); i++) {
                    JSONObject datum = this.jsonArray.getJSONObject(i);
                    nahauFull    = datum.getString(NAHAU);

                    //check n clean
                    nahauFull = jParser.clean(nahauFull).trim();

                    // Blank results of clean are skipped while count still advances, so ids follow
                    // array positions: a blank middle element of three yields ids "0" and "2".
                    if(nahauFull.trim().length() > 0 && !nahauFull.equalsIgnoreCase("")){
                        methaliDB.addItems(nahauFull.trim(),Integer.toString(count),3);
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

        // Runs after the dialog is dismissed and whatever the result was, so the word of the day
        // is requested even when this load failed.
        woDB.open();
        woDB.getWordOfTheDay();

    }

}
