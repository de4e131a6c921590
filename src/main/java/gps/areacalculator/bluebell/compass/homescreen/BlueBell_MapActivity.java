/*
 * Shows a map centred on the device's position with a compass bearing readout, lets the user
 * search for a place, and draws a driving route to it from the starting position. onCreate wires
 * the views, the location lookup, a connectivity receiver and three ad networks. Every user action
 * (map type, back, place search) first tries to show an interstitial. It records the deferred step
 * in pendingAction, and the interstitial's dismissal callback carries that step out. The map
 * controller and the route origin are only filled in once the asynchronous map-ready callback has
 * run, so map operations depend on that callback having fired.
 */
package gps.areacalculator.bluebell.compass.homescreen;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;

import gps.areacalculator.bluebell.R;

import java.util.ArrayList;

import org.w3c.dom.Document;

import unnamed.AdEventListener;
import unnamed.AdRequestSpec;
import unnamed.BannerSize;
import unnamed.BannerAdView;
import unnamed.InterstitialAdUnit;
import unnamed.ServicesUnavailableException;
import unnamed.ServicesRepairableException;
import unnamed.PickedPlace;
import unnamed.PlaceSearch;
import unnamed.CameraChange;
import unnamed.CameraUpdates;
import unnamed.MapController;
import unnamed.MapReadyListener;
import unnamed.MarkerSpec;
import unnamed.PolylineSpec;
import unnamed.AdConfig;
import unnamed.CompassListener;
import unnamed.MagneticFieldListener;
import unnamed.GpsStateListener;
import unnamed.AddressHelper;
import unnamed.CompassHelper;
import unnamed.DirectionsParser;
import unnamed.DirectionsTask;
import unnamed.MapHelper;
import unnamed.LocationInfo;
import unnamed.GpsTracker;
import unnamed.NetworkUtil;
import android.support.v7.app.AppCompatActivity;

/**
 * Receives compass azimuth and GPS-state callbacks from CompassHelper and GpsTracker, and handles
 * clicks on the back icon and the search field.
 */
public class BlueBell_MapActivity extends AppCompatActivity
		implements LocationListener, View.OnClickListener, CompassListener, MagneticFieldListener,
		GpsStateListener {

	private MapFragment mapFragment;
	/**
	 * Stays null until MapReadyCallback.onMapReady assigns it; setMapType, clear, addMarker and
	 * addPolyline all go through it.
	 */
	private MapController googleMap;
	/**
	 * Origin of every drawn route, taken from myLocation when the map becomes ready.
	 */
	private LatLng currentLatLng;
	private ImageView compassImage;
	private ImageView needleImage;
	private ImageView backButton;
	private EditText locationSearchField;
	private TextView bearingTextView;
	private TextView locationNameView,locationAddressView;
	private GpsTracker locationTracker;
	private double longitude, latitude;
	/**
	 * Starting location passed in by the caller under "MY_LOCATION", or rebuilt from GPS by
	 * refreshLocation.
	 */
	private LocationInfo myLocation;
	private CompassHelper compassSensor;
	private MapHelper routeDrawer;
	private BroadcastReceiver connectivityReceiver;
	private InterstitialAdUnit adMobInterstitial;
	private InterstitialAd facebookInterstitial;
	private Banner startAppBanner;
	/**
	 * Action deferred until an interstitial closes: 0 opens the place picker, 1 opens
	 * BlueBell_MyLocation_Activity, 2 sets map type 3, 3 sets map type 4, 4 does nothing.
	 */
	private int pendingAction;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.compass_activity_screen_goolgemap);

		getSupportActionBar().hide();
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		myLocation = (LocationInfo) getIntent().getSerializableExtra("MY_LOCATION");
		IntentFilter filterCon = new IntentFilter(
				ConnectivityManager.CONNECTIVITY_ACTION);
		connectivityReceiver = new ConnectivityReceiver();
		// The receiver registered here is unregistered in onDestroy, so both calls must stay
		// paired.
		registerReceiver(connectivityReceiver, filterCon);
		showInternetDialog();
		// setupViews must run before refreshLocation, because refreshLocation writes into
		// locationNameView and locationAddressView, which setupViews looks up.
		setupViews();
		refreshLocation();

		// Facebook banner, falling back to AdMob and StartApp banners
		if (AdConfig.adsEnabled) {
			AdView adView = new AdView(this,
					AdConfig.facebookBannerId, AdSize.BANNER_HEIGHT_50);
			LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
			adContainer.addView(adView);
			adView.loadAd();

			// The StartApp banner is shown straight away as a placeholder and hidden once either
			// the Facebook or the AdMob banner loads.
			startAppBanner = (Banner) findViewById(R.id.startAppBanner);
			startAppBanner.showBanner();
			adView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded(com.facebook.ads.Ad ad) {
					startAppBanner.hideBanner();
				}

				@Override
				public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
					// Ad error callback
					final LinearLayout adSpaceLayout= (LinearLayout)findViewById(R.id.banner_container);
					// On a Facebook banner error, an AdMob banner is added to the same container.
					// If that also fails, the StartApp banner is shown again.
					final BannerAdView adView1 = new BannerAdView(BlueBell_MapActivity.this);
					adView1.setAdSize(BannerSize.STANDARD);
					adView1.setAdUnitId(AdConfig.admobBannerId);

					AdRequestSpec adRequest = new AdRequestSpec.Builder().build();

					// Start loading the ad in the background.
					adView1.loadAd(adRequest);
					adSpaceLayout.addView(adView1);
					startAppBanner.hideBanner();
					adView1.setAdListener(new AdEventListener() {

						@Override
						public void onAdLoaded() {
							super.onAdLoaded();
							startAppBanner.hideBanner();
						}

						@Override
						public void onAdFailedToLoad(int errorCode) {
							super.onAdFailedToLoad(errorCode);
                            if (AdConfig.startAppId!="") {
                                startAppBanner.showBanner();
                            }
						}
					});
				}

				@Override
				public void onLoggingImpression(com.facebook.ads.Ad ad) {
				}

				@Override
				public void onAdClicked(com.facebook.ads.Ad ad) {
				}
			});
		}
		
		// Next line is for Facebook Audience Network Interstitial ad unit.
		facebookInterstitial = new InterstitialAd(BlueBell_MapActivity.this,
				AdConfig.facebookInterstitialId);
		if (AdConfig.adsEnabled) {
			// load the ad
			facebookInterstitial.loadAd();

			// Set an AdListener for the Facebook interstitial ad.
			try {
				facebookInterstitial.setAdListener(new InterstitialAdListener() {
					@Override
					public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {

					}

					@Override
					public void onAdLoaded(com.facebook.ads.Ad ad) {

					}

					@Override
					public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {

					}

					@Override
					public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
						// Runs the action the user asked for before the ad appeared, then reloads
						// so another Facebook interstitial is ready for the next action.
						if (pendingAction == 0) {
							launchPlacePicker();
						} else if (pendingAction == 1) {
							startActivity(new Intent(BlueBell_MapActivity.this,
									BlueBell_MyLocation_Activity.class));
						} else if (pendingAction == 2) {
							googleMap.setMapType(3);
						} else if (pendingAction == 3) {
							googleMap.setMapType(4);
						} else if (pendingAction == 4) {
						}
						facebookInterstitial.loadAd();
					}

					@Override
					public void onAdClicked(com.facebook.ads.Ad ad) {

					}
					@Override
					public void onLoggingImpression(com.facebook.ads.Ad ad) {

					}
				});
			}catch (Exception ex){}
		}




		// Create the interstitial.
		adMobInterstitial = new InterstitialAdUnit(this);
		if (AdConfig.adsEnabled){
			try {
				adMobInterstitial.setAdUnitId(AdConfig.admobInterstitialId);

				adMobInterstitial.setAdListener(new AdEventListener() {
					@Override
					public void onAdLoaded() {
					}

					@Override
					public void onAdClosed() {
						// Same dispatch on pendingAction as the Facebook dismissal callback, so
						// the deferred action runs whichever network showed the ad.
						if (pendingAction == 0) {
							launchPlacePicker();
						} else if (pendingAction == 1) {
							startActivity(new Intent(BlueBell_MapActivity.this,
									BlueBell_MyLocation_Activity.class));
						} else if (pendingAction == 2) {
							googleMap.setMapType(3);
						} else if (pendingAction == 3) {
							googleMap.setMapType(4);
						} else if (pendingAction == 4) {
						}
						// Load the next interstitial.
						loadAdRequest();
					}
				});
				loadAdRequest();
			}catch (Exception ex){}
		}

	}

	private void loadAdRequest() {
		// Builds a fresh request on each call; onCreate calls it once and onAdClosed calls it
		// again after each display, so at most one AdMob interstitial is pending at a time.
		AdRequestSpec adRequest = new AdRequestSpec.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
		adMobInterstitial.loadAd(adRequest);
	}

	private void showInternetDialog() {
		// Only when no network is reported does it show a dialog that cannot be cancelled by back
		// or an outside touch; the accept button is the only way to dismiss it.
		if (NetworkUtil.getConnectivityStatus(BlueBell_MapActivity.this) == NetworkUtil.TYPE_NOT_CONNECTED) {
			final Dialog dialog = new Dialog(BlueBell_MapActivity.this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.compass_custom_dialog_internet);
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);

			Window window = dialog.getWindow();
			window.setBackgroundDrawableResource(android.R.color.transparent);

			Button acceptButton = (Button) window
					.findViewById(R.id.buttonAccept);

			// if button is clicked, close the custom dialog
			acceptButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();

				}
			});
			dialog.show();

		}
	}

	private void refreshLocation() {
		// Rebuilds the location only when none was passed in or its address is still the
		// placeholder "Wait..." or empty. A location that already has an address is kept
		// unchanged.
		if ((myLocation == null)
				|| myLocation.getAddress().equals("Wait...")
				|| myLocation.getAddress().equals("")) {
			myLocation = new LocationInfo();
			locationTracker = new GpsTracker(
					BlueBell_MapActivity.this,
					BlueBell_MapActivity.this);
			// With a GPS fix, the coordinates go into a new LocationInfo and are reverse-geocoded;
			// the first address line goes to the name view and the second to the address view.
			// Without a fix, the settings prompt is shown instead.
			if (locationTracker.canGetLocation()) {
				latitude = locationTracker.getLatitude();
				longitude = locationTracker.getLongitude();
				myLocation.setLongitude(longitude);
				myLocation.setLatitude(latitude);

				String[] addressArray = AddressHelper.getAddressLines(
						myLocation.getLatitude(), myLocation.getLongitude());
				locationNameView.setText(addressArray[0]);
				locationAddressView.setText(addressArray[1]);
			} else {
				locationTracker.showSettingsAlert();
			}

		}

	}

	private void setupViews() {
		mapFragment = (MapFragment) getFragmentManager().findFragmentById(
				R.id.map_fragment);
		// The map loads asynchronously; MapReadyCallback supplies googleMap and currentLatLng
		// later.
		mapFragment.getMapAsync(new MapReadyCallback());

		((RadioGroup) findViewById(R.id.rg_views))
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {

						// Picking a map type records the pending action and tries AdMob first,
						// then Facebook. If neither ad is loaded, the map type changes immediately
						// and a StartApp interstitial may be shown.
						if (checkedId == R.id.rb_map) {
							pendingAction = 2;
							// Show the Admob ad if it has been loaded.
							if (adMobInterstitial.isLoaded()) {
								adMobInterstitial.show();
								// Show the  Facebook interstitial if Admob ad has not loaded.
							} else if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
								facebookInterstitial.show();
							} else {
								googleMap.setMapType(3);
								if (AdConfig.startAppId!="") {
									StartAppAd.showAd(BlueBell_MapActivity.this);
								}
							}

						}
						if (checkedId == R.id.rb_satellite) {
							pendingAction = 3;
							// Show the Admob ad if it has been loaded.
							if (adMobInterstitial.isLoaded()) {
								adMobInterstitial.show();
								// Show the  Facebook interstitial if Admob ad has not loaded.
							} else if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
								facebookInterstitial.show();
							} else {
								googleMap.setMapType(4);
								if (AdConfig.startAppId!="") {
									StartAppAd.showAd(BlueBell_MapActivity.this);
								}
							}

						}
					}
				});
		compassImage = (ImageView) findViewById(R.id.my_map__iv_compass);
		needleImage = (ImageView) findViewById(R.id.my_map__iv_needle);
		backButton = (ImageView) findViewById(R.id.map_iv__back);
		locationSearchField = (EditText) findViewById(R.id.map_et__location);
		bearingTextView = (TextView) findViewById(R.id.map__tv_c);
		locationNameView= (TextView) findViewById(R.id.tv_map__location_1);
		locationAddressView = (TextView) findViewById(R.id.tv_map__location_2);
		// The activity is passed as both the context and the listener, so azimuth updates arrive
		// in onAzimuthChanged. The needle and compass images are handed over for CompassHelper to
		// rotate.
		compassSensor = new CompassHelper(this, this,
				this);
		compassSensor.ballImage = needleImage;
		compassSensor.compassImage = compassImage;
		locationSearchField.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	@Override
	public void onAzimuthChanged(float f) {
		// Maps the azimuth in degrees onto a compass point using 45-degree sectors centred on each
		// point. For example, 300 falls in (292, 337] and shows "300°NW", and 200 falls in (157,
		// 202] and shows "200°S". A value of 45 matches none of the explicit ranges and falls
		// through to "45°NE".
		if (((f >= 0 && f < 23) || (f <= 360f && f > 337))) {
			bearingTextView.setText((int) f + "°" + "N");
		} else if ((f > 292 && f <= 337)) {
			bearingTextView.setText((int) f + "°" + "NW");

		} else if ((f >= 293 && f <= 237)) {
			bearingTextView.setText((int) f + "°" + "NW");

		} else if ((f > 247 && f <= 292)) {

			bearingTextView.setText((int) f + "°" + "W");
		} else if ((f > 202 && f <= 247)) {

			bearingTextView.setText((int) f + "°" + "SW");
		} else if ((f > 157 && f <= 202)) {
			bearingTextView.setText((int) f + "°" + "S");
		} else if ((f > 112 && f <= 157)) {

			bearingTextView.setText((int) f + "°" + "SE");
		} else if (!(f <= 67) && !(f > 112)) {
			bearingTextView.setText((int) f + "°" + "E");

		} else {
			bearingTextView.setText((int) f + "°" + "NE");

		}

	}

	@Override
	public void onMagneticFieldChanged(double strength) {

	}

	@Override
	public void onLocationChanged(Location location) {

	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The compass sensor runs only while the activity is in the foreground; it is stopped here
		// and in onStop, and restarted in onResume.
		if (compassSensor != null) {
			compassSensor.stop();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		if (compassSensor != null) {
			compassSensor.start();
		}

		// Re-reads the address lines on every resume, so the two text views reflect myLocation
		// even after returning from another screen. The helper must return at least two lines.
		if (myLocation != null) {
			String[] addressArray = AddressHelper.getAddressLines(
					myLocation.getLatitude(), myLocation.getLongitude());
			locationNameView.setText(addressArray[0]);
			locationAddressView.setText(addressArray[1]);
		}


	}

	@Override
	protected void onStop() {
		super.onStop();
		if (compassSensor != null) {
			compassSensor.stop();
		}

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onProviderDisabled(String provider) {

	}

	@Override
	public void onBackPressed() {
		// Leaves the screen directly, without any interstitial, unlike the on-screen back icon.
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.map_iv__back:
			// The on-screen back icon tries Facebook before AdMob, the reverse of the map-type
			// order. With no ad loaded, it opens BlueBell_MyLocation_Activity at once.
			pendingAction = 1;
			// Show the Facebook interstitial if it has been loaded.
			if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
				facebookInterstitial.show();
				// Show the Admob ad if the Facebook interstitial has not loaded.
			} else if (adMobInterstitial.isLoaded()) {
				adMobInterstitial.show();
			} else {
				startActivity(new Intent(BlueBell_MapActivity.this,
						BlueBell_MyLocation_Activity.class));
				if (AdConfig.startAppId!="") {
					StartAppAd.showAd(BlueBell_MapActivity.this);
				}
			}

			break;
		case R.id.map_et__location:
			// Tapping the search field opens the place picker. It goes through the same ad gate,
			// with pendingAction 0 so that a dismissed ad still opens the picker.
			pendingAction = 0;
			// Show the Facebook interstitial if it has been loaded.
			if ((facebookInterstitial != null) && facebookInterstitial.isAdLoaded()) {
				facebookInterstitial.show();
			} else if (adMobInterstitial.isLoaded()) {
				adMobInterstitial.show();
			} else {
				launchPlacePicker();
				if (AdConfig.startAppId!="") {
					StartAppAd.showAd(BlueBell_MapActivity.this);
				}
			}

			break;
		default:
			break;
		}
	}

	class MapReadyCallback implements MapReadyListener {

		@Override
		public void onMapReady(MapController map) {

			// Runs once the map is ready. Besides storing the controller, it fixes the route
			// origin at myLocation and centres the camera there at zoom level 15. myLocation must
			// already be set by this point.
			routeDrawer = new MapHelper(
					BlueBell_MapActivity.this, map);
			currentLatLng = new LatLng(myLocation.getLatitude(),
					myLocation.getLongitude());
			googleMap = map;
			CameraChange cameraUpdate = CameraUpdates.newLatLngZoom(
					currentLatLng, 15);

            map.moveCamera(cameraUpdate);
		}

	}

	public void launchPlacePicker() {

		try {
			// Uses request code 1, which onActivityResult matches. If Play services are missing or
			// need repair, the exception is swallowed and nothing opens.
			Intent intent = new PlaceSearch.IntentBuilder(2).build(this);
			startActivityForResult(intent, 1);
		} catch (ServicesRepairableException e) {
		} catch (ServicesUnavailableException e) {
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1) {
			if (resultCode == Activity.RESULT_OK) {
				// Removes the previous marker and route before drawing the new ones, so only the
				// latest destination is shown.
				googleMap.clear();
				// The user picked a place, and the Intent data contains the place
				// information.
				PickedPlace place = PlaceSearch.getPlace(this, data);

				// For example, picking a place puts a marker titled with its name and its address
				// at that point, moves the camera there at zoom 15, and requests a route from
				// currentLatLng to it.
				LatLng latLng = new LatLng(place.getLatLng().latitude, place.getLatLng().longitude);
				locationSearchField.setText(place.getName());

				//Setup camera updates
				final CameraChange update = CameraUpdates.newLatLngZoom(latLng, 15);


				// Place a marker on the selected location
				googleMap.addMarker(
						new MarkerSpec().title("" + place.getName())
								.snippet("" + place.getAddress()).position(latLng));

				//Move camera
				googleMap.moveCamera(update);
				drawRoute(currentLatLng, latLng);
			} else if (resultCode == 2) {
				// Handle the error
				Log.e("Tag", PlaceSearch.getStatus(this, data).getStatusMessage());
			}
		}
	}

	protected void drawRoute(LatLng currentLatLng, LatLng destination) {

		// Fetches directions for driving mode in the background and posts the result to
		// RouteHandler on the thread that created it.
		new DirectionsTask(
				new RouteHandler(), currentLatLng, destination, "driving")
				.execute();

	}

	class RouteHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			try {
				// Expects msg.obj to be the DOM Document of the directions response. The extracted
				// points are joined in order into a red polyline 10 pixels wide. Any parsing
				// failure only prints a stack trace, leaving the map without a route.
				Document doc = (Document) msg.obj;
				DirectionsParser gmParser = new DirectionsParser();
				ArrayList<LatLng> directionPoints = gmParser.getDirectionPoints(doc);
				PolylineSpec polylineOptions = new PolylineSpec().width(10).color(Color.RED);
				for (int i = 0; i < directionPoints.size(); i++) {
					polylineOptions.add(directionPoints.get(i));
				}
				googleMap.addPolyline(polylineOptions);
				gmParser.readRouteDetails(doc);

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	class ConnectivityReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context ctx, Intent intent) {
			// Each connectivity broadcast re-checks the network; on Wi-Fi or mobile data it
			// retries refreshLocation, which does nothing if an address is already present.
			int status = NetworkUtil.getConnectivityStatus(BlueBell_MapActivity.this);
			if ((status == NetworkUtil.TYPE_WIFI)
					|| (status == NetworkUtil.TYPE_MOBILE)) {
				refreshLocation();
			}
		}
	}

	@Override
	public void openLocationSettings() {
		// Opens the system location settings with the same request code as the place picker, so
		// onActivityResult receives its result in the requestCode 1 branch.
		Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		startActivityForResult(intent, 1);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (connectivityReceiver != null) {
			unregisterReceiver(connectivityReceiver);
		}
	}

}
