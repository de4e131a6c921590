/*
 * Edits a polygon on a map by touch and keeps one list in which vertices and edge midpoints
 * alternate, ending with a closing midpoint between the last vertex and the first. Taps outside
 * the shape append vertices, and touching a selected midpoint promotes it to a vertex. A tap near
 * the selected marker starts a drag, which later move events carry out while map scroll and zoom
 * are off. After each change, markers and overlay are rebuilt from the list, positions are cached
 * for the area, and the listener is told. Selection and drag state are shared fields that the
 * touch handlers read and reset.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.Log;
import android.view.MotionEvent;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;
import com.google.maps.android.SphericalUtil;

import gps.areacalculator.bluebell.R;

import java.util.ArrayList;

public class PolygonEditor {

	/**
	 * Positions of every entry, midpoints included, copied from points on each redraw; they feed
	 * the overlay and getPolygonArea.
	 */
	ArrayList<LatLng> vertices;
	PolygonOverlay polygonOverlay;

    MapController map;
    /**
     * Half-width in pixels of the box around the drag start in selectPointAt; the box reaches four
     * times this below that point.
     */
    int hitRadius = 42;
    /**
     * With n of three or more vertices, the layout is V0, M01, V1, M12, …, Vn-1, Mn-1,0, so size
     * is 2n, vertices sit at even indices and the last entry is the closing midpoint. With two
     * vertices it is V0, M01, V1 (size 3) and has no closing midpoint.
     */
    ArrayList<MeasurePoint> points = new ArrayList<MeasurePoint>();

	MeasureChangeListener listener;

	boolean hasSelection=false;
	/**
	 * Set when a tap lands near the selected marker; while it is true, taps elsewhere end the drag
	 * instead of adding points.
	 */
	boolean dragging=false;
	boolean active=true;
	/**
	 * Screen position of the dragged point's marker, updated on each move.
	 */
	int dragStartX=0;
	int dragStartY=0;
	int dragOffsetX=0;
	int dragOffsetY=0;
	/**
	 * Whether move events actually move the point; cleared when a touch starts outside the drag
	 * handle area.
	 */
	boolean dragReady=false;

    /**
     * Index into points of the selected entry, or -1 for none.
     */
    int selectedIndex = -1;

    /**
     * Creates a new polygon editor bound to the given map and change listener
     */
    public PolygonEditor(MapController mapController,
						 MeasureChangeListener measureChangeListener,
                         Context context)
			{	

        this.vertices = new ArrayList<LatLng>();

        this.map = mapController;
		points.clear();
		selectedIndex = -1;
		hasSelection=false;
		this.listener = measureChangeListener;
		} 

    /**
     * If the selected entry is a midpoint, turns it into a vertex and inserts a new midpoint on
     * each side, so size grows by 2 and vertices and midpoints still alternate. updateDragOffset
     * runs first, so an ongoing drag's readiness reflects this touch.
     */
    public void onMidpointTouch(MotionEvent event) {

        // Store the initial touch point
        float xx = event.getX();
        float yy = event.getY();
    	int xi = Math.round(xx); 
    	int yi = Math.round(yy);
    	Point touchPoint = new Point(xi,yi); 
    	updateDragOffset(touchPoint,xi,yi);
    	
		if(selectedIndex != -1){
			if(points.get(selectedIndex).isMidpoint ){
				// The selected entry is the closing midpoint. Example with size 6
				// [V0,M,V1,M,V2,Mc]: a midpoint of V2 and Mc goes in at index 5, Mc moves to 6 and
				// becomes a vertex, and a new closing midpoint of Mc and V0 is appended, giving
				// size 8. selectedIndex stays 5.
				if(selectedIndex == points.size()-1){
					MeasurePoint point = new MeasurePoint();
					point.position = midpoint(points.get(points.size()-2).position,
							points.get(points.size()-1).position);
					point.isMidpoint = true;
					points.add(points.size()-1,point);
					points.get(points.size()-1).isMidpoint = false;
					MeasurePoint point1 = new MeasurePoint();
					point1.position = midpoint(points.get(points.size()-1).position,
							points.get(0).position);
					point1.isMidpoint = true;
					points.add(point1);
					redrawPolygonWithSelection();
				}else{
					// Example, selecting index 1 in [V0,M,V1,…]: a midpoint of V0 and M goes in at
					// 1, selectedIndex moves to 2 to follow M, which becomes a vertex, and a
					// midpoint of M and V1 goes in at 3.
					MeasurePoint point = new MeasurePoint();
					point.position = midpoint(points.get(selectedIndex-1).position,
							points.get(selectedIndex).position);
					point.isMidpoint = true;
					points.add(selectedIndex,point);
					selectedIndex = selectedIndex+1;
					points.get(selectedIndex).isMidpoint = false;
					MeasurePoint point1 = new MeasurePoint();
					point1.position = midpoint(points.get(selectedIndex).position,
							points.get(selectedIndex+1).position);
					point1.isMidpoint = true;
					points.add(selectedIndex+1,point1);
					redrawPolygonWithSelection();
					}
				}
		}

    }
    	
    /**
     * Handles a quick and easy map tap - not a drag
     */
    public void onMapTap(MotionEvent event)
    {

        // Store the initial touch point
        float xx = event.getX();
        float yy = event.getY();
    	int xi = Math.round(xx); 
    	int yi = Math.round(yy);
    	Point touchPoint = new Point(xi,yi); 
        // The projection converts the pixel to a map position, used both for the inside test and
        // for any new vertex.
        LatLng geo = map.getProjection().fromScreenLocation(touchPoint);
        // See if the touch point is within one of the vertexes,
        // if so, then select it.
		if(!PolyUtil.containsLocation(geo, vertices, true)){
			// selectPointAt returns true when it hits a marker or while a drag is in progress, so
			// a point is added only on a miss with no drag.
			if(!selectPointAt(touchPoint)){
				if(!dragging){
		        // Touch is on the map, and not inside the polygon
        	    	int size = points.size();
        	    	// Second vertex: adds a midpoint and then the vertex, giving V0, M, V1 with no
        	    	// closing midpoint yet.
        	    	if(size==1){
        	    		MeasurePoint point = new MeasurePoint();
        	    		point.position = midpoint(points.get(size-1).position,
        	    				geo);
        	    		point.isMidpoint = true;
        	    		points.add(point);
        				
        	    		MeasurePoint point1 = new MeasurePoint();
        	    		point1.position = geo;
        	    		point1.isMidpoint = false;
        	    		points.add(point1);

        	    	} else if(size<=0){
        	    		MeasurePoint point1 = new MeasurePoint();
        	    		point1.position = geo;
        	    		point1.isMidpoint = false;
        	    		points.add(point1);
        	    		
        	    	} else {
        	    		// A trailing closing midpoint is dropped first so the new vertex follows
        	    		// the last vertex, and a fresh closing midpoint is appended after it.
        	    		// Example: size 6 loses Mc, gains M23 and V3, then gets M30, ending at
        	    		// size 8.
        	    		if(points.get(size-1).isMidpoint){
        	    			if(points.get(size-1).marker!=null)
        	    				points.get(size-1).marker.remove();
        	    			points.remove(size-1);
        	    			size = points.size();
        	    			}
        	    		MeasurePoint point = new MeasurePoint();
        	    		point.position = midpoint(points.get(size-1).position,
        	    				geo);
        	    		point.isMidpoint = true;
        	    		points.add(point);

        	    		MeasurePoint point1 = new MeasurePoint();
        	    		point1.position = geo;
        	    		point1.isMidpoint = false;
        	    		points.add(point1);
        				// closing the polygon
        	    		size = points.size();
        	    		
                		MeasurePoint point2 = new MeasurePoint();
                		point2.position = midpoint(points.get(size-1).position,
        						points.get(0).position);
                		point2.isMidpoint = true;
                		points.add(point2);
        	    	}
        	    	redrawPolygon();
        		}
			}
		}
        // A one-finger tap within 100 px of the selected marker starts a drag. The marker's screen
        // position becomes the drag start, and the redraw shows the drag icon.
        if(selectedIndex != -1){
        	Point p = new Point(touchPoint);
        	if(points.get(selectedIndex).marker != null){
        	    Point p0 = map.getProjection().toScreenLocation(points.get(selectedIndex).marker.getPosition());   
                if((isNear(p,p0,100)) && 
                		event.getPointerCount() < 2) {
                	if(!dragging) {
                		Log.i("  Down point ", ""+ p.x);
                		dragStartX = p0.x;
                		dragStartY = p0.y;
                		dragging = true;
                		dragReady = true;
                        redrawPolygonWithSelection();

                		}
                	}

        		}
        	}
    }

    
    
    /**
     * Selects the first entry whose marker lies within 50 px of the touch and returns true. On a
     * miss with no drag, it clears the selection and returns false. During a drag it returns true:
     * a touch in the box below the drag start records the offset, and any other touch ends the
     * drag and clears the selection.
     */
    private boolean selectPointAt(Point touchPoint)
    {

        boolean touching = false;
        // The vertex radius is how close the touch point needs to be
        for (int i = 0; i < points.size(); i++)
        {
        	// Entries whose marker field is null can't be hit.
        	if(points.get(i).marker != null){
                Point p0 = map.getProjection().toScreenLocation(points.get(i).marker.getPosition());
                if (isNear(touchPoint, p0, 50))
                {
                    selectedIndex = i;
                    hasSelection = true;
            		touching = true;
                    return touching;
                }
        		}
        }
        
        if(!dragging){
        	selectedIndex = -1;
        	dragging = false;
        	dragReady = false;
        	hasSelection = false;
        	redrawPolygonWithSelection();
        	}else{
        		if((dragStartX - hitRadius) < touchPoint.x && (dragStartX + hitRadius) > touchPoint.x
            			&& (dragStartY) < touchPoint.y && (dragStartY + (hitRadius*4)) > touchPoint.y){
        			dragOffsetX = touchPoint.x-dragStartX;
        			dragOffsetY = touchPoint.y-dragStartY;
        			touching = true;
        			}else{
        	        	selectedIndex = -1;
        	        	dragging = false;
        	        	dragReady = false;
        	        	hasSelection = false;
        	        	redrawPolygonWithSelection();
        	        	touching = true;
        				}
        		}
        return touching;
    }
    
	/**
	 * Matches the marker to an entry by id, ignoring case. With no match or a null marker,
	 * selectedIndex keeps its old value, while hasSelection still takes isTouched.
	 */
	public void setSelectedMarker(MapMarker marker,	boolean isTouched) {
		this.hasSelection = isTouched;
        if (marker != null) {
	        for (int i = 0; i < points.size(); i++) {
	        	if(points.get(i).marker != null){
	                if(points.get(i).marker.getId().equalsIgnoreCase(marker.getId())) {
	                	selectedIndex = i;
	                	break;
	                }
	            }
	        }
        }
	}
	
    /**
     * Moves act only on a selected entry; otherwise map scroll and zoom are switched back on so
     * the map pans normally.
     */
    public void onTouchMove(MotionEvent event) {
        if(!hasSelection ||
                selectedIndex == -1)
        {
        	// Not interested in moves as no vertex is selected
        	setGesturesEnabled(true); 
            return;
        }else{
        	dragSelectedPoint(event);
        }

    }

	/**
	 * Moves the selected point while dragging and dragReady are both set, then recomputes the one
	 * or two midpoints beside it so they stay halfway to the neighbouring vertices. The index
	 * arithmetic assumes the selected entry is a vertex at an even index.
	 */
	public void dragSelectedPoint(MotionEvent event) {
		float x = event.getX();
	    float y = event.getY();
    	int xi = Math.round(x); 
    	int yi = Math.round(y); 
        if(points.get(selectedIndex).marker != null){
        	if(dragging && dragReady){
	        	// Scroll and zoom are off so the finger moves the point rather than the map.
	        	setGesturesEnabled(false);
	        	int markerOffsetY = 100;
	        	// The point is placed 50 px left of and 100 px above the finger so it stays
	        	// visible. dragStart follows it, so the next selectPointAt box is measured from
	        	// the marker.
	        	Point markerPoint = new Point(xi-50, yi-markerOffsetY);
	                points.get(selectedIndex).marker.setPosition(map.getProjection().
	                    fromScreenLocation(markerPoint));
	                int markerOffsetX = 50;
	                dragStartX = xi - markerOffsetX;
	                dragStartY = yi - markerOffsetY;

	                points.get(selectedIndex).position = 
	            		points.get(selectedIndex).marker.getPosition();
	            int size = points.size();
	            	// Closed outline: a vertex at s has its midpoints at s-1 and s+1, wrapping to
	            	// size-1 for the first vertex.
	            	if(size > 3){
	            		// First vertex: the closing midpoint at size-1 lies between V0 and the
	            		// last vertex at size-2, and index 1 lies between V0 and index 2.
	            		if(selectedIndex==0){
			        		LatLng midPoint = midpoint(points.get(0).position,
			        				points.get(size-2).position);
			        		points.get(size-1).position = midPoint;
			            	if(points.get(size-1).marker!=null){
			            		points.get(size-1).marker.
			            			setPosition(midPoint);
			            		}
			        		LatLng midPoint1 = midpoint(points.get(0).position,
			        				points.get(selectedIndex+2).position);
			        		points.get(selectedIndex+1).position = midPoint1;
			            	if(points.get(selectedIndex+1).marker!=null){
			            		points.get(selectedIndex+1).marker.
			            			setPosition(midPoint1);
			            		}
	            			} 
	            		else if(selectedIndex==size-2){
                			LatLng midPoint = midpoint(points.get(selectedIndex).position,
	        						points.get(0).position);
	                		points.get(size-1).position = midPoint;
	                		if(points.get(size-1).marker!=null){
	                			points.get(size-1).marker.
	                				setPosition(midPoint);
	                			}
	                		LatLng midPoint1 = midpoint(points.get(selectedIndex-2).position,
	    	        				points.get(selectedIndex).position);
	                		points.get(selectedIndex-1).position = midPoint1;
	                		if(points.get(selectedIndex-1).marker!=null){
	                			points.get(selectedIndex-1).marker.
	                				setPosition(midPoint1);
	                			}
	            			} 
	            	else {
		        		LatLng midPoint = midpoint(points.get(selectedIndex-2).position,
		        				points.get(selectedIndex).position);
		        		points.get(selectedIndex-1).position = midPoint;
		            	if(points.get(selectedIndex-1).marker!=null){
		            		points.get(selectedIndex-1).marker.
		            			setPosition(midPoint);
		            		}
	            		if(size>3){
			        		LatLng midPoint1 = midpoint(points.get(selectedIndex).position,
			        				points.get(selectedIndex+2).position);
			        		points.get(selectedIndex+1).position = midPoint1;
			            	if(points.get(selectedIndex+1).marker!=null){
			            		points.get(selectedIndex+1).marker.
			            			setPosition(midPoint1);
			            		}
	            			}
	            		}
	            	}
	            else if(size > 1){
	            	if(selectedIndex==0){
                		LatLng midPoint = midpoint(points.get(0).position,
        						points.get(size-1).position);
                		points.get(size-2).position = midPoint;
                		if(points.get(size-2).marker!=null){
                			points.get(size-2).marker.
                				setPosition(midPoint);
                			}
	        		}else{
                		LatLng midPoint = midpoint(points.get(size-1).position,
        						points.get(0).position);
                		points.get(size-2).position = midPoint;
                		if(points.get(size-2).marker!=null){
                			points.get(size-2).marker.
                				setPosition(midPoint);
                			}
	        			}
	            	}
	            redrawPolygonWithSelection();
	            	

	        	} else {

	        	// Not ready, because the touch began outside the drag handle: the map gets its
	        	// gestures back.
	        	setGesturesEnabled(true);
	        	
	            }
	    	}
	}
	
    /**
     * Rebuilds everything from points: removes old markers, refills vertices, adds a marker per
     * entry and replaces the overlay. Midpoint markers appear only when size exceeds 3. With no
     * points, nothing is drawn and the listener isn't called.
     */
    public void redrawPolygon(){
        vertices.clear();
        clearMarkers();
        int size = points.size();
        if(size>0){
        	for(int i=0; i<size; i++){
    			vertices.add(points.get(i).position);
    			if(size>3 || !points.get(i).isMidpoint){
	    			if(points.get(i).isMidpoint)
	        			points.get(i).marker = map.addMarker(new MarkerSpec()
	        	            .position(points.get(i).position)
	        	            .visible(true)
	        	            .draggable(false)
	        	            .anchor(0.5f, 0.5f)
	        	            .icon(MarkerIcons.fromResource(R.drawable.marker_midpoint)));
	    			else
	        			points.get(i).marker = map.addMarker(new MarkerSpec()
	        	            .position(points.get(i).position)
	        	            .visible(true)
	        	            .draggable(false)
	        	            .anchor(0.5f, 0.5f)
	        	            .icon(MarkerIcons.fromResource(R.drawable.marker_point)));
    			}
        	}
        	PolygonSpec polygonBuilder = new PolygonSpec();
        	// Midpoints are part of the outline, so the polygon passes through them as well as the
        	// vertices.
        	polygonBuilder.addAll(vertices);
        	polygonBuilder.strokeColor(Color.parseColor("#AA2bb4e6"));
        	polygonBuilder.fillColor(Color.parseColor("#BB2bb4e6"));  
        	polygonBuilder.strokeWidth(4.0f);
    		// The old overlay is removed before the new one is added, so only one polygon stays on
    		// the map.
    		if (polygonOverlay != null) { 
                polygonOverlay.remove(); 
           	    polygonOverlay = map.addPolygon(polygonBuilder); 
                }
    		else {
           	    polygonOverlay = map.addPolygon(polygonBuilder); 
               	}
       	
			listener.onMeasureChanged();
        	}
        }
    
    /**
     * Removes markers from the map but leaves the references in each entry; the next redraw
     * replaces them.
     */
    void clearMarkers(){
    	for(int i=0; i<points.size(); i++){
    		if(points.get(i).marker != null)
    			points.get(i).marker.remove();
    		}
    	}
    
    /**
     * Same rebuild as redrawPolygon, except that non-midpoint entries use the midpoint icon. The
     * vertex being dragged gets the map_marker icon, anchored at its top centre so it hangs below
     * the point, over the area isNearDragHandle checks.
     */
    private void redrawPolygonWithSelection(){
        vertices.clear();
        clearMarkers();
        int size = points.size();
        if(size>0){
        	for(int i=0; i<size; i++){
    			vertices.add(points.get(i).position);
    			if(size>3 || !points.get(i).isMidpoint){
	    			if(points.get(i).isMidpoint)
	        			points.get(i).marker = map.addMarker(new MarkerSpec()
	        	            .position(points.get(i).position)
	        	            .visible(true)
	        	            .draggable(false)
	        	            .anchor(0.5f, 0.5f)
	        	            .icon(MarkerIcons.fromResource(R.drawable.marker_midpoint)));
	    			else if(selectedIndex==i && dragging) {
		    				points.get(selectedIndex).marker = map.addMarker(new MarkerSpec() 
		    	                    .position(points.get(i).position) 
		    	                    .visible(true) 
		    	                    .draggable(false) 
		    	                    .anchor(0.5f, 0) 
		    	                    .icon(MarkerIcons.fromResource(R.drawable.map_marker)));
	    				}
	    			else{
	        			points.get(i).marker = map.addMarker(new MarkerSpec()
	        	            .position(points.get(i).position)
	        	            .visible(true)
	        	            .draggable(false)
	        	            .anchor(0.5f, 0.5f)
	        	            .icon(MarkerIcons.fromResource(R.drawable.marker_midpoint)));
	    	            	}
    				}
        		}
        	PolygonSpec polygonBuilder = new PolygonSpec();
        	polygonBuilder.addAll(vertices);
        	polygonBuilder.strokeColor(Color.parseColor("#AA2bb4e6"));
        	polygonBuilder.fillColor(Color.parseColor("#BB2bb4e6"));  
        	polygonBuilder.strokeWidth(4.0f);
    		if (polygonOverlay != null) { 
                polygonOverlay.remove(); 
           	    polygonOverlay = map.addPolygon(polygonBuilder); 
                }
    		else {
           	    polygonOverlay = map.addPolygon(polygonBuilder); 
               	}
			listener.onMeasureChanged();
        	}
        }
	
	
    /**
     * Acts only while dragging. A touch inside the handle area below the selected marker
     * (isNearDragHandle with 50 and 100, so within 49 px across and 1 to 399 px below) makes the
     * drag ready and records the offset from the drag start. A touch elsewhere makes it not ready.
     */
    private void updateDragOffset(Point p1,int x, int y)
    {
    	if(dragging){
    		Point p = new Point(p1);
    	Log.i(" offset drag" , " "+p1.x +" l "+dragStartX);
        if(selectedIndex != -1)
        {
        	if(points.get(selectedIndex).marker != null){
	            Point p0 = map.getProjection().toScreenLocation(points.get(selectedIndex).marker.getPosition());
	            if(isNearDragHandle(p, p0, 50, 100))
	            {
	            	dragReady = true;
	            Log.i(" offset " , " "+p1.x +" l "+dragStartX);
	            dragOffsetX = p1.x - dragStartX;
	            dragOffsetY = p1.y - dragStartY;
	            }
	            else{
	            	dragReady = false;
	            	}
	        	}
        	}
    		}
    	}

    /**
     * Uses SphericalUtil.computeArea, which returns square metres on the Earth's sphere, over the
     * cached vertices with midpoints included; returns 0 while vertices is empty.
     */
    public double getPolygonArea()
    { 
    	if(vertices.size()>0)
    		return SphericalUtil.computeArea(vertices);
    	return 0.00;
    }
    
    public double getPerimeter()
    { 
    	return 0.00;
    }


    /**
     * Toggles only scroll and zoom; other gestures are left as they are.
     */
    private void setGesturesEnabled(boolean value)
    {

        map.getUiSettings().setScrollGesturesEnabled(value);
        map.getUiSettings().setZoomGesturesEnabled(value);
    }


    /**
     * Great-circle midpoint. Example: (0,0) and (0,90) give unit vectors (1,0,0) and (0,1,0),
     * whose average is (0.5,0.5,0), so longitude is atan2(0.5,0.5)=45° and latitude is 0, giving
     * (0,45).
     */
    public LatLng midpoint(LatLng p1, LatLng p2){

      // average both points as unit vectors and project the result back onto the sphere
      double x1 = Math.cos(Math.toRadians(p1.latitude)) * Math.cos(Math.toRadians(p1.longitude));
      double y1 = Math.cos(Math.toRadians(p1.latitude)) * Math.sin(Math.toRadians(p1.longitude));
      double x2 = Math.cos(Math.toRadians(p2.latitude)) * Math.cos(Math.toRadians(p2.longitude));
      double y2 = Math.cos(Math.toRadians(p2.latitude)) * Math.sin(Math.toRadians(p2.longitude));

      double x = (x1 + x2) / 2.0;
      double y = (y1 + y2) / 2.0;
      double z = (Math.sin(Math.toRadians(p1.latitude)) + Math.sin(Math.toRadians(p2.latitude))) / 2.0;
      double lon3 = Math.atan2(y, x);

      return new LatLng(Math.toDegrees(Math.atan2(z, Math.sqrt(x * x + y * y))), Math.toDegrees(lon3));
    }

    /**
     * Strict square test: with vertex (100,100) and radius 50, a touch counts only for x and y in
     * 51..149, so the radius is a half-width, not a circle.
     */
    public static boolean isNear(Point clickPoint,
            Point vertexPoint,
            int hitRadius)
{
return (clickPoint.x < (vertexPoint.x + hitRadius) &&
clickPoint.x > (vertexPoint.x - hitRadius) &&
clickPoint.y < (vertexPoint.y + hitRadius) &&
clickPoint.y > (vertexPoint.y - hitRadius));
}
    /**
     * Box hanging below the vertex: x strictly within hitRadius either side, and y strictly
     * between the vertex and four times dragOffsetY below it, matching the drag icon drawn under
     * the point.
     */
    public static boolean isNearDragHandle(Point clickPoint,
            Point vertexPoint,
            int hitRadius,
            int dragOffsetY)
{
return (clickPoint.x < (vertexPoint.x + hitRadius) &&
clickPoint.x > (vertexPoint.x - hitRadius) &&
clickPoint.y < (vertexPoint.y + (dragOffsetY*4)) &&
clickPoint.y > (vertexPoint.y));
}
    
    /**
     * Returns the editor's own list, not a copy, so changes made by the caller affect the editor
     * directly.
     */
    public ArrayList<MeasurePoint> getPoints() {
		return points;
		}
	
	/**
	 * Copies the loaded entries into the existing list, so the caller's list isn't kept, then
	 * redraws. The entries must already alternate vertex and midpoint as described on points.
	 */
	public void setPoints(ArrayList<MeasurePoint> loaded) {
		this.points.clear();
		this.points.addAll(loaded);
    	redrawPolygon();
		}
	
	/**
	 * Deletes the selected entry, taken to be a vertex, and restores the alternation. It returns
	 * true if something was deleted and clears the selection either way.
	 */
	public boolean deletePoint() {
		boolean deleted=false;
    	if(selectedIndex != -1){
    		int size = points.size();
    		if(size>0 && selectedIndex <= size){
    			// One or two vertices: removes the vertex and then every midpoint, leaving at most
    			// one vertex.
    			if(size<=3){
    				if(points.get(selectedIndex).marker != null)
    					points.get(selectedIndex).marker.remove();
    				points.remove(selectedIndex);
    				for(int i=0;i<points.size(); i++) {
    					if(points.get(i).isMidpoint){
    		    			if(points.get(i).marker!=null)
    		    				points.get(i).marker.remove();
    		    			points.remove(i);
    		    			}
    					}
    				} 
    			else if(size<=6){
    				// Last vertex at index 4: removes 5, 4 and 3, leaving V0, M01, V1.
    				if(selectedIndex==size-2){
	    				if(points.get(size-1).marker != null)
	    					points.get(size-1).marker.remove();
	    				points.remove(size-1);
	    				if(points.get(selectedIndex).marker != null)
	    					points.get(selectedIndex).marker.remove();
	    				points.remove(selectedIndex);
	    				if(points.get(selectedIndex-1).marker != null)
	    					points.get(selectedIndex-1).marker.remove();
	    				points.remove(selectedIndex-1);
        			} 
	    			else if(selectedIndex==0){
	    				if(points.get(size-1).marker != null)
	    					points.get(size-1).marker.remove();
	    				points.remove(size-1);
	    				if(points.get(selectedIndex+1).marker != null)
	    					points.get(selectedIndex+1).marker.remove();
	    				points.remove(selectedIndex+1);
	    				if(points.get(selectedIndex).marker != null)
	    					points.get(selectedIndex).marker.remove();
	    				points.remove(selectedIndex);
        			} 
	    			else {
	    				if(points.get(selectedIndex+1).marker != null)
	    					points.get(selectedIndex+1).marker.remove();
	    				points.remove(selectedIndex+1);
	    				if(points.get(selectedIndex).marker != null)
	    					points.get(selectedIndex).marker.remove();
	    				points.remove(selectedIndex);
	    				if(points.get(selectedIndex-1).marker != null)
	    					points.get(selectedIndex-1).marker.remove();
	    				points.remove(selectedIndex-1);
	    				// The closing midpoint already sits between the two vertices left; it moves
	    				// between them so vertices and midpoints alternate again.
	    				points.add(selectedIndex-1, points.remove(points.size()-1));
	    				}
    				} 
    			else {
    				// Last vertex at size-2: the midpoint at size-3 is moved between the vertex at
    				// size-4 and V0, and becomes the closing midpoint once the old one and the
    				// vertex are removed. Example, size 8: index 5 becomes the midpoint of V2 and
    				// V0, then 7 and 6 go, leaving size 6.
    				if(selectedIndex==size-2){
        				LatLng midPoint = midpoint(points.get(selectedIndex-2).position,
    							points.get(0).position);
    	        		points.get(selectedIndex-1).position = midPoint;
    	        		if(points.get(selectedIndex-1).marker!=null)
    	        			points.get(selectedIndex-1).marker.
    	        				setPosition(midPoint);
	    				if(points.get(selectedIndex+1).marker != null)
	    					points.get(selectedIndex+1).marker.remove();
	    				points.remove(selectedIndex+1);
	    				if(points.get(selectedIndex).marker != null)
	    					points.get(selectedIndex).marker.remove();
	    				points.remove(selectedIndex);
        			} 
    				else if(selectedIndex==0){
    					LatLng midPoint = midpoint(points.get(size-2).position,
    							points.get(selectedIndex+2).position);
    	        		points.get(size-1).position = midPoint;
    	        		if(points.get(size-1).marker!=null)
    	        			points.get(size-1).marker.
    	        				setPosition(midPoint);
	    				if(points.get(selectedIndex+1).marker != null)
	    					points.get(selectedIndex+1).marker.remove();
	    				points.remove(selectedIndex+1);
	    				if(points.get(selectedIndex).marker != null)
	    					points.get(selectedIndex).marker.remove();
	    				points.remove(selectedIndex);
        			} 
    				else {
    					LatLng midPoint = midpoint(points.get(selectedIndex-2).position,
		    				points.get(selectedIndex+2).position);
		        		points.get(selectedIndex-1).position = midPoint;
		        		if(points.get(selectedIndex-1).marker!=null)
		        			points.get(selectedIndex-1).marker.
		        				setPosition(midPoint);
	    				if(points.get(selectedIndex+1).marker != null)
	    					points.get(selectedIndex+1).marker.remove();
	    				points.remove(selectedIndex+1);
	    				if(points.get(selectedIndex).marker != null)
	    					points.get(selectedIndex).marker.remove();
	    				points.remove(selectedIndex);
        				
    					}
    				}
    			selectedIndex = -1;
    	    	// Redrawn after the selection is cleared, so no drag icon is shown.
    	    	redrawPolygonWithSelection();
    			deleted = true;
    			} else {
    			selectedIndex = -1;
    			}
    		} else {
    		selectedIndex = -1;
    		}
		return deleted;
		}
    
	/**
	 * Rebuilds the markers at the end of a touch. dragging is not reset here, so a drag stays in
	 * progress until a later tap ends it in selectPointAt.
	 */
	public void onTouchEnd(MotionEvent event) {
		active=true;
    	redrawPolygonWithSelection();
    	}
	
	/**
	 * Six entries is the smallest closed outline: three vertices and three midpoints.
	 */
	public boolean hasEnoughPoints() {
		return points.size()>=6;
		}


}
