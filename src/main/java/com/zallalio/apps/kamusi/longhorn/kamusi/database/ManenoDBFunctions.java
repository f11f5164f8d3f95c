/*
 * Stores and reads word entries, their meanings, proverbs, sayings, idioms and a single update
 * timestamp in one SQLite database, using the table and column names held by SQLDatabaseHelper. A
 * caller builds the object, calls open() to get the writable handle, then calls the write, lookup
 * and list methods, and calls close() when done. Writes are either plain inserts or upserts that
 * first count matching ids through countQuery. getNeno joins meanings to word rows and passes each
 * row to NenoInflator, which adds it to a LinearLayout. searchNeno fills a caller's adapter list,
 * and getNahau, getMethali and getMisemo return sorted distinct arrays while a progress dialog is
 * shown.
 */
package com.zallalio.apps.kamusi.longhorn.kamusi.database;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.zallalio.apps.kamusi.data.AES;
import com.zallalio.apps.kamusi.longhorn.Neno.NenoInflator;
import com.zallalio.apps.kamusi.longhorn.Neno.NenoParts;

import java.util.ArrayList;

/**
 * Methods share one database handle plus cursor, counter and array fields that each call
 * overwrites, so calls on one instance should not run at the same time.
 */
public class ManenoDBFunctions {

	 /**
	  * Created in the constructor; open() asks it for the writable database that every other
	  * method uses.
	  */
	 public SQLiteOpenHelper dbhelper;

	    Context context;
	    /**
	     * Stays null until open() runs; every query, insert, update and delete method dereferences
	     * it.
	     */
	    public  SQLiteDatabase database;

	    /**
	     * Maps raw category, ngeli and etymology cell values before getNeno hands them to
	     * NenoInflator.
	     */
	    NenoParts nenoParts;
	    /**
	     * Written by both count and countQuery with the latest row count, so it only ever holds
	     * the result of the most recent count.
	     */
	    int rowCount=0;
	    /**
	     * Running suffix number for getNeno's multi-entry mode; it starts at 1 and getNeno puts it
	     * back to 1 before returning.
	     */
	    int nenoCount =1;
	    /**
	     * getNeno stores its word match count here and the list methods store their distinct
	     * count; getNeno resets it to 0 at the end.
	     */
	    int resultCount=0;
	    /**
	     * Next free slot in elementArray while a list method copies cursor rows into it.
	     */
	    int arrayCount=0;
	    /**
	     * Shared by every reading method, each of which assigns a new query result here and closes
	     * it when its loop ends.
	     */
	    Cursor cursor;
	    Cursor numRowsCursor;
	    /**
	     * Replaced by a new non-cancelable dialog at the start of each list method and dismissed
	     * before that method returns.
	     */
	    ProgressDialog progressDialog=null;

	    Activity activity;
	    /**
	     * Each list method allocates a new array here and returns it, so an array returned earlier
	     * is not refilled by a later call.
	     */
	    String [] elementArray;
	    
	    String query;
	/**
	 * Only builds the helper and the NenoParts mapper; no database is opened until open() is
	 * called.
	 */
	public ManenoDBFunctions(Context context) {

	        this.context = context;

	        dbhelper = new SQLDatabaseHelper(context);
            nenoParts = new NenoParts();

	    }

	    /**
	     * Must run before any other method, because they all use database without checking for
	     * null.
	     */
	    public void open() {

	        database =  dbhelper.getWritableDatabase();

	    }

	    /**
	     * Closes the handle but leaves the field set, so open() has to run again before more
	     * queries.
	     */
	    public void close() {

	        database.close();

	    }
	    
	    /**
	     * Removes every row of TBL_MANENO; an SQLException is logged with its message and not
	     * rethrown, so callers cannot tell if it failed.
	     */
	    public void clearManeno(){
	    	
	    	try{
	        	
	            database.execSQL("DELETE FROM "+SQLDatabaseHelper.TBL_MANENO);
	        		        	
	        }catch (android.database.SQLException ex){
	        	
	            Log.i("SQL_ERRO",ex.getMessage());
	        	
	        }
	    	
	    }
	    

	    /**
	     * Empties TBL_UPDATES; updateTimestamp calls it first so the table ends with only the row
	     * it inserts.
	     */
	    public void clearTimeStamp(){
	    	
	    	try{
	        	
	            database.execSQL("DELETE FROM "+SQLDatabaseHelper.TBL_UPDATES);
	        		        	
	        }catch (SQLException ex){
	        	
	            Log.i("SQL_ERROR",ex.getMessage());
	        	
	        }
	    	
	    }
	    
	    
	    /**
	     * Removes every meaning row; failures are only logged.
	     */
	    public void clearMaana(){
	    	
	    	try{
	        	
	            database.execSQL("DELETE FROM "+SQLDatabaseHelper.TBL_MAANA);
	        		        	
	        }catch (android.database.SQLException ex){
	        	
	            Log.i("SQL_ERRO",ex.getMessage());
	        	
	        }
	    	
	    }

	    /**
	     * Removes every proverb row; failures are only logged.
	     */
	    public void clearMethali(){
	    	
	    	try{
	        	
	            database.execSQL("DELETE FROM "+SQLDatabaseHelper.TBL_METHALI);
	        		        	
	        }catch (android.database.SQLException ex){
	        	
	            Log.i("SQL_ERRO",ex.getMessage());
	        	
	        }
	    	
	    }
	    
	    /**
	     * Removes every row of TBL_MSEMO; failures are only logged.
	     */
	    public void clearMisemo(){
	    	
	    	try{
	        	
	            database.execSQL("DELETE FROM "+SQLDatabaseHelper.TBL_MSEMO);
	        		        	
	        }catch (android.database.SQLException ex){
	        	
	            Log.i("SQL_ERRO",ex.getMessage());
	        	
	        }
	    	
	    }

	    /**
	     * True when TBL_MANENO has at least one row. count returns 0 when the query fails, so a
	     * failed query also gives false.
	     */
	    public boolean manenoExist(){
	    	
	    	boolean manenoExist = false;
	    	
	   	int count = count("SELECT "+ SQLDatabaseHelper.NENO_ID + " FROM "+SQLDatabaseHelper.TBL_MANENO);
		    	
	   	if(count>0){
	   		
	   			manenoExist=true;
	   	}
	    	
	   	return manenoExist;
	    	
	    }
	    
	    /**
	     * Inserts one full word row, including phonetics but not KINYUME. No existing row is
	     * checked for, so calling it twice with the same id stores two rows unless the schema
	     * rejects them.
	     */
	    public void addManeno(String nenoID, String neno, String nenoFull, String kategoria, String wingi, String entimologia, String ngeli, String uelekezi, String uga, 
		    		String methali, String misemo, String nahau, String mnyambuliko, String kisawe,String image, String phonetics){
	    	
	       	// A word that is empty or only whitespace is skipped silently; for example "  " trims
	       	// to length 0 and nothing is inserted. A null word throws here before any insert.
	       	if(neno.trim().length()>0){

		        ContentValues contentValues = new ContentValues();
		        contentValues.put(SQLDatabaseHelper.NENO_ID, nenoID);
		        contentValues.put(SQLDatabaseHelper.NENO_NENO, neno);
		        contentValues.put(SQLDatabaseHelper.NENO_FULL, nenoFull);
		        contentValues.put(SQLDatabaseHelper.NENO_KATEGORIA, kategoria);
		        contentValues.put(SQLDatabaseHelper.NENO_WINGI, wingi);
		        contentValues.put(SQLDatabaseHelper.NENO_ENTIMOLOGIA, entimologia);
		        contentValues.put(SQLDatabaseHelper.NENO_NGELI, ngeli);
		        contentValues.put(SQLDatabaseHelper.NENO_UELEKEZI, uelekezi);
		        contentValues.put(SQLDatabaseHelper.NENO_UGA, uga);
		        contentValues.put(SQLDatabaseHelper.NENO_METHALI, methali);
		        contentValues.put(SQLDatabaseHelper.NENO_MSEMO, misemo);
		        contentValues.put(SQLDatabaseHelper.NENO_NAHAU, nahau);
		        contentValues.put(SQLDatabaseHelper.NENO_MNYAMBULIKO, mnyambuliko);
		        contentValues.put(SQLDatabaseHelper.NENO_KISAWE, kisawe);
		        contentValues.put(SQLDatabaseHelper.NENO_IMAGE,image);
		        contentValues.put(SQLDatabaseHelper.PHONETICS,phonetics);
		        
		        
		        try{
		        	
		        	// SQLiteDatabase.insert reports most failures by returning -1 rather than
		        	// throwing, and that return value is not checked here.
		        	database.insert(SQLDatabaseHelper.TBL_MANENO,null, contentValues);
		        		        	
		        }catch (android.database.SQLException ex){
		        	
		            Log.i("ADD_MANENO_SQL_ERROR",ex.getMessage());
		        	
		        }
		       
	       	}
	    	
	    }

	    /**
	     * Returns the trimmed value of the first readable UPDATE_TIMESTAMP cell in TBL_UPDATES, or
	     * null when there is none.
	     */
	    public String getTimeStamp(){
	    	
	    	try{
	    		
	    		 cursor = database.rawQuery("SELECT " + SQLDatabaseHelper.UPDATE_TIMESTAMP
                         + " FROM " + SQLDatabaseHelper.TBL_UPDATES, null );
	    		 
	    		 // The first row whose read succeeds ends the method. If reading a row throws, for
	    		 // example because the cell is null, the exception is printed and the loop tries
	    		 // the next row.
	    		 if (cursor.moveToFirst()) {
	                 do {
	                     try{
	                    	 
	                    	 Log.d("TIMESTAMP_SQL",cursor.getString(0).toString().trim());
	                    	 
	                         String timeStamp = cursor.getString(0).toString().trim();
	                         // The cursor has to be closed before returning, because the return
	                         // skips every line after the loop.
	                         cursor.close();
	                         return timeStamp;
	         				
	         				
	         			}catch (Exception ex){

	         				ex.printStackTrace();
	         				
	         			}               	 
	                 	 
	                 }while (cursor.moveToNext());
	             }
	    		 
	    		
	    		
	    	}catch (Exception ex) {
					    		
	    		ex.printStackTrace();
	    		
	    		Log.d("SQL_ERROR",ex.getMessage());
	    		
	    	}
			// Reached when the table is empty, when every row read failed, or when the query
			// itself threw.
			return null;
	    	
	    }
	    
	    
	    /**
	     * Replaces the stored timestamp: the table is cleared and one new row is written, so
	     * getTimeStamp then reads the value just passed in.
	     */
	    public void updateTimestamp(String timeStamp){
	    	
	    	clearTimeStamp();
	    	
	    	ContentValues contentValues = new ContentValues();
	        // The id column always gets the same literal text; updateExist only counts rows in
	        // this column, so the value itself is never read.
	        contentValues.put(SQLDatabaseHelper.UPDATE_NENOID, "nenoID");
	        contentValues.put(SQLDatabaseHelper.UPDATE_TIMESTAMP, timeStamp);
	        
	        
	        
	        try{
	        	
	        	database.insert(SQLDatabaseHelper.TBL_UPDATES,null, contentValues);
	        		        	
	        }catch (SQLException ex){
	        	
	            Log.i("ADD_UPDATE_SQL_ERROR",ex.getMessage());
	        	
	        }
	    	
	    	
	    }
	    

	    /**
	     * True when TBL_UPDATES holds any row, which after updateTimestamp means a timestamp has
	     * been saved. A failed count gives false.
	     */
	    public boolean updateExist(){
	    	
	    	boolean updateExist = false;
	    	
	   	int count = count("SELECT "+ SQLDatabaseHelper.UPDATE_NENOID + " FROM "+SQLDatabaseHelper.TBL_UPDATES);
		    	
	   	if(count>0){
	   		
	   		updateExist=true;
	   	}
	    	
	   	return updateExist;
	    	
	    }
	    
	    
	    /**
	     * Upserts a word row keyed by NENO_ID. Unlike addManeno it has no phonetics parameter and
	     * it does not skip blank words.
	     */
	    public void editManeno(String nenoID, String neno, String nenoFull, String kategoria, String wingi, String entimologia, String ngeli, String uelekezi, String uga, 
	    		String methali, String misemo, String nahau, String mnyambuliko, String kisawe,String image){


	        ContentValues contentValues = new ContentValues();
	        contentValues.put(SQLDatabaseHelper.NENO_ID, nenoID);
	        contentValues.put(SQLDatabaseHelper.NENO_NENO, neno);
	        contentValues.put(SQLDatabaseHelper.NENO_FULL, nenoFull);
	        contentValues.put(SQLDatabaseHelper.NENO_KATEGORIA, kategoria);
	        contentValues.put(SQLDatabaseHelper.NENO_WINGI, wingi);
	        contentValues.put(SQLDatabaseHelper.NENO_ENTIMOLOGIA, entimologia);
	        contentValues.put(SQLDatabaseHelper.NENO_NGELI, ngeli);
	        contentValues.put(SQLDatabaseHelper.NENO_UELEKEZI, uelekezi);
	        contentValues.put(SQLDatabaseHelper.NENO_UGA, uga);
	        contentValues.put(SQLDatabaseHelper.NENO_METHALI, methali);
	        contentValues.put(SQLDatabaseHelper.NENO_MSEMO, misemo);
	        contentValues.put(SQLDatabaseHelper.NENO_NAHAU, nahau);
	        contentValues.put(SQLDatabaseHelper.NENO_MNYAMBULIKO, mnyambuliko);
	        contentValues.put(SQLDatabaseHelper.NENO_KISAWE, kisawe);
	        contentValues.put(SQLDatabaseHelper.NENO_IMAGE,image);

	        // The id goes in as a bound argument, so quotes in it cannot change the statement.
	        String query = "SELECT "+SQLDatabaseHelper.NENO_ID + " FROM "+SQLDatabaseHelper.TBL_MANENO + " WHERE "+SQLDatabaseHelper.NENO_ID+" = ?";
	         
			// Counts the rows that already have this id. An SQLException inside countQuery gives
			// 0, which makes the method take the insert branch.
			int counter =  countQuery(query,nenoID);
			    	
			if(counter>0){
			   	
			   	try{
			        	
			        	// An existing id is updated in place, otherwise a new row is inserted.
			        	// PHONETICS and KINYUME are not in contentValues, so an update leaves them
			        	// unchanged; an insert gives them empty text, as getNeno reads both.
			        	database.update(SQLDatabaseHelper.TBL_MANENO,contentValues,SQLDatabaseHelper.NENO_ID+" = ?", new String[]{nenoID});
			        		        	
			        }catch (android.database.SQLException ex){
			        	
			            Log.i("EDIT_MANENO_SQL_ERROR",ex.getMessage());
			        	
			        }
			   	
			}else{
				
				try{
		        	
		        	// Both columns are added only on the insert path, after the shared values were
		        	// built, so an update never overwrites them.
		        	contentValues.put(SQLDatabaseHelper.PHONETICS, "");
		        	contentValues.put(SQLDatabaseHelper.KINYUME, "");
		        	database.insert(SQLDatabaseHelper.TBL_MANENO,null, contentValues);
		        		        	
		        }catch (android.database.SQLException ex){
		        	
		            Log.i("ADD_MANENO_SQL_ERROR",ex.getMessage());
		        	
		        }	
			}	    	
	       
	    }
	    
	    /**
	     * Plain insert of one meaning row. There is no existence check, so repeated calls add more
	     * rows for the same id, and getNeno shows each joined row as a separate entry.
	     */
	    public void addMaana(String nenoID, String neno, String maana){
	    	
	    	ContentValues contentValues = new ContentValues();
	        contentValues.put(SQLDatabaseHelper.MAANA_NENO_ID, nenoID);
	        contentValues.put(SQLDatabaseHelper.MAANA_NENO, neno);
	        contentValues.put(SQLDatabaseHelper.MAANA_MAANA, maana);
	        
	        try {
	        	
	        	database.insert(SQLDatabaseHelper.TBL_MAANA,null, contentValues);
	        	
			} catch (android.database.SQLException e) {
			
				Log.i("ADD_MAANA_SQL_ERROR",e.getMessage());
			}
	      
	    }


	    /**
	     * Upserts meaning rows keyed by MAANA_NENO_ID. The update rewrites every row with that id;
	     * for example, two meaning rows with id "7" both receive the same word and meaning text.
	     */
	    public void editMaana(String nenoID, String neno, String maana){
	    	
	    	ContentValues contentValues = new ContentValues();
	        contentValues.put(SQLDatabaseHelper.MAANA_NENO_ID, nenoID);
	        contentValues.put(SQLDatabaseHelper.MAANA_NENO, neno);
	        contentValues.put(SQLDatabaseHelper.MAANA_MAANA, maana);
	        
	        String query = "SELECT "+SQLDatabaseHelper.MAANA_NENO_ID + " FROM "+SQLDatabaseHelper.TBL_MAANA + " WHERE "+SQLDatabaseHelper.MAANA_NENO_ID+" = ?";
	         
			// Same counting approach as editManeno: any count above zero selects the update, and 0
			// or a failed count selects the insert.
			int counter =  countQuery(query,nenoID);
			    	
			if(counter>0){
			   	
			   	try{
			        	
			        	database.update(SQLDatabaseHelper.TBL_MAANA,contentValues,SQLDatabaseHelper.MAANA_NENO_ID+" = ?", new String[]{nenoID});
			        		        	
			        }catch (android.database.SQLException ex){
			        	
			            Log.i("EDIT_MAANA_SQL_ERROR",ex.getMessage());
			        	
			        }
			   	
			}else{
				
				try{
		        	
		        	database.insert(SQLDatabaseHelper.TBL_MAANA,null, contentValues);
		        		        	
		        }catch (android.database.SQLException ex){
		        	
		            Log.i("ADD_MAANA_SQL_ERROR",ex.getMessage());
		        	
		        }	
			}	    	
	      
	    }
	    
	    
	    /**
	     * Plain insert of one proverb row linked to a word id; duplicates are not checked here.
	     * getMethali later lists the distinct METHALI_METHALI values.
	     */
	    public void addMethali(String nenoID, String methali, String nenomethali){
	    	
	    	ContentValues contentValues = new ContentValues();
	        contentValues.put(SQLDatabaseHelper.METHALI_NENOID, nenoID);
	        contentValues.put(SQLDatabaseHelper.METHALI_METHALI, methali);
	        contentValues.put(SQLDatabaseHelper.METHALI_FULL, nenomethali);
	        
	        
	        try {
	        	
	        	database.insert(SQLDatabaseHelper.TBL_METHALI,null, contentValues);
	        	
			} catch (android.database.SQLException e) {
			
				Log.i("ADD_METHALI_SQL_ERROR",e.getMessage());
			}
	      
	    }

	    /**
	     * Plain insert into TBL_MSEMO; getMisemo later lists the distinct MSEMO_MSEMO values.
	     */
	    public void addMsemo(String nenoID, String misemo, String nenomisemo){
	    	
	    	ContentValues contentValues = new ContentValues();
	        contentValues.put(SQLDatabaseHelper.MSEMO_NENOID, nenoID);
	        contentValues.put(SQLDatabaseHelper.MSEMO_MSEMO, misemo);
	        contentValues.put(SQLDatabaseHelper.MSEMO_FULL, nenomisemo);
	        
	        
	        try {
	        	
	        	database.insert(SQLDatabaseHelper.TBL_MSEMO,null, contentValues);
	        	
			} catch (android.database.SQLException e) {
			
				Log.i("ADD_MSEMO_SQL_ERROR",e.getMessage());
			}
	      
	    }


	    /**
	     * Plain insert into TBL_NAHAU; getNahau later lists the distinct NAHAU_NAHAU values.
	     */
	    public void addNahau(String nenoID, String nahau, String nenoNahau){
	    	
	    	ContentValues contentValues = new ContentValues();
	        contentValues.put(SQLDatabaseHelper.NAHAU_NENOID, nenoID);
	        contentValues.put(SQLDatabaseHelper.NAHAU_NAHAU, nahau);
	        contentValues.put(SQLDatabaseHelper.NAHAU_FULL, nenoNahau);
	        
	        
	        try {
	        	
	        	database.insert(SQLDatabaseHelper.TBL_NAHAU,null, contentValues);
	        	
			} catch (android.database.SQLException e) {
			
				Log.i("ADD_NAHAU_SQL_ERROR",e.getMessage());
			}
	      
	    }
	    
	    /**
	     * Inserts a TBL_MANENO row holding first, last and username in the NENO_ID, NENO_NENO and
	     * NENO_FULL columns; the row's other columns are left to the table's defaults.
	     */
	    public void insertUserDetails(String first, String last, String username, String psw, String phone){

	        ContentValues contentValues = new ContentValues();
	        contentValues.put(SQLDatabaseHelper.NENO_ID, first);
	        contentValues.put(SQLDatabaseHelper.NENO_NENO, last);
	        contentValues.put(SQLDatabaseHelper.NENO_FULL, username);


	        try{
	        	
	        	database.insert(SQLDatabaseHelper.TBL_MANENO,null, contentValues);
	        		        	
	        }catch (android.database.SQLException ex){
	        	
	            Log.i("SQL_ERRO",ex.getMessage());
	        	
	        }

	    }
	    
	    /**
	     * Runs a query with one bound argument and returns how many rows it produced. For example,
	     * two rows with the given id give 2.
	     */
	    public int countQuery(String query, String arg){
	    	
	    	numRowsCursor = null;
	        try {

	        	numRowsCursor = database.rawQuery(query, new String[]{arg});
	        	numRowsCursor.moveToFirst();
	        	// getCount gives the full number of result rows wherever the cursor points, and
	        	// both branches below return that same number after closing the cursor.
	        	rowCount = numRowsCursor.getCount();
	        	
	        	if(rowCount == 0){

            		numRowsCursor.close();
	        	    return 0;

	        	} else {

	            numRowsCursor.close();

	            	return rowCount;

	        	}  
	
	        	
	        
	        	
	        }catch (SQLException ex){
	        	
	        	// Failure is reported as 0, so callers cannot tell a failed query from an empty
	        	// result.
	        	return 0;
	        	
	        }

	    }

	    /**
	     * Same as countQuery but for a query with no bound arguments; used by the exist checks and
	     * the list methods.
	     */
	    public int count(String query){

	    	  numRowsCursor = null;
		        try {

		        	numRowsCursor = database.rawQuery(query, null);
		        	numRowsCursor.moveToFirst();
		        	rowCount = numRowsCursor.getCount();
		        	
		        	if(rowCount == 0){

	            		numRowsCursor.close();
		        	    return 0;

		        	} else {

		            numRowsCursor.close();

		            	return rowCount;

		        	}  
		
		        	
		        
		        	
		        }catch (SQLException ex){
		        	
		        	return 0;
		        	
		        }

	    }
	    
	    
	    /**
	     * Adds one view per matching meaning row to linearLayout through NenoInflator. It uses a
	     * single unnumbered form when exactly one word row matches and numbered labels when
	     * several do.
	     */
	    public void getNeno(String queryNeno, LinearLayout linearLayout){
            String nenoFull;
            String newNeno;
            int count;

            NenoInflator neno = new NenoInflator(context);
            AES aes = new AES();
            resultCount = 0;

            // This count is taken on TBL_MANENO by exact word, not on the join below. It alone
            // selects single or numbered mode, even if the join later returns a different number
            // of rows.
            resultCount = countQuery("SELECT " + SQLDatabaseHelper.NENO_ID
                    + " FROM " + SQLDatabaseHelper.TBL_MANENO
                    + " WHERE " + SQLDatabaseHelper.NENO_NENO
                    + " = ?", queryNeno);

            // Published on NenoInflator's static field before any rows are added, so the inflator
            // can read how many entries to expect.
            NenoInflator.nenoCountPia = resultCount;

            // With no matching word row, nothing is queried or added, and only the counters are
            // reset.
            if (resultCount > 0) {

                try {
                    // The result columns are read by position below: 0 category, 1 ngeli, 2
                    // uelekezi, 3 etymology, 4 meaning, 5 plural, 6 uga, 7 proverb, 8 saying, 9
                    // idiom, 10 full form, 11 mnyambuliko, 12 kisawe, 13 image, 14 phonetics, 15
                    // word, 16 kinyume. Rows are joined on the word id and filtered by MAANA_NENO,
                    // which is bound to the word searched for.
                    cursor = database.rawQuery("SELECT " + SQLDatabaseHelper.NENO_KATEGORIA
                            + " , " + SQLDatabaseHelper.NENO_NGELI + " , " + SQLDatabaseHelper.NENO_UELEKEZI
                            + " , " + SQLDatabaseHelper.NENO_ENTIMOLOGIA + " , " + SQLDatabaseHelper.MAANA_MAANA
                            + " , " + SQLDatabaseHelper.NENO_WINGI + " , " + SQLDatabaseHelper.NENO_UGA
                            + " , " + SQLDatabaseHelper.NENO_METHALI + " , " + SQLDatabaseHelper.NENO_MSEMO
                            + " , " + SQLDatabaseHelper.NENO_NAHAU + " , " + SQLDatabaseHelper.NENO_FULL
                            + " , " + SQLDatabaseHelper.NENO_MNYAMBULIKO + " , " + SQLDatabaseHelper.NENO_KISAWE
                            + " , " + SQLDatabaseHelper.NENO_IMAGE + " , " + SQLDatabaseHelper.PHONETICS
                            + " , " + SQLDatabaseHelper.NENO_NENO + " , " + SQLDatabaseHelper.KINYUME
                            + " FROM " + SQLDatabaseHelper.TBL_MAANA
                            + " , " + SQLDatabaseHelper.TBL_MANENO
                            + " WHERE " + SQLDatabaseHelper.NENO_ID
                            + " = " + SQLDatabaseHelper.MAANA_NENO_ID + " AND "
                            + SQLDatabaseHelper.MAANA_NENO + " = ?",
                            new String[]{queryNeno}
                    );

                        if (cursor.moveToFirst()){
                            // Default label in case no row supplies a full form.
                            nenoFull = queryNeno;
                            do {

                                    // A full-form cell whose text is "Null" in any letter case
                                    // gives an empty marker and keeps the searched word as label.
                                    // Any other value gives the "*" marker and uses that cell as
                                    // the label.
                                    if(cursor.getString(10).toString().trim().equalsIgnoreCase("Null")){
                                        newNeno = "";
                                    }else{
                                        newNeno = "*";
                                        nenoFull = cursor.getString(10).toString().trim();
                                    }
                                    // Single-entry mode shows the plural and uses no number
                                    // suffix.
                                    if (resultCount == 1) {

                                        // The two paths differ only in label and meaning: "*" rows
                                        // pass the stored full form and the meaning cell as
                                        // stored, while other rows pass the searched word and the
                                        // meaning run through aes.decrypt.
                                        if (newNeno.equalsIgnoreCase("*")) {
                                            try{
                                            // Arguments follow the inflator's order, not the
                                            // column order: kisawe (12) comes before mnyambuliko
                                            // (11), and column 15 is not passed.
                                            neno.addNeno(newNeno,
                                             nenoFull,
                                             nenoParts.getKategoria(cursor.getString(0).toString().trim()),
                                             cursor.getString(5).toString().trim(),
                                             nenoParts.getNgeli(cursor.getString(1).toString().trim()),
                                             cursor.getString(4).toString().trim(),
                                             nenoParts.getEntimologia(cursor.getString(3).toString().trim()),
                                             cursor.getString(2).toString().trim(),
                                             cursor.getString(6).toString().trim(),
                                             cursor.getString(7).toString().trim(),
                                             cursor.getString(8).toString().trim(),
                                             cursor.getString(9).toString().trim(),
                                             cursor.getString(12).toString().trim(),
                                             cursor.getString(11).toString().trim(),
                                             cursor.getString(13).toString().trim(),
                                             cursor.getString(14).toString().trim(),
                                             cursor.getString(16).toString().trim(),
                                             linearLayout

                                             );

                                            }catch (Exception ex){

                                                // Each addNeno call has its own catch, so one bad
                                                // row is printed and skipped while the loop goes on
                                                // to the next row.
                                                ex.printStackTrace();

                                            }
                                        } else {

                                            try{

                                                // decrypt's output is turned into a String with the
                                                // platform default charset before it is passed on.
                                                neno.addNeno(newNeno,
                                                        queryNeno,
                                                        nenoParts.getKategoria(cursor.getString(0).toString().trim()),
                                                        cursor.getString(5).toString().trim(),
                                                        nenoParts.getNgeli(cursor.getString(1).toString().trim()),
                                                        new String(aes.decrypt(cursor.getString(4).toString().trim())),
                                                        nenoParts.getEntimologia(cursor.getString(3).toString().trim()),
                                                        cursor.getString(2).toString().trim(),
                                                        cursor.getString(6).toString().trim(),
                                                        cursor.getString(7).toString().trim(),
                                                        cursor.getString(8).toString().trim(),
                                                        cursor.getString(9).toString().trim(),
                                                        cursor.getString(12).toString().trim(),
                                                        cursor.getString(11).toString().trim(),
                                                        cursor.getString(13).toString().trim(),
                                                        cursor.getString(14).toString().trim(),
                                                        cursor.getString(16).toString().trim(),
                                                        linearLayout

                                                );

                                            }catch (Exception ex){

                                                ex.printStackTrace();

                                            }
                                        }

                                    } else if(resultCount > 1){
                                            // With several entries, each label gets a "|n" suffix.
                                            // For example, three rows for "x" give "x|1", "x|2"
                                            // and "x|3" when nenoCount starts at 1. nenoCount is a
                                            // field that this method increments and resets at the
                                            // end, so each call numbers from 1. The plural
                                            // argument is passed as "" in this mode.
                                            count = nenoCount;
                                        try
                                        {
                                            if (newNeno.equalsIgnoreCase("*")) {

                                                try {

                                                    // In "*" mode the label base is that row's own full
                                                    // form, so rows with different full forms still
                                                    // share one running suffix; for example, "a" and
                                                    // then "b" give "a|1" and "b|2".
                                                    neno.addNeno(newNeno, nenoFull + '|' + Integer.toString(count),
                                                            nenoParts.getKategoria(cursor.getString(0).toString().trim()),
                                                            "",
                                                            nenoParts.getNgeli(cursor.getString(1).toString().trim()),
                                                            cursor.getString(4).toString().trim(),
                                                            nenoParts.getEntimologia(cursor.getString(3).toString().trim()),
                                                            cursor.getString(2).toString().trim(),
                                                            cursor.getString(6).toString().trim(),
                                                            cursor.getString(7).toString().trim(),
                                                            cursor.getString(8).toString().trim(),
                                                            cursor.getString(9).toString().trim(),
                                                            cursor.getString(12).toString().trim(),
                                                            cursor.getString(11).toString().trim(),
                                                            cursor.getString(13).toString().trim(),
                                                            cursor.getString(14).toString().trim(),
                                                            cursor.getString(16).toString().trim(),
                                                            linearLayout

                                                    );

                                                } catch (Exception e) {

                                                    e.printStackTrace();

                                                }
                                            } else {

                                                try {

                                                    // Non-"*" rows in numbered mode label with the
                                                    // searched word plus the same running number, and
                                                    // their meaning is decrypted.
                                                    neno.addNeno(newNeno,
                                                            queryNeno + '|' + Integer.toString(count),
                                                            nenoParts.getKategoria(cursor.getString(0).toString().trim()),
                                                            "",
                                                            nenoParts.getNgeli(cursor.getString(1).toString().trim()),
                                                            new String(aes.decrypt(cursor.getString(4).toString().trim())),
                                                            nenoParts.getEntimologia(cursor.getString(3).toString().trim()),
                                                            cursor.getString(2).toString().trim(),
                                                            cursor.getString(6).toString().trim(),
                                                            cursor.getString(7).toString().trim(),
                                                            cursor.getString(8).toString().trim(),
                                                            cursor.getString(9).toString().trim(),
                                                            cursor.getString(12).toString().trim(),
                                                            cursor.getString(11).toString().trim(),
                                                            cursor.getString(13).toString().trim(),
                                                            cursor.getString(14).toString().trim(),
                                                            cursor.getString(16).toString().trim(),
                                                            linearLayout

                                                    );

                                                } catch (Exception e) {

                                                    e.printStackTrace();

                                                }

                                            }

                                        }catch(Exception e){

                                                e.printStackTrace();

                                        }

                                    }


                                    // Incremented for every row in both modes; single mode never
                                    // reads it, but the reset below still applies.
                                    nenoCount ++;

                            } while(cursor.moveToNext());
                        }
                        // Closed inside the try, so an SQLException from the query skips straight
                        // to the catch.
                        cursor.close();


                } catch (SQLException ex) {
                    // a failed query or read ends the lookup silently
                }
            }
            // Reset so the next call starts from a fresh count and numbering.
            resultCount = 0;
            nenoCount = 1;
            
	    }
	    
	    
	    /**
	     * Appends up to ten distinct words that start with the search text to nenoList, and
	     * refreshes the adapter after each word added.
	     */
	    public void searchNeno(String nenoSearch, ArrayList<String> nenoList, ArrayAdapter<String> nenoAdapter){

	         try {
	        	 
	        	 // Blank input leaves the list unchanged. A null input throws on trim, and the
	        	 // outer catch prints that exception.
	        	 if(nenoSearch.trim().length() > 0) {

	        	 // The bound argument becomes a prefix pattern, so "ki" matches "kitabu". SQLite's
	        	 // LIKE ignores ASCII case, and any % or _ typed by the user acts as a wildcard.
	        	 // Words containing a hyphen are left out, GROUP BY merges duplicates, and the
	        	 // result is sorted without regard to case.
	        	 cursor = database.rawQuery("SELECT "
	                            + SQLDatabaseHelper.NENO_NENO
	                            + " FROM " + SQLDatabaseHelper.TBL_MANENO
	                            + " WHERE " + SQLDatabaseHelper.NENO_NENO
	                            + " LIKE "
	                            + " ? AND neno_neno NOT LIKE '%-%'"
	                            + " GROUP BY " + SQLDatabaseHelper.NENO_NENO
	                            + " ORDER BY " + SQLDatabaseHelper.NENO_NENO
	                            + " COLLATE NOCASE ASC"
	                            + " LIMIT 10",
	                            new String[]{nenoSearch + "%"}
	                    );

	            if (cursor.moveToFirst()) {
	            	
	                do {

	                	// Rows are appended without clearing the list first, so a caller that
	                	// wants only fresh results must empty it before calling.
	                	nenoList.add(cursor.getString(0).toString().trim());
	                    // Called once per added row, so the adapter is refreshed after each word
	                    // rather than once at the end.
	                    nenoAdapter.notifyDataSetChanged();     


	                } while (cursor.moveToNext());
	            }

	            cursor.close();

	        	 }
	        	 
	         } catch(Exception e){
	        	 
	             e.printStackTrace();
	             
	         }
                 
	    }
	    
	    /**
	     * Returns every distinct idiom, sorted ignoring case, while a blocking progress dialog is
	     * shown on the calling thread.
	     */
	    public String [] getNahau(){
	    	
	    	progressDialog=ProgressDialog.show(context, null, "Loading...");
			progressDialog.setCancelable(false);
			
			 // Counting uses the same DISTINCT selection as the fill query below, so the array
			 // length matches the rows it receives. For example, 3 distinct idioms give a length-3
			 // array.
			 String query = "SELECT DISTINCT "+SQLDatabaseHelper.NAHAU_NAHAU + " FROM "+SQLDatabaseHelper.TBL_NAHAU;
			
	    	 resultCount = count(query);
	    	 
	    		// A failed count gives 0 and so an empty array; any exception from the query below
	    		// leaves slots that were not filled as null.
	    		elementArray = new String[resultCount];
	    		arrayCount = 0;

	    		
	    		try{
	    			
	    			// Same distinct set as the count, with ordering added for display.
	    			cursor = database.rawQuery("SELECT DISTINCT "
                            + SQLDatabaseHelper.NAHAU_NAHAU
                            + " FROM " + SQLDatabaseHelper.TBL_NAHAU
                            + " ORDER BY " + SQLDatabaseHelper.NAHAU_NAHAU
                            + " COLLATE NOCASE ASC", null);
	    			
	    			
	    			if(cursor.moveToFirst()){
	    				
	    				do {
	    					
	    					// Slots are filled through the field arrayCount, reset above. The array
	    					// length comes from the DISTINCT count taken just above. The index must stay
	    					// below that length, or the exception is caught and the remaining
	    					// slots stay null.
	    					elementArray[arrayCount]= cursor.getString(0).toString().trim();
	    					
	    					arrayCount ++;
	    					
	    				} while (cursor.moveToNext());
	    				
	    				
	    			}
	    			cursor.close();
	    			
	    		}catch (Exception e) {

	    			e.printStackTrace();
	    			
				}
	    	
	    	// Runs even after a caught exception, because the catch does not rethrow.
	    	progressDialog.dismiss();
	    	return elementArray;
	    	
	    	
	    }
	    
	    /**
	     * Same steps as getNahau for proverbs: count the distinct values, size the array, fill it
	     * in case-insensitive order, dismiss the dialog and return.
	     */
	    public String [] getMethali(){
	    	
	    	progressDialog=ProgressDialog.show(context, null, "Loading...");
			progressDialog.setCancelable(false);
			
			String query = "SELECT DISTINCT "+SQLDatabaseHelper.METHALI_METHALI + " FROM "+SQLDatabaseHelper.TBL_METHALI;
			
			// The array is sized from this DISTINCT count, so its length matches the rows of the
			// ordered query below.
			resultCount = count(query);
	    	
	    		elementArray = new String[resultCount];
	    		arrayCount = 0;

	    		
	    		try{
	    			
	    			cursor = database.rawQuery("SELECT DISTINCT "
                            + SQLDatabaseHelper.METHALI_METHALI
                            + " FROM " + SQLDatabaseHelper.TBL_METHALI
                            + " ORDER BY " + SQLDatabaseHelper.METHALI_METHALI
                            + " COLLATE NOCASE ASC", null);
	    			
	    			
	    			if(cursor.moveToFirst()){
	    				
	    				do {
	    					
	    					// arrayCount was reset to 0 above, so filling starts at the first slot
	    					// of the new array.
	    					elementArray[arrayCount]= cursor.getString(0).toString().trim();
	    					
	    					arrayCount ++;
	    					
	    				} while (cursor.moveToNext());
	    				
	    				
	    			}
	    			cursor.close();
	    			
	    		}catch (Exception e) {

	    			e.printStackTrace();
	    			
				}
	    	
	    	// Dismissed on both the normal and the caught-exception path before the array is
	    	// returned.
	    	progressDialog.dismiss();
	    	return elementArray;
	    	
	    	
	    }
	    
	    /**
	     * Same steps as getNahau and getMethali, applied to TBL_MSEMO.
	     */
	    public String [] getMisemo(){
	    	
	    	progressDialog=ProgressDialog.show(context, null, "Loading...");
			progressDialog.setCancelable(false);
			
			String query = "SELECT DISTINCT "+SQLDatabaseHelper.MSEMO_MSEMO + " FROM "+SQLDatabaseHelper.TBL_MSEMO;
			
			// Returns 0 on a failed query, which gives an empty array instead of null.
			resultCount = count(query);	    	 

	    		elementArray = new String[resultCount];
	    		arrayCount = 0;

	    		try{
	    			
	    			cursor = database.rawQuery("SELECT DISTINCT "
                            + SQLDatabaseHelper.MSEMO_MSEMO
                            + " FROM " + SQLDatabaseHelper.TBL_MSEMO
                            + " ORDER BY " + SQLDatabaseHelper.MSEMO_MSEMO
                            + " COLLATE NOCASE ASC", null);
	    			
	    			
	    			if(cursor.moveToFirst()){
	    				do {
	    					
	    					// Each distinct value is trimmed before it is stored, so two values
	    					// that differ only in edge spaces both stay in the array.
	    					elementArray[arrayCount]= cursor.getString(0).toString().trim();
	    					
	    					arrayCount ++;
	    					
	    				} while (cursor.moveToNext());
	    				
	    				
	    			}
	    			cursor.close();
	    			
	    		}catch (Exception e) {
	    			e.printStackTrace();
				}
	    	
	    	// Dismissed before returning whether or not the fill loop completed.
	    	progressDialog.dismiss();
	    	return elementArray;
	    	
	    	
	    }
	    
}
