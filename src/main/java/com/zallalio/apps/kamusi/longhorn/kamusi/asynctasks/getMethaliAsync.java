/*
 * Imports proverb records from a bundled JSON file into the local word database, then starts the
 * next import. onPreExecute opens the database and shows a dialog the user cannot cancel;
 * AsyncTask runs it on the UI thread before doInBackground, so the database is open before any
 * insert. doInBackground reads the "methali" array, cleans each entry and inserts every row inside
 * one transaction. onPostExecute dismisses the dialog and starts getMsemoAsync with the same
 * activity and TextViews, whatever the import returned.
 */
package com.zallalio.apps.kamusi.longhorn.kamusi.asynctasks;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.text.Html;
import android.util.Log;
import android.widget.TextView;

import com.zallalio.apps.kamusi.longhorn.kamusi.database.ManenoDBFunctions;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.JSONParser;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.readJson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class getMethaliAsync extends AsyncTask<String, Integer, String> {

    /**
     * Key of the top-level array; each element must carry all three field keys below, or getString
     * throws and the import stops with "Error".
     */
    public static String KEY_ITEM = "methali";

    public static String METHALI_NENOID = "methaliNenoID", METHALI_METHALI = "methaliMethali", METHALI_FULL="methaliFull";

    /**
     * Scratch values for the current row, overwritten on every pass of the loop.
     */
    String _methaliNenoId;
    String _methaliMethali;
    String _methaliFull;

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

    public getMethaliAsync(String url, Activity activity,TextView wordOfDayTextView, TextView wordOfDayKategoriaTextView) {
        progressMessage = "Methali...";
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
        // Created here because onPreExecute runs on the UI thread; doInBackground must not touch
        // the dialog.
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

                // All inserts share one transaction; if any row throws, setTransactionSuccessful
                // is skipped and endTransaction rolls back the rows already added, so a failed run
                // leaves none of its rows.
                manenoDB.database.beginTransaction();

                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject c = jsonArray.getJSONObject(i);

                    _methaliNenoId = c.getString(METHALI_NENOID);
                    _methaliMethali = c.getString(METHALI_METHALI);
                    _methaliFull = c.getString(METHALI_FULL);

                    _methaliNenoId = jParser.clean(_methaliNenoId).trim();
                    // Only the short proverb text is lowercased; the id and full text keep their
                    // case, so " Haba Na Haba " is stored as "haba na haba".
                    _methaliMethali = jParser.clean(_methaliMethali).trim().toLowerCase();
                    _methaliFull = jParser.clean(_methaliFull).trim();

                    // Html.fromHtml turns markup and entities into styled text, and String.valueOf
                    // keeps only its characters, so the stored text carries no tags.
                    manenoDB.addMethali(_methaliNenoId,
                            String.valueOf(Html.fromHtml(_methaliMethali)),
                            String.valueOf(Html.fromHtml(_methaliFull)));

                }
                manenoDB.database.setTransactionSuccessful();
            } finally {
                // Runs on success and on a JSONException alike, closing the database opened in
                // onPreExecute before the catch below handles the error.
                manenoDB.database.endTransaction();
                manenoDB.close();
            }

        } catch (JSONException e) {
            Log.d("ERROR_NET", "ERROR7");
            manenoDB.close();
            return "Error";
        }
        // null means success and "Error" means a parse failure, but onPostExecute ignores the
        // value.
        return null;
    }

    @Override
    protected void onPostExecute(String codes) {
        super.onPostExecute(codes);
        progressDialog.dismiss();

        // The next import in the chain, started from the UI thread so its own onPreExecute can
        // show its dialog.
        new getMsemoAsync("json/Misemo.json",
                activity,
                wordOfDayTextView,
                wordOfDayKategoriaTextView).execute();

    }
}
