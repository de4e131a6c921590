package unnamed;

import android.graphics.Color;
import android.graphics.Point;
import android.view.MotionEvent;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

import gps.areacalculator.bluebell.R;

import java.util.ArrayList;

/**
 * Edits an open line kept in points as vertex, midpoint, vertex, midpoint and so on, ending with
 * the last vertex: the distance counterpart of PolygonEditor, with no closing midpoint.
 */
public class PolylineEditor {

	ArrayList<LatLng> vertices;
	PolygonOverlay polylineOverlay;

	MapController map;
	/**
	 * Half the width of the box that keeps a drag alive. The box reaches four times this, 168 px,
	 * below the drag start.
	 */
	int hitRadius = 42;
	ArrayList<MeasurePoint> points = new ArrayList<MeasurePoint>();

	MeasureChangeListener listener;

	boolean hasSelection = false;
	boolean dragging = false;
	int dragStartX = 0;
	int dragStartY = 0;
	boolean dragReady = false;

	/**
	 * Index into points; -1 means no point is selected.
	 */
	int selectedIndex = -1;

	/**
	 * Creates a new line editor bound to the given map and change listener
	 */
	public PolylineEditor(MapController mapController, MeasureChangeListener measureChangeListener) {
		this.vertices = new ArrayList<LatLng>();
		this.map = mapController;
		this.listener = measureChangeListener;
	}

	/**
	 * A touch down while a midpoint is selected turns it into a vertex and adds a new midpoint on
	 * each side, keeping vertices and midpoints alternating. While dragging, a touch in the handle
	 * box under the marker readies the drag.
	 */
	public void onTouchDown(MotionEvent event) {
		Point touchPoint = toPoint(event);
		if (dragging && selectedIndex != -1 && points.get(selectedIndex).marker != null) {
			Point p0 = map.getProjection().toScreenLocation(points.get(selectedIndex).marker.getPosition());
			// A touch down outside the handle box clears dragReady, so the moves that follow pan
			// the map instead.
			dragReady = PolygonEditor.isNearDragHandle(touchPoint, p0, 50, 100);
		}
		// An open line has a vertex on both sides of every midpoint.
		if (selectedIndex != -1 && points.get(selectedIndex).isMidpoint) {
			MeasurePoint point = new MeasurePoint();
			// Example: [V0, M1, V2] with M1 selected becomes [V0, m, V1, m', V2]. The first new
			// midpoint goes before the selected point, which shifts it one place right.
			point.position = midpoint(points.get(selectedIndex - 1).position, points.get(selectedIndex).position);
			point.isMidpoint = true;
			points.add(selectedIndex, point);
			selectedIndex = selectedIndex + 1;
			points.get(selectedIndex).isMidpoint = false;
			MeasurePoint point1 = new MeasurePoint();
			point1.position = midpoint(points.get(selectedIndex).position, points.get(selectedIndex + 1).position);
			point1.isMidpoint = true;
			points.add(selectedIndex + 1, point1);
			redrawLine(true);
		}
	}

	/**
	 * Handles a quick map tap - not a drag: selects the marker under it, or else adds a vertex
	 * (after a new midpoint) at the end of the line. A tap near the selected marker starts a drag.
	 */
	public void onMapTap(MotionEvent event) {
		Point touchPoint = toPoint(event);
		if (!selectPointAt(touchPoint) && !dragging) {
			LatLng geo = map.getProjection().fromScreenLocation(touchPoint);
			int size = points.size();
			if (size > 0) {
				MeasurePoint point = new MeasurePoint();
				point.position = midpoint(points.get(size - 1).position, geo);
				point.isMidpoint = true;
				points.add(point);
			}
			MeasurePoint point1 = new MeasurePoint();
			point1.position = geo;
			point1.isMidpoint = false;
			points.add(point1);
			redrawLine(false);
		}
		// Reached with a selection only when a marker was just selected or a drag was kept;
		// otherwise selectPointAt has cleared it.
		if (selectedIndex != -1 && points.get(selectedIndex).marker != null) {
			Point p0 = map.getProjection().toScreenLocation(points.get(selectedIndex).marker.getPosition());
			// The 100 px box is larger than the 50 px used for selection, to make it easier to grab
			// the selected marker. A multi-touch gesture does not start a drag.
			if (PolygonEditor.isNear(touchPoint, p0, 100) && event.getPointerCount() < 2 && !dragging) {
				// The drag start is the marker's screen position, the top of the box checked in
				// selectPointAt.
				dragStartX = p0.x;
				dragStartY = p0.y;
				dragging = true;
				dragReady = true;
				redrawLine(true);
			}
		}
	}

	/**
	 * Selects the first marker within 50 px. Otherwise, when dragging, a touch in the box under
	 * the drag start keeps the drag; any other touch clears the selection. Returns true whenever
	 * the tap must not add a vertex.
	 */
	private boolean selectPointAt(Point touchPoint) {
		for (int i = 0; i < points.size(); i++) {
			if (points.get(i).marker != null) {
				Point p0 = map.getProjection().toScreenLocation(points.get(i).marker.getPosition());
				if (PolygonEditor.isNear(touchPoint, p0, 50)) {
					selectedIndex = i;
					hasSelection = true;
					return true;
				}
			}
		}
		// While dragging, the marker icon is anchored at its top edge and hangs below its
		// position, hence the box below the drag start.
		if (dragging && (dragStartX - hitRadius) < touchPoint.x && (dragStartX + hitRadius) > touchPoint.x
				&& dragStartY < touchPoint.y && (dragStartY + (hitRadius * 4)) > touchPoint.y)
			return true;
		boolean wasDragging = dragging;
		clearSelection();
		redrawLine(true);
		// A tap that ends a drag reports true, so it does not also add a vertex.
		return wasDragging;
	}

	private void clearSelection() {
		selectedIndex = -1;
		dragging = false;
		dragReady = false;
		hasSelection = false;
	}

	/**
	 * Marker ids are compared ignoring case; when no marker matches, selectedIndex is left as it
	 * was.
	 */
	public void setSelectedMarker(MapMarker marker, boolean isTouched) {
		// Set even when no marker matches.
		this.hasSelection = isTouched;
		if (marker != null) {
			for (int i = 0; i < points.size(); i++) {
				if (points.get(i).marker != null && points.get(i).marker.getId().equalsIgnoreCase(marker.getId())) {
					selectedIndex = i;
					break;
				}
			}
		}
	}

	public void onTouchMove(MotionEvent event) {
		if (!hasSelection || selectedIndex == -1) {
			// Not interested in moves as no point is selected
			setGesturesEnabled(true);
		} else {
			dragSelectedPoint(event);
		}
	}

	/**
	 * Places the point 50 px left of and 100 px above the finger so the finger does not hide it,
	 * then moves the midpoints on both sides of it.
	 */
	private void dragSelectedPoint(MotionEvent event) {
		Point finger = toPoint(event);
		// Moves follow the finger only after a tap has started the drag and the last touch down
		// hit the handle.
		if (points.get(selectedIndex).marker != null && dragging && dragReady) {
			// Turns off map scrolling and zooming during the drag so the map does not pan under
			// the finger.
			setGesturesEnabled(false);
			Point markerPoint = new Point(finger.x - 50, finger.y - 100);
			points.get(selectedIndex).position = map.getProjection().fromScreenLocation(markerPoint);
			// The keep box follows the marker as it moves.
			dragStartX = markerPoint.x;
			dragStartY = markerPoint.y;
			// The first vertex has no midpoint before it, the last none after it.
			if (selectedIndex >= 2)
				joinNeighbours(selectedIndex - 1);
			if (selectedIndex + 2 < points.size())
				joinNeighbours(selectedIndex + 1);
			redrawLine(true);
		} else {
			setGesturesEnabled(true);
		}
	}

	/** Puts the midpoint at index back between the vertices on either side of it. */
	private void joinNeighbours(int index) {
		// The index must have a point on each side of it.
		points.get(index).position = midpoint(points.get(index - 1).position, points.get(index + 1).position);
	}

	public void onTouchEnd() {
		redrawLine(true);
	}

	/**
	 * Rebuilds every marker and the line from points. With selection shown, the point being
	 * dragged gets the map_marker icon anchored at its edge and other vertices the midpoint icon,
	 * as in PolygonEditor.
	 */
	private void redrawLine(boolean withSelection) {
		vertices.clear();
		// Old markers are removed before new ones replace their references in points.
		clearMarkers();
		for (int i = 0; i < points.size(); i++) {
			vertices.add(points.get(i).position);
			MarkerSpec marker = new MarkerSpec()
					.position(points.get(i).position)
					.visible(true)
					.draggable(false)
					.anchor(0.5f, 0.5f);
			if (withSelection && dragging && i == selectedIndex)
				marker.anchor(0.5f, 0).icon(MarkerIcons.fromResource(R.drawable.map_marker));
			else if (withSelection || points.get(i).isMidpoint)
				marker.icon(MarkerIcons.fromResource(R.drawable.marker_midpoint));
			else
				marker.icon(MarkerIcons.fromResource(R.drawable.marker_point));
			points.get(i).marker = map.addMarker(marker);
		}
		// Removes the old line first so each redraw leaves a single line on the map.
		if (polylineOverlay != null)
			polylineOverlay.remove();
		// The AA alpha is 170 of 255, so the line is about two-thirds opaque.
		polylineOverlay = map.addPolyline(new PolylineSpec()
				.addAll(vertices)
				.color(Color.parseColor("#AA2bb4e6"))
				.width(4.0f));
		// Called on every redraw, also during a drag, so the listener hears of every move.
		listener.onMeasureChanged();
	}

	void clearMarkers() {
		for (int i = 0; i < points.size(); i++) {
			if (points.get(i).marker != null)
				points.get(i).marker.remove();
		}
	}

	private void removePoint(int index) {
		if (points.get(index).marker != null)
			points.get(index).marker.remove();
		// Later indexes shift down by one, so deletePoint removes the higher index first.
		points.remove(index);
	}

	/**
	 * Removes the selected vertex and the midpoints next to it; the neighbours of an inner vertex
	 * are joined through the midpoint left between them. A selected midpoint is not deleted.
	 * Always clears the selection.
	 */
	public boolean deletePoint() {
		boolean deleted = false;
		if (selectedIndex != -1 && selectedIndex < points.size() && !points.get(selectedIndex).isMidpoint) {
			int size = points.size();
			if (size == 1) {
				removePoint(0);
			} else if (selectedIndex == 0) {
				removePoint(1);
				removePoint(0);
			} else if (selectedIndex == size - 1) {
				removePoint(size - 1);
				removePoint(size - 2);
			} else {
				// Example: deleting index 2 of [V0, M1, V2, M3, V4] leaves [V0, M1, V4], and M1 is
				// moved between V0 and V4.
				removePoint(selectedIndex + 1);
				removePoint(selectedIndex);
				joinNeighbours(selectedIndex - 1);
			}
			deleted = true;
		}
		// The selection is cleared even when nothing was deleted.
		clearSelection();
		if (deleted)
			redrawLine(true);
		return deleted;
	}

	/**
	 * Three entries means two vertices with the midpoint between them, the fewest that make a line.
	 */
	public boolean hasEnoughPoints() {
		return points.size() >= 3;
	}

	/**
	 * Length in metres along the vertices, over the sphere.
	 */
	public double getDistance() {
		// Midpoints are left out; fewer than two vertices give a length of 0.
		ArrayList<LatLng> line = new ArrayList<LatLng>();
		for (int i = 0; i < points.size(); i++) {
			if (!points.get(i).isMidpoint)
				line.add(points.get(i).position);
		}
		return SphericalUtil.computeLength(line);
	}

	/**
	 * An open line's outline is the line itself.
	 */
	public double getPerimeter() {
		return getDistance();
	}

	public ArrayList<MeasurePoint> getPoints() {
		// Returns the list itself, not a copy, so changes made by the caller change the line.
		return points;
	}

	public void setPoints(ArrayList<MeasurePoint> loaded) {
		// Markers are removed while points still refers to them; the loaded list itself is not
		// kept.
		clearMarkers();
		this.points.clear();
		this.points.addAll(loaded);
		redrawLine(false);
	}

	private void setGesturesEnabled(boolean value) {
		map.getUiSettings().setScrollGesturesEnabled(value);
		map.getUiSettings().setZoomGesturesEnabled(value);
	}

	/**
	 * Midpoint on the sphere, the same point as PolygonEditor.midpoint gives.
	 */
	LatLng midpoint(LatLng p1, LatLng p2) {
		return SphericalUtil.interpolate(p1, p2, 0.5);
	}

	private static Point toPoint(MotionEvent event) {
		return new Point(Math.round(event.getX()), Math.round(event.getY()));
	}
}
