/*
 * Serves two lookups. getMsemo returns the MSEMO_FULL value of the TBL_MSEMO row whose MSEMO_MSEMO
 * matches a key, and getManeno lists every word whose NENO_ENTIMOLOGIA column equals a given
 * value. open() must run first to fill the database field. Arguments are written into the SQL text
 * with each single quote doubled, so they stay inside the quoted literal.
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

public class EntimologiaDBFunctions {
	
	   public SQLiteOpenHelper dbhelper;
	
	   Context context;
	
	   public SQLiteDatabase database;
	
	   Cursor num_rows;
	   
	   int rows = 0;
	   
	   Cursor cursor;
	   
	   String query;
	   
	   String[] elementArray;
	   
	   NenoParts nenoParts;
	   
	   int nenoCount = 1;
	   
	   int resultCount = 0;
	   
	   int arrayCount = 0;

	   ProgressDialog progressDialog = null;
	   
	   public EntimologiaDBFunctions(Context context) {
		 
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
	   

	   /**
	    * Returns the row total from the cursor's getCount and closes the cursor before returning;
	    * getManeno uses it only to size its array.
	    */
	   public int count(String query) {
		   
		   num_rows = null;
		   
		   try {
			   
			   num_rows = database.rawQuery(query, null); // cursor for counting rows in table
			   
			   num_rows.moveToFirst(); // move to the first position
			   
			   rows = num_rows.getCount(); // count rows
			   
		   } catch (SQLException e){ 
			   
			   Log.i("SQL_ERROR", e.getMessage());
			   
		   }
		   
		   
		   if (rows == 0) {
			 
			   num_rows.close();
			   
			   return 0;
		   }
		   
		   else {
		 
			  num_rows.close();
			   
			  return rows;
		   }
	   }
		
		/**
		 * Returns the trimmed MSEMO_FULL of the first matching row, or null when nothing matches
		 * or the query throws. The key is trimmed and its quotes doubled, so " ng'ombe" becomes
		 * 'ng''ombe' in the SQL.
		 */
		public String getMsemo(String msemo){	   
			try {
					
				String search_query = "SELECT " +SQLDatabaseHelper.MSEMO_FULL+ " FROM "+ SQLDatabaseHelper.TBL_MSEMO + " WHERE " +SQLDatabaseHelper.MSEMO_MSEMO+ " = '" +msemo.trim().replace("'", "''") +"'";
			     
			     cursor = database.rawQuery(search_query, null);
			     
			     if (cursor.moveToFirst())
			     {	     
				        String msemoFull = cursor.getString(0).toString().trim();
				        // Closed here because this early return skips the close further down.
				        cursor.close();
				        return msemoFull;
			     }

			   }
			   
			   catch (Exception e)
			   {
			       e.printStackTrace();
			   }
			  
			
			cursor.close();
			    
			return null;
		}
		
		 /**
		  * Counts the matching words to size the array, then fills it from the same WHERE clause,
		  * ordered alphabetically ignoring case, while a non-cancelable dialog is shown. Unlike in
		  * getMsemo, the argument is not trimmed. If the fill fails, the trace is printed and
		  * unfilled slots stay null.
		  */
		 public String [] getManeno(String entimologia) {

	           // get number of results
			 	progressDialog = ProgressDialog.show(context, null, "Loading...");
		  
			    progressDialog.setCancelable(false);
			    
			   	String query = "SELECT " + SQLDatabaseHelper.NENO_NENO + " FROM " + SQLDatabaseHelper.TBL_MANENO 
			    	      	+  " WHERE " +SQLDatabaseHelper.NENO_ENTIMOLOGIA + " ='" +entimologia.replace("'", "''") +"'";
			    	      
			   resultCount = count(query);
			      
			   elementArray = new String[resultCount];
			   arrayCount = 0;
			   
			   // query database and print results
			   try
			    {
			     String search_query = "SELECT " + SQLDatabaseHelper.NENO_NENO + " FROM "+SQLDatabaseHelper.TBL_MANENO +
			    	      	              " WHERE " +SQLDatabaseHelper.NENO_ENTIMOLOGIA + " ='" +entimologia.replace("'", "''") +"'" 
			                             +" ORDER BY " +SQLDatabaseHelper.NENO_NENO + " COLLATE NOCASE ASC";
			     cursor = database.rawQuery(search_query, null);
			     
			     if (cursor.moveToFirst())
			     {
			      do {
			        
			    	    elementArray[arrayCount] = cursor.getString(0).toString().trim();
			        
			            arrayCount++;
			      
			       }
			       while(cursor.moveToNext());
			     }
			     cursor.close();
			    }
			    catch (Exception e){e.printStackTrace();}
 
			   progressDialog.dismiss();
			    
			  return elementArray;
			  
			  }
		 
}
