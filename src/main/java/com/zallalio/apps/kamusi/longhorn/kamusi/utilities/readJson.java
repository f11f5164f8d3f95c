/*
 * Reads a whole asset file, named at construction, into a UTF-8 string; loadJSONFromAsset returns
 * null if opening or reading throws IOException.
 */
package com.zallalio.apps.kamusi.longhorn.kamusi.utilities;

import android.app.Activity;

import java.io.IOException;
import java.io.InputStream;

public class readJson {

    public Activity activity;
    public String fileName;

        public readJson(Activity a,String f) {
            this.activity = a;
            fileName = f;

        }
    public String loadJSONFromAsset() {
            String json = null;
            try {

                InputStream is = activity.getAssets().open(fileName);

                // The buffer is sized from available() and filled by one read call, then decoded
                // as UTF-8.
                int size = is.available();

                byte[] buffer = new byte[size];

                is.read(buffer);

                is.close();

                json = new String(buffer, "UTF-8");


            } catch (IOException ex) {
                ex.printStackTrace();
                return null;
            }
            return json;

        }


}
