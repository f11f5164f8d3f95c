/*
 * Replaces the stored meanings with those in a bundled JSON asset, then starts getMethaliAsync on
 * "json/Methali.json". onPreExecute opens the ManenoDBFunctions database and clears its meanings
 * before showing a non-cancellable dialog. doInBackground adds every element of the "maana" array
 * with addMaana inside one transaction, then closes the database. onPostExecute dismisses the
 * dialog and hands the activity and text views to the next stage.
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

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class getMaanaAsync extends AsyncTask<String, Integer, String> {

    /**
     * Keys read from each element with getString; a missing key throws JSONException and abandons
     * the whole load.
     */
    public static String NENO_ID        = "nenoID";
    public static String NENO_NENO        = "nenoWord";
    public static String NENO_MAANA       = "nenoMaana";
    public static String KEY_ITEM  = "maana";

    public JSONArray jsonArray  = null;
    public JSONObject jObj;
    public JSONObject jsonObject;
    public String jsonString;
    ProgressDialog progressDialog = null;
    public String progressMessage = "Maana...";
    public Activity activity;
    ManenoDBFunctions manenoDB;
    public readJson json;
    public JSONParser jParser;
    public ArrayList<HashMap<String, String>> manenoArrayList;
    TextView wordOfDayTextView;
    TextView wordOfDayKategoriaTextView;
    String _maanaNeno;
    String _maanaNenoID;
    String _maanaMaana;

    public getMaanaAsync(String urlJSONString, Activity activity,TextView wordOfDayTextView,TextView wordOfDayKategoriaTextView) {

        this.activity = activity;
        this.manenoDB = new ManenoDBFunctions(this.activity.getApplicationContext());
        this.json = new readJson(activity, urlJSONString);
        jParser = new JSONParser();
        manenoArrayList = new ArrayList<HashMap<String, String>>();
        this.wordOfDayTextView = wordOfDayTextView;
        this.wordOfDayKategoriaTextView = wordOfDayKategoriaTextView;

    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.manenoDB.open();
        // The clear runs before the background insert and outside its transaction, so a failed
        // load leaves the meanings empty rather than restoring the previous ones.
        this.manenoDB.clearMaana();
        progressDialog = ProgressDialog.show(this.activity, null, progressMessage);
        progressDialog.setCancelable(false);
    }
    @Override
    protected String doInBackground(String... args) {
        // Read JSON file

        JSONObject jData;

        jsonString = json.loadJSONFromAsset();

        try {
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
                // One transaction wraps all inserts. A JSONException mid-loop ends it unmarked, so
                // none of this run's rows remain, and the finally block closes the database either
                // way.
                manenoDB.database.beginTransaction();

                for (int i = 0; i < this.jsonArray.length(); i++) {
                    JSONObject datum = this.jsonArray.getJSONObject(i);
                    _maanaNenoID    = datum.getString(NENO_ID);
                    _maanaNeno    = datum.getString(NENO_NENO);
                    _maanaMaana    = datum.getString(NENO_MAANA);

                    //check n clean
                    _maanaNenoID = jParser.clean(_maanaNenoID).trim();
                    _maanaNeno = jParser.clean(_maanaNeno).trim();
                    // The meaning is only cleaned, while the id and word above are also trimmed.
                    // Unlike the dash stages, no element is skipped here, so a blank meaning is
                    // still added.
                    _maanaMaana = jParser.clean(_maanaMaana);


                    manenoDB.addMaana(_maanaNenoID
                                    , _maanaNeno
                                    ,_maanaMaana
                    );


                }
                manenoDB.database.setTransactionSuccessful();
            } finally {
                manenoDB.database.endTransaction();
                manenoDB.close();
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

        // Runs whatever the result was, including "Error".
        new getMethaliAsync("json/Methali.json",activity,wordOfDayTextView,wordOfDayKategoriaTextView).execute();

    }

}
