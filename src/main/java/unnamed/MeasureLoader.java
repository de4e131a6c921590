package unnamed;

import android.content.Context;
import android.database.Cursor;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Loads the saved measures into AppData.measures and finds the one under a point of the map.
 */
public class MeasureLoader {

	/** How close, in screen pixels, a touch must come to a saved distance line to select it. */
	static final int LINE_HIT_PIXELS = 20;
	/**
	 * Metres; used only to turn a zoom level into metres per screen pixel.
	 */
	private static final double EARTH_RADIUS = 6371009;

	/**
	 * Replaces AppData.measures with every saved measure, each with all its stored points
	 * (vertices and midpoints) in stored order, as the screens draw them.
	 */
	public static void loadMeasures(Context context) {
		// Cleared first, so when the database cannot be opened the list is left empty rather than
		// stale.
		AppData.measures.clear();
		MeasureDatabase db;
		try {
			db = new MeasureDatabase(context);
		} catch (IOException e) {
			return;
		}
		Cursor measures = db.getAllMeasures();
		while (measures.moveToNext()) {
			MeasureRecord measure = new MeasureRecord();
			measure.measureId = measures.getInt(measures.getColumnIndex("measureid"));
			measure.measureName = measures.getString(measures.getColumnIndex("measurename"));
			measure.mapType = measures.getInt(measures.getColumnIndex("maptype"));
			measure.measureType = measures.getInt(measures.getColumnIndex("measuretype"));
			measure.zoomLevel = measures.getString(measures.getColumnIndex("zoomlevel"));
			measure.units = measures.getString(measures.getColumnIndex("units"));
			measure.unitType = measures.getString(measures.getColumnIndex("unittype"));
			measure.perimeter = measures.getString(measures.getColumnIndex("perimeter"));
			measure.points = new ArrayList<LatLng>();
			Cursor points = db.getMeasurePoints(measure.measureId);
			while (points.moveToNext()) {
				// Coordinates are stored as text; a value that is not a number throws
				// NumberFormatException.
				measure.points.add(new LatLng(Double.parseDouble(points.getString(points.getColumnIndex("latitude"))),
						Double.parseDouble(points.getString(points.getColumnIndex("longitude")))));
			}
			points.close();
			AppData.measures.add(measure);
		}
		measures.close();
		db.close();
	}

	/**
	 * Returns the id of the first saved measure under the point, and selects it in
	 * AppData.selectedMeasure: an area that contains the point, or a distance line that passes
	 * within LINE_HIT_PIXELS of it at this zoom. Returns -1 when there is none.
	 */
	public static int findMeasureAt(LatLng latLng, float zoom) {
		// A 256-pixel world that doubles per zoom level, scaled by the cosine of the latitude. At
		// the equator and zoom 15 that is about 4.77 m per pixel, so the 20-pixel reach is about
		// 95 m.
		double metersPerPixel = 2 * Math.PI * EARTH_RADIUS * Math.cos(Math.toRadians(latLng.latitude))
				/ (256 * Math.pow(2, zoom));
		for (MeasureRecord measure : AppData.measures) {
			if (measure.points == null || measure.points.isEmpty())
				continue;
			// Type 1 is tested as a closed area and type 2 as a line; any other type never
			// matches.
			boolean hit = measure.measureType == 1
					? PolyUtil.containsLocation(latLng, measure.points, true)
					: measure.measureType == 2
					&& PolyUtil.isLocationOnPath(latLng, measure.points, true, LINE_HIT_PIXELS * metersPerPixel);
			// When measures overlap, the first match in list order wins.
			if (hit) {
				AppData.selectedMeasure = measure;
				return measure.measureId;
			}
		}
		return -1;
	}
}
