/*
 * Lists words from the words table filtered by category and, in filterNgeliResults, by ngeli as
 * well, returning them sorted alphabetically without regard to case. Each path runs two queries
 * with the same WHERE clause: the first, through count, gives the array length, and the second,
 * ordered, fills the array row by row. open() must be called first, and a non-cancelable Loading
 * dialog stays up while each lookup runs. Arguments are trimmed and have single quotes doubled
 * before they go into the SQL. The result array and counters are fields reset at the start of each
 * filter call.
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

public class KategoriaFilterDBFunctions {

	/**
	 * Created in the constructor; open() takes its writable database from it.
	 */
	public SQLiteOpenHelper dbhelper;
	
	Context context;
	
	/**
	 * Null until open() runs; count and both filter methods query through it.
	 */
	public SQLiteDatabase database;
	
	Cursor num_rows;
	
	int rows = 0;
   
	Cursor cursor;
	   
	String query;
	   
	/**
	 * Array returned by the filter methods, replaced with a newly sized one on each call.
	 */
	String[] elementArray;
	   
	NenoParts nenoParts;
	   
	int nenoCount = 1;
   
	/**
	 * Row total from the count query, used as the length of elementArray.
	 */
	int resultCount = 0;
   
	/**
	 * Index of the next slot to fill while rows are copied; reset to 0 at the start of each filter
	 * call.
	 */
	int arrayCount = 0;

	/**
	 * Loading dialog shown at the start of a filter call and dismissed before it returns.
	 */
	ProgressDialog progressDialog = null;
   
	   /**
	    * Builds the helper but does not open the database; open() must follow before any query.
	    */
	   public KategoriaFilterDBFunctions(Context context) {
		 
	      this.context = context;
	      
	      dbhelper = new SQLDatabaseHelper(context);
	      
	      nenoParts = new NenoParts();
	      
	      resultCount = 0;
	      
	      arrayCount = 0;
	      
	   } 
	   
	   public void open() { 
	      database = dbhelper.getWritableDatabase(); 
	   }
	   
	   public void close() { 
	      database.close(); 
	   }
	   
	   /**
	    * Returns the number of rows the query yields, using the cursor's getCount, and closes the
	    * cursor in both branches. On an SQLException only the message is logged, and rows keeps
	    * its earlier value.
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
	    * Returns the words of one category, or of all categories when kategoria is the text "***".
	    * Both paths leave out any word containing a hyphen through NOT LIKE '%-%'. If the fill
	    * query throws, the trace is printed and the array is returned with unfilled slots null.
	    */
	   public String [] filterResults(String kategoria){
		    
		  resultCount = 0;
		  arrayCount = 0;
		  elementArray = null;
		  
		  // search database for specified filters
	     		
		  progressDialog = ProgressDialog.show(context, null, "Loading...");
		  
		  progressDialog.setCancelable(false);
	      	      
		  // Any value other than "***" is trimmed and matched exactly, so " abc " looks up
		  // category 'abc'.
		  if(!kategoria.equalsIgnoreCase("***")) {
		      
			  // kategoria specified, other filters are of no relevance
			  		
			    String query = "SELECT " +SQLDatabaseHelper.NENO_NENO+ " FROM " +SQLDatabaseHelper.TBL_MANENO+
					       " WHERE " +SQLDatabaseHelper.NENO_KATEGORIA+ " = '"+kategoria.trim().replace("'", "''")+"' AND neno_neno NOT LIKE '%-%'";
			    // The count query shares the ordered query's WHERE clause, so the array has one
			    // slot per row the loop copies.
			    resultCount = count(query);
			      
			    elementArray = new String[resultCount];

			   try {
			     
				 String search_query = "SELECT " +SQLDatabaseHelper.NENO_NENO+ " FROM " +SQLDatabaseHelper.TBL_MANENO+
					                   "  WHERE " +SQLDatabaseHelper.NENO_KATEGORIA+ " = '"+kategoria.trim().replace("'", "''")+"' AND neno_neno NOT LIKE '%-%'" +
	      
			                           " ORDER BY " +SQLDatabaseHelper.NENO_NENO + " COLLATE NOCASE ASC ";
			    
			      cursor = database.rawQuery(search_query, null);
			     
			     if (cursor.moveToFirst())
			     {
			         do {
			        
			    	    elementArray[arrayCount] = cursor.getString(0).toString().trim();
			        
			            arrayCount++;
			      
			         } while(cursor.moveToNext());
			     }
			     cursor.close();
			   } catch (Exception e){e.printStackTrace();}

			    // Dismissed after success and after a caught exception alike.
			    progressDialog.dismiss();
			    
			    return elementArray;
			    
		         } else {
			    	     // get all results if kategoria not specified
			    	   
			    	    String query = "SELECT " +SQLDatabaseHelper.NENO_NENO+ " FROM " +SQLDatabaseHelper.TBL_MANENO+
			    	    		        " WHERE neno_neno NOT LIKE '%-%' GROUP BY "+SQLDatabaseHelper.NENO_NENO;
			    	    // GROUP BY on the word column merges rows that hold the same word, so
			    	    // count gives distinct words and the array holds each word once; two rows
			    	    // for one word yield a single entry.
			    	    resultCount = count(query);
			    	      
			    	    elementArray = new String[resultCount];

			    	   try {
			    		 
			    		 // Uses the same grouping as the count query, so the rows read match the
			    		 // array length.
			    		 String search_query = "SELECT " +SQLDatabaseHelper.NENO_NENO+ " FROM " +SQLDatabaseHelper.TBL_MANENO +
			    		                  " WHERE neno_neno NOT LIKE '%-%' GROUP BY "+SQLDatabaseHelper.NENO_NENO +
			    		                  " ORDER BY " +SQLDatabaseHelper.NENO_NENO + " COLLATE NOCASE ASC ";
			    		    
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

			    		    // Closes the dialog on both the success path and the caught-exception
			    		    // path.
			    		    progressDialog.dismiss();
			    		    
			    		  return elementArray;	
			    
					        }
	   
	   }
	   
	   /**
	    * Returns words of one exact category whose ngeli matches the trimmed ngeli argument; which
	    * stored ngeli values count as a match depends on the branch below. Unlike filterResults,
	    * there is no "***" case and hyphenated words are kept. When the fill throws, each branch
	    * logs the message, dismisses the dialog and returns null rather than a partial array.
	    */
	   public String [] filterNgeliResults(String kategoria, String ngeli){

		       resultCount = 0;
		       arrayCount = 0;
		       elementArray = null;
		       cursor = null;	      
			  		     // kategoria and ngeli specified, other filters are of no relevance
			    	     
			    	     progressDialog = ProgressDialog.show(context, null, "Loading...");
			    		  
			    		 progressDialog.setCancelable(false);
			    	    
			    	    
			    		 // The test runs on the trimmed value, so " 11 " takes this branch too.
			    		 if ((ngeli.trim()).equalsIgnoreCase("11")) {
			    		
			    			                 // ngeli "11" also takes in "12", "13" and "15"
			    			
			    			                 String query =  "SELECT " + SQLDatabaseHelper.NENO_NENO + " FROM " +
			    	                           				          SQLDatabaseHelper.TBL_MANENO + 
			    	      	                           				      "  WHERE " +SQLDatabaseHelper.NENO_KATEGORIA+ " = '"+kategoria.trim().replace("'", "''")+"' AND "+
			    				                                          SQLDatabaseHelper.NENO_NGELI +" IN ('11' , '12' , '13' , '15') ";
			    			     
			    	                         // The count and fill queries use the same IN list, so
			    	                         // the array length equals the number of rows copied.
			    	                         resultCount = count(query);
			    			    	      
			    			                 elementArray = new String[resultCount];
			    			    
			    			    		try {
			    			     
			    			    				String search_query = "SELECT " + SQLDatabaseHelper.NENO_NENO + " FROM " +
			                    				                                 SQLDatabaseHelper.TBL_MANENO + 
			    	      	                    				                 "  WHERE " +SQLDatabaseHelper.NENO_KATEGORIA+ " = '"+kategoria.trim().replace("'", "''")+"' AND "+
			    				                                                 SQLDatabaseHelper.NENO_NGELI +" IN ('11' , '12' , '13' , '15') "+
			    			     	                                             " ORDER BY " +SQLDatabaseHelper.NENO_NENO + " COLLATE NOCASE ASC ";
			    			    			     
			    			                        cursor = database.rawQuery(search_query, null);
			    			     
			    			                     if (cursor.moveToFirst())
			    			                     {
			    			                       do {				    
				                            			 elementArray[arrayCount] = cursor.getString(0).toString().trim();
				        
				                            			 arrayCount++;
			    			                           }
			    			                       while(cursor.moveToNext());
                                                     }

			    			                        }
			    			                        catch (Exception e){Log.d("SQL", e.getMessage());progressDialog.dismiss();			    			                   
			    			                        
			    			                        // Null, not an array, reaches the caller on this
			    			                        // path, so callers must handle a null result.
			    			                        return null;}
			    			            
			    			                        // On success the dialog is dismissed before the
			    			                        // cursor is closed and the array is returned.
			    			                        progressDialog.dismiss();
			    			                        
			    			                        //close cursor
			    				   
			    				                    cursor.close();
			    				   
			    			    				 return elementArray;
			    			                        
			    		                        	}//end if
			    	  else {if (ngeli.trim().equalsIgnoreCase("12")) { 
			    			                    
			    		                  // ngeli "12" is looked up as "14"
			    			                String query =  "SELECT " + SQLDatabaseHelper.NENO_NENO + " FROM " +
	                           				                            SQLDatabaseHelper.TBL_MANENO + 
	      	                           	  				                "  WHERE " + SQLDatabaseHelper.NENO_KATEGORIA+ " = '"+kategoria.trim().replace("'", "''")+"' AND "+
	      	                           	  				                SQLDatabaseHelper.NENO_NGELI +" = '14' ";	    				                                        
			    			                              
			    			                // Sized from the same WHERE clause the ordered query
			    			                // uses, so every row read has a slot.
			    			                resultCount = count(query);
			    			                              
			    			                elementArray = new String[resultCount];
			    			    					     
			    			                       try {
			    			        	
			    			        	                    String search_query = "SELECT " + SQLDatabaseHelper.NENO_NENO + " FROM " +
			                    				                                 SQLDatabaseHelper.TBL_MANENO + 
			    	      	                    				                 "  WHERE " + SQLDatabaseHelper.NENO_KATEGORIA+ " = '"+kategoria.trim().replace("'", "''")+"' AND "+
			    				                                                 SQLDatabaseHelper.NENO_NGELI +" = '14' "+
			    			     	                                             " ORDER BY " +SQLDatabaseHelper.NENO_NENO + " COLLATE NOCASE ASC ";
			    			                              
			    			                             cursor = database.rawQuery(search_query, null);
			    			     
			    			                       if (cursor.moveToFirst())
			    			                       {
			    			                         do {
				                  
				                            		     elementArray[arrayCount] = cursor.getString(0).toString().trim();
				        
				                          			  arrayCount++;
			    			                                }
			    			                                while(cursor.moveToNext());
			    			                            }
			    			                       }
                                                  
			    			                       catch (Exception e){Log.d("SQL", e.getMessage());progressDialog.dismiss();
			    			                                           
			    			                       
			    			                       // Same failure result as the first branch: the
			    			                       // message is logged, the dialog is closed and null
			    			                       // is returned.
			    			                       return null;}
			    			                   
			    			                       progressDialog.dismiss();
			    			                       
			    			                       //close cursor
			    			         		   
			    			         		       cursor.close();
			    			         		   
			    			            		   return elementArray;
			    			                    }
			    			                         
			    			                        
	     	    	             else {    			                    
			    			               
			    			            	                 
			    			                     // Any other ngeli is trimmed, has its quotes doubled
			    			                     // and is compared as text, so "9" yields NENO_NGELI
			    			                     // = '9'.
			    			                     String query =  "SELECT " + SQLDatabaseHelper.NENO_NENO + " FROM " +
                            				                                 SQLDatabaseHelper.TBL_MANENO + 
      	                                				                     "  WHERE " + SQLDatabaseHelper.NENO_KATEGORIA+ " = '"+kategoria.trim().replace("'", "''")+"' AND "+
                                                                                 SQLDatabaseHelper.NENO_NGELI +" = '"+ngeli.trim().replace("'", "''")+"'  ";
			    			                    
			    			             	     // The count query matches the ordered one below, so
			    			             	     // arrayCount stays within the array.
			    			             	     resultCount = count(query);
			    					      
			    					     		 elementArray = new String[resultCount];
			    					    
			    					    	     try {	                  
			        		                            String search_query = "SELECT " + SQLDatabaseHelper.NENO_NENO + " FROM " +
	                            				                                  SQLDatabaseHelper.TBL_MANENO + 
	      	                                				                     "  WHERE " + SQLDatabaseHelper.NENO_KATEGORIA+ " = '"+kategoria.trim().replace("'", "''")+"' AND "+
	                                                                                  SQLDatabaseHelper.NENO_NGELI +" = '"+ngeli.trim().replace("'", "''")+"' " +  
			                                                                         " ORDER BY " +SQLDatabaseHelper.NENO_NENO + " COLLATE NOCASE ASC ";
			    					     
			    					                         cursor = database.rawQuery(search_query, null);
			    					     
			    					                     if (cursor.moveToFirst())
			    					                     {
			    					                       do {	                    				   
			                            		                  elementArray[arrayCount] = cursor.getString(0).toString().trim();
				        
	                        				                      arrayCount++;
			                                                    }
			                                                    while(cursor.moveToNext());
			                                                 }
			                   
			    					                 } catch (Exception e){Log.d("SQL", e.getMessage());progressDialog.dismiss();
			    					                                      
			    					                 
			    					                 // Returns null on a failed fill, as the other
			    					                 // branches do.
			    					                 return null;}
			    					    
			    					                 progressDialog.dismiss();
			    					                 
			    					                 //close cursor
										   
											         cursor.close();
										   
											         // The returned array holds the words in
											         // case-insensitive alphabetical order; an empty
											         // match gives a zero-length array.
											         return elementArray;
	                                               }

			    			                        
			    	  
	    }
	    }//end method
	   
}
