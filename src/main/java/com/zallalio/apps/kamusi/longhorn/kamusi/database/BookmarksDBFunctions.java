/*
 * Keeps bookmarked and favourite words in two SQLite tables, each read and written through one
 * word column. open() must be called first, since every query goes through the database field it
 * fills from an SQLDatabaseHelper, and close() when finished. Add, remove and exists methods act
 * on one word at a time. The list getters use count to size an array, then fill it from a second,
 * ordered query over the same rows.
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

public class BookmarksDBFunctions {
   
	
	
	
public SQLiteOpenHelper dbhelper;
	
	Context context;
	
	   /**
	    * Null until open() runs; every query method below reads through it.
	    */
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
	   
	   public BookmarksDBFunctions(Context context) {
		 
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
	    * Returns the number of rows the query yields, taken from the cursor's getCount, so a plain
	    * SELECT over a table gives the table's size. The cursor is closed in both branches. On an
	    * SQLException only the message is logged, and rows keeps its earlier value.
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
        * 1 counts bookmarks, 2 counts favourites, and any other value returns 0 without a query;
        * with three stored favourites, elementCount(2) returns 3.
        */
       public int elementCount(int what) {
	   
	    int elementCount = 0;
	   
	    switch(what){

	      case 1: String query1 = "SELECT " +SQLDatabaseHelper.BOOKMARK_NENO+ " FROM " +SQLDatabaseHelper.TBL_BOOKMARKS; 
		          elementCount = count(query1);
	              break;
	     
	     case 2: String query2 = "SELECT " +SQLDatabaseHelper.FAVOURITE_NENO+ " FROM " +SQLDatabaseHelper.TBL_FAVOURITES; 
	             elementCount = count(query2);
	             break;
	    
	      default: break;
	     }
	   
	     return elementCount;
            }
       
	/**
	 * The word is trimmed before it is stored, so " maji " is saved as "maji"; no check for an
	 * existing row is made here.
	 */
	public void addBookmark(String neno){
	 
	  // add bookmark to database;
		 ContentValues values = new ContentValues();
		 values.put(SQLDatabaseHelper.BOOKMARK_NENO, neno.trim());
		 
		 try{
		     
			 database.insert(SQLDatabaseHelper.TBL_BOOKMARKS, null, values); // execute
		 } catch (SQLException e){
			 
			 Log.i("ADD_BOOKMARK_SQL_ERROR", e.getMessage());
		 }
		 
	 }
	
	/**
	 * Deletes every row whose word equals neno exactly. The value is bound to the ? placeholder,
	 * so quotes need no escaping, but it is not trimmed the way addBookmark's input is.
	 */
	public void removeBookmark(String neno) {
		
		// remove bookmark from database
		try {
			
			String query = "DELETE FROM " +SQLDatabaseHelper.TBL_BOOKMARKS+ " WHERE " +SQLDatabaseHelper.BOOKMARK_NENO+ " = ?";
			
		    database.execSQL(query, new String[] {neno}); // execute
			    
		}
				
		catch(SQLException e){
			    
			 Log.i("SQL_ERRO", e.getMessage());
			}
		}
	
	/**
	 * True when countQuery, with neno bound to the placeholder, finds at least one row.
	 */
	public boolean bookMarkExists(String neno){
	 
	  // check if bookmark exists
		     
		String exists_query = "SELECT "+SQLDatabaseHelper.BOOKMARK_NENO+" FROM "+SQLDatabaseHelper.TBL_BOOKMARKS+" WHERE "+SQLDatabaseHelper.BOOKMARK_NENO+" =?";
		     
	    if(countQuery(exists_query, neno) > 0) return true;
		     
		else return false;
				  
	 }
	
	/**
	 * Same steps as addBookmark, run against the favourites table.
	 */
	public void addFavourite(String neno){
		 
		  // add favourite to database;
			 ContentValues values = new ContentValues();
			 values.put(SQLDatabaseHelper.FAVOURITE_NENO, neno.trim());
			 
			 try{
			     
				 database.insert(SQLDatabaseHelper.TBL_FAVOURITES, null, values); // execute
			 } catch (SQLException e){
				 
				 Log.i("ADD_FAVOURITE_SQL_ERROR", e.getMessage());
			 }
			 
		 }
		
		public void removeFavourite(String neno) {
			
			// remove favourite from database
			try {
				
				String query = "DELETE FROM " +SQLDatabaseHelper.TBL_FAVOURITES+ " WHERE " +SQLDatabaseHelper.FAVOURITE_NENO+ " = ?";
				
			    database.execSQL(query, new String[] {neno}); // execute
				    
			}
					
			catch(SQLException e){
				    
				 Log.i("SQL_ERRO", e.getMessage());
				}
			}
		
		public boolean favouriteExists(String neno){
		 
		  // check if favourite exists
			     
			String exists_query = "SELECT "+SQLDatabaseHelper.FAVOURITE_NENO+" FROM "+SQLDatabaseHelper.TBL_FAVOURITES+" WHERE "+SQLDatabaseHelper.FAVOURITE_NENO+" =?";
			     
		    if(countQuery(exists_query, neno) > 0) return true;
			     
			else return false;
					  
		 }

		 /**
		  * Works like count, but binds arg to the single ? placeholder that query must contain, so
		  * words holding quotes can be passed as they are.
		  */
		 public int countQuery(String query, String arg) {
			 
			  num_rows = null;
			  
			  try {
			    
				  num_rows = database.rawQuery(query, new String[] {arg});
			    
				  num_rows.moveToFirst();
			    
				  rows = num_rows.getCount();
			    
				 } catch (SQLException e){
				   
					Log.i("SQL_ERROR", e.getMessage());
				 
				 }
			   
			   if (rows == 0) {
				   
				   num_rows.close();
				   
				   return 0;
			   
			   } else {
			     
				    num_rows.close();
				   
				    return rows;
			   }
		 }
		 
		 /**
		  * Shows a non-cancelable Loading dialog and sizes elementArray from count. It then fills
		  * the array from the same rows ordered by app_bookmark_id, highest first, trimming each
		  * word. An empty table yields a zero-length array; if the fill throws, the trace is
		  * printed and unfilled slots stay null.
		  */
		 public String[] getBookmarks()
		 {
		     progressDialog = ProgressDialog.show(context, null, "Loading...");
		  
		     progressDialog.setCancelable(false);
		     
		     String query = "SELECT " +SQLDatabaseHelper.BOOKMARK_NENO+ " FROM "+SQLDatabaseHelper.TBL_BOOKMARKS;
		      resultCount = count(query);
		      
		      // Both queries read every bookmark row, so this length matches the number of rows
		      // the do-while copies.
		      elementArray = new String[resultCount];
		      arrayCount = 0;
		      
		    try {
		      
		     String search_query = "SELECT " +SQLDatabaseHelper.BOOKMARK_NENO+ " FROM "+SQLDatabaseHelper.TBL_BOOKMARKS +" ORDER BY app_bookmark_id COLLATE NOCASE DESC";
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

		    // Reached after success and after a caught exception, so the dialog closes on both
		    // paths.
		    progressDialog.dismiss();
		    
		    return elementArray;
		   }
		 
		 /**
		  * Same steps as getBookmarks over the favourites table, with rows ordered by
		  * app_favourites_id, highest first.
		  */
		 public String[] getFavourites()
		 {
		     progressDialog = ProgressDialog.show(context, null, "Loading...");
		  
		     progressDialog.setCancelable(false);
		     
		     String query = "SELECT "+SQLDatabaseHelper.FAVOURITE_NENO+" FROM "+SQLDatabaseHelper.TBL_FAVOURITES;
		    	      
		     resultCount = count(query);
		      
		      elementArray = new String[resultCount];
		      arrayCount = 0;
		      
		    try {
		      
		     String search_query = "SELECT " +SQLDatabaseHelper.FAVOURITE_NENO+ " FROM "+SQLDatabaseHelper.TBL_FAVOURITES +" ORDER BY app_favourites_id COLLATE NOCASE DESC";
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
