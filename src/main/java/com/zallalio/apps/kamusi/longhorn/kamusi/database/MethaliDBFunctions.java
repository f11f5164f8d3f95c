/*
 * Reads methali, nahau and msemo entries from the app's SQLite tables through SQLDatabaseHelper,
 * and writes dashboard rows into one of three tables. open() must run before any query or insert,
 * because every method uses the database field that open() sets; close() releases it. The list
 * loaders first count rows with count(), size a String array to that count, then fill it from a
 * second query while a non-cancelable ProgressDialog is shown. Lookups return the first matching
 * full text, trimmed, or null when nothing matches. Calls on one instance share the cursor,
 * num_rows, rows and elementArray fields.
 */
package com.zallalio.apps.kamusi.longhorn.kamusi.database;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.zallalio.apps.kamusi.longhorn.Neno.NenoParts;

import java.util.regex.Pattern;

public class MethaliDBFunctions {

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

    /**
     * Only builds the helper; no database is opened until open() is called.
     */
    public MethaliDBFunctions(Context context) {
        //create variables
        this.context = context;
        dbhelper = new SQLDatabaseHelper(context);
        nenoParts = new NenoParts();
    }
    
    public void open() {
        // getWritableDatabase opens the database through the helper, creating or upgrading it
        // first when the helper requires it. The handle is kept in the public database field that
        // every other method reads.
        database = dbhelper.getWritableDatabase();
    }

    public void close() {
        // After this, the instance must be reopened with open() before any further query or
        // insert.
        database.close();
    }
    
    /**
     * Returns the row count of a raw query with no arguments, so a query selecting one column of a
     * whole table gives that table's number of rows. The value is also stored in the rows field.
     */
    public int count(String query) {
        num_rows = null;
        try {
            num_rows = database.rawQuery(
                    query, null);
            num_rows.moveToFirst();
            rows = num_rows.getCount();

        } catch (SQLException e) {
            Log.i("SQL_ERROR", e.getMessage());

        }
        if (rows == 0) {
            num_rows.close();
            return 0;
        }
        num_rows.close();
        return rows;
    }
    /**
     * Like count, but arg is bound to the single placeholder. Gives 0 when there are no rows
     * or on a logged SQLException.
     */
    public int countQuery(String query, String arg) {
        num_rows = null;
        try {

            num_rows = database.rawQuery(query, new String[]{arg});
            // The count comes from getCount, not from the cursor position.
            num_rows.moveToFirst();
            rows = num_rows.getCount();
            if (rows == 0) {
                num_rows.close();
                return 0;
            }
            num_rows.close();
            return rows;
        } catch (SQLException e) {
            Log.i("SQL_ERROR", e.getMessage());
            return 0;
        }
    }
    
    /**
     * Matches METHALI_METHALI exactly against the trimmed word and returns the first row's
     * METHALI_FULL, trimmed. With no match the cursor is closed after the try and null is
     * returned; a caught exception is printed and also leads to null.
     */
    public String getMethali(String word) {
        try {
            String selectQuery = "SELECT " + SQLDatabaseHelper.METHALI_FULL + " FROM " + SQLDatabaseHelper.TBL_METHALI + " WHERE " + SQLDatabaseHelper.METHALI_METHALI + " = ?";

            cursor = database.rawQuery(
                    selectQuery, new String[]{word.trim()});
            if (cursor.moveToFirst()) {

                String methali = cursor.getString(0).toString().trim();
                cursor.close();
                return methali;
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
        cursor.close();
        return null;
    }
    
    /**
     * Writes item1 to DASH_TEXT and item2 to DASH_ITEM, both trimmed. A type of 1 targets
     * TBL_DASHITEMS, 2 targets TBL_DASHITEMS1 and 3 targets TBL_DASHITEMS2; any other type builds
     * the values but inserts nothing. The row id returned by insert is not checked.
     */
    public void addItems(String item1, String item2, int type){
        ContentValues cv = new ContentValues();
        cv.put(SQLDatabaseHelper.DASH_TEXT, item1.trim());
        cv.put(SQLDatabaseHelper.DASH_ITEM, item2.trim());
        switch (type){
            case 1:
                try {
                    database.insert(SQLDatabaseHelper.TBL_DASHITEMS, null, cv);
                } catch (SQLException e) {
                    Log.i("ADD_DASH_ITEMS_SQL_ERROR", e.getMessage());
                }
                break;
            case 2:
                try {
                    database.insert(SQLDatabaseHelper.TBL_DASHITEMS1, null, cv);
                } catch (SQLException e) {
                    Log.i("ADD_DASH_ITEMS_SQL_ERROR", e.getMessage());
                }
                break;
            case 3:
                try {
                    database.insert(SQLDatabaseHelper.TBL_DASHITEMS2, null, cv);
                } catch (SQLException e) {
                    Log.i("ADD_DASH_ITEMS_SQL_ERROR", e.getMessage());
                }
                break;
                default:
        }
           
           
    }
    
    public String[] getNahau() {
        // Showing progress dialog
        progressDialog = ProgressDialog.show(context, null, "Loading...");
        progressDialog.setCancelable(false);
        // The array is sized from this separate count before the fill query runs, and arrayCount
        // is reset so each call fills from index 0.
        resultCount = count("SELECT " + SQLDatabaseHelper.NAHAU_NAHAU + " FROM " + SQLDatabaseHelper.TBL_NAHAU);
        elementArray = new String[resultCount];
        arrayCount = 0;
        // Select All Query
        try {
            String selectQuery = "SELECT " + SQLDatabaseHelper.NAHAU_NAHAU + " FROM " + SQLDatabaseHelper.TBL_NAHAU;

            cursor = database.rawQuery(
                    selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    // Each NAHAU_NAHAU value is trimmed before it is stored.
                    elementArray[arrayCount] = cursor.getString(0).toString().trim();
                    arrayCount++;
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            // The message is logged and the array is still returned, with null in any slot not yet
            // filled.
            Log.d("ssss", e.getMessage());

        }
        // Dismiss progress dialog
        progressDialog.dismiss();

        return elementArray;
    }

    /**
     * Same count-then-fill steps as getNahau, over METHALI_FULL in TBL_METHALI, but each stored
     * value is cut at its first colon.
     */
    public String[] getMethaliDash() {
        // Showing progress dialog
        progressDialog = ProgressDialog.show(context, null, "Loading...");
        progressDialog.setCancelable(false);
        resultCount = count("SELECT " + SQLDatabaseHelper.METHALI_FULL + " FROM " + SQLDatabaseHelper.TBL_METHALI);
        elementArray = new String[resultCount];
        arrayCount = 0;
        // Select All Query
        try {
            String selectQuery = "SELECT " + SQLDatabaseHelper.METHALI_FULL + " FROM " + SQLDatabaseHelper.TBL_METHALI;

            cursor = database.rawQuery(
                    selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    String result = cursor.getString(0).toString().trim();
                    // split takes a regular expression, so Pattern.quote makes the colon literal.
                    // Only the text before the first colon is kept: "abc: def" gives "abc", and a
                    // value with no colon is kept whole.
                    String[] parts = result.split(Pattern.quote(":"));
                    result = parts[0];
                    elementArray[arrayCount] = result;
                    arrayCount++;
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            Log.d("ssss", e.getMessage());

        }
        // Dismiss progress dialog
        progressDialog.dismiss();

        return elementArray;
    }

    public String[] getMisemo() {
        // Showing progress dialog
        progressDialog = ProgressDialog.show(context, null, "Loading...");
        progressDialog.setCancelable(false);
        resultCount = count("SELECT " + SQLDatabaseHelper.MSEMO_MSEMO + " FROM " + SQLDatabaseHelper.TBL_MSEMO);
        elementArray = new String[resultCount];
        arrayCount = 0;
        // Select All Query
        try {
            // MSEMO_FULL is selected as well, but only column 0, MSEMO_MSEMO, goes into the array.
            String selectQuery = "SELECT " + SQLDatabaseHelper.MSEMO_MSEMO + "," + SQLDatabaseHelper.MSEMO_FULL + " FROM " + SQLDatabaseHelper.TBL_MSEMO;

            cursor = database.rawQuery(
                    selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    elementArray[arrayCount] = cursor.getString(0).toString().trim();
                    arrayCount++;
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            Log.d("ssss", e.getMessage());

        }
        // Dismiss progress dialog
        progressDialog.dismiss();

        return elementArray;
    }

    /**
     * which picks the first table searched: 1 tries TBL_METHALI, then TBL_MSEMO, then TBL_NAHAU; 2
     * starts at TBL_MSEMO; 3 tries only TBL_NAHAU. Any other value returns null at once. The first
     * table with a match supplies the trimmed result.
     */
    public String getDetails(String word, int which) {
        // each case falls through to the next table when nothing is found
        switch (which) {
            case 1:
                try {
                    // Case 1 matches by prefix on the full text: the word "abc" becomes the
                    // pattern "abc%", which matches a METHALI_FULL of "abcdef". The word is not
                    // trimmed here.
                    String selectQuery = "SELECT " + SQLDatabaseHelper.METHALI_FULL + " FROM " + SQLDatabaseHelper.TBL_METHALI + " WHERE " + SQLDatabaseHelper.METHALI_FULL + " LIKE ? ";

                    cursor = database.rawQuery(
                            selectQuery, new String[]{"" + word + "%"});
                    if (cursor.moveToFirst()) {

                        String details = cursor.getString(0).toString().trim();
                        cursor.close();
                        return details;
                    }
                    cursor.close();
                } catch (Exception e) {
                    Log.d("ssss", e.getMessage());

                }
            case 2:
                try {
                    // Cases 2 and 3 compare the word for exact equality with the short column and
                    // return the full column.
                    String selectQuery = "SELECT " + SQLDatabaseHelper.MSEMO_FULL + " FROM " + SQLDatabaseHelper.TBL_MSEMO + " WHERE " + SQLDatabaseHelper.MSEMO_MSEMO + " =? ";

                    cursor = database.rawQuery(
                            selectQuery, new String[]{word});
                    if (cursor.moveToFirst()) {

                        String details = cursor.getString(0).toString().trim();
                        cursor.close();
                        return details;
                    }
                    cursor.close();
                } catch (Exception e) {
                    Log.d("msemo", e.getMessage());

                }
            case 3:
                try {
                    String selectQuery = "SELECT " + SQLDatabaseHelper.NAHAU_FULL + " FROM " + SQLDatabaseHelper.TBL_NAHAU + " WHERE " + SQLDatabaseHelper.NAHAU_NAHAU + " =? ";

                    cursor = database.rawQuery(
                            selectQuery, new String[]{word});
                    if (cursor.moveToFirst()) {

                        String details = cursor.getString(0).toString().trim();
                        cursor.close();
                        return details;
                    }
                    cursor.close();
                } catch (Exception e) {
                    Log.d("ssss", e.getMessage());

                }
        }

        // Reached when no searched table has a match, or when which is not 1, 2 or 3.
        return null;
    }
}
