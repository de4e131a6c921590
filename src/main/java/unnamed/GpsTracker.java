package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;

/**
 * Reads the last known location from the GPS provider, else from the network provider. Without
 * one (or without the permission), the user can be asked to open the location settings.
 */
public class GpsTracker {
	private final Context context;
	private final GpsStateListener listener;
	private Location location;

	public GpsTracker(Context context, GpsStateListener listener) {
		this.context = context;
		this.listener = listener;
		LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		try {
			// The location is read only once, here. Later calls return this same fix, which may be
			// old.
			location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if (location == null)
				location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		} catch (SecurityException e) {
			// Without the location permission getLastKnownLocation throws SecurityException, which
			// counts as no location.
			location = null;
		}
	}

	public boolean canGetLocation() {
		return location != null;
	}

	public double getLatitude() {
		// Without a fix both getters return 0, so check canGetLocation first.
		return location != null ? location.getLatitude() : 0;
	}

	public double getLongitude() {
		return location != null ? location.getLongitude() : 0;
	}

	/** Asks whether to open the location settings; "Settings" hands that to the listener. */
	public void showSettingsAlert() {
		// The context must be an Activity for the dialog to show.
		new AlertDialog.Builder(context)
				.setTitle("GPS is settings")
				.setMessage("GPS is not enabled. Do you want to go to settings menu?")
				.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.openLocationSettings();
					}
				})
				.setNegativeButton("Cancel", null)
				.show();
	}
}
