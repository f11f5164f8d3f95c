/*
 * Stores a token and a timestamp for the subscription feature in tbl_sub, and a separate token in
 * tKN, keeping at most one row in each through the add methods. Callers must call open before any
 * other method, because database stays null until then, and close when done. The add methods
 * delete all rows, then insert one; get, get_tKN and the exists checks read from that single row.
 * Most errors are logged or swallowed instead of thrown, so callers see "", null or false.
 */
package com.zallalio.apps.kamusi.longhorn.kamusi.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.zallalio.apps.kamusi.longhorn.Neno.NenoParts;

/**
 * Database transaction functions for the subscription feature
 */

public class SubDBFunctions {

    /**
     * Shared by the query methods: each read reassigns cursor, while num_rows is used only by
     * count.
     */
    Cursor cursor, num_rows;
    public SQLiteOpenHelper dbhelper;
    public SQLiteDatabase database;
    String query;
    String fontSize = null;
    /**
     * Set only when count's query succeeds, so it keeps the previous count when a query fails.
     */
    int rows = 0;
    Context context;
    NenoParts nenoParts;

    public SubDBFunctions(Context context)
    {
        this.context = context;
        // Opening the helper in open may run SQLDatabaseHelper.onCreate, which does not create
        // tbl_sub.
        this. dbhelper = new SQLDatabaseHelper(context);
        nenoParts = new NenoParts();
    }

    public void open(){
        this.database = dbhelper.getWritableDatabase();
    }

    public void close(){
        database.close();
    }

    /**
     * Returns the number of rows the query yields, 0 when empty; for example, after add the
     * timestamp query returns 1. Both branches close the cursor before returning.
     */
    public int count(String query){

        num_rows = null;
        try
        {
            num_rows = database.rawQuery(query,null);
            //move the cursor to the first row
            num_rows.moveToFirst();
            //read the number of rows returned
            rows = num_rows.getCount();

        }
        catch (SQLException e) {
            Log.i("SQL_ERROR", e.getMessage());        }

        if(rows == 0 )
        {
            num_rows.close();
            return 0;
        }
        else
        {
            num_rows.close();
            return rows ;

        }
    }

    public void add(String token, String timestamp) {
        // Clearing first keeps tbl_sub at one row. A null token or timestamp throws
        // NullPointerException at trim after the old row is already gone.
        remove();

        ContentValues values = new ContentValues();
        values.put(SQLDatabaseHelper.SUB_TOKEN, token.trim());
        values.put(SQLDatabaseHelper.SUB_TIMESTAMP, timestamp.trim());


        try {
            database.insert(SQLDatabaseHelper.TBL_SUB, null, values);
            Log.i("SUB_ERROR", "SUCCESS");

        } catch (SQLException e) {
            Log.i("SUB_ERROR", e.getMessage());
        }
    }

    /**
     * Takes "token" or "timestamp" and returns that column from the first row, trimmed. For
     * example, after add("abc ", " 9"), get("timestamp") returns "9". Any other field, an empty
     * table, a stored null or any exception gives "".
     */
    public String get(String field){

        try {
            switch (field){
                case "token":
                    cursor = database.rawQuery("SELECT "+SQLDatabaseHelper.SUB_TOKEN+" FROM "+SQLDatabaseHelper.TBL_SUB,null);
                    if(cursor.moveToFirst()){
                        return cursor.getString(0).toString().trim();
                    }

                    break;

                case "timestamp":
                    cursor = database.rawQuery("SELECT "+SQLDatabaseHelper.SUB_TIMESTAMP+" FROM "+SQLDatabaseHelper.TBL_SUB,null);
                    if(cursor.moveToFirst()){
                        return cursor.getString(0).toString().trim();
                    }

                    break;
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Needed because onCreate skips tbl_sub; if the table already exists, the SQLException is
     * logged, so calling this again only adds a log line.
     */
    public void createTable() {
        try {
            database.execSQL(SQLDatabaseHelper.CREATE_TBL_SUB);
        } catch (SQLException e) {
            Log.i("SUB_ERROR", e.getMessage());
        }
    }

    public void remove() {
        try {
            database.execSQL("DELETE FROM " + SQLDatabaseHelper.TBL_SUB);
        } catch (SQLException e) {
            Log.i("SUB_ERROR", e.getMessage());
        }
    }


    /**
     * True only when tbl_sub has a row. If the table is missing, count fails and then throws when
     * closing its null cursor; that exception is swallowed here and the result is false.
     */
    public boolean exists(){
        boolean exix = false;

        try {
                if(count("SELECT "+ SQLDatabaseHelper.SUB_TIMESTAMP +" FROM "+ SQLDatabaseHelper.TBL_SUB) > 0){
                    exix = true;
                }

        } catch (Exception e) {
        }
        return exix;
    }

    /**
     * Same delete-then-insert pattern as add, applied to the tKN table.
     */
    public void addtKN(String token) {
        removetKN();

        ContentValues values = new ContentValues();
            values.put(SQLDatabaseHelper.tKN, token.trim());

        try {
            database.insert(SQLDatabaseHelper.TBL_tKN, null, values);
            Log.i("SUB_ERROR", "SUCCESS");

        } catch (SQLException e) {
            Log.i("SUB_ERROR", e.getMessage());
        }
    }

    public void removetKN() {
        try {
            database.execSQL("DELETE FROM " + SQLDatabaseHelper.TBL_tKN);
        } catch (SQLException e) {
            Log.i("SUB_ERROR", e.getMessage());
        }
    }


    public boolean tKNExists(){
        boolean exix = false;

        try {
            if(count("SELECT "+ SQLDatabaseHelper.tKN +" FROM "+ SQLDatabaseHelper.TBL_tKN) > 0){
                exix = true;
            }

        } catch (Exception e) {
        }
        return exix;
    }

    /**
     * Unlike get, there is no try block, so exceptions reach the caller, and an empty table
     * returns null instead of "".
     */
    public String get_tKN(){

        cursor = database.rawQuery("SELECT "+ SQLDatabaseHelper.tKN +" FROM "+ SQLDatabaseHelper.TBL_tKN,null);
        if(cursor.moveToFirst()){
            return cursor.getString(0).toString().trim();
        }

        return null;
    }



}
