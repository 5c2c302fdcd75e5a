package edu.norrovo.aphidspeedscout;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Single table with no primary key. A record is identified by fieldName plus timestamp.
 */
public class DatabaseHelper extends SQLiteOpenHelper{

	/**
	 * onUpgrade drops the table, so raising this number deletes all stored history.
	 */
	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "HistoryDB";
	private static final String DATABASE_TABLE = "History";
	private static final String KEY_FIELDNAME="fieldName";
	private static final String KEY_FIELDSIZE="fieldSize";
	private static final String KEY_CANONICALDATE = "canonicalDate";
	private static final String KEY_APHIDSCOUNT = "aphidsCount";
	private static final String KEY_FINALRESULT = "finalResult";
	private static final String KEY_TIMESTAMP="timestamp";
	

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The column order matters: getAll reads columns by index 0 to 5 in exactly this order.
		// SQLite does not enforce the varchar lengths.
		String queryString = "Create table " + DATABASE_TABLE + 
				"(" + KEY_FIELDNAME +" varchar(100),"+KEY_FIELDSIZE+" float(2),"
				+KEY_CANONICALDATE+" varchar(10),"
				+ KEY_APHIDSCOUNT +" integer,"
				+ KEY_FINALRESULT +" varchar(100),"
				+KEY_TIMESTAMP+" varchar(100)"+")";
		db.execSQL(queryString);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		String dropQuery = "Drop table if exists " + DATABASE_TABLE;
		db.execSQL(dropQuery);
		onCreate(db);
	}

	/**
	 * Adds a record to the history.
	 * @param history The history object.
	 */
	public void addDataToHistory(History history) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_FIELDNAME, history.getFieldName());
		values.put(KEY_FIELDSIZE, history.getFieldSize());
		values.put(KEY_CANONICALDATE, history.getCanonicalDate());
		values.put(KEY_APHIDSCOUNT, history.getAphidsCount());
		values.put(KEY_FINALRESULT, history.getFinalResult());
		values.put(KEY_TIMESTAMP, history.getTimestamp());

		// Inserting Row
		db.insert(DATABASE_TABLE, null, values);
		db.close(); // Closing database connection
	}

	/**
	 * Removes a record from the history.
	 * @param history The history object.
	 */
	public void removeDataFromHistory(History history) {
		SQLiteDatabase db = this.getWritableDatabase();
		// Removes every row sharing this field name and timestamp. String.valueOf turns a null
		// into the text "null".
		int count = db.delete(DATABASE_TABLE,KEY_FIELDNAME+"=? AND "
		+KEY_TIMESTAMP+"=?",new String[]{String.valueOf(history.getFieldName()), String.valueOf(history.getTimestamp())});
		
		System.out.println("ROWS DELETED = "+count);
		db.close(); // Closing database connection
	}

	
	/**
	 *  Gets the entire history sorted by field name and then by time stamp in Ascending / Descending order.
	 * @param ascDesc Use "ASC" for ascending and "DESC" for Descending order.
	 * @return The list of records in History.
	 */
	public List<History> getAll(String ascDesc){
		List<History> all = new ArrayList<History>();
		// Sort by the field names - ascending
		String queryString = "Select * from "+DATABASE_TABLE +" ORDER BY "+KEY_FIELDNAME+","+KEY_TIMESTAMP + " "+ascDesc;
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(queryString, null);
		boolean isNotEmpty = cursor.moveToFirst();
		if(isNotEmpty){
			do{
				History history = new History();
				history.setFieldName(cursor.getString(0));
				history.setFieldSize(cursor.getFloat(1));
				history.setCanonicalDate(cursor.getString(2));
				history.setAphidsCount(cursor.getInt(3));
				history.setFinalResult(cursor.getString(4));
				history.setTimestamp(cursor.getString(5));
				all.add(history);
			}while(cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return all;
		
	}
	
	
	/**
	 * Gets the list of field names existing.
	 * @return Array of field names.
	 */
	public String[] getFieldNames(){
		String queryString = "Select DISTINCT "+KEY_FIELDNAME+" from "+ DATABASE_TABLE;
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(queryString, null);
		boolean isNotEmpty = cursor.moveToFirst();
		// The array is sized from the row count, so an empty table gives a zero-length array, not
		// null.
		String[] names = new String[cursor.getCount()];
		int i=0;
		if(isNotEmpty){
			do{
				names[i++]=cursor.getString(0);
			}while(cursor.moveToNext());
		}
		cursor.close();db.close();
		return names;
	}
	
	
	/**
	 * Gets the field size.
	 * @param fieldName Name of the field whose size is sought.
	 * @return The size of field.
	 */
	public float getFieldSize(String fieldName){
		// The default "0" makes an unknown field name return 0.0. If several rows share the name,
		// only the first row's size is used.
		String size = "0";
		String queryString = "Select "+KEY_FIELDSIZE + " from "+DATABASE_TABLE+" WHERE "+KEY_FIELDNAME+"=?";
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(queryString, new String[]{String.valueOf(fieldName)});
		boolean notEmpty = cursor.moveToFirst();
		if(notEmpty){
			size=cursor.getString(0);
		}
		cursor.close();db.close();
		return Float.parseFloat(size);
	}
}
