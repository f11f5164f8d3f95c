/*
 * Keeps a single word of the day in a local SQLite table and shows it in the two TextViews passed
 * to the constructor. open() must run before any other call, because every query goes through the
 * database field it sets. getWordOfTheDayMain() asks countQuery() whether a row dated today
 * exists. If none does, it picks a random word and category from the words table, stores them
 * through insertWordOftheDay() and displays them; otherwise it reads the stored row back. On both
 * paths the stored category is a numeric code that is turned into a Swahili label only for
 * display, and the cursor, query and result strings are instance fields shared by all methods.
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
import android.widget.TextView;

import com.zallalio.apps.kamusi.longhorn.Neno.NenoParts;
import com.zallalio.apps.kamusi.longhorn.kamusi.utilities.DateFunctions;

public class WOTDBFunctions
{
	Context 				context;
	/**
	 * Cursor used only by count() and countQuery(); each closes it before returning.
	 */
	Cursor						num_rows;
	/**
	 * Shared cursor for the reading methods; each one opens it with rawQuery and closes it after
	 * reading.
	 */
	Cursor 						cursor;
	/**
	 * Null until open() is called; every query method reads it.
	 */
	public SQLiteDatabase 		database;
	public SQLiteOpenHelper 	dbhelper;
	String 						query;
	/**
	 * Row count from the latest count() or countQuery() call, shared between the two.
	 */
	int 						rows 			= 0;
	int 						nenoCount 		= 1;
	int 						resultCount 	= 0;
	int 						arrayCount		= 0;
	
	//Variables
	String[] 					elementArray;
	NenoParts					nParts;
	String[] 					wordOfTheDay;
	/**
	 * Last date read by isdateValid(), compared there against the requested day.
	 */
	String						date					= "";
	/**
	 * Word and category from the last query; the category holds either the stored code or, after
	 * mapping, its label.
	 */
	String						wordOftheDay_			= "";
	String						wordKategoria			= "";
	
	//utilities
	DateFunctions				dateFunctions;
	//Progress Dialog
	ProgressDialog 				progressDialog 			= null;
	//TextViews
	TextView					wordOfDayTextView;
	TextView					wordOfDayKategoriaTextView;
	
	
	/**
	 * Builds the helper but opens nothing, so open() must follow before any query.
	 */
	public WOTDBFunctions(Context context, TextView wordTextView, TextView kategoriaTextView)
	{   
	      super();
	     this.context = context;
	     dbhelper=new SQLDatabaseHelper(context);
		 nParts						= new NenoParts();
		 dateFunctions				= new DateFunctions();
		 wordOfDayTextView			= wordTextView;
		 wordOfDayKategoriaTextView	= kategoriaTextView;
	}
	//open database
	public void open() 
	{
		// Sets the database that all other methods use; SQLiteOpenHelper creates or upgrades the
		// file on first use.
		this.database=dbhelper.getWritableDatabase();
	}
	//close database
	public void close() 
	{
		this.database.close();
	}
	
	/**
	 * Runs the given SQL and returns the number of rows it produced, e.g. 3 for a query matching
	 * three rows, or 0 when it matched none.
	 */
	public int count(String sql)
    {
    	num_rows=null;
        try
        {
        	num_rows  = database.rawQuery(sql, null);
        	num_rows.moveToFirst();
            rows      = num_rows.getCount();
        }
        catch(SQLException sql_ex)
        {
        	Log.i("SQL_ERROR",sql_ex.getMessage());
        }
        // Empty Database
        if(rows==0)
        {
        	num_rows.close();
        	return 0;
        }
        //Non-empty database
        else
        {
        	num_rows.close();
        	return rows;
        }
    }
	
	/**
	 * Like count(), but binds date_ to the single ? placeholder in sql; it returns 0 both for no
	 * match and when the query throws, so callers treat an error as no row for that date.
	 */
	public int countQuery(String sql, String date_)
    {
    	num_rows=null;
        try
        {
        	num_rows  = database.rawQuery(sql, new String[]{date_});
        	num_rows.moveToFirst();
            rows      = num_rows.getCount();
            
            if(rows==0)
            {
            	num_rows.close();
            	return 0;
            }
            //Non-empty database
            else
            {
            	num_rows.close();
            	return rows;
            }
        }
        catch(SQLException sql_ex)
        {
        	Log.i("SQL_ERROR",sql_ex.getMessage());
        	return 0;
        }
    }
	
	//Remove cache
	public void removeCache()
	{
		try
		{
			// Empties the word of the day table, so the next getWordOfTheDayMain() finds no row
			// for today and picks a new word.
			database.execSQL("DELETE FROM "+SQLDatabaseHelper.TBL_WORD_OF_THE_DAY);
			database.delete(SQLDatabaseHelper.TBL_WORD_OF_THE_DAY, null, null);
		}
		catch(SQLException sql_ex)
		{
			Log.i("SQL_ERRO",sql_ex.getMessage());
		}
	}
	
	/**
	 * Reads every stored date and keeps the last one, then reports whether it equals day, ignoring
	 * case; after insertWordOftheDay() that is the single stored row's date.
	 */
	public boolean isdateValid(String day)
	{
		try
		{
			query 		= "SELECT "+SQLDatabaseHelper.WORD_OF_THE_DAY_DATE+" FROM "+SQLDatabaseHelper.TBL_WORD_OF_THE_DAY;
			cursor 		= database.rawQuery(query, null);

			if (cursor.moveToFirst()) 
			{
				do 
				{
					date	= cursor.getString(0).toString().trim();		
				} 
				while (cursor.moveToNext());
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		cursor.close();
		//Check for day
		if(date.equalsIgnoreCase(day))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * Clears the table before inserting, so the new row replaces any earlier day's word; it is
	 * stamped with DateFunctions.getDate(), the same value getWordOfTheDayMain() later matches on.
	 */
	public void insertWordOftheDay(String wordOftheDay,String wordKategoria)
	{
		try
		{
			database.execSQL("DELETE FROM "+SQLDatabaseHelper.TBL_WORD_OF_THE_DAY);
			database.delete(SQLDatabaseHelper.TBL_WORD_OF_THE_DAY, null, null);
		}
		catch(SQLException sql_ex)
		{
			Log.i("SQL_ERRO",sql_ex.getMessage());
		}
		
		ContentValues dailyValues	= new ContentValues();
		
		dailyValues.put(SQLDatabaseHelper.WORD_OF_THE_DAY, wordOftheDay.trim());
		dailyValues.put(SQLDatabaseHelper.WORD_OF_THE_DAY_KATEGORIA, wordKategoria.trim());
		dailyValues.put(SQLDatabaseHelper.WORD_OF_THE_DAY_DATE, dateFunctions.getDate());
		
		try
		{
			database.insert(SQLDatabaseHelper.TBL_WORD_OF_THE_DAY, null, dailyValues);
		}
		catch(SQLException sql_ex)
		{
			Log.i("SQL_ERRO",sql_ex.getMessage());
		}
	}
	
	/**
	 * Picks, saves and shows a new random word whatever date is stored; getWordOfTheDayMain()
	 * takes this same path only when no row for today exists.
	 */
	public void getWordOfTheDay()
	{
		try
		{
			// ORDER BY RANDOM() LIMIT 1 yields one random row, so the loop body runs at most once;
			// with an empty words table the fields keep their earlier values.
			query 		= "SELECT "+SQLDatabaseHelper.NENO_NENO+" , "+SQLDatabaseHelper.NENO_KATEGORIA+" FROM "+SQLDatabaseHelper.TBL_MANENO+" ORDER BY RANDOM() LIMIT 1";
			cursor 		= database.rawQuery(query, null);

			if (cursor.moveToFirst()) 
			{
				do 
				{
					wordOftheDay_	= cursor.getString(0).toString().trim();
					wordKategoria	= cursor.getString(1).toString().trim();			
				} 
				while (cursor.moveToNext());
			}
			cursor.close();
			//Save wotd
			insertWordOftheDay(wordOftheDay_,wordKategoria);
			
			//Get relevant kategoria
			try
			{
				// The raw code was already saved above, so only the shown text is mapped: 1
				// becomes nomino, 2 kitenzi, 5 kivumisi, and so on up to 10 kiwakilishi; codes not
				// listed, such as 3 or 4, are shown as they are.
				if(wordKategoria.equalsIgnoreCase("1"))
				{
					wordKategoria = "nomino";
				}
				else if(wordKategoria.equalsIgnoreCase("2"))
				{
					wordKategoria = "kitenzi";
				}
				else if(wordKategoria.equalsIgnoreCase("5"))
				{
					wordKategoria = "kivumisi";
				}
				else if(wordKategoria.equalsIgnoreCase("6"))
				{
					wordKategoria = "kielezi";
				}
				else if(wordKategoria.equalsIgnoreCase("7"))
				{
					wordKategoria = "kiunganishi";
				}
				else if(wordKategoria.equalsIgnoreCase("8"))
				{
					wordKategoria = "kihusishi";
				}
				else if(wordKategoria.equalsIgnoreCase("9"))
				{
					wordKategoria = "kihisishi";
				}
				else if(wordKategoria.equalsIgnoreCase("10"))
				{
					wordKategoria = "kiwakilishi";
				}
				
				wordOfDayTextView.setText(wordOftheDay_);
				wordOfDayKategoriaTextView.setText(wordKategoria);
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	public void getWordOfTheDayMain()
	{
		// countQuery() returns 0 both when today's date has no row and when the query fails, so
		// either case leads to a fresh word.
		if(!(countQuery("SELECT "+SQLDatabaseHelper.WORD_OF_THE_DAY+" FROM "+SQLDatabaseHelper.TBL_WORD_OF_THE_DAY+" WHERE  "+SQLDatabaseHelper.WORD_OF_THE_DAY_DATE+" = ?", dateFunctions.getDate())>0))
		{
			//wordoftheDay not present
			try
			{
				query 		= "SELECT "+SQLDatabaseHelper.NENO_NENO+" , "+SQLDatabaseHelper.NENO_KATEGORIA+" FROM "+SQLDatabaseHelper.TBL_MANENO+" ORDER BY RANDOM() LIMIT 1";
				cursor 		= database.rawQuery(query, null);

				if (cursor.moveToFirst()) 
				{
					do 
					{
						wordOftheDay_	= cursor.getString(0).toString().trim();
						wordKategoria	= cursor.getString(1).toString().trim();			
					} 
					while (cursor.moveToNext());
				}
				cursor.close();
				//Save wotd
				insertWordOftheDay(wordOftheDay_,wordKategoria);
				
				//Get relevant kategoria
				try
				{
					if(wordKategoria.equalsIgnoreCase("1"))
					{
						wordKategoria 	= "nomino";
					}
					else if(wordKategoria.equalsIgnoreCase("2"))
					{
						wordKategoria 	= "kitenzi";
					}
					else if(wordKategoria.equalsIgnoreCase("5"))
					{
						wordKategoria 	= "kivumisi";
					}
					else if(wordKategoria.equalsIgnoreCase("6"))
					{
						wordKategoria 	= "kielezi";
					}
					else if(wordKategoria.equalsIgnoreCase("7"))
					{
						wordKategoria 	= "kiunganishi";
					}
					else if(wordKategoria.equalsIgnoreCase("8"))
					{
						wordKategoria 	= "kihusishi";
					}
					else if(wordKategoria.equalsIgnoreCase("9"))
					{
						wordKategoria 	= "kihisishi";
					}
					else if(wordKategoria.equalsIgnoreCase("10"))
					{
						wordKategoria 	= "kiwakilishi";
					}
					
					wordOfDayTextView.setText(wordOftheDay_);
					wordOfDayKategoriaTextView.setText(wordKategoria);
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
				}
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
		}
		else
		{
			try
			{
				// No date filter is needed: the check above found a row for today, and
				// insertWordOftheDay() clears the table before each insert.
				query 		= "SELECT "+SQLDatabaseHelper.WORD_OF_THE_DAY+" , "+SQLDatabaseHelper.WORD_OF_THE_DAY_KATEGORIA+" FROM "+SQLDatabaseHelper.TBL_WORD_OF_THE_DAY;
				cursor 		= database.rawQuery(query, null);

				if (cursor.moveToFirst()) 
				{
					do 
					{
						wordOftheDay_	= cursor.getString(0).toString().trim();
						wordKategoria	= cursor.getString(1).toString().trim();			
					} 
					while (cursor.moveToNext());
				}
				cursor.close();
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
			//Get relevant kategoria
			try
			{
				// The stored category is still the numeric code, so it is mapped here the same way
				// as on the fresh-word path before display.
				if(wordKategoria.equalsIgnoreCase("1"))
				{
					wordKategoria 	= "nomino";
				}
				else if(wordKategoria.equalsIgnoreCase("2"))
				{
					wordKategoria 	= "kitenzi";
				}
				else if(wordKategoria.equalsIgnoreCase("5"))
				{
					wordKategoria 	= "kivumisi";
				}
				else if(wordKategoria.equalsIgnoreCase("6"))
				{
					wordKategoria 	= "kielezi";
				}
				else if(wordKategoria.equalsIgnoreCase("7"))
				{
					wordKategoria 	= "kiunganishi";
				}
				else if(wordKategoria.equalsIgnoreCase("8"))
				{
					wordKategoria 	= "kihusishi";
				}
				else if(wordKategoria.equalsIgnoreCase("9"))
				{
					wordKategoria 	= "kihisishi";
				}
				else if(wordKategoria.equalsIgnoreCase("10"))
				{
					wordKategoria 	= "kiwakilishi";
				}
				
				wordOfDayTextView.setText(wordOftheDay_);
				wordOfDayKategoriaTextView.setText(wordKategoria);
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
		}
	}
	
	/**
	 * Returns the first stored row's date, or null when the table is empty or the query throws; it
	 * borrows wordOftheDay_ for this, overwriting the word held there.
	 */
	public String getDay()
	{
		try
		{
			query 		= "SELECT "+SQLDatabaseHelper.WORD_OF_THE_DAY_DATE+" FROM "+SQLDatabaseHelper.TBL_WORD_OF_THE_DAY;
			cursor 		= database.rawQuery(query, null);

			if (cursor.moveToFirst()) 
			{
				wordOftheDay_	= cursor.getString(0).toString().trim();
				cursor.close();
				return wordOftheDay_;
			}
			cursor.close();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return null;
	}
}
