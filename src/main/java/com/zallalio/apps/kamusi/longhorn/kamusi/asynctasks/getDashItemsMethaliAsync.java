/*
 * Adds the "methali" strings of a bundled JSON asset to the MethaliDBFunctions database, tagging
 * each row with 1, while a non-cancellable dialog is shown. onPreExecute opens the database on the
 * UI thread. doInBackground inserts the entries inside one transaction and closes the database in
 * its finally block. onPostExecute dismisses the dialog and starts getDashItemsMsemoAsync with the
 * same activity and text views, so the dash stages run one after another.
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

public class getDashItemsMethaliAsync extends AsyncTask<String, Integer, String> {

    public static String METHALI = "methali";
    public static String KEY_ITEM = "methaliArray";
    public JSONArray jsonArray = null;
    public JSONObject jObj;
    public JSONObject jsonObject;
    public String jsonString;
    ProgressDialog progressDialog = null;
    public String progressMessage = ".....";
    /**
     * Advances for every array element, blank or not, so the id passed to addItems equals the
     * element's index in the array.
     */
    int count =0;
    public Activity activity;
    MethaliDBFunctions methaliDB;
    public readJson json;
    public JSONParser jParser;
    TextView wordOfDayTextView;
    TextView wordOfDayKategoriaTextView;
    String methaliFull;

    /**
     * The two text views are not touched here; they are only carried along to the later stages.
     */
    public getDashItemsMethaliAsync(String urlJSONString, Activity activity,TextView wordOfDayTextView,TextView wordOfDayKategoriaTextView) {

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
            // A string that is not a JSON object ends the task with "Error" before the transaction
            // begins.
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
                // All inserts share one transaction. If an element is not an object or lacks
                // "methali", the JSONException skips setTransactionSuccessful and endTransaction
                // rolls back this run's rows. The database is still closed in either case.
                methaliDB.database.beginTransaction();

                for (int i = 0; i < this.jsonArray.length(); i++) {
                    JSONObject datum = this.jsonArray.getJSONObject(i);
                    methaliFull    = datum.getString(METHALI);

                    //check n clean
                    methaliFull = jParser.clean(methaliFull).trim();

                    // For three elements whose middle one cleans to blank, rows are stored with
                    // ids "0" and "2". The last argument 1 tags rows from this stage; the Msemo
                    // and Nahau stages pass 2 and 3.
                    if(methaliFull.trim().length() > 0 && !methaliFull.equalsIgnoreCase("")){
                        methaliDB.addItems(methaliFull.trim(),Integer.toString(count),1);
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

        // result is not checked, so an "Error" from this stage still leads on to the next one.
        new getDashItemsMsemoAsync("json/dashmisemo.json",activity,wordOfDayTextView,wordOfDayKategoriaTextView).execute();


    }


}
