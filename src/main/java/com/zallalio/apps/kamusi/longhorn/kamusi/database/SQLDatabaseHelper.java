/*
 * Defines the name, version, table names, column names and CREATE statements of the app's SQLite
 * dictionary database, and builds its tables when the database file is first created. Other
 * classes read the public static table and column constants to build their own queries, so
 * renaming a constant changes every query built from it. SQLiteOpenHelper calls onCreate the first
 * time getWritableDatabase or getReadableDatabase opens the file, and onCreate runs the statements
 * in a fixed order. tbl_sub is left out of that order; SubDBFunctions.createTable creates it.
 */
package com.zallalio.apps.kamusi.longhorn.kamusi.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Create database, tables and individual fields
 */

public class SQLDatabaseHelper extends SQLiteOpenHelper{


    public static String
            DB_NAME = "kyk.db";

    /**
     * Passed to SQLiteOpenHelper, which calls onUpgrade when an existing file has a lower version;
     * onUpgrade is empty, so raising this number leaves existing tables unchanged.
     */
    public static int DB_VER = 2;
    //table names
    public static String TBL_MANENO = "tbl_maneno";
    public static String TBL_MAANA = "tbl_maana";
    public static String TBL_METHALI = "tbl_methali";
    public static String TBL_MSEMO = "tbl_msemo";
    public static String TBL_NAHAU = "tbl_nahau";
    public static String TBL_FAVOURITES = "tbl_favourites";
    public static String TBL_BOOKMARKS = "tbl_bookmarks";
    public static String TBL_UPDATES = "tbl_update";
    public static String TBL_FONTS = "tbl_fonts";
    public static String TBL_WORD_OF_THE_DAY = "tbl_wotd";
    public static String TBL_DASHITEMS = "tbl_dashboarditems";
    public static String TBL_DASHITEMS1 = "tbl_dashboarditems1";
    public static String TBL_DASHITEMS2 = "tbl_dashboarditems2";

    /**
     * Created only through SubDBFunctions.createTable, not by onCreate.
     */
    public static String TBL_SUB = "tbl_sub";
    /**
     * Holds the same string as the tKN column constant, so this table and its only data column
     * share one name.
     */
    public static String TBL_tKN = "tKN";

    //field names for the tables
    public static String NENO_ID = "neno_id";
    public static String NENO_NENO = "neno_neno";
    public static String NENO_FULL = "neno_full";
    public static String NENO_KATEGORIA = "neno_kategoria";
    public static String NENO_WINGI = "neno_wingi";
    public static String NENO_ENTIMOLOGIA = "neno_entimologia";
    public static String NENO_NGELI = "neno_ngeli";
    public static String NENO_UELEKEZI = "neno_uelekezi";
    public static String NENO_UGA = "neno_uga";
    public static String NENO_METHALI = "neno_methali";
    public static String NENO_MSEMO = "neno_msemo";
    public static String NENO_NAHAU = "neno_nahau";
    public static String NENO_KISAWE = "neno_kisawe";
    public static String NENO_MNYAMBULIKO = "neno_mnyambuliko";
    public static String NENO_IMAGE = "neno_image";
    public static String PHONETICS = "phonetics";

    public static String
            MAANA_NENO_ID = "maana_neno_id",
            MAANA_NENO = "maana_neno",
            MAANA_MAANA = "maana_maana";

    public static String
                METHALI_NENOID = "methali_nenoid",
                METHALI_METHALI = "methali_methali",
                METHALI_FULL = "methali_full";

    public static String
                MSEMO_NENOID = "msemo_nenoid",
                MSEMO_MSEMO = "msemo_msemo",
                MSEMO_FULL = "msemo_full";

    public static String NAHAU_NENOID = "nahau_nenoid",
                NAHAU_NAHAU = "nahau_nahau",
                NAHAU_FULL = "nahau_full";

    public static String BOOKMARK_NENO = "bookmark_neno";
    public static String FAVOURITE_NENO = "favourite_neno";

    public static String
                UPDATE_NENOID = "update_nenoid",
                UPDATE_TIMESTAMP = "update_timestamp";

    public static String FONT_SIZE = "font_size";

    public static String WORD_OF_THE_DAY = "word_neno";
    public static String WORD_OF_THE_DAY_KATEGORIA = "word_kategoria";
    public static String WORD_OF_THE_DAY_DATE = "word_date";

    public static String DASH_TEXT = "dash_text";
    public static String DASH_ITEM = "dash_item";
    public static String KINYUME = "kinyume";

    /**
     * Column names used by tbl_sub; SubDBFunctions.add writes only the token and timestamp
     * columns, so the time column stays null in rows it inserts.
     */
    public static String SUB_TOKEN = "tkn";
    public static String SUB_TIME = "time";
    public static String SUB_TIMESTAMP = "ampt";
    public static String tKN = "tKN";

    /**
     * In an fts3 virtual table, SQLite ignores declared types and constraints and stores every
     * column as text. app_neno_id is therefore an ordinary full-text column, not an
     * autoincrementing key, and neno_id is stored as text as well.
     */
    public static String CREATE_TBL_MANENO =
            "CREATE VIRTUAL TABLE "+TBL_MANENO +" "+"USING fts3  (app_neno_id INTEGER PRIMARY KEY AUTOINCREMENT , "
                    + NENO_ID +" TEXT ,  "+ NENO_NENO +" TEXT , " +PHONETICS+ " TEXT ,"
                    + NENO_FULL +" TEXT , "+ NENO_KATEGORIA +" TEXT ,  "+ NENO_WINGI +" TEXT , "
                    + NENO_ENTIMOLOGIA +" TEXT , " + NENO_NGELI +" TEXT , "
                    + NENO_UELEKEZI +" TEXT , "+ NENO_UGA +" TEXT , "
                    + NENO_METHALI +" TEXT , " + NENO_MSEMO +" TEXT , "
                    + NENO_NAHAU +" TEXT , "+ NENO_KISAWE +" TEXT , "
                    + NENO_MNYAMBULIKO +" TEXT , "+ NENO_IMAGE +" TEXT )";


    /**
     * Meanings are linked to a word only through the text value in maana_neno_id; no constraint
     * ties them to tbl_maneno.
     */
    public static String CREATE_TBL_MAANA =
            "CREATE VIRTUAL TABLE "+TBL_MAANA +" "+"USING fts3  (app_maana_id INTEGER PRIMARY KEY AUTOINCREMENT , "
                    + MAANA_NENO_ID +" TEXT ,  "
                    + MAANA_NENO +" TEXT , "
                    + MAANA_MAANA +" TEXT )";

    /**
     * tbl_methali, tbl_msemo and tbl_nahau share one shape: a text id pointing to a word, the
     * short entry, and its full form.
     */
    public static String CREATE_TBL_METHALI =
            "CREATE VIRTUAL TABLE "+TBL_METHALI +" "+"USING fts3  (app_methali_id INTEGER PRIMARY KEY AUTOINCREMENT , "
                    + METHALI_NENOID +" TEXT ,  "
                    + METHALI_METHALI +" TEXT  ,  "
                    + METHALI_FULL +" TEXT)";

    public static String CREATE_TBL_MSEMO =
            "CREATE VIRTUAL TABLE "+TBL_MSEMO +" "+"USING fts3  (app_msemo_id INTEGER PRIMARY KEY AUTOINCREMENT , "
                    + MSEMO_NENOID +" TEXT ,  "
                    + MSEMO_MSEMO +" TEXT ,  "
                    + MSEMO_FULL +" TEXT )";

    public static String CREATE_TBL_NAHAU =
            "CREATE VIRTUAL TABLE "+TBL_NAHAU +" "+"USING fts3  (app_nahau_id INTEGER PRIMARY KEY AUTOINCREMENT , "
                    + NAHAU_NENOID +" TEXT ,  "
                    + NAHAU_NAHAU +" TEXT  ,  "
                    + NAHAU_FULL +" TEXT )";

    public static String CREATE_TBL_BOOKMARKS =
            "CREATE VIRTUAL TABLE "+TBL_BOOKMARKS +" "+"USING fts3  (app_bookmark_id INTEGER PRIMARY KEY AUTOINCREMENT , "
                    + BOOKMARK_NENO +" TEXT )";

    /**
     * One of only three plain tables in this file, together with tbl_sub and tKN. In it, INTEGER
     * PRIMARY KEY AUTOINCREMENT gives each row an increasing id.
     */
    public static String CREATE_TBL_UPDATES =
            "CREATE TABLE "+TBL_UPDATES +" "+"(app_update_id INTEGER PRIMARY KEY AUTOINCREMENT , "
                    + UPDATE_NENOID +" TEXT , "
                    + UPDATE_TIMESTAMP +" TEXT )";

    public static String CREATE_TBL_FAVOURITES =
            "CREATE VIRTUAL TABLE "+TBL_FAVOURITES +" "+"USING fts3  (app_favourites_id INTEGER PRIMARY KEY AUTOINCREMENT , "
                + FAVOURITE_NENO +" TEXT )";


    public static String CREATE_TBL_WORD_OF_THE_DAY =
            "CREATE VIRTUAL TABLE "+TBL_WORD_OF_THE_DAY +" "+"USING fts3  (app_wotd_id INTEGER PRIMARY KEY AUTOINCREMENT , "
                + WORD_OF_THE_DAY +" TEXT , " + WORD_OF_THE_DAY_KATEGORIA + " TEXT  , " +
                    WORD_OF_THE_DAY_DATE +" TEXT )";

    public static String CREATE_TBL_FONTS =
            "CREATE VIRTUAL TABLE "+TBL_FONTS +" "+"USING fts3 (app_font_id INTEGER PRIMARY KEY AUTOINCREMENT , "
                    + FONT_SIZE +" TEXT )";

    /**
     * The three dashboard tables share the same two columns and even the id column name, and
     * differ only by table name.
     */
    public static String CREATE_TBL_DASHBOARD_ITEMS =
            "CREATE VIRTUAL TABLE "+TBL_DASHITEMS +" "+"USING fts3 (app_dash_id INTEGER PRIMARY KEY AUTOINCREMENT , "
                    + DASH_TEXT +" TEXT , " + DASH_ITEM + " TEXT)";

    public static String CREATE_TBL_DASHBOARD_ITEMS1 =
            "CREATE VIRTUAL TABLE "+TBL_DASHITEMS1 +" "+"USING fts3 (app_dash_id INTEGER PRIMARY KEY AUTOINCREMENT , "
                    + DASH_TEXT +" TEXT , " + DASH_ITEM + " TEXT )";

    public static String CREATE_TBL_DASHBOARD_ITEMS2 =
            "CREATE VIRTUAL TABLE "+TBL_DASHITEMS2 +" "+"USING fts3 (app_dash_id INTEGER PRIMARY KEY AUTOINCREMENT , "
                    + DASH_TEXT +" TEXT , " + DASH_ITEM + " TEXT)";

    /**
     * Plain table whose id autoincrements, used by SubDBFunctions; it is not part of onCreate, so
     * it exists only once createTable has run.
     */
    public static String CREATE_TBL_SUB =
            "CREATE TABLE "+TBL_SUB +" ( app_sub_id INTEGER PRIMARY KEY AUTOINCREMENT , "
                    + SUB_TIME + " TEXT , "
                    + SUB_TIMESTAMP +" TEXT , "
                    + SUB_TOKEN + " TEXT "
                    + ")";
    /**
     * Plain table for a single token value, which SubDBFunctions replaces on every addtKN.
     */
    public static String CREATE_TBL_tKN =
            "CREATE TABLE "+TBL_tKN +" ( apptKN_id INTEGER PRIMARY KEY AUTOINCREMENT , "
                    + tKN + " TEXT "+ ")";


    /**
     * Building the helper does not open or create the file; that happens on the first
     * getWritableDatabase or getReadableDatabase call.
     */
    public SQLDatabaseHelper(Context context){
        super (context,DB_NAME,null,DB_VER);

    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // All statements share one try block, so a failing statement skips every statement after
        // it, and the error is only logged; the database is still marked created and onCreate will
        // not run again.
        try{
            sqLiteDatabase.execSQL(CREATE_TBL_MANENO);
            sqLiteDatabase.execSQL(CREATE_TBL_MAANA);
            sqLiteDatabase.execSQL(CREATE_TBL_METHALI);
            sqLiteDatabase.execSQL(CREATE_TBL_MSEMO);
            sqLiteDatabase.execSQL(CREATE_TBL_NAHAU);
            sqLiteDatabase.execSQL(CREATE_TBL_BOOKMARKS);
            sqLiteDatabase.execSQL(CREATE_TBL_FAVOURITES);
            sqLiteDatabase.execSQL(CREATE_TBL_FONTS);
            sqLiteDatabase.execSQL(CREATE_TBL_WORD_OF_THE_DAY);
            sqLiteDatabase.execSQL(CREATE_TBL_DASHBOARD_ITEMS);
            sqLiteDatabase.execSQL(CREATE_TBL_DASHBOARD_ITEMS1);
            sqLiteDatabase.execSQL(CREATE_TBL_DASHBOARD_ITEMS2);
            // tbl_update and tKN are created last, after all the fts3 tables.
            sqLiteDatabase.execSQL(CREATE_TBL_UPDATES);
            sqLiteDatabase.execSQL(CREATE_TBL_tKN);
        }
        catch (SQLException e){
            Log.d("SQL_ERROR_ONCREATE:", e.getMessage().toString());
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }
}
