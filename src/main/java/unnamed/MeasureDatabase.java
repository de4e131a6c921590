/*
 * Stores saved measurements in a local SQLite file, with one row per measurement in the
 * measurement table and one row per outline point in the polygon table, linked by measureid. The
 * constructor makes sure the file exists in the app's database folder, opens it read-write into
 * the public database field and creates both tables if they are absent. Every read or write method
 * then asks the helper for a writable handle. The write methods close that handle when done, while
 * the three cursor-returning queries leave it open for the caller to close. Because insertMeasure
 * returns no id, a caller saving a new measurement reads it back with getLastMeasureId before
 * passing it to insertPoints.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class MeasureDatabase  extends SQLiteOpenHelper {
	
    /**
     * Set by openDatabase and closed by close(); the insert, query, update and delete methods
     * below don't use it and go through getWritableDatabase instead.
     */
    public SQLiteDatabase database;
    /**
     * Passed both to the helper and to the manual path checks, so both refer to the same file.
     */
    private static String databaseName = "measuredata.sqlite";
    private static String measurementTable = "measurement";
    private static String groupTable = "group";
    private static String polygonTable = "polygon";
    
	private Context context;
	private String databasePath = "";
	
	/**
	 * Declared to throw IOException, but a copy failure inside prepareDatabase surfaces as an
	 * Error instead.
	 */
	public MeasureDatabase(Context context) throws IOException {
		super(context, databaseName, null, 1);
		this.context = context;
		// Taken from the folder where openOrCreateDatabase puts the file, so the existence check
		// and the open look in the same place.
		this.databasePath = this.context.getDatabasePath(databaseName).getParent() + "/";
		// Both branches end in openDatabase, so database is set whenever the constructor returns
		// normally.
		if (databaseExists()) {
			openDatabase();
			} 
		else {
			prepareDatabase();
			openDatabase();
			}
		}
		
	/**
	 * Does nothing when the file already exists.
	 */
	public void prepareDatabase() throws IOException {
		boolean databaseExist = databaseExists();
		if (!databaseExist) {
			// getReadableDatabase makes the helper create the file and run onCreate on it, so the
			// tables exist before copyDatabase runs.
			getReadableDatabase();
			try {
				copyDatabase();
				} 
			catch (IOException ex) {
				ex.printStackTrace();
				// An IOException is rethrown as an Error, which callers catching IOException or
				// Exception won't catch.
				throw new Error("Error copying database");
				}
		}
	}

	/**
	 * Checks only that the file is present, not that it holds the tables; openDatabase covers that
	 * by running onCreate.
	 */
	private boolean databaseExists() {
		boolean exists = false;
        try {
            File databaseFile = new File(databasePath + databaseName);
            exists = databaseFile.exists();
    } catch (SQLiteException ex) {
		System.out.println("Database doesn't exist");
    	}
    	return exists;
	}

	/**
	 * Opens or creates the file with MODE_PRIVATE and closes it at once, so an empty database file
	 * exists afterwards; no data is copied.
	 */
	private void copyDatabase() throws IOException {
		context.openOrCreateDatabase(databasePath + databaseName, Context.MODE_PRIVATE, null).close();
		}
	
	/**
	 * Throws SQLException if the file can't be opened read-write. Because onCreate uses CREATE
	 * TABLE IF NOT EXISTS, running it on an existing database changes nothing.
	 */
	public void openDatabase() throws SQLException {
		database = SQLiteDatabase.openDatabase(databasePath + databaseName, null,
                SQLiteDatabase.OPEN_READWRITE);
		// make sure the tables exist on the opened database
		this.onCreate(database);
		}
	
	/**
	 * Closes the handle from openDatabase as well as any handle the helper holds.
	 */
	@Override
	public synchronized void close() {
	    if (database != null) {
	    	database.close();
	    }
	    super.close();
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Column order matters: getLastMeasureId reads column 0 as measureid and getMeasureName
		// reads column 1 as measurename from SELECT *. The units and perimeter values are kept as
		// VARCHAR text.
		String CREATE_MEASURE_TABLE = "CREATE TABLE IF NOT EXISTS " + measurementTable
				+ "(measureid INTEGER PRIMARY KEY AUTOINCREMENT, measurename VARCHAR," +
				" maptype INTEGER, measuretype INTEGER, zoomlevel VARCHAR," +
				" units VARCHAR, unittype VARCHAR, perimeter VARCHAR)";
		db.execSQL(CREATE_MEASURE_TABLE);
		// Point rows have no primary key and are found only through measureid. Latitude and
		// longitude arrive as doubles and are stored as text because of the VARCHAR columns' text
		// affinity, and ismidpoint receives 1 or 0.
		String CREATE_POLYGON_TABLE = "CREATE TABLE IF NOT EXISTS " + polygonTable
				+ "(measureid INTEGER, latitude VARCHAR," +
				" longitude VARCHAR, ismidpoint BOOL)";
		db.execSQL(CREATE_POLYGON_TABLE);
		}
	
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    	}
    
    /**
     * measureid is filled by AUTOINCREMENT and is not returned; read it back with
     * getLastMeasureId.
     */
    public void insertMeasure(MeasureRecord measure) {

		SQLiteDatabase db = this.getWritableDatabase();
		
		ContentValues values = new ContentValues();
		values.put("measurename", measure.getName());  
		values.put("maptype", measure.getMapType());  
		values.put("measuretype", measure.getMeasureType());  
		values.put("zoomlevel", measure.getZoomLevel());  
		// Concatenating with an empty string turns a null value into the text "null" rather than
		// SQL NULL.
		values.put("units", ""+measure.getUnits());
		values.put("unittype", ""+measure.getUnitType());
		values.put("perimeter", ""+measure.getPerimeter());
		db.insert(measurementTable, null, values);
		db.close();
    }
    
    /**
     * Writes one row per point in list order, without a transaction; the midpoint flag is stored
     * with each point.
     */
    public void insertPoints(ArrayList<MeasurePoint> points, int measureid) {
		SQLiteDatabase db = this.getWritableDatabase();
		for(int i=0; i<points.size();i++){
			ContentValues values = new ContentValues();
			values.put("measureid", measureid);
			values.put("latitude", points.get(i).position.latitude);  
			values.put("longitude", points.get(i).position.longitude);
			values.put("ismidpoint", points.get(i).isMidpoint);
			db.insert(polygonTable, null, values);
			}
		db.close();
    	}
	
    /**
     * Returns the highest measureid, which under AUTOINCREMENT is the most recently inserted row.
     * Returns -1 when the table is empty or column 0 doesn't parse as an integer.
     */
    public int getLastMeasureId() {						
    	int measureid=-1;
    	String lastMeasureQuery = "SELECT * FROM " + measurementTable +
    			" ORDER BY measureid DESC LIMIT 1" ;
    	SQLiteDatabase db = this.getWritableDatabase();
    	Cursor cursor = db.rawQuery(lastMeasureQuery, null);
    	if (cursor.moveToFirst()){ 
        	try{ 
        	   measureid = Integer.parseInt(""+cursor.getString(0));
        	} catch (Exception e) {
        	}
        }
    	cursor.close();
    	return measureid;
    }
    
    /**
     * Type 1 or 2 adds a measuretype filter, and any other value searches all types. The term is
     * bound as a parameter and wrapped in %, so "lot" matches "Big lot 2"; a % or _ inside the
     * term still acts as a LIKE wildcard. The caller must close the returned cursor.
     */
    public Cursor searchMeasures(int type, String searchTerm) {						
    	String selectQuery = "SELECT  * FROM " + measurementTable
                + " where "
    			+ "measurename Like ?";
    	if(type ==1||type ==2) {
    		selectQuery = "SELECT  * FROM " + measurementTable
                    + " where measuretype= "+type+
                    		" and measurename Like ?";
    		}
    	SQLiteDatabase db = this.getWritableDatabase();
    	Cursor cursor = db.rawQuery(selectQuery, new String[] { "%" + searchTerm + "%" });
    	return cursor;
    }
    
    
    /**
     * Returns an open cursor over every measurement row; the caller closes it.
     */
    public Cursor getAllMeasures() {						
    	String selectQuery = "SELECT  * FROM " + measurementTable;
    	SQLiteDatabase db = this.getWritableDatabase();
    	Cursor cursor = db.rawQuery(selectQuery, null);
    	return cursor;
    }
    
    /**
     * The cursor's columns are measureid, latitude, longitude and ismidpoint, and the coordinates
     * come back as text.
     */
    public Cursor getMeasurePoints(int measureid) {						
    	String selectQuery = "SELECT  * FROM " + polygonTable
                + " where measureid=" + measureid;
    	SQLiteDatabase db = this.getWritableDatabase();
    	Cursor cursor = db.rawQuery(selectQuery, null);
    	return cursor;
    }
    
    /**
     * Updates every column except measurename and perimeter; the name changes only through
     * renameMeasure.
     */
    public void updateMeasure(MeasureRecord measure, int measureid){
		// updating row
    	SQLiteDatabase db = this.getWritableDatabase();
    	ContentValues values = new ContentValues();
		values.put("maptype", measure.getMapType());  
		values.put("measuretype", measure.getMeasureType());  
		values.put("zoomlevel", measure.getZoomLevel());  
		values.put("units", ""+measure.getUnits());
		values.put("unittype", ""+measure.getUnitType());
	    db.update(measurementTable, values, "measureid = ? ",
				new String[] { "" + measureid });
	    db.close();
	}
	
    /**
     * Deleting every row for the id before inserting makes the stored outline match the given list
     * exactly, whatever its previous length.
     */
    public void replacePoints(ArrayList<MeasurePoint> points, int measureid){
    	SQLiteDatabase db = this.getWritableDatabase();
    	String deletePoint = "Delete  FROM " + polygonTable
                + " where measureid=" + measureid;
    	db.execSQL(deletePoint);
    	for(int i=0; i<points.size();i++){
			ContentValues values = new ContentValues();
			values.put("measureid", measureid);
			values.put("latitude", points.get(i).position.latitude);  
			values.put("longitude", points.get(i).position.longitude);
			values.put("ismidpoint", points.get(i).isMidpoint);
			db.insert(polygonTable, null, values);
			}
		db.close();
	}
    
    /**
     * Removes the measurement row and then its point rows; an id with no rows changes nothing.
     */
    public void deleteMeasure(int measureid){
    	SQLiteDatabase db = this.getWritableDatabase();
    	String deleteMeasurement = "Delete  FROM " + measurementTable
                + " where measureid=" + measureid;
    	db.execSQL(deleteMeasurement);
    	String deletePoints = "Delete  FROM " + polygonTable
                + " where measureid=" + measureid;
    	db.execSQL(deletePoints);
    	db.close();
	}
    
    /**
     * Returns column 1 (measurename) of the matching row, or an empty string when no row has that
     * id.
     */
    public String getMeasureName(int measureid) {						
    	String selectQuery = "SELECT  * FROM " + measurementTable
                + " where measureid=" + measureid;
    	SQLiteDatabase db = this.getWritableDatabase();
    	Cursor cursor = db.rawQuery(selectQuery, null);
    	if (cursor.moveToFirst()){
    		String name = cursor.getString(1);
    		cursor.close();
    		return name;
        	}
    	cursor.close();
    	return "";
    }
    
    /**
     * Changes only measurename; the other columns keep their values.
     */
    public void renameMeasure(String name, int measureid){
    	SQLiteDatabase db = this.getWritableDatabase();
    	ContentValues values = new ContentValues();
		values.put("measurename", name);
	    db.update(measurementTable, values, "measureid = ? ",
				new String[] { "" + measureid });
	    db.close();
	}
	
}
