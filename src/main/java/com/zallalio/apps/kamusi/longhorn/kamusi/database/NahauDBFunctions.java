/*
 * Looks up the full text of a nahau entry in TBL_NAHAU by its exact NAHAU_NAHAU value, through
 * SQLDatabaseHelper. open() must run first, since count and getNahau both use the database field
 * it sets, and close() releases that handle. count returns the row count of any raw query with no
 * arguments and also stores it in the rows field.
 */
package com.zallalio.apps.kamusi.longhorn.kamusi.database;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.zallalio.apps.kamusi.longhorn.Neno.NenoParts;

public class NahauDBFunctions {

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
    
    public NahauDBFunctions(Context context) {
        //create variables
        this.context = context;
        dbhelper = new SQLDatabaseHelper(context);
        nenoParts = new NenoParts();
    }


    public void open() {
        database = dbhelper.getWritableDatabase();
    }

    public void close() {
        database.close();
    }
    
    public int count(String query) {
        num_rows = null;
        try {
            num_rows = database.rawQuery(
                    query, null);
            num_rows.moveToFirst();
            rows = num_rows.getCount();

        } catch (SQLException e) {
            Log.i("SQL_ERROR", e.getMessage());
            // Unlike the other count methods, an SQLException returns 0 here at once instead of
            // going on to the close calls below.
            return 0;
        }
        if (rows == 0) {
            num_rows.close();
            return 0;
        }
        num_rows.close();
        return rows;
    }
    
    public String getNahau(String word) {
        try {
            String selectQuery = "SELECT " + SQLDatabaseHelper.NAHAU_FULL + " FROM " + SQLDatabaseHelper.TBL_NAHAU + " WHERE " + SQLDatabaseHelper.NAHAU_NAHAU + " = ?";

            // The word is trimmed before binding, so " abc " finds "abc". The first row's
            // NAHAU_FULL is returned trimmed, or null when nothing matches.
            cursor = database.rawQuery(
                    selectQuery, new String[]{word.trim()});
            if (cursor.moveToFirst()) {

                String nahau = cursor.getString(0).toString().trim();
                cursor.close();
                return nahau;
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
        cursor.close();
        return null;
    }
}
