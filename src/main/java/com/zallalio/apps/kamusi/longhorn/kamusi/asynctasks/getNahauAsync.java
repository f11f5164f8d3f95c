/*
 * Imports idiom records from a bundled JSON file into the local word database, as the third step
 * of the import chain. onPreExecute opens the database and shows a dialog the user cannot cancel;
 * doInBackground then reads the "nahau" array, cleans and trims each entry and inserts all of them
 * in one transaction. onPostExecute dismisses the dialog and starts getDashItemsMethaliAsync on
 * "json/dashmethali.json", whatever this import returned.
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

public class getNahauAsync extends AsyncTask<String, Integer, String> {

    /**
     * Array key in the JSON file; elements use the field keys below, the full text under
     * "nahauNahauFull".
     */
    public static String KEY_ITEM = "nahau";

    public static String NAHAU_NENOID = "nahauNenoID", NAHAU_NAHAU = "nahauNahau", NAHAU_FULL = "nahauNahauFull";

    /**
     * Per-row values, reassigned on each pass of the loop.
     */
    String _nahauNenoId;
    String _nahauNahau;
    String _nahauFull;

    public JSONArray jsonArray = null;

    ProgressDialog progressDialog = null;

    public Activity activity;
    public String progressMessage;
    public JSONObject jsonObject, jObj;
    public String jsonString;

    ManenoDBFunctions manenoDB;

    public readJson json;
    public JSONParser jParser;

    TextView wordOfDayTextView,wordOfDayKategoriaTextView;

    public getNahauAsync(String url, Activity activity, TextView wordOfDayTextView, TextView wordOfDayKategoriaTextView) {
        progressMessage = "Nahau...";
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
        // Runs on the UI thread before doInBackground, so the dialog is visible for the whole
        // import.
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

                // All rows go in one transaction: if any element is malformed,
                // setTransactionSuccessful is never reached and endTransaction discards the rows
                // inserted so far.
                manenoDB.database.beginTransaction();

                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject c = jsonArray.getJSONObject(i);

                    _nahauNenoId = c.getString(NAHAU_NENOID);
                    _nahauNahau = c.getString(NAHAU_NAHAU);
                    _nahauFull = c.getString(NAHAU_FULL);

                    _nahauNenoId = jParser.clean(_nahauNenoId).trim();
                    // Unlike the proverb and saying imports, the idiom text keeps its case; only
                    // cleaning and trimming are applied.
                    _nahauNahau = jParser.clean(_nahauNahau).trim();
                    _nahauFull = jParser.clean(_nahauFull).trim();

                    manenoDB.addNahau(_nahauNenoId,
                            _nahauNahau,
                            _nahauFull);

                }
                manenoDB.database.setTransactionSuccessful();
            } finally {
                // Executes on both success and a JSONException from the loop, so the database is
                // closed in either case.
                manenoDB.database.endTransaction();
                manenoDB.close();
            }

        } catch (JSONException e) {
            Log.d("ERROR_NET", "ERROR7");
            manenoDB.close();
            return "Error";
        }
        // Returns null on success; a parse failure returns "Error", though onPostExecute does not
        // read it.
        return null;
    }

    @Override
    protected void onPostExecute(String codes) {
        super.onPostExecute(codes);
        progressDialog.dismiss();
        //send in methali
        new getDashItemsMethaliAsync("json/dashmethali.json",
                activity,
                wordOfDayTextView,
                wordOfDayKategoriaTextView).execute();
    }
}
