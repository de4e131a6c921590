/*
 * Drives a compass home screen. It shows the heading and magnetic strength that arrive through
 * listener callbacks, moves a bubble level from smoothed accelerometer data, turns the current
 * position into an address, and switches a camera torch on and off. onCreate builds the views and
 * sensors, asks for location permission, registers a receiver that fetches the location again when
 * Wi-Fi or mobile data comes back, and sets up banner and interstitial ads. Each navigation click
 * stores a pendingAction code and shows a loaded interstitial if there is one; the ad's close
 * callback reads that code to open the chosen screen, and with no ad loaded the screen opens at
 * once.
 */
package gps.areacalculator.bluebell.compass.homescreen;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;

import gps.areacalculator.bluebell.R;
import gps.areacalculator.bluebell.compass.compassutils.BlueBell_TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityInitializer;
import android.support.v4.app.ActivityCompat;
import unnamed.AdEventListener;
import unnamed.AdRequestSpec;
import unnamed.BannerSize;
import unnamed.BannerAdView;
import unnamed.InterstitialAdUnit;
import android.support.v4.content.ContextCompat;
import unnamed.AdConfig;
import unnamed.AddressListener;
import unnamed.CompassListener;
import unnamed.AddressTask;
import unnamed.CloseListener;
import unnamed.GpsStateListener;
import unnamed.MagneticFieldListener;
import unnamed.FlashUtils;
import unnamed.StartupState;
import unnamed.CompassHelper;
import unnamed.StartupDialog;
import unnamed.AngleAverager;
import unnamed.LocationInfo;
import unnamed.GpsTracker;
import unnamed.NetworkUtil;

/**
 * Implements the listener interfaces itself, so the helpers it builds with this as an argument
 * call straight back into this activity.
 */
@SuppressLint("WrongConstant")
public class BlueBell_MyLocation_Activity extends Activity implements SensorEventListener,
		View.OnClickListener, AddressListener, CompassListener, CloseListener, GpsStateListener, MagneticFieldListener {

	private TextView degreesText;
	/**
	 * All three are looked up in initSensors; getDefaultSensor gives null when the device lacks
	 * that sensor type.
	 */
	Sensor mySensor, acc, mag;
	private BroadcastReceiver connectivityReceiver;
	private ImageView lineCenterView;
	private ImageView warningButton;
	private ImageView clockedButton;
	private LinearLayout mapButton;
	private LinearLayout locationButton;
	private LinearLayout flashButton;
	private ImageView ballView;
	private ImageView centerView;
	private ImageView compassView;
	private BlueBell_TextView magneticText;
	private TextView locationText;
	private BlueBell_TextView xText;
	private BlueBell_TextView yText;
	private AddressTask addressTask;
	private GpsTracker gpsTracker;
	private CompassHelper compassHelper;
	/**
	 * Last coordinates read from gpsTracker in fetchLocation, also copied into myLocation.
	 */
	private double latitude, longitude;
	/**
	 * Created in initViews with an empty address, filled in by fetchLocation and onAddressFound,
	 * and sent as the MY_LOCATION extra to the address and map screens.
	 */
	private LocationInfo myLocation;
	/**
	 * Set true before the address screen opens and false before the map opens or a fetch starts;
	 * initViews reads it to choose between opening the address screen and building the views.
	 */
	private boolean addressMode;
	private InterstitialAdUnit adMobInterstitial;
	private InterstitialAd fbInterstitialAd;
	/**
	 * Written by onClick just before an interstitial is shown, and read by both ad close
	 * listeners: 0 opens the extra screen, 1 and 3 open the address screen, 2 opens the map, and 4
	 * does nothing.
	 */
	private int pendingAction;
	/**
	 * Where the last ball animation ended; the next animation starts from here so that moves chain
	 * without jumps.
	 */
	private double previousX;
	private double previousY;

	/**
	 * Smoothed accelerometer vector, null until the first reading arrives; lowPassFilter
	 * overwrites it in place after that.
	 */
	float[] mGravity;
	float[] mGeomagnetic;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.compass_activity_main);
		ActivityInitializer.init(this);
		initViews();
		initSensors();
		// Runs after initViews, because the flash button's listener is set there but the torch
		// helper must be ready before the first click.
		FlashUtils.init(this);
		// The boolean result is ignored; a location fetch is triggered by the connectivity
		// receiver or by onActivityResult instead.
		checkLocationPermission();
		
		// Refetch the location whenever the connection comes back
		IntentFilter mIntentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
		connectivityReceiver = new ConnectivityReceiver();
		// CONNECTIVITY_ACTION is a sticky broadcast, so registering normally delivers the current
		// state right away, and an already connected device fetches its location without waiting
		// for a change.
		registerReceiver(connectivityReceiver, mIntentFilter);
		
		
		//For Connectivity Dialong Box
		if(NetworkUtil.getConnectivityStatus(this)==NetworkUtil.TYPE_NOT_CONNECTED){
			 // This dialog cannot be dismissed by back or an outside touch; only its accept button
			 // closes it.
			 final Dialog dialog = new Dialog(this);
	           
             dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
             dialog.setContentView(R.layout.compass_custom_dialog_internet);
             dialog.setCancelable(false);
             dialog.setCanceledOnTouchOutside(false);
             
             Window window = dialog.getWindow();
             window.setBackgroundDrawableResource(android.R.color.transparent);

             Button button = (Button)window.findViewById(R.id.buttonAccept);
             
             button.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});
             
             dialog.show();
		}

		// Banner fallback chain: the com.facebook.ads banner is tried first, a BannerAdView goes
		// into the same container if it fails, and the startapp Banner is shown only if that one
		// fails as well.
		if (AdConfig.adsEnabled) {
			// Facebook Banner
				AdView adView = new AdView(this, AdConfig.facebookBannerId, AdSize.BANNER_HEIGHT_50);
				RelativeLayout layout = (RelativeLayout) findViewById(R.id.banner_container2);
				layout.addView(adView);
				adView.loadAd();
			final Banner startAppBanner = (Banner) findViewById(R.id.startAppBanner2);

			adView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded(Ad ad) {
					// Only one banner is kept visible, so the startapp Banner is hidden once this
					// one has loaded.
					startAppBanner.hideBanner();
				}

				@Override
				public void onError(Ad ad, AdError error) {
					// AdMob Banner
					final RelativeLayout layout = (RelativeLayout) findViewById(R.id.banner_container2);
					// A new local that shadows the outer adView; it is added beside the failed
					// banner in banner_container2.
					final BannerAdView adView = new BannerAdView(BlueBell_MyLocation_Activity.this);
					adView.setAdSize(BannerSize.STANDARD);
					adView.setAdUnitId(AdConfig.admobBannerId);
					AdRequestSpec adRequest = new AdRequestSpec.Builder().build();
					adView.loadAd(adRequest);
					layout.addView(adView);
					startAppBanner.hideBanner();

					adView.setAdListener(new AdEventListener() {

						@Override
						public void onAdLoaded() {
							super.onAdLoaded();
							startAppBanner.hideBanner();
							layout.setVisibility(View.VISIBLE);
						}

						@Override
						public void onAdFailedToLoad(int i) {
							super.onAdFailedToLoad(i);
							if (AdConfig.startAppId != "") {
								startAppBanner.showBanner();
								// Hides the whole container, so the startapp Banner takes the
								// slot.
								layout.setVisibility(View.GONE);
							}
						}
					});

				}

				@Override
				public void onAdClicked(Ad ad) {

				}

				@Override
				public void onLoggingImpression(Ad ad) {

				}
			});
		}
		

		// Instantiate the interstitial ad
		fbInterstitialAd = new InterstitialAd(this, AdConfig.facebookInterstitialId);
		// The listener opens the pending screen when the ad is closed
		if (AdConfig.adsEnabled) {
			fbInterstitialAd.loadAd();
			try {
				fbInterstitialAd.setAdListener(new InterstitialAdListener() {

					@Override
					public void onError(Ad ad,
							AdError error) {
					}

					@Override
					public void onAdLoaded(Ad ad) {

					}

					@Override
					public void onAdClicked(Ad ad) {

					}

					@Override
					public void onLoggingImpression(Ad ad) {

					}

					@Override
					public void onInterstitialDisplayed(Ad ad) {

					}

					@Override
					public void onInterstitialDismissed(Ad ad) {
						// Finishes the navigation the click was waiting for, using the code stored
						// before show().
						if (pendingAction == 0) {
							startActivity(new Intent(BlueBell_MyLocation_Activity.this,
									BlueBell_ExtraActivity.class));
						} else if (pendingAction == 1) {
							addressMode = true;
							Intent locationIntent = new Intent(
									BlueBell_MyLocation_Activity.this,
									BlueBell_AddressGpsActivity.class);
							locationIntent.putExtra("MY_LOCATION", myLocation);
							startActivity(locationIntent);
						} else if (pendingAction == 2) {
							addressMode = false;
							openMapActivity();
						} else if (pendingAction == 3) {
							addressMode = true;
							Intent intent1 = new Intent(
									BlueBell_MyLocation_Activity.this,
									BlueBell_AddressGpsActivity.class);
							intent1.putExtra("MY_LOCATION", myLocation);
							startActivity(intent1);
						} else if (pendingAction == 4) {

						}
						// Loads the next ad so a later click can show one again.
						fbInterstitialAd.loadAd();
					}
				});
			} catch (Exception e) {
			}
		}
		
		// Constructed unconditionally because onClick calls isLoaded on it without a null check.
		adMobInterstitial = new InterstitialAdUnit(this);// Instantiate the interstitial

		if (AdConfig.adsEnabled) {
			try {
				// set the ad unit ID
				adMobInterstitial.setAdUnitId(AdConfig.admobInterstitialId);
				adMobInterstitial.setAdListener(new AdEventListener() {

					@Override
					public void onAdClosed() {
						if (pendingAction == 0) {
							startActivity(new Intent(
									BlueBell_MyLocation_Activity.this, BlueBell_ExtraActivity.class));
						} else if (pendingAction == 1) {
							addressMode = true;
							Intent locationIntent = new Intent(
									BlueBell_MyLocation_Activity.this,
									BlueBell_AddressGpsActivity.class);
							locationIntent.putExtra("MY_LOCATION", myLocation);
							startActivity(locationIntent);
						} else if (pendingAction == 2) {
							addressMode = false;
							openMapActivity();
						} else if (pendingAction == 3) {
							addressMode = true;
							Intent intent2 = new Intent(
									BlueBell_MyLocation_Activity.this,
									BlueBell_AddressGpsActivity.class);
							intent2.putExtra("MY_LOCATION", myLocation);
							startActivity(intent2);
						} else if (pendingAction == 4) {

						}
						// Same dispatch as the other close listener, then asks for a fresh ad for
						// the next click.
						requestInterstitialAd(); // request a new ad
					}

					@Override
					public void onAdLoaded() {
					}
				});
				requestInterstitialAd();
			} catch (Exception e) {
			}
		}
	}

	// load the next interstitial ad
	private void requestInterstitialAd() {
		// Builds a new request on every call; it is called once at setup and again after each
		// close.
		AdRequestSpec adRequest = new AdRequestSpec.Builder()
				.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
		adMobInterstitial.loadAd(adRequest);

	}

	@Override
	public void onBackPressed() {
				super.onBackPressed();
	}

	private void initSensors() {
		// initSensors runs after initViews, so it looks up the bubble and dial views again and
		// assigns mSensorManager a second time.
		mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		dialImage = (ImageView) findViewById(R.id.home__iv_bt_clocked);
		bubbleView = (ImageView) findViewById(R.id.bubble);
		mySensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);

		acc = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		mag = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

	}
	
	class ConnectivityReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Reads the state through NetworkUtil rather than from the intent extras; only Wi-Fi
			// or mobile starts a fetch, and disconnect broadcasts are ignored.
			int status = NetworkUtil.getConnectivityStatus(BlueBell_MyLocation_Activity.this);
			if (status == NetworkUtil.TYPE_WIFI ||status == NetworkUtil.TYPE_MOBILE) {
				fetchLocation();
			}
			
		}
		
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	/**
	 * Returns the permission state as it was before any request, so false still means a dialog or
	 * a system prompt may now be open.
	 */
	public boolean checkLocationPermission() {
		boolean isAuthorized = true;
		if (ContextCompat.checkSelfPermission(this,
				Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			isAuthorized = false;
			// When the user has already declined once, this explains first and asks for the
			// permission only from the dialog's button (PermissionRequestListener); otherwise it
			// asks directly.
			if (ActivityCompat.shouldShowRequestPermissionRationale(this,
					Manifest.permission.ACCESS_FINE_LOCATION))
				new AlertDialog
						.Builder(this)
						.setTitle("GPS is settings")
						.setMessage(
								"GPS is not enabled. Do you want to go to settings menu?")
						.setPositiveButton("Setting",
								new PermissionRequestListener()).create()
						.show();
			else {
				// Request code 99 is the same value onActivityResult matches to start a location
				// fetch.
				ActivityCompat.requestPermissions(this,
						new String[] { Manifest.permission.ACCESS_FINE_LOCATION },
						99);
			}
		}
		return isAuthorized;
	}

	// read the current position and look up its address
	private void fetchLocation() {
		// Each call builds a new AddressTask and GpsTracker; the address arrives later through
		// onAddressFound.
		addressMode = false;
		addressTask = new AddressTask(this, this);
		gpsTracker = new GpsTracker(BlueBell_MyLocation_Activity.this, this);
		if (gpsTracker.canGetLocation()) {
			latitude = gpsTracker.getLatitude();
			longitude = gpsTracker.getLongitude();
			// The coordinates are stored before the lookup starts, so myLocation holds a position
			// even if no address ever comes back.
			myLocation.setLongitude(longitude);
			myLocation.setLatitude(latitude);
			addressTask.execute(latitude, longitude);
		} else {
			// With no location source available, the tracker shows its own settings prompt, which
			// can lead to openLocationSettings below.
			gpsTracker.showSettingsAlert();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 99 starts a new fetch; every other result is ignored.
		switch (requestCode) {
		case 99:
			fetchLocation();
			break;
		default:
			break;
		}
	}

	// initialize objects that refer screen items
	private void initViews() {
		// During onCreate this field still has its default value false, so the else branch is what
		// builds the screen.
		if (addressMode) {
			startActivity(new Intent(this, BlueBell_AddressGpsActivity.class).putExtra(
					"MY_LOCATION", myLocation));
		} else {
			myLocation = new LocationInfo();
			myLocation.setAddress("");

			locationText = (TextView) findViewById(R.id.home__tv_location);
			locationText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
			locationText.setSelected(true);
			// This placeholder text also works as a flag: onResume compares it to tell whether an
			// address has arrived yet.
			locationText.setText("Wait...");
			locationText.setOnClickListener(this);

			magneticText = (BlueBell_TextView) findViewById(R.id.home__tv_magnetic);
			xText = (BlueBell_TextView) findViewById(R.id.home__tv_x);
			yText = (BlueBell_TextView) findViewById(R.id.home__tv_y);

			centerView = (ImageView) findViewById(R.id.home_iv_center);
			ballView = (ImageView) findViewById(R.id.home_iv_ball);
			lineCenterView = (ImageView) findViewById(R.id.home_iv_line_center);

			warningButton = (ImageView) findViewById(R.id.home__iv_bt_warning);

			mapButton = (LinearLayout) findViewById(R.id.home__iv_bt_map);

			flashButton = (LinearLayout) findViewById(R.id.home__iv_bt_flash);

			locationButton = (LinearLayout) findViewById(R.id.home__iv_bt_location);

			warningButton.setOnClickListener(this);
			locationButton.setOnClickListener(this);
			mapButton.setOnClickListener(this);
			flashButton.setOnClickListener(this);

			degreesText = (TextView) findViewById(R.id.home__tv_c);

			compassView = (ImageView) findViewById(R.id.home_iv_compass);
			// The helper's image fields are assigned after construction, so they are set before
			// onResume calls start().
			compassHelper = new CompassHelper(
					this, this, this);

			// Shows the startup dialog only while the shared StartupState flag is still false.
			if (!StartupState.dialogShown)
				new StartupDialog(this,
						this).show();

			compassHelper.compassImage = (ImageView) findViewById(R.id.home_iv_compass);
			compassHelper.ballImage = ballView;
			
			mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
			clockedButton = (ImageView) findViewById(R.id.home__iv_bt_clocked);
			
		}
	}

	private void openMapActivity() {
		// Sends the current myLocation, with or without an address yet, to the map screen.
		Intent locationIntent = new Intent(this,
				BlueBell_MapActivity.class);
		locationIntent.putExtra("MY_LOCATION", myLocation);
		startActivity(locationIntent);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	private Camera camera;
	/**
	 * Low-pass weight: each new accelerometer reading moves the stored value 30% of the way toward
	 * it.
	 */
	float smoothingFactor = 0.3f;
	boolean flashOn = false;
	AngleAverager azimuthFilter = new AngleAverager();
	/**
	 * Holds up to five recent headings for smoothAzimuth.
	 */
	List<Double> azimuthHistory = new ArrayList<Double>();

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with compassHelper.start() in onResume; unregisterListener(this) drops every
		// sensor registered below.
		compassHelper.stop();
		mSensorManager.unregisterListener(this);
	}

	/**
	 * Stays 0 in this class and gates both the orientation sensor registration and the
	 * accelerometer branch of onSensorChanged.
	 */
	int sensorState = 0;

	@Override
	protected void onResume() {
		super.onResume();
		compassHelper.start();
		// Retries only if no address has come back and an earlier fetch created a tracker.
		if (locationText.getText().toString().equals("Wait...")
				&& gpsTracker != null) {
			fetchLocation();
		}
		// Uses the game rate so the bubble animation gets frequent updates.
		if (sensorState == 0)
			mSensorManager.registerListener(this, mySensor,
					SensorManager.SENSOR_DELAY_GAME);

		mSensorManager.registerListener(this, mySensor,
				SensorManager.SENSOR_DELAY_GAME);
		mSensorManager.registerListener(this, acc,
				SensorManager.SENSOR_DELAY_GAME);
		mSensorManager.registerListener(this, mag,
				SensorManager.SENSOR_DELAY_GAME);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Also stopped here, besides onPause.
		compassHelper.stop();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

	// Click event handler
	@Override
	public void onClick(View v) {
		// Ad preference differs by button: the location text and map button try the
		// InterstitialAdUnit first, while the warning and location buttons try the
		// com.facebook.ads interstitial first. With neither loaded, the screen opens directly and
		// StartAppAd.showAd follows.
		switch (v.getId()) {
		case R.id.home__tv_location:
			pendingAction = 1;
			if (adMobInterstitial.isLoaded()) {
				adMobInterstitial.show();
			} else if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) {
				fbInterstitialAd.show();
			} else {
				// Without an ad, this branch does the same work the close listeners do for code 1.
				addressMode = true;
				Intent intent = new Intent(this, BlueBell_AddressGpsActivity.class);
				intent.putExtra("MY_LOCATION", myLocation);
				startActivity(intent);
				// StartApp interstitial
				if (AdConfig.startAppId != "")
					StartAppAd.showAd(this);
			}
			break;
		case R.id.home__iv_bt_warning:
			pendingAction = 0;
			if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) {
				fbInterstitialAd.show();
			} else if (adMobInterstitial.isLoaded()) {
				adMobInterstitial.show();
			} else {
				startActivity(new Intent(this, BlueBell_ExtraActivity.class));
				// StartApp interstitial
				if (AdConfig.startAppId != "")
					StartAppAd.showAd(this);
			}
			break;
		case R.id.home__iv_bt_map:
			pendingAction = 2;
			if (adMobInterstitial.isLoaded()) {
				adMobInterstitial.show();
			} else if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) {
				fbInterstitialAd.show();
			} else {
				addressMode = false;
				openMapActivity();
				// StartApp interstitial
				if (AdConfig.startAppId != "")
					StartAppAd.showAd(this);
			}
			break;
		case R.id.home__iv_bt_flash:
			// From API 23 the camera permission must be granted at run time; without it this click
			// only sends the request with code 100 and leaves the torch unchanged.
			if (Build.VERSION.SDK_INT >= 23) {
				if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
					if (FlashUtils.hasFlash(getPackageManager())) {
						// flashOn mirrors the torch state and changes only after setFlashEnabled
						// has returned.
						if (flashOn) {
							setFlashEnabled(false);
							flashOn = false;
						} else {
							setFlashEnabled(true);
							flashOn = true;
						}
					} else {
						AlertDialog alertDialog = new AlertDialog.Builder(this).create();
				        // Sets the dialog window type explicitly before showing it.
				        alertDialog.getWindow().setType(LayoutParams.TYPE_APPLICATION);
				        alertDialog.setTitle("No Camera Flash");
				        alertDialog.setMessage("The device's camera doesn't support flash.");
				        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new FlashSupportErrorListener());
				        alertDialog.show();
					}
				} else {
					requestPermissions(new String[]{Manifest.permission.CAMERA} , 100);
				}
			} else {
				if (FlashUtils.hasFlash(getPackageManager())) {
					if (flashOn) {
						setFlashEnabled(false);
						flashOn = false;
					} else {
						setFlashEnabled(true);
						flashOn = true;
					}
				} else {
					AlertDialog alertDialog = new AlertDialog.Builder(this).create();
			        alertDialog.getWindow().setType(LayoutParams.TYPE_APPLICATION);
			        alertDialog.setTitle("No Camera Flash");
			        alertDialog.setMessage("The device's camera doesn't support flash.");
			        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new LegacyFlashErrorListener());
			        alertDialog.show();
				}
			}
			break;
		case R.id.home__iv_bt_location:
			pendingAction = 3;
			if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) {
				fbInterstitialAd.show();
			} else if (adMobInterstitial.isLoaded()) {
				adMobInterstitial.show();
			} else {
				addressMode = true;
				Intent intent = new Intent(this, BlueBell_AddressGpsActivity.class);
				intent.putExtra("MY_LOCATION", myLocation);
				startActivity(intent);
				// StartApp interstitial
				if (AdConfig.startAppId != "")
					StartAppAd.showAd(this);
			}
			break;
		}
	}
	
	/**
	 * Both dialog listeners only log the message; the dialog closes through its own button.
	 */
	class FlashSupportErrorListener implements android.content.DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			Log.e("err", "The device's camera doesn't support flash.");
		}
	}
	
	class LegacyFlashErrorListener implements android.content.DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			Log.e("err", "The device's camera doesn't support flash.");
		}
	}

	/**
	 * Opens the camera only when it is not already held, sets torch mode, and starts a preview on
	 * a throwaway SurfaceTexture, because the legacy Camera API needs a preview target before
	 * startPreview. Turning it off stops the preview, releases the camera and clears the field, so
	 * the next call opens it again.
	 */
	public void setFlashEnabled(boolean flashEnabled) {
		if (camera == null) {
			camera = Camera.open();
		}
		Camera.Parameters p = camera.getParameters();
		if (flashEnabled) {
			p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
			camera.setParameters(p);
			try {
				camera.setPreviewTexture(new SurfaceTexture(0));
			} catch (IOException e) {
			}
			camera.startPreview();
		} else {
			p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
			camera.setParameters(p);
			camera.stopPreview();
			camera.release();
			// Clearing the field makes the null check above reopen the camera next time, instead
			// of using a released one.
			camera = null;
		}
	}

	private ImageView bubbleView, dialImage;
	private double ballOffsetX, ballOffsetY;
	private double tiltAngle;
	private boolean ballFrozen;

	/**
	 * The coordinates are pixel offsets from the view's layout position, and the duration is in
	 * milliseconds; fillAfter keeps the bubble at dest after the animation ends.
	 */
	private void animateBall(View v, double[] source, double[] dest, int speed) {
		TranslateAnimation ballAnimation;
		ballAnimation = new TranslateAnimation((float) source[0],
				(float) dest[0], (float) source[1], (float) dest[1]);
		ballAnimation.setDuration(speed);
		ballAnimation.setFillEnabled(true);
		ballAnimation.setFillAfter(true);
		v.startAnimation(ballAnimation);

	}

	/**
	 * Normalises gravity and scales its x and y parts by the free travel radius. Example: gravity
	 * (4.9, 0, 8.5) has norm about 9.81, so ux ≈ 0.5; with a 300 px dial and a 60 px bubble the
	 * radius is 150 − 30 = 120, giving ballOffsetX ≈ −60 and a drawn destination of +60 px.
	 */
	private void updateBallOffset() {
		// convert gravity vector to unit vector
		double norm = Math.sqrt(mGravity[0] * mGravity[0] + mGravity[1]
				* mGravity[1] + mGravity[2] * mGravity[2]);
		double ux = mGravity[0] / norm;
		double uy = mGravity[1] / norm;
		double uz = mGravity[2] / norm;
		// The angle between the plane's surface and gravity is also the angle
		// between the plane's normal and gravity.
		tiltAngle = Math.toDegrees(Math.acos(uz));
		ballOffsetX = -Math.toDegrees(Math.asin(ux));
		ballOffsetY = Math.toDegrees(Math.asin(uy));

		// the ball may move up to the dial's radius minus its own radius
		final int maxTiltRadius = dialImage.getWidth() / 2 - (bubbleView
				.getWidth() / 2);
		// These lines replace the degree values computed just above, so the bubble position is in
		// pixels.
		ballOffsetX = -ux * maxTiltRadius;
		ballOffsetY = uy * maxTiltRadius;
	}

	SensorManager mSensorManager;

	@Override
	
	public void onSensorChanged(SensorEvent event) {
		// Clones event.values because the framework reuses that array, while mGravity is kept and
		// overwritten in place by the filter.
		if (sensorState == 0) {
			switch (event.sensor.getType()) {

			case Sensor.TYPE_ACCELEROMETER:
				// smooth the accelerometer readings with a low-pass filter
				mGravity = lowPassFilter(event.values.clone(), mGravity,
						smoothingFactor);
				updateBallOffset();
				if (!ballFrozen) {
					double[] startPoint = new double[] { previousX, previousY };
					double[] destPoint = new double[] { -ballOffsetX,
							-ballOffsetY };
					animateBall(bubbleView, startPoint, destPoint, 210);
					previousX = -ballOffsetX;
					previousY = -ballOffsetY;
				}
				break;
			}
		}

		// Runs for every sensor event once both vectors exist, not only for accelerometer events.
		if (mGravity != null && mGeomagnetic != null) {

			float RT[] = new float[9];
			float I[] = new float[9];
			// getRotationMatrix returns false when the vectors cannot give a valid rotation, for
			// example near free fall, and then nothing is updated.
			if (SensorManager.getRotationMatrix(RT, I, mGravity, mGeomagnetic)) {
	
				float orientation[] = new float[3];
	
				SensorManager.getOrientation(RT, orientation);
	
				// orientation[0] is the azimuth in radians, from −π to π, so the value here ranges
				// from −180° to 180°.
				double myHeading = Math.toDegrees(orientation[0]);
				myHeading = smoothAzimuth(myHeading);
				updateBallOffset();
				if (!ballFrozen) {
					double[] startPoint = new double[] { previousX,
							previousY };
					double[] destPoint = new double[] { -ballOffsetX,
							-ballOffsetY };
					animateBall(bubbleView, startPoint, destPoint, 210);
					previousX = -ballOffsetX;
					previousY = -ballOffsetY;
				}
			}
		}
	}

	/**
	 * Keeps a sliding window of the last five headings; with only one entry it returns that value,
	 * and otherwise AngleAverager combines the window.
	 */
	private double smoothAzimuth(double newAzimuth) {
		azimuthHistory.add(newAzimuth);
		if (azimuthHistory.size() > 5) {
			azimuthHistory.remove(0);
		}
		double average = azimuthHistory.size() > 1 ? azimuthFilter
				.average(azimuthHistory) : newAzimuth;
		return average;
	}

	/**
	 * Exponential smoothing in place. Example: output 9.0, input 10.0, alpha 0.3 gives 9.0 + 0.3 ×
	 * 1.0 = 9.3. On the first call, when output is null, the input array itself is returned and
	 * becomes the stored state.
	 */
	protected float[] lowPassFilter(float[] input, float[] output, float alpha) {
		if (output == null)
			return input;
		for (int i = 0; i < input.length; i++) {
			output[i] = output[i] + alpha * (input[i] - output[i]);
		}
		return output;
	}

	@Override
	public void onAzimuthChanged(float heading) {
		// Sorts the heading into 45° sectors centred on the eight compass points, and the degree
		// value is cut to a whole number. Example: 100.7 gives "100°E" and 350 gives "350°N",
		// because north also covers values above 337.
		if (heading >= 0 && heading < 23 || heading <= 360 && heading > 337)
			degreesText.setText((int)heading + "\u00B0N");
		else if (heading >= 293 && heading <= 337)
			degreesText.setText((int)heading + "\u00B0NW");
		else if (heading >= 248 && heading <= 292)
			degreesText.setText((int)heading + "\u00B0W");
		else if (heading >= 203 && heading <= 247)
			degreesText.setText((int)heading + "\u00B0SW");
		else if (heading >= 158 && heading <= 202)
			degreesText.setText((int)heading + "\u00B0S");
		else if (heading >= 113 && heading <= 157)
			degreesText.setText((int)heading + "\u00B0SE");
		else if (heading >= 68 && heading <= 112)
			degreesText.setText((int)heading + "\u00B0E");
		else if (heading >= 23 && heading <= 67)
			degreesText.setText((int)heading + "\u00B0NE");
	}

	@Override
	public void onMagneticFieldChanged(double val) {
		// Rounds to the nearest whole number and adds the microtesla sign.
		magneticText.setText(Math.round(val) + "\u03BCT");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Paired with the registerReceiver call in onCreate.
		unregisterReceiver(connectivityReceiver);
		// A torch left on is turned off, which releases the camera with the screen.
		if (flashOn) {
			setFlashEnabled(false);
			flashOn = false;
		}
	}

	@Override
	public void onCloseRequested() {
		// Called back by a component created with this as the listener.
		finish();
	}

	@Override
	public void onAddressFound(String address) {
		// Replacing the "Wait..." text stops the retry in onResume.
		locationText.setText(address);
		myLocation.setAddress(address);
	}

	@Override
	public void openLocationSettings() {
		// Opens the system location settings page for the user.
		startActivityForResult(new Intent(
				android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1);
	}

	/**
	 * Runs from the positive button of the explanation dialog in checkLocationPermission, with the
	 * same request code 99.
	 */
	class PermissionRequestListener implements
			DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			ActivityCompat.requestPermissions(
					BlueBell_MyLocation_Activity.this,
					new String[] { Manifest.permission.ACCESS_FINE_LOCATION },
					99);
		}
	}
}
