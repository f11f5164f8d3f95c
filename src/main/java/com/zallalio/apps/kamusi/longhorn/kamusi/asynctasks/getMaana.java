/*
 * Fetches and shows one word's entries. doInBackground requests the word, URL-encoded as UTF-8,
 * and reads the JSON array under "maneno". It turns each object into a 15-string row in KEYS order
 * and collects the rows in entries. onPostExecute, on the UI thread, closes the progress dialog
 * and either shows a general error or hands each row to one ManenoDBFunctionsOnline with its
 * 1-based number and the total. The progress dialog opened in onPreExecute is the one
 * onPostExecute dismisses, which holds when the task is started with execute().
 */
package com.zallalio.apps.kamusi.longhorn.kamusi.asynctasks;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.zallalio.apps.kamusi.longhorn.Neno.NenoActivity;
import com.zallalio.apps.kamusi.longhorn.Neno.NenoInflatorOnline;
import com.zallalio.apps.kamusi.longhorn.kamusi.database.ManenoDBFunctionsOnline;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.ConstantValues;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.JSONParser;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The unpaid user's word entry: fetches the entries of one word from BASE_URL + "getMaana.php"
 * and adds each to NenoActivity.nenoLinearLayout through one ManenoDBFunctionsOnline, which
 * numbers homographs.
 */
public class getMaana extends AsyncTask<String, Integer, String> {

    /**
     * Name of the array in the reply that holds the entries.
     */
    public static String KEY_ITEM = "maneno";

    /**
     * JSON keys of one entry, in the order of ManenoDBFunctionsOnline.getNeno's text arguments.
     */
    static final String[] KEYS = {"nenoNeno", "nenoKategoria", "nenoNgeli", "nenoUelekezi",
            "nenoEntimologia", "nenoMaana", "nenoWingi", "nenoUga", "nenoMethali", "nenoMsemo",
            "nenoNahau", "nenoFull", "nenoMnyambuliko", "nenoKisawe", "nenoIllustration"};

    Activity activity;
    String neno;
    HttpParams http_params;
    /**
     * Milliseconds, so each wait is 100 seconds.
     */
    int connection_timeout = 100000, socket_timeout = 100000;
    JSONParser jParser;
    ProgressDialog progress;
    /**
     * Filled off the UI thread and read only in onPostExecute, after doInBackground has returned.
     */
    List<String[]> entries = new ArrayList<>();

    public getMaana(Activity activity, String neno) {
        this.activity = activity;
        this.neno = neno;
        http_params = new BasicHttpParams();
        jParser = new JSONParser();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progress = ProgressDialog.show(activity, "", "Loading...");
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            HttpGet httpGet = new HttpGet(ConstantValues.BASE_URL + "getMaana.php?neno=" + URLEncoder.encode(neno, "UTF-8"));
            HttpConnectionParams.setConnectionTimeout(http_params, connection_timeout);
            HttpConnectionParams.setSoTimeout(http_params, socket_timeout);
            HttpResponse response = new DefaultHttpClient(http_params).execute(httpGet);
            String body = EntityUtils.toString(response.getEntity(), "utf-8");

            JSONArray jsonArray = new JSONObject(body).getJSONArray(KEY_ITEM);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject c = jsonArray.getJSONObject(i);
                String[] entry = new String[KEYS.length];
                for (int k = 0; k < KEYS.length; k++) {
                    // getString throws on a missing key, so one incomplete entry fails the whole
                    // fetch and no entry is shown.
                    entry[k] = jParser.clean(c.getString(KEYS[k]));
                }
                entries.add(entry);
            }
        } catch (Exception e) {
            Log.d("ERROR_NET", String.valueOf(e.getMessage()));
            // Any non-null result tells onPostExecute the fetch failed; null means success.
            return "Error";
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        progress.dismiss();

        if (result != null) {
            Toast.makeText(activity, ConstantValues.ERROR_GENERAL, Toast.LENGTH_LONG).show();
            return;
        }

        // As ManenoDBFunctions does for NenoInflator, the entry count is set before any entry is
        // added.
        NenoInflatorOnline.nenoCountPia = entries.size();
        ManenoDBFunctionsOnline online = new ManenoDBFunctionsOnline(activity);
        for (int i = 0; i < entries.size(); i++) {
            String[] e = entries.get(i);
            // i + 1 and the total let ManenoDBFunctionsOnline number homographs: for three entries
            // the calls get 1, 2 and 3, each with total 3.
            online.getNeno(e[0], e[1], e[2], e[3], e[4], e[5], e[6], e[7], e[8], e[9], e[10], e[11],
                    e[12], e[13], e[14], i + 1, entries.size(), NenoActivity.nenoLinearLayout);
        }
    }
}
