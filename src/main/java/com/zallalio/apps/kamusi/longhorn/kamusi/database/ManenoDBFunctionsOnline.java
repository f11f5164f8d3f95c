package com.zallalio.apps.kamusi.longhorn.kamusi.database;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.LinearLayout;

import com.zallalio.apps.kamusi.data.AES;
import com.zallalio.apps.kamusi.longhorn.Neno.NenoInflatorOnline;
import com.zallalio.apps.kamusi.longhorn.Neno.NenoParts;

/**
 * Builds search result entries from already fetched word data. This class never opens a database
 * itself, so callers must assign database before either count method is used.
 */
public class ManenoDBFunctionsOnline {

    NenoParts nenoParts;
    Context context;
    public SQLiteDatabase database;
    public SQLiteOpenHelper dbhelper;
    String[] elementArray;
    int rows = 0, nenoCount = 1, resultCount = 0, arrayCount = 0;
    Cursor num_rows;
    Cursor cursor;
    String query;
    ProgressDialog progressDialog = null;
    Activity activity;

    public ManenoDBFunctionsOnline(Context context) {
        //create variables
        this.context = context;
        dbhelper = new SQLDatabaseHelper(context);
        nenoParts = new NenoParts();
    }

    /**
     * Returns how many rows the query yields, with param bound to its single placeholder. Gives 0
     * when there are no rows or on SQLException. The count is also kept in rows.
     */
    public int countQuery(String query, String param) {
        num_rows = null;
        try {

            num_rows = database.rawQuery(query, new String[]{param});
            num_rows.moveToFirst();
            rows = num_rows.getCount();
            if (rows == 0) {
                num_rows.close();
                return 0;
            }
            num_rows.close();
            return rows;
        } catch (SQLException e) {
            return 0;
        }
    }

    /**
     * Same as countQuery, for a query with no placeholders.
     */
    public int count(String query) {
        num_rows = null;
        try {
            num_rows = database.rawQuery(
                    query, null);
            num_rows.moveToFirst();
            rows = num_rows.getCount();
            if (rows == 0) {
                num_rows.close();
                return 0;
            }
            num_rows.close();
            return rows;
        } catch (SQLException e) {
            return 0;
        }
    }

    /**
     * Adds one entry to wordContainer, with meaning decrypted through AES before display; a "*" entry's
     * meaning is passed as it came, as the local path does, and NenoInflatorOnline decrypts it
     * where it needs to. A searchFlag of
     * 1 shows the word as is. A flag above 1 appends "|" and the running number, so the third call
     * shows "word|3". A flag of 0 or below adds nothing.
     */
    public void getNeno(String neno, String kategoria, String ngeli, String uelekezi, String entimologia, String maana, String wingi, String uga, String methali, String msemo, String nahau, String nenoFull, String mnyambuliko, String kisawe, String image, int entryNumber, final int searchFlag, LinearLayout wordContainer) {
        NenoInflatorOnline nenoInflatorOnline = new NenoInflatorOnline(context);

        AES aes = new AES();

        String marker = "";

        // Splits on single spaces after trimming, so "a b" counts as 2. An empty nenoFull still
        // counts as 1, because splitting "" yields one element, and the word is kept.
        int wordCount = nenoFull.trim().split(" ").length;
        // Any failure here, including decryption, skips this entry without notice.
        try {
            // multi-word full forms are shown in place of the word and marked with "*"
            if (wordCount == 1) {
                marker = "";
            } else {
                neno = nenoFull;
                marker = "*";
            }

            if (searchFlag == 1) {
                if (!(marker.equalsIgnoreCase("*"))) {
                    nenoInflatorOnline.addNeno(marker, neno, nenoParts.getKategoria(kategoria), wingi, nenoParts.getNgeli(ngeli), new String(aes.decrypt(maana)), nenoParts.getEntimologia(entimologia), uelekezi, uga, methali, msemo, nahau, kisawe, mnyambuliko, image, entryNumber, wordContainer);
                } else {
                    nenoInflatorOnline.addNeno(marker, neno, nenoParts.getKategoria(kategoria), wingi, nenoParts.getNgeli(ngeli), maana, nenoParts.getEntimologia(entimologia), uelekezi, uga, methali, msemo, nahau, kisawe, mnyambuliko, image, entryNumber, wordContainer);
                }
            } else if (searchFlag > 1) {

                if (!(marker.equalsIgnoreCase("*"))) {
                    nenoInflatorOnline.addNeno(marker, neno + "|" + Integer.toString(nenoCount), nenoParts.getKategoria(kategoria), wingi, nenoParts.getNgeli(ngeli), new String(aes.decrypt(maana)), nenoParts.getEntimologia(entimologia), uelekezi, uga, methali, msemo, nahau, kisawe, mnyambuliko, image, entryNumber, wordContainer);
                } else {
                    nenoInflatorOnline.addNeno(marker, neno + "|" + Integer.toString(nenoCount), nenoParts.getKategoria(kategoria), wingi, nenoParts.getNgeli(ngeli), maana, nenoParts.getEntimologia(entimologia), uelekezi, uga, methali, msemo, nahau, kisawe, mnyambuliko, image, entryNumber, wordContainer);
                }
            }

        } catch (Exception e) {
        }
        // This advances on every call, even when nothing was added, so the number counts calls
        // rather than shown entries.
        nenoCount++;
    }
}
