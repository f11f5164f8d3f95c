/*
 * Imports saying records from a bundled JSON file into the local word database, as the second step
 * of a chain of imports. onPreExecute opens the database and shows a dialog the user cannot
 * cancel, before doInBackground reads the "msemo" array and inserts each cleaned row inside one
 * transaction. onPostExecute then dismisses the dialog and starts getNahauAsync with the same
 * activity and TextViews, whether this import succeeded or not.
 */
package com.zallalio.apps.kamusi.longhorn.kamusi.asynctasks;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.TextView;

import com.zallalio.apps.kamusi.longhorn.kamusi.database.ManenoDBFunctions;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.JSONParser;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.readJson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class getMsemoAsync extends AsyncTask<String, Integer, String> {

    /**
     * Name of the array; a missing array throws JSONException and ends the run with "Error" before
     * any transaction begins.
     */
    public static String KEY_ITEM = "msemo";

    public static String MSEMO_NENOID = "msemoNenoID", MSEMO_MSEMO = "msemoMsemo", MSEMO_FULL = "msemoFull";

    /**
     * Values for the current row only, replaced on every loop pass.
     */
    String _msemoNenoId, _msemoMsemo, _msemoFull;


    public JSONArray jsonArray = null;

    ProgressDialog progressDialog = null;

    public Activity activity;
    public String progressMessage;
    public JSONObject jsonObject, jObj;
    public String jsonString;

    ManenoDBFunctions manenoDB;

    public readJson json;
    public JSONParser jParser;

    TextView wordOfDayTextView, wordOfDayKategoriaTextView;

    public getMsemoAsync(String url, Activity activity, TextView wordOfDayTextView, TextView wordOfDayKategoriaTextView) {
        progressMessage = "Msemo...";
        this.activity = activity;
        manenoDB = new ManenoDBFunctions(activity.getApplicationContext());
        json = new readJson(this.activity, url);
        jParser = new JSONParser();
        this.wordOfDayTextView = wordOfDayTextView;
        this.wordOfDayKategoriaTextView = wordOfDayKategoriaTextView;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        manenoDB.open();
        // Shown on the UI thread, before the background work starts, and dismissed in
        // onPostExecute.
        progressDialog = ProgressDialog.show(activity, null, progressMessage);
        progressDialog.setCancelable(false);
    }

    @Override
    protected String doInBackground(String... params) {

        jsonString = json.loadJSONFromAsset();
        try {
            jsonObject = new JSONObject(jsonString);
        } catch (JSONException e1) {
            Log.d("ERROR_NET", e1.getMessage());
            manenoDB.close();
            return "Error";
        }
        try {
            jObj = jsonObject;
            jsonArray = jObj.getJSONArray(KEY_ITEM);

            try {

                // One transaction for the whole array: a bad element anywhere skips
                // setTransactionSuccessful, and endTransaction then rolls back every insert from
                // this run.
                manenoDB.database.beginTransaction();

                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject c = jsonArray.getJSONObject(i);

                    _msemoNenoId = c.getString(MSEMO_NENOID);
                    _msemoMsemo = c.getString(MSEMO_MSEMO);
                    _msemoFull = c.getString(MSEMO_FULL);

                    _msemoNenoId = jParser.clean(_msemoNenoId).trim();
                    // The short saying is lowercased after trimming, so "  Kula Njama " becomes
                    // "kula njama"; unlike the proverb import, no HTML decoding is applied before
                    // the insert.
                    _msemoMsemo = jParser.clean(_msemoMsemo).trim().toLowerCase();
                    _msemoFull = jParser.clean(_msemoFull).trim();

                    manenoDB.addMsemo(_msemoNenoId,
                            _msemoMsemo,
                            _msemoFull);

                }
                manenoDB.database.setTransactionSuccessful();
            } finally {
                // Always reached, so the transaction is ended and the database closed on success
                // and on a JSONException thrown in the loop.
                manenoDB.database.endTransaction();
                manenoDB.close();
            }

        } catch (JSONException e) {
            Log.d("ERROR_NET", "ERROR7");
            manenoDB.close();
            return "Error";
        }
        // null is the success value; only "Error" marks a failure, and nothing downstream checks
        // it.
        return null;
    }

    @Override
    protected void onPostExecute(String codes) {
        super.onPostExecute(codes);
        progressDialog.dismiss();

        // Chains the idiom import; the TextViews are passed along unchanged for the later tasks.
        new getNahauAsync("json/Nahau.json",
                activity,
                wordOfDayTextView,
                wordOfDayKategoriaTextView).execute();


    }
}
