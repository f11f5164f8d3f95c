/*
 * Keeps one stored font size in the fonts table and reads it back as an int. addFontSize clears
 * the table before inserting, so after a successful call it holds a single row, which getFontSize
 * reads first. open() must run before any method, since each one uses the database field it sets.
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

public class FontsDBFunctions {

	 public SQLiteOpenHelper dbhelper;
		
	 Context context;
	
	 public SQLiteDatabase database;
	
     Cursor num_rows;
   
     int rows = 0;
   
	 Cursor cursor;
   
	 String query;
   
	 String[] elementArray;
   
	 String fontSize = null;
	 
	 NenoParts nenoParts;
   
	 int nenoCount = 1;
   
	 int resultCount = 0;
   
	 int arrayCount = 0;

	 ProgressDialog progressDialog = null;
   
	   /**
	    * Builds the helper only; the database is opened when open() is called.
	    */
	   public FontsDBFunctions(Context context) {
		 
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
	    * The size is stored as its decimal text, so 24 becomes "24".
	    */
	   public void addFontSize(int size){ 
			 
		  try {
			  
		   fontSize = String.valueOf(size);
		   
		  }catch(Exception e){
			  e.printStackTrace();
			  fontSize = "19";
		  }
		 
		  // Clearing first leaves only the new value, since getFontSize reads just the first row.
		  removeFontSize();
		     
		  ContentValues values = new ContentValues();
		  
		  values.put(SQLDatabaseHelper.FONT_SIZE, fontSize.trim());
		  
		  try{
		     
			  database.insert(SQLDatabaseHelper.TBL_FONTS, null, values); // execute
			  Log.i("FONTSIZE_ADDED", "SUCCESS");
		  } catch (SQLException e){
			 
			  Log.i("ADD_FONTSIZE_SQL_ERROR", e.getMessage());
		  }
		  
		 }
	   
       /**
        * Deletes every row of the fonts table; an SQLException is logged, not rethrown.
        */
       public void removeFontSize(){
		 
		// remove existing font size
		   try {
				
			    String query = "DELETE FROM " +SQLDatabaseHelper.TBL_FONTS; 
				    
				database.execSQL(query); // execute
					    
				}
						
			catch(SQLException e){
					    
			     Log.i("SQL_ERRO", e.getMessage());
				}
			}
			
		
		/**
		 * True when count finds at least one stored size.
		 */
		public boolean fontSizeExists(){
		
			// check if font size exists
					 
		    String query = "SELECT "+SQLDatabaseHelper.FONT_SIZE +" FROM "+ SQLDatabaseHelper.TBL_FONTS;
					    
			         if(count(query) > 0)
			        	 return true;
					    
				else return false;
					 
		   }
			
			
		/**
		 * Reads the first row's text, trims it and parses it, so " 24 " gives 24. A value that is
		 * not an integer gives 19, while an empty table or a thrown query gives 21.
		 */
		public int getFontSize() {
		
			// get existing font size
			
			try {
				
				String search_query = "SELECT " +SQLDatabaseHelper.FONT_SIZE+ " FROM "+ SQLDatabaseHelper.TBL_FONTS;
			     
			     cursor = database.rawQuery(search_query, null);
			     
			     if (cursor.moveToFirst())
			     {	
			    	    try{
			    	    	return Integer.parseInt(cursor.getString(0).toString().trim());
			    	    }catch (Exception e){e.printStackTrace(); return 19;}
			    	    
			        }

			   }
			   
			   catch (Exception e)
			   {
			       e.printStackTrace();
			   }
			  
			    
			// Fallback reached when no row exists or the outer try caught an exception.
			return 21;
		}
		
		
			
		
}
