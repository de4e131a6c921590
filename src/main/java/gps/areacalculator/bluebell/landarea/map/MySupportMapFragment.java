package gps.areacalculator.bluebell.landarea.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.SupportMapFragment;

import unnamed.TouchableWrapper;

/**
 * The map fragment of the measuring screens: its map view sits in a TouchableWrapper, so the
 * screen's touch listener sees each touch first.
 */
public class MySupportMapFragment extends SupportMapFragment {

	private TouchableWrapper touchView;
	private TouchableWrapper.TouchListener touchListener;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View mapView = super.onCreateView(inflater, container, savedInstanceState);
		touchView = new TouchableWrapper(getActivity());
		touchView.addView(mapView);
		// A listener set before the view existed is handed to the new wrapper here.
		touchView.setTouchListener(touchListener);
		return touchView;
	}

	public void setTouchListener(TouchableWrapper.TouchListener listener) {
		touchListener = listener;
		// Before onCreateView there is no wrapper yet. The listener is kept and applied once the
		// view is created.
		if (touchView != null)
			touchView.setTouchListener(listener);
	}
}
