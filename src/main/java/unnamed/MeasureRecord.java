package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

/**
 * Plain holder for one saved measure; the text fields hold whatever the database stored as text.
 */
public class MeasureRecord {
	public int measureId;
	public int measureType;
	public String measureName; 
	public  String units;  
	public  String unitType;
	public  String perimeter;
	public  String zoomLevel;
	public  int mapType; 
	public  ArrayList<LatLng> points;
	}
