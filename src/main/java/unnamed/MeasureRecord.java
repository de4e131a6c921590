/*
 * Plain holder for one saved measurement's fields, which MeasureDatabase reads through the getters
 * when inserting or updating rows.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public class MeasureRecord {
	/**
	 * Not written by insertMeasure; the table assigns the id itself.
	 */
	public int measureId;
	public int measureType;
	public String measureName; 
	public  String units;  
	public  String unitType;
	public  String perimeter;
	public  String zoomLevel;
	public  int mapType; 
	/**
	 * Not read by MeasureDatabase; outline points are saved separately through insertPoints.
	 */
	public  ArrayList<LatLng> points;
	
	public String getName() { return measureName; }
	public int getMapType() { return mapType; }
	public int getMeasureType() { return measureType; }
	public String getZoomLevel() { return zoomLevel; }
	public String getUnits() { return units; }
	public String getUnitType() { return unitType; }
	public String getPerimeter() { return perimeter; }

	public void setName(String name) { measureName = name; }
	public void setMapType(int type) { mapType = type; }
	public void setMeasureType(int type) { measureType = type; }
	/** The measured value (area or distance), stored in the units column. */
	public void setValue(String value) { units = value; }
	public void setUnit(String unit) { unitType = unit; }
	public void setPerimeter(String value) { perimeter = value; }
	public void setZoom(String zoom) { zoomLevel = zoom; }
	}
