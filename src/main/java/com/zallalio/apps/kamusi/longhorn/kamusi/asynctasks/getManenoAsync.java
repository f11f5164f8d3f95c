/*
 * Loads the main word entries from a bundled JSON asset into the ManenoDBFunctions table, then
 * starts getMaanaAsync on "json/Maana.json", which continues with getMethaliAsync. onPreExecute
 * opens the database on the UI thread and clears the old entries before the non-cancellable dialog
 * appears. doInBackground parses the "maneno" array and reads sixteen string fields per element.
 * It cleans them, inserts one row per element inside a single transaction and then closes the
 * database. onPostExecute dismisses the dialog and passes the activity and word-of-the-day views
 * on unchanged.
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

public class getManenoAsync extends AsyncTask<String, Integer, String> {

    /**
     * Keys read from each element. Every one goes through getString, so an element missing any of
     * them, "phonetics" included, throws JSONException and the whole load is rolled back.
     */
    public static String NENO_ID        = "nenoID";
    public static String NENO_FULL        = "nenoFull";
    public static String NENO_NENO        = "nenoNeno";
    public static String NENO_KATEGORIA    = "nenoKategoria";
    public static String NENO_WINGI        = "nenoWingi";
    public static String NENO_ENTIMOLOGIA   = "nenoEntimologia";
    public static String NENO_NGELI      = "nenoNgeli";
    public static String NENO_UELEKEZI      = "nenoUelekezi";
    public static String NENO_UGA      = "nenoUga";
    public static String NENO_METHALI      = "nenoMethali";
    public static String NENO_PHONETICS      = "phonetics";
    public static String NENO_MSEMO      = "nenoMsemo";
    public static String NENO_NAHAU     = "nenoNahau";
    public static String NENO_IMAGE     = "nenoIllustration";
    public static String NENO_MNYAMBULIKO     = "nenoMnyambuliko";
    public static String NENO_KISAWE     = "nenoKisawe";



    /**
     * Name of the top-level array that holds the entries.
     */
    public static String KEY_ITEM  = "maneno";

    public JSONArray jsonArray  = null;
    public JSONObject jObj;
    public JSONObject jsonObject;
    public String jsonString;
    ProgressDialog progressDialog = null;
    public String progressMessage = "Maneno...";
    public Activity activity;
    ManenoDBFunctions manenoDB;
    public readJson json;
    public JSONParser jParser;
    TextView wordOfDayTextView;
    TextView wordOfDayKategoriaTextView;

    /**
     * Scratch values for the element being processed; each loop pass overwrites them all before
     * addManeno uses them.
     */
    String _nenoid;
    String _nenoneno;
    String _nenoKategoria;
    String _nenoWingi;
    String _nenoEntimologia;
    String _nenoNgeli;
    String _nenoUelekezi;
    String _nenoKisawe;
    String _nenoUga;
    String _nenoImageName;
    String _nenoMnyambuliko;
    String _nenoMethali;
    String _nenoMsemo;
    String _nenoNahau;
    String _nenoFull;

    /**
     * The text views are not used here; they are stored only so onPostExecute can pass them to
     * getMaanaAsync.
     */
    public getManenoAsync(String urlJSONString, Activity activity,TextView wordOfDayTextView,TextView wordOfDayKategoriaTextView) {

        this.activity = activity;
        this.manenoDB = new ManenoDBFunctions(this.activity.getApplicationContext());
        this.json = new readJson(activity, urlJSONString);
        jParser = new JSONParser();
        this.wordOfDayTextView = wordOfDayTextView;
        this.wordOfDayKategoriaTextView = wordOfDayKategoriaTextView;
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.manenoDB.open();
        // Clearing happens before the background insert and outside its transaction, so if parsing
        // fails the table stays empty instead of keeping the old entries.
        this.manenoDB.clearManeno();
        progressDialog = ProgressDialog.show(this.activity, null, progressMessage);
        progressDialog.setCancelable(false);
    }
    @Override
    protected String doInBackground(String... args) {
        // Read JSON file

        JSONObject jData;

        jsonString = json.loadJSONFromAsset();

        try {
            // Fails when the asset text is not a JSON object; the task then ends with "Error"
            // before any transaction.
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
                // One transaction covers every insert. A failure mid-loop skips
                // setTransactionSuccessful, so endTransaction discards the rows already added, and
                // the finally block closes the database opened in onPreExecute.
                manenoDB.database.beginTransaction();

                for (int i = 0; i < this.jsonArray.length(); i++) {
                    JSONObject datum = this.jsonArray.getJSONObject(i);
                    _nenoid    = datum.getString(NENO_ID);
                    _nenoneno    = datum.getString(NENO_NENO);
                    _nenoFull = datum.getString(NENO_FULL);
                    _nenoKategoria    = datum.getString(NENO_KATEGORIA);
                    _nenoWingi    = datum.getString(NENO_WINGI);
                    _nenoEntimologia    = datum.getString(NENO_ENTIMOLOGIA);
                    _nenoNgeli    = datum.getString(NENO_NGELI);
                    _nenoUelekezi    = datum.getString(NENO_UELEKEZI);
                    _nenoUga    = datum.getString(NENO_UGA);
                    _nenoMethali    = datum.getString(NENO_METHALI);
                    _nenoMsemo    = datum.getString(NENO_MSEMO);
                    _nenoNahau    = datum.getString(NENO_NAHAU);
                    _nenoMnyambuliko    = datum.getString(NENO_MNYAMBULIKO);
                    _nenoKisawe    = datum.getString(NENO_KISAWE);
                    _nenoImageName    = datum.getString(NENO_IMAGE);

                    //check n clean
                    _nenoid = jParser.clean(_nenoid).trim();
                    _nenoneno    = jParser.clean(_nenoneno).trim();
                    _nenoFull = jParser.clean(_nenoFull).trim();
                    // From kategoria on, fields are only cleaned, while the id, headword and full
                    // form above are also trimmed, so only those three are stored without
                    // surrounding spaces.
                    _nenoKategoria = jParser.clean(_nenoKategoria);
                    _nenoWingi = jParser.clean(_nenoWingi);
                    _nenoEntimologia = jParser.clean(_nenoEntimologia);
                    _nenoNgeli    = jParser.clean(_nenoNgeli);
                    _nenoUelekezi = jParser.clean(_nenoUelekezi);
                    _nenoUga = jParser.clean(_nenoUga);
                    _nenoMethali = jParser.clean(_nenoMethali);
                    _nenoMsemo = jParser.clean(_nenoMsemo);
                    _nenoNahau = jParser.clean(_nenoNahau);
                    _nenoImageName = jParser.clean(_nenoImageName);
                    _nenoMnyambuliko = jParser.clean(_nenoMnyambuliko);
                    _nenoKisawe = jParser.clean(_nenoKisawe);


                    // addManeno takes its sixteen values by position, and the order here differs
                    // from the reads above: image name follows kisawe, and phonetics comes last,
                    // read straight from the element without clean. Keep both sides in step if
                    // either changes.
                    manenoDB.addManeno(_nenoid
                                    , _nenoneno
                                    , _nenoFull
                                    , _nenoKategoria
                                    , _nenoWingi
                                    , _nenoEntimologia
                                    , _nenoNgeli
                                    , _nenoUelekezi
                                    , _nenoUga
                                    , _nenoMethali
                                    , _nenoMsemo
                                    , _nenoNahau
                                    , _nenoMnyambuliko
                                    , _nenoKisawe
                                    , _nenoImageName
                                    ,datum.getString(NENO_PHONETICS)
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

        // Starts the meaning stage whatever the result was, including "Error". The activity and
        // views are handed on for the later stages.
        new getMaanaAsync("json/Maana.json",activity,wordOfDayTextView,wordOfDayKategoriaTextView).execute();

    }

}
