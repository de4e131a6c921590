/*
 * Runs the map screen where the user draws, saves, edits and deletes area and distance measures,
 * and also drives a compass heading, magnetic readout, bubble level and address label from device
 * sensors and location. Touches on the map fragment go to a PolygonEditor or PolylineEditor chosen
 * by measureType, and those editors report back through onMeasureChanged, which formats the live
 * value in the unit stored by PreferenceManager. Saved measures live in MeasureDatabase and are
 * mirrored in AppData.measures; redrawMeasures reloads and repaints them, while selectedMeasureId
 * and AppData.selectedMeasure track the one the user has picked. Toolbar menus are swapped as the
 * mode changes, and menuMode tells back-press whether to leave the screen or return to the plain
 * map. Several database writes and redraws run 100 ms later through a Handler, and googleMap must
 * have been set by onMapReady before most map paths work.
 */
package gps.areacalculator.bluebell.landarea.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.PermissionChecker;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.gms.maps.model.LatLng;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;

import gps.areacalculator.bluebell.R;
import gps.areacalculator.bluebell.compass.compassutils.BlueBell_TextView;
import gps.areacalculator.bluebell.compass.homescreen.BlueBell_AddressGpsActivity;
import gps.areacalculator.bluebell.landarea.map.MySupportMapFragment;
import gps.areacalculator.bluebell.landarea.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfig;
import unnamed.AddressListener;
import unnamed.AddressTask;
import unnamed.AdEventListener;
import unnamed.AdRequestSpec;
import unnamed.AngleAverager;
import unnamed.AppData;
import unnamed.BannerAdView;
import unnamed.BannerSize;
import unnamed.CameraUpdates;
import unnamed.CompassHelper;
import unnamed.CompassListener;
import unnamed.ConfirmDialog;
import unnamed.ConfirmDialogBuilder;
import unnamed.ConfirmDialogListener;
import unnamed.DrawerBuilder;
import unnamed.DrawerFragment;
import unnamed.InterstitialAdUnit;
import unnamed.LocationInfo;
import unnamed.LocationUpdateListener;
import unnamed.MagneticFieldListener;
import unnamed.MapController;
import unnamed.MapMarker;
import unnamed.MapReadyListener;
import unnamed.MeasureChangeListener;
import unnamed.MeasureDatabase;
import unnamed.MeasureLoader;
import unnamed.MeasurePoint;
import unnamed.MeasureRecord;
import unnamed.MenuDrawerItem;
import unnamed.OnDrawerItemClickListener;
import unnamed.PlaceSearch;
import unnamed.PlayServicesUtil;
import unnamed.PolygonEditor;
import unnamed.PolygonSpec;
import unnamed.PolylineEditor;
import unnamed.PolylineSpec;
import unnamed.ServicesRepairableException;
import unnamed.ServicesUnavailableException;
import unnamed.TouchableWrapper;
import unnamed.UnitConverter;

/**
 * One activity serves as the listener for sensor events, compass callbacks, map readiness,
 * location fixes, reverse-geocoded addresses, magnetic values and measure edits; the state these
 * callbacks share is held in the fields below.
 */
@SuppressLint("WrongConstant")
public class MapsActivity extends AppCompatActivity implements SensorEventListener, CompassListener, MapReadyListener, LocationUpdateListener, AddressListener, MagneticFieldListener, MeasureChangeListener

{
    /**
     * Minimum movement in pixels, on either axis, before a pointer move is passed to an editor as
     * a drag; smaller jitter after touch-down is ignored.
     */
    private final float TOUCH_SLOP = 10;
    /**
     * Request code for the place search screen; onActivityResult checks it before the fixed codes
     * 99 (save or rename screen) and 98 (saved list).
     */
    int placePickerRequest = 1;
    Toolbar toolbar;
    /**
     * Set only in onMapReady and null before that; setMapType and updateMapTypeMenu check it for
     * null, the other users expect it to be set.
     */
    private MapController googleMap;
    /**
     * Screen position of the last ACTION_DOWN, kept so later ACTION_MOVE events can be measured
     * against TOUCH_SLOP.
     */
    private float touchDownX;
    private GestureDetectorCompat gestureDetector;
    private float touchDownY;
    /**
     * Position of the current area unit in areaUnitNames, filled by loadUnitPreferences so the
     * unit dialog opens with that entry checked.
     */
    int areaUnitIndex = 0;
    /**
     * 99 means the plain map menu is showing and 1 means a draw, save or edit menu is;
     * onBackPressed finishes the activity only at 99 and otherwise returns to the map.
     */
    int menuMode = 99;
    int measureType = 0;
    // 0 none
    // 1 area
    // 2 distance
    int distanceUnitIndex = 0;
    /**
     * Low-pass filtered accelerometer vector, null until the first reading; lowPassFilter adopts
     * that first sample as the starting state.
     */
    float[] gravity;
    /**
     * Magnetometer vector for the rotation matrix; the heading block in onSensorChanged runs only
     * while both this and gravity are non-null.
     */
    float[] geomagnetic;
    private ImageView compassView;

    private CompassHelper compassController;
    private ImageView ballView;
    private ImageView centerLineView;
    private TextView headingText;
    private boolean addressRequested;
    /**
     * Bubble offset applied by the last animation; the next TranslateAnimation starts from here so
     * the bubble glides from where it is drawn instead of jumping back to the centre.
     */
    private double previousBubbleX;
    private LocationInfo addressHolder;
    /**
     * While true, sensor updates still compute offsets but the bubble is not animated to them.
     */
    private boolean bubbleLocked;
    /**
     * Bubble displacement from the level centre in pixels once updateOrientation has scaled it; it
     * is negated when animated.
     */
    private double bubbleOffsetX;
    private TextView locationText;
    private double bubbleOffsetY;
    /**
     * Inclination of the device from flat, in degrees: 0 when gravity lies along the z axis, 90
     * when the device stands on its edge.
     */
    private double tiltAngle;
    private BlueBell_TextView magneticText;
    private double previousBubbleY;

    private Banner startAppBanner;
    private InterstitialAdUnit adMobInterstitial;
    private InterstitialAd facebookInterstitial;
    private ImageView levelIndicator;
    private ImageView bubbleView;
    SensorManager sensorManager;
    private Sensor accelerometer;
    private Sensor magneticSensor;

    private FragmentManager fragmentManager;
    /**
     * Drawer shown from the toolbar or from onHamburgerr; its click positions follow the order of
     * buildToolItems.
     */
    private DrawerFragment drawerController;
    /**
     * Where to go once an interstitial closes: 0 opens the saved-measure list, 1 opens settings.
     * It is written before show() because the close callbacks read it later.
     */
    private int pendingAdTarget;

    /**
     * True while a saved measure's geometry is open in an editor; redrawMeasures then leaves that
     * measure's static shape off the map.
     */
    boolean editingMeasure = false;

    /**
     * One-shot flag consumed by centerOnLocation; it is set just before each call, so only the
     * first call after it moves the camera.
     */
    boolean waitingForLocation = false;
    /**
     * The unit dialog currently open, kept so the choice callback can dismiss it after applying
     * the unit.
     */
    Dialog unitDialog;

    /**
     * Gates the accelerometer branch of onSensorChanged and the first registration in onResume;
     * both run only when the value is 0.
     */
    int sensorMode = 0;

    /**
     * Maps the heading to one of eight 45-degree sectors centred on the cardinal and intercardinal
     * points and shows the angle truncated to an int. For example 300.7 falls in (292, 337] and
     * shows 300°NW, while 22.9 is below 23 and shows 22°N. An angle below 0 or above 360 matches
     * no branch and leaves the text as it was.
     */
    @Override
    public void onAzimuthChanged(float angle) {
        if ((angle >= 0 && angle < 23) || (angle <= 360 && angle > 337)) {
            headingText.setText(((int) angle) + "°N");
        } else if (angle > 292 && angle <= 337) {
            headingText.setText(((int) angle) + "°NW");
        } else if (angle > 247 && angle <= 292) {
            headingText.setText(((int) angle) + "°W");
        } else if (angle > 202 && angle <= 247) {
            headingText.setText(((int) angle) + "°SW");
        } else if (angle > 157 && angle <= 202) {
            headingText.setText(((int) angle) + "°S");
        } else if (angle > 112 && angle <= 157) {
            headingText.setText(((int) angle) + "°SE");
        } else if (angle > 67 && angle <= 112) {
            headingText.setText(((int) angle) + "°E");
        } else if (angle >= 23 && angle <= 67) {
            headingText.setText(((int) angle) + "°NE");
        }
    }

    /**
     * Rounds the field strength to whole microtesla, so 47.6 shows as 48μT.
     */
    @Override
    public void onMagneticFieldChanged(double magnetic) {
        this.magneticText.setText(Math.round(magnetic) + "\u03bcT");
    }

    /**
     * Exponential smoothing in place: each component moves a fraction alpha of the way toward the
     * new sample. With alpha 0.3, a stored 0 and a new 10 give 3, then 5.1 on a second identical
     * sample. When output is null the input array itself is returned and becomes the stored state,
     * which is why the caller passes a clone of the event values rather than the event's own
     * array.
     */
    protected float[] lowPassFilter(float[] input, float[] output, float alpha) {
        if (output == null) return input;

        for (int i = 0; i < input.length; i++) {
            output[i] = output[i] + alpha * (input[i] - output[i]);
        }
        return output;
    }


    /**
     * Alpha for lowPassFilter: a smaller value smooths more but trails the real tilt further
     * behind.
     */
    float smoothingFactor = 0.3f;
    private Sensor orientationSensor;

    /**
     * Derives tilt and bubble offsets from the filtered gravity vector. Gravity is first scaled to
     * unit length, so only its direction matters. The asin-based degree offsets are overwritten in
     * the try block by pixel offsets and survive only if a view is null and the scaling throws. A
     * zero-length gravity vector divides zero by zero and gives NaN offsets.
     */
    private void updateOrientation() {
        double norm = Math.sqrt(gravity[0] * gravity[0] + gravity[1] * gravity[1] + gravity[2] * gravity[2]);
        double[] g = {gravity[0] / norm, gravity[1] / norm, gravity[2] / norm};

        double inclination = Math.acos(g[2]);
        tiltAngle = Math.toDegrees(inclination);
        bubbleOffsetX = -Math.toDegrees(Math.asin(g[0]));
        bubbleOffsetY = Math.toDegrees(Math.asin(g[1]));

        try {
            // Scale the normalized gravity to the free radius of the level indicator.
            double r = this.levelIndicator.getWidth() / 2 - this.bubbleView.getWidth() / 2;
            // Example: an indicator 200 px wide and a bubble 40 px wide give r = 100 - 20 = 80;
            // with g[0] = 0.5 the x offset becomes -40 px. The widths are ints, so each half is
            // truncated before the subtraction.
            bubbleOffsetX = -g[0] * r;
            bubbleOffsetY = +g[1] * r;
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * fillAfter keeps the view drawn at the end point once the animation finishes, while its
     * layout position never changes; that is why callers track previousBubbleX and
     * previousBubbleY, since every new animation must begin where the last one visually stopped.
     */
    private void animateBubble(View bubble, double[] startposition, double[] endposition, int duration) {
        // The animation runs on the bubble view from the previous offset to the new one.
        TranslateAnimation translate = new TranslateAnimation((float) startposition[0], (float) endposition[0], (float) startposition[1], (float) endposition[1]);
        translate.setDuration(duration);
        translate.setFillEnabled(true);
        translate.setFillAfter(true);
        bubble.startAnimation(translate);
    }

    /**
     * Sliding window of the most recent headings, holding at most five entries.
     */
    List<Double> historydegrees = new ArrayList<Double>();

    AngleAverager headingSmoother = new AngleAverager();

    /**
     * Adds the reading to the window and returns the circular average of the window; a single
     * reading comes back unchanged.
     */
    private double smoothAzimuth(double degree) {

        historydegrees.add(degree);
        // Appending and then trimming from the front keeps the newest five: on the sixth reading
        // the oldest one is dropped.
        if (historydegrees.size() > 5) {
            historydegrees.remove(0);
        }
        if (historydegrees.size() > 1) {
            // Averaging is left to AngleAverager; a plain arithmetic mean would break where
            // headings wrap past 0 and 360.
            degree = headingSmoother.average(historydegrees);
        }
        return degree;


    }

    /**
     * Accelerometer events refresh gravity and move the bubble; then, on every event of any type,
     * the heading block recomputes the rotation matrix when both vectors exist and moves the
     * bubble again from the same gravity.
     */
    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorMode == 0) {
            switch (sensorEvent.sensor.getType()) {

                case Sensor.TYPE_ACCELEROMETER:
                    // The values array is cloned because lowPassFilter may keep the array it is
                    // given as the stored state.
                    gravity = lowPassFilter(sensorEvent.values.clone(), gravity, smoothingFactor);
                    updateOrientation();
                    if (!bubbleLocked) {
                        // Offsets are negated before animating, and the negated values are stored
                        // as the start point of the next animation; each move lasts 210 ms.
                        animateBubble(bubbleView, new double[]{this.previousBubbleX, this.previousBubbleY}, new double[]{-this.bubbleOffsetX, -this.bubbleOffsetY}, 210);
                        previousBubbleX = -this.bubbleOffsetX;
                        previousBubbleY = -this.bubbleOffsetY;
                    }

                    break;
            }
        }
        if (gravity != null && geomagnetic != null) {
            float R[] = new float[9];
            float I[] = new float[9];

            boolean haveRotationMatrix = false;

            // getRotationMatrix returns false when the two vectors cannot give a valid matrix, for
            // instance in free fall, and the block is skipped then.
            haveRotationMatrix = SensorManager.getRotationMatrix(R, I, gravity, geomagnetic);

            if (haveRotationMatrix) {

                float orientation[] = new float[3];

                // orientation[0] is the azimuth in radians and is converted to degrees before
                // smoothing.
                SensorManager.getOrientation(R, orientation);

                smoothAzimuth(Math.toDegrees(orientation[0]));

                updateOrientation();
                if (!bubbleLocked) {
                    animateBubble(bubbleView, new double[]{this.previousBubbleX, this.previousBubbleY}, new double[]{-this.bubbleOffsetX, -this.bubbleOffsetY}, 210);
                    previousBubbleX = -this.bubbleOffsetX;
                    previousBubbleY = -this.bubbleOffsetY;
                }
            }

        }


    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public TransitionManager getContentTransitionManager() {
        return super.getContentTransitionManager();
    }

    /**
     * The order of this list fixes the click positions handled in initDrawer: 0 close, 1 Map, 2
     * Saved Measure, 3 Distance, 4 Area, 5 Settings. Inserting or reordering an item shifts every
     * case there.
     */
    private List<MenuDrawerItem> buildToolItems() {
        List<MenuDrawerItem> items = new ArrayList<>();


        // Untitled first entry with only a close icon; initDrawer has no case for its position 0.
        final MenuDrawerItem closeDrawerItem = new MenuDrawerItem();
        closeDrawerItem.setIconResource(R.drawable.ic_close);
        closeDrawerItem.setColorResource(R.color.colorPrimaryDark);
        final MenuDrawerItem mapItem = new MenuDrawerItem("Map");
        mapItem.setIconResource(R.drawable.ic_overflow_map);
        mapItem.setColorResource(R.color.colorPrimaryDark);
        final MenuDrawerItem savedMeasureItem = new MenuDrawerItem("Saved Measure");

        savedMeasureItem.setIconBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_save));
        savedMeasureItem.setColorResource(R.color.colorPrimaryDark);
        final MenuDrawerItem distanceItem = new MenuDrawerItem("Distance");
        distanceItem.setIconDrawable(new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.ic_distance)));
        distanceItem.setColorResource(R.color.colorPrimaryDark);
        final MenuDrawerItem areaItem = new MenuDrawerItem("Area");
        areaItem.setIconResource(R.drawable.ic_area);
        areaItem.setColorResource(R.color.colorPrimaryDark);
        final MenuDrawerItem settingsItem = new MenuDrawerItem("Settings");
        settingsItem.setIconResource(R.drawable.ic_setting_dark);
        settingsItem.setColorResource(R.color.colorPrimaryDark);

        items.add(closeDrawerItem);
        items.add(mapItem);
        items.add(savedMeasureItem);
        items.add(distanceItem);
        items.add(areaItem);
        items.add(settingsItem);
        return items;
    }

    /**
     * Builds the drawer fragment once; it is shown later under DrawerFragment.TAG, and the tag
     * lookup before each show keeps a second copy from being added.
     */
    private void initDrawer() {
        // Build the view options.
        DrawerBuilder options = new DrawerBuilder();
        options.withItemHeight((int) getResources().getDimension(R.dimen.tool_bar_height));
        options.withItems(buildToolItems());
        options.setClosableOutside(false);
        // Create the embedded fragment.
        drawerController = DrawerFragment.newInstance(options);
        // Add listener for drawer item clicks.
        drawerController.setOnItemClickListener(new OnDrawerItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {


                switch (position) {
                    // Map starts a new instance of this activity; the current one is not finished,
                    // so it stays in the back stack.
                    case 1:
                        Intent intent = new Intent(MapsActivity.this, MapsActivity.class);
                        startActivity(intent);

                        break;
                    case 2:
                        // Saved Measure: the target is recorded first, then the first loaded
                        // interstitial, facebookInterstitial before adMobInterstitial, is shown
                        // and its close callback opens the list. If neither is loaded the list
                        // opens at once, and StartAppAd.showAd may follow depending on
                        // AdConfig.startAppId.
                        pendingAdTarget = 0;
                        if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                            facebookInterstitial.show();
                        } else if (adMobInterstitial.isLoaded()) {


                            adMobInterstitial.show();

                        } else {
                            openSavedMeasures();
                            if (AdConfig.startAppId != "") {
                                StartAppAd.showAd(MapsActivity.this);
                            }
                        }
                        break;
                    // Distance and Area repeat distanceButtonListener and areaButtonListener:
                    // reveal the delete-point control, drop the other editor, set measureType and
                    // menuMode, create a fresh editor on googleMap and switch to the save menu.
                    case 3:
                        findViewById(R.id.ll_delete_marker).setVisibility(View.VISIBLE);
                        areaMeasure = null;
                        menuMode = 1;
                        measureType = 2;
                        distanceMeasure = new PolylineEditor(googleMap, MapsActivity.this);
                        showSaveMenu();

                        break;
                    case 4:
                        findViewById(R.id.ll_delete_marker).setVisibility(View.VISIBLE);
                        distanceMeasure = null;
                        measureType = 1;
                        menuMode = 1;
                        areaMeasure = new PolygonEditor(googleMap, MapsActivity.this, MapsActivity.this);

                        showSaveMenu();
                        break;
                    case 5:
                        // Settings tries the interstitials in the reverse order, adMobInterstitial
                        // first, and falls back to opening settings directly in the same way.
                        pendingAdTarget = 1;
                        if (adMobInterstitial.isLoaded()) {

                            adMobInterstitial.show();

                        } else {
                            if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {

                                facebookInterstitial.show();


                            } else {
                                openSettings();
                                if (AdConfig.startAppId != "") {
                                    StartAppAd.showAd(MapsActivity.this);
                                }

                            }

                        }

                        break;
                }
            }
        });
    }


    /**
     * Starts a new area drawing. The distance editor is dropped so only one editor receives
     * touches, and the floating menu is collapsed before the toolbar switches to the save menu.
     */
    View.OnClickListener areaButtonListener = new View.OnClickListener() {

        @Override
        @SuppressLint("WrongConstant")
        public void onClick(View v) {

            findViewById(R.id.ll_delete_marker).setVisibility(View.VISIBLE);
            distanceMeasure = null;
            measureType = 1;
            menuMode = 1;
            areaMeasure = new PolygonEditor(googleMap, MapsActivity.this, MapsActivity.this);

            ((FloatingActionsMenu) findViewById(R.id.multiple_actions)).collapse();
            showSaveMenu();


        }
    };

    /**
     * Chooses the unit dialog from what is on screen: the type being drawn, or else the type of
     * the selected saved measure. Preferences are read first so the dialog opens with the current
     * unit checked.
     */
    View.OnClickListener editButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (measureType == 1 || (AppData.selectedMeasure != null && AppData.selectedMeasure.measureType == 1)) {
                loadUnitPreferences();
                showAreaUnitDialog();
            } else if (measureType == 2 || (AppData.selectedMeasure != null && AppData.selectedMeasure.measureType == 2)) {
                loadUnitPreferences();
                showDistanceUnitDialog();
            }
        }
    };

    /**
     * Removes the point selected in whichever editor is active; deletePoint returning false means
     * nothing was selected, which is reported with a toast. With no editor active the tap does
     * nothing.
     */
    View.OnClickListener deleteMarkerListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (areaMeasure != null) {
                if (!areaMeasure.deletePoint()) {
                    Toast.makeText(getApplicationContext(), "No point Selected... ", Toast.LENGTH_SHORT).show();
                }
            } else if (distanceMeasure != null) {
                if (!distanceMeasure.deletePoint()) {
                    Toast.makeText(getApplicationContext(), "No point Selected... ", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    /**
     * Starts a new distance drawing with the same steps as areaButtonListener, the two editors'
     * roles swapped.
     */
    View.OnClickListener distanceButtonListener = new View.OnClickListener() {

        @Override
        @SuppressLint("WrongConstant")
        public void onClick(View v) {

            findViewById(R.id.ll_delete_marker).setVisibility(View.VISIBLE);
            areaMeasure = null;
            menuMode = 1;
            measureType = 2;
            distanceMeasure = new PolylineEditor(googleMap, MapsActivity.this);

            ((FloatingActionsMenu) findViewById(R.id.multiple_actions)).collapse();
            showSaveMenu();


        }
    };

    /**
     * Setup order: drawer, banner and interstitial units, a reset of the shared AppData selection,
     * a Play services check, the asynchronous map request with its touch routing, and finally
     * initViews, which binds the views and sensors that onResume uses.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        this.fragmentManager = getSupportFragmentManager();
        initDrawer();

        if (AdConfig.adsEnabled) {

            // startAppBanner works as a fallback: it is hidden once bannerView is added and again
            // when bannerView loads, and shown from onAdFailedToLoad.
            startAppBanner = (Banner) findViewById(R.id.startAppBanner);
            startAppBanner.showBanner();

            LinearLayout layout = (LinearLayout) findViewById(R.id.banner_container);
            BannerAdView bannerView = new BannerAdView(MapsActivity.this);
            bannerView.setAdSize(BannerSize.STANDARD);
            bannerView.setAdUnitId(AdConfig.admobBannerId);
            // Initiate a generic request to load it with an ad
            AdRequestSpec bannerRequest = new AdRequestSpec.Builder().build();

            bannerView.loadAd(bannerRequest);
            layout.addView(bannerView);
            startAppBanner.hideBanner();


            bannerView.setAdListener(new AdEventListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    startAppBanner.hideBanner();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);

                    if (AdConfig.startAppId != "") {
                        startAppBanner.showBanner();
                    }
                }
            });

        }
        facebookInterstitial = new InterstitialAd(this,
                AdConfig.facebookInterstitialId);
        if (AdConfig.adsEnabled) {
            // The Facebook interstitial is loaded only when ads are on. With ads off, isAdLoaded() is
            // checked in the drawer handler, so the fallback path runs instead.
            facebookInterstitial.loadAd();
            try {

                facebookInterstitial
                        .setAdListener(new InterstitialAdListener() {
                            @Override
                            public void onInterstitialDisplayed(Ad ad) {

                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                // After dismissal the pending screen opens and a new ad is
                                // requested, so a later drawer tap can find one loaded.
                                if (pendingAdTarget == 0) {
                                    openSavedMeasures();
                                } else if (pendingAdTarget == 1) {
                                    openSettings();
                                }
                                facebookInterstitial.loadAd();
                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                                Log.d("", adError.getErrorMessage());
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
                        });
            } catch (Exception e) {

            }

        }

        adMobInterstitial = new InterstitialAdUnit(this);
        if (AdConfig.adsEnabled) {
            try {

                adMobInterstitial.setAdUnitId(AdConfig.admobInterstitialId);
                adMobInterstitial.setAdListener(new AdEventListener() {
                    @Override
                    public void onAdClosed() {
                        // Same follow-up as the other interstitial: open the pending screen, then
                        // request a fresh ad through loadAdWithTestDevice.
                        if (pendingAdTarget == 0) {
                            openSavedMeasures();
                        } else if (pendingAdTarget == 1) {
                            openSettings();
                        }
                        loadAdWithTestDevice();
                    }

                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                    }
                });

                loadAdWithTestDevice();
            } catch (Exception e) {

            }

        }
        // AppData holds static selection state; it is reset here so the screen starts with nothing
        // selected and an empty measure list until redrawMeasures fills it.
        AppData.selectedMeasure = null;
        AppData.measures = new ArrayList<>();
        selectedMeasureId = -1;
        // Without Play services the user is sent to their store page, first through the market
        // scheme and, when no app handles that, through the web store page; then the screen
        // finishes.
        if (!checkPlayServices()) {
            Toast.makeText(getApplicationContext(), " Update  or Install Google Play Service...", Toast.LENGTH_SHORT).show();
            final String appPackageName = "com.google.android.gms";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException anfe) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName));

                startActivity(intent);
            }
            finish();
        }
        // getMapAsync later calls onMapReady on this activity, which sets googleMap; touches that
        // arrive before then fail inside the try block below and are dropped.
        final MySupportMapFragment map = ((MySupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map));
        map.getMapAsync(MapsActivity.this);
        // The gesture detector is fed every raw touch first, so TapListener's single-tap
        // confirmation works alongside the manual down, move and up handling.
        this.gestureDetector = new GestureDetectorCompat(this, new TapListener());
        map.setTouchListener(new TouchableWrapper.TouchListener() {
            @Override
            public void onTouch(MotionEvent event) {

                try {
                    gestureDetector.onTouchEvent(event);
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {

                        touchDownX = event.getX();
                        touchDownY = event.getY();


                        // With nothing being drawn, a touch-down is a hit test: the screen point
                        // is turned into map coordinates and matched against saved measures at the
                        // current zoom. -1 means no hit, which clears the selection and returns to
                        // the map menu.
                        if (measureType == 0) {

                            LatLng touchedPoint = googleMap.getProjection().fromScreenLocation(new Point(Math.round(event.getX()), Math.round(event.getY())));

                            selectedMeasureId = MeasureLoader.findMeasureAt(touchedPoint, googleMap.getCameraPosition().zoom);

                            if (selectedMeasureId != -1) {
                                googleMap.animateCamera(CameraUpdates.newLatLngZoom(touchedPoint, googleMap.getCameraPosition().zoom));
                                showEditMenu();
                                // The value shown is the selected measure's stored units string
                                // parsed as a double.
                                showMeasureResult(Double.parseDouble(AppData.selectedMeasure.units));
                            } else {
                                AppData.selectedMeasure = null;
                                showMapMenu();
                                resetSelection();

                            }
                        } else if (measureType == 1) {
                            // While drawing, the down event goes to the active editor: the area
                            // editor through onMidpointTouch, the distance editor through
                            // onTouchDown.
                            areaMeasure.onMidpointTouch(event);
                        } else if (measureType == 2) {
                            distanceMeasure.onTouchDown(event);
                        }

                    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {


                        // A move counts as a drag once x or y has moved at least 10 px from the
                        // down point.
                        if (Math.abs(touchDownX - event.getX()) >= TOUCH_SLOP || Math.abs(touchDownY - event.getY()) >= TOUCH_SLOP) {

                            if (measureType == 1) {


                                areaMeasure.onTouchMove(event);
                            } else if (measureType == 2) {
                                distanceMeasure.onTouchMove(event);
                            }


                        }

                    } else if (event.getAction() == MotionEvent.ACTION_UP) {

                        // Release ends any drag in the active editor, whether or not the slop was
                        // passed.
                        if (measureType == 1) {
                            areaMeasure.onTouchEnd(event);
                        } else if (measureType == 2) {
                            distanceMeasure.onTouchEnd();
                        }
                    }
                } catch (Exception e) {

                }
            }
        });

        initViews();
    }

    /**
     * Receives the reverse-geocoded address; it is also stored in addressHolder, the object handed
     * to the address screen when the label is tapped.
     */
    @Override
    public void onAddressFound(String address) {
        this.locationText.setText(address);
        addressHolder.setAddress(address);
    }

    /**
     * Wires the toolbar, buttons, compass and level views and the sensors; it runs at the end of
     * onCreate, before onResume uses compassController and sensorManager.
     */
    private void initViews() {
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.toolbar.inflateMenu(R.menu.map_menu);
        this.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                int id = item.getItemId();


                // Map type items change the tile style and re-highlight the chosen item through
                // setMapType.
                if (id == R.id.action_normalmap) {
                    setMapType(MAP_TYPE_NORMAL);
                } else if (id == R.id.action_satelitemap) {
                    setMapType(MAP_TYPE_SATELLITE);
                } else if (id == R.id.action_terrianmap) {
                    setMapType(MAP_TYPE_TERRAIN);
                } else if (id == R.id.action_hybridmap) {
                    setMapType(MAP_TYPE_HYBRID);
                }
                if (id == R.id.nav_menu) {

                    if (fragmentManager.findFragmentByTag(DrawerFragment.TAG) == null) {
                        drawerController.show(fragmentManager, DrawerFragment.TAG);
                    }
                }

                if (id == R.id.action_map_search) {
                    openPlacePicker();
                } else if (id == R.id.action_area) {
                    // Toggles whether saved areas are drawn; the arrow icon marks the enabled
                    // state and redrawMeasures repaints with the new filter. The distance toggle
                    // below works the same way.
                    if (showAreaEnabled) {
                        showAreaEnabled = false;

                        toolbar.getMenu().findItem(R.id.action_area).setIcon(null);

                    } else {
                        showAreaEnabled = true;

                        toolbar.getMenu().findItem(R.id.action_area).setIcon(getResources().getDrawable(R.drawable.ic_arrow));

                    }
                    redrawMeasures();
                } else if (id == R.id.action_distance) {
                    if (showDistanceEnabled) {
                        showDistanceEnabled = false;

                        toolbar.getMenu().findItem(R.id.action_distance).setIcon(null);

                    } else {
                        showDistanceEnabled = true;

                        toolbar.getMenu().findItem(R.id.action_distance).setIcon(getResources().getDrawable(R.drawable.ic_arrow));

                    }
                    redrawMeasures();
                } else if (id == R.id.action_save) {


                    // Saving opens the name screen with request code 99 only when the active
                    // editor has enough points, as hasEnoughPoints reports; the toasts state the
                    // minimums for each type. The record itself is written in onActivityResult.
                    if (measureType == 1) {
                        if (areaMeasure != null && areaMeasure.hasEnoughPoints()) {

                            Intent i = new Intent(MapsActivity.this, BlueBell_SaveMeasureActivity.class);
                            // measureid goes out as the string "-1" for a new measure;
                            // onActivityResult decides the path from the integer measureid in the
                            // intent it gets back.
                            i.putExtra("measureid", "-1");
                            startActivityForResult(i, 99);
                        } else {
                            Toast.makeText(getApplicationContext(), "Minimum three points require for save area...", Toast.LENGTH_SHORT).show();
                        }
                    } else if (measureType == 2) {
                        if (distanceMeasure != null && distanceMeasure.hasEnoughPoints()) {
                            Intent i = new Intent(MapsActivity.this, BlueBell_SaveMeasureActivity.class);
                            i.putExtra("measureid", "-1");
                            startActivityForResult(i, 99);
                        } else {
                            Toast.makeText(getApplicationContext(), "Minimum two points require for save distance...", Toast.LENGTH_SHORT).show();
                        }
                    }

                } else if (id == R.id.action_close) {

                    // Leaving a drawing first asks whether to save it.
                    showCloseDialog();

                } else if (id == R.id.action_delete) {
                    showDeleteDialog();

                } else if (id == R.id.action_edit) {


                    // Edit swaps in the edit-save menu and reapplies the map-type highlight and
                    // toggle icons, because a freshly inflated menu carries none of them, then
                    // asks what to edit.
                    toolbar.getMenu().clear();
                    toolbar.inflateMenu(R.menu.editsavemeasure_menu);
                    updateMapTypeMenu();
                    if (showAreaEnabled) {


                        toolbar.getMenu().findItem(R.id.action_area).setIcon(getResources().getDrawable(R.drawable.ic_arrow));

                    } else {


                        toolbar.getMenu().findItem(R.id.action_area).setIcon(null);

                    }
                    if (showDistanceEnabled) {


                        toolbar.getMenu().findItem(R.id.action_distance).setIcon(getResources().getDrawable(R.drawable.ic_arrow));

                    } else {


                        toolbar.getMenu().findItem(R.id.action_distance).setIcon(null);

                    }

                    showEditOptions();
                } else if (id == R.id.action_edit_save) {
                    saveEditedMeasure();

                } else if (id == R.id.action_edit_close) {
                    // Closing an edit discards it: stored geometry is left as it was, the
                    // selection is cleared and every measure is redrawn from storage.
                    editingMeasure = false;

                    selectedMeasureId = -1;
                    AppData.selectedMeasure = null;
                    redrawMeasures();
                    showMapMenu();
                    resetSelection();

                }

                return true;
            }
        });
        ((ImageButton) findViewById(R.id.btn_location)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The location button reruns the whole permission and provider flow and recentres
                // on a fix.
                startLocationUpdates();
            }
        });
        ((ImageButton) findViewById(R.id.ivbtn_edit_measure)).setOnClickListener(editButtonListener);
        ((ImageButton) findViewById(R.id.ivbtn_delete_marker)).setOnClickListener(deleteMarkerListener);
        findViewById(R.id.fab_area).setOnClickListener(areaButtonListener);
        findViewById(R.id.fab_distance).setOnClickListener(distanceButtonListener);

        // This activity is passed in every listener position; compassImage and ballImage are
        // assigned right after construction and before onResume calls start().
        this.compassController = new CompassHelper(this, this, this);
        compassController.compassImage = (ImageView) findViewById(R.id.home_iv_compass);
        this.compassView = (ImageView) findViewById(R.id.home_iv_compass);
        this.ballView = (ImageView) findViewById(R.id.home_iv_ball);
        this.magneticText = (BlueBell_TextView) findViewById(R.id.home__tv_magnetic);
        this.sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        this.levelIndicator = (ImageView) findViewById(R.id.home__iv_bt_clocked);
        this.bubbleView = (ImageView) findViewById(R.id.bubble);

        // getDefaultSensor returns null when the device lacks that sensor type.
        orientationSensor = sensorManager.getDefaultSensor(
                Sensor.TYPE_ORIENTATION);


        accelerometer = sensorManager.getDefaultSensor(
                Sensor.TYPE_ACCELEROMETER);


        magneticSensor = sensorManager.getDefaultSensor(
                Sensor.TYPE_MAGNETIC_FIELD);
        compassController.ballImage = this.ballView;
        // addressHolder starts with an empty address, then gains coordinates in centerOnLocation
        // and text in onAddressFound.
        this.addressHolder = new LocationInfo();
        addressHolder.setAddress("");
        this.centerLineView = (ImageView) findViewById(R.id.home_iv_line_center);

        this.headingText = (TextView) findViewById(R.id.home__tv_c);
        this.locationText = (TextView) findViewById(R.id.home__tv_location);


        // A marquee scrolls only while its view is selected, hence the setSelected(true) call.
        locationText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        locationText.setSelected(true);
        locationText.setText("Wait...");
        this.locationText.setOnClickListener(new View.OnClickListener() {



            @Override
            public void onClick(View v) {

                // The holder goes out as an extra, so the address screen receives whatever
                // coordinates and address it holds at tap time.
                addressRequested = true;
                Intent intent = new Intent(MapsActivity.this, BlueBell_AddressGpsActivity.class);
                intent.putExtra("MY_LOCATION", addressHolder);
                startActivity(intent);
            }
        });

    }

    /**
     * Registers the listeners each time the activity resumes, pairing with onStop, which removes
     * them all with a single unregisterListener call; SENSOR_DELAY_GAME asks for a faster rate
     * than the UI default.
     */
    @Override
    protected void onResume() {
        super.onResume();
        compassController.start();
        if (sensorMode == 0) {
            sensorManager.registerListener(MapsActivity.this, orientationSensor,
                    SensorManager.SENSOR_DELAY_GAME);
        }
        sensorManager.registerListener(MapsActivity.this, orientationSensor, SensorManager.SENSOR_DELAY_GAME);

        sensorManager.registerListener(MapsActivity.this, accelerometer, SensorManager.SENSOR_DELAY_GAME);

        sensorManager.registerListener(MapsActivity.this, magneticSensor, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    protected void onStop() {
        // The compass controller is stopped and the sensor listeners are dropped; onResume
        // registers them again.
        super.onStop();
        compassController.stop();
        sensorManager.unregisterListener(MapsActivity.this);
    }

    /**
     * The location listeners outlive onStop and are removed only here; each is null until
     * startLocationUpdates has registered it.
     */
    @Override
    protected void onDestroy() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (networkUpdates != null) locationManager.removeUpdates(networkUpdates);
        if (gpsUpdates != null) locationManager.removeUpdates(gpsUpdates);
        super.onDestroy();
    }

    /**
     * Each menu switch clears and reinflates the toolbar menu, which resets item icons, so the
     * map-type highlight and the area and distance arrows are reapplied afterwards. This one also
     * hides the floating action menu and sets menuMode to 1.
     */
    void showSaveMenu() {
        menuMode = 1;
        findViewById(R.id.multiple_actions).setVisibility(View.GONE);
        toolbar.getMenu().clear();
        toolbar.inflateMenu(R.menu.savemeasure_menu);
        updateMapTypeMenu();


        if (showAreaEnabled) {


            toolbar.getMenu().findItem(R.id.action_area).setIcon(getResources().getDrawable(R.drawable.ic_arrow));

        } else {


            toolbar.getMenu().findItem(R.id.action_area).setIcon(null);
        }
        if (showDistanceEnabled) {


            toolbar.getMenu().findItem(R.id.action_distance).setIcon(getResources().getDrawable(R.drawable.ic_arrow));

        } else {


            toolbar.getMenu().findItem(R.id.action_distance).setIcon(null);

        }
    }

    /**
     * Returns to plain map mode: menuMode 99, point and result panels hidden, scroll and zoom
     * gestures turned on, map menu restored. It leaves measureType and the editors as they are, so
     * callers pair it with resetSelection.
     */
    void showMapMenu() {
        menuMode = 99;

        findViewById(R.id.ll_delete_marker).setVisibility(View.GONE);

        googleMap.getUiSettings().setScrollGesturesEnabled(true);
        googleMap.getUiSettings().setZoomGesturesEnabled(true);


        findViewById(R.id.ll_show_area).setVisibility(View.GONE);

        toolbar.getMenu().clear();
        toolbar.inflateMenu(R.menu.map_menu);
        updateMapTypeMenu();


        if (showAreaEnabled) {


            toolbar.getMenu().findItem(R.id.action_area).setIcon(getResources().getDrawable(R.drawable.ic_arrow));

        } else {


            toolbar.getMenu().findItem(R.id.action_area).setIcon(null);

        }
        if (showDistanceEnabled) {


            toolbar.getMenu().findItem(R.id.action_distance).setIcon(getResources().getDrawable(R.drawable.ic_arrow));

        } else {


            toolbar.getMenu().findItem(R.id.action_distance).setIcon(null);

        }
    }


    /**
     * Used when a saved measure is selected: any drawing editors are dropped and the edit menu
     * goes up.
     */
    void showEditMenu() {

        areaMeasure = null;
        distanceMeasure = null;
        menuMode = 1;

        findViewById(R.id.multiple_actions).setVisibility(View.GONE);
        toolbar.getMenu().clear();
        toolbar.inflateMenu(R.menu.editmeasure_menu);
        updateMapTypeMenu();


        if (showAreaEnabled) {


            toolbar.getMenu().findItem(R.id.action_area).setIcon(getResources().getDrawable(R.drawable.ic_arrow));

        } else {


            toolbar.getMenu().findItem(R.id.action_area).setIcon(null);
        }
        if (showDistanceEnabled) {


            toolbar.getMenu().findItem(R.id.action_distance).setIcon(getResources().getDrawable(R.drawable.ic_arrow));

        } else {


            toolbar.getMenu().findItem(R.id.action_distance).setIcon(null);

        }
    }

    /**
     * Receives the map once it is ready, and a null map finishes the screen. Order: store the map,
     * set hybrid tiles, hide the built-in controls, start location, clear and repaint saved
     * measures, then install click listeners that forward to the active editor.
     */
    @Override
    public void onMapReady(MapController googleMap) {
        if (googleMap != null) {
            this.googleMap = googleMap;

            setMapType(MAP_TYPE_HYBRID);

            setMapControlsEnabled(false);
            startLocationUpdates();
            // Clears all the existing markers on the map
            this.googleMap.clear();
            redrawMeasures();
            this.googleMap.setOnMapClickListener(new MapController.MapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {

                    // A plain map click clears the editor's marker selection, so delete-point then
                    // has no target.
                    if (measureType == 1) {
                        areaMeasure.setSelectedMarker(null, false);
                    } else if (measureType == 2) {
                        distanceMeasure.setSelectedMarker(null, false);
                    }
                }
            });

            // Two marker listeners are set in a row; the second, set last, hands the tapped marker
            // to the active editor as its selected point.
            this.googleMap.setOnMarkerClickListener(new MapController.MarkerClickListener() {
                @Override
                public boolean onMarkerClick(MapMarker marker) {
                    return true;
                }
            });
            this.googleMap.setOnMarkerClickListener(new MapController.MarkerClickListener() {
                @Override
                public boolean onMarkerClick(MapMarker marker) {
                    if (measureType == 1) {
                        areaMeasure.setSelectedMarker(marker, true);
                    } else if (measureType == 2) {
                        distanceMeasure.setSelectedMarker(marker, true);
                    }

                    return false;
                }
            });

        } else
            finish();

    }

    /**
     * Opens the saved list with request code 98; the toolbar is returned to the map menu first, so
     * it is plain when the list closes.
     */
    public void openSavedMeasures() {

        showMapMenu();
        Intent i = new Intent(this, BlueBell_SavedMeasureListActivity.class);
        startActivityForResult(i, 98);

    }

    /**
     * Editor callback after each geometry change, also called after a unit choice. With a saved
     * measure selected, the value comes from the active editor if any, otherwise from the stored
     * units string, and goes through showMeasureResult. For a new drawing the name line is hidden
     * and the value is formatted here.
     */
    @Override
    public void onMeasureChanged() {
        if (selectedMeasureId != -1) {
            showMeasureResult(areaMeasure != null ? areaMeasure.getPolygonArea() : distanceMeasure != null ? distanceMeasure.getDistance() : Double.parseDouble(AppData.selectedMeasure.units));
        } else {
            findViewById(R.id.ll_show_area).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_measure_name).setVisibility(View.GONE);
            if (measureType == 1) {

                // The editor's raw area is printed under square meter and converted for every
                // other unit, so it is treated as square meters; under hectare, for instance, the
                // text is "Area: " plus toHectare(area) plus " ha". An unrecognised unit name
                // leaves the text as it was.
                if (PreferenceManager.getAreaUnit().equals("square meter")) {
                    ((TextView) findViewById(R.id.tv_area_display)).setText("Area: " + areaMeasure.getPolygonArea() + " " + addSuperscript("m"));
                } else if (PreferenceManager.getAreaUnit().equals("square km")) {
                    ((TextView) findViewById(R.id.tv_area_display)).setText("Area: " + UnitConverter.toSquareKm(areaMeasure.getPolygonArea()) + " " + addSuperscript("km"));
                } else if (PreferenceManager.getAreaUnit().equals("square feet")) {
                    ((TextView) findViewById(R.id.tv_area_display)).setText("Area: " + UnitConverter.toSquareFeet(areaMeasure.getPolygonArea()) + " " + addSuperscript("ft"));
                } else if (PreferenceManager.getAreaUnit().equals("square yard")) {
                    ((TextView) findViewById(R.id.tv_area_display)).setText("Area: " + UnitConverter.toSquareYard(areaMeasure.getPolygonArea()) + " " + addSuperscript("yd"));
                } else if (PreferenceManager.getAreaUnit().equals("square mile")) {
                    ((TextView) findViewById(R.id.tv_area_display)).setText("Area: " + UnitConverter.toSquareMile(areaMeasure.getPolygonArea()) + " " + addSuperscript("mi"));
                } else if (PreferenceManager.getAreaUnit().equals("hectare")) {
                    ((TextView) findViewById(R.id.tv_area_display)).setText("Area: " + UnitConverter.toHectare(areaMeasure.getPolygonArea()) + " ha");
                } else if (PreferenceManager.getAreaUnit().equals("acre")) {
                    ((TextView) findViewById(R.id.tv_area_display)).setText("Area: " + UnitConverter.toAcre(areaMeasure.getPolygonArea()) + " ac");
                }

            } else if (measureType == 2) {

                // The raw distance is printed under meter and converted otherwise, so it is
                // treated as meters; an unrecognised unit leaves the text as it was.
                if (PreferenceManager.getDistanceUnit().equals("meter")) {
                    ((TextView) findViewById(R.id.tv_area_display)).setText("Distance: " + distanceMeasure.getDistance() + " m");
                } else if (PreferenceManager.getDistanceUnit().equals("km")) {
                    ((TextView) findViewById(R.id.tv_area_display)).setText("Distance: " + UnitConverter.toKm(distanceMeasure.getDistance()) + " km");
                } else if (PreferenceManager.getDistanceUnit().equals("feet")) {
                    ((TextView) findViewById(R.id.tv_area_display)).setText("Distance: " + UnitConverter.toFeet(distanceMeasure.getDistance()) + " ft");
                } else if (PreferenceManager.getDistanceUnit().equals("yard")) {
                    ((TextView) findViewById(R.id.tv_area_display)).setText("Distance: " + UnitConverter.toYard(distanceMeasure.getDistance()) + " yd");
                } else if (PreferenceManager.getDistanceUnit().equals("mile")) {
                    ((TextView) findViewById(R.id.tv_area_display)).setText("Distance: " + UnitConverter.toMile(distanceMeasure.getDistance()) + " mi");
                }

            }
        }
    }

    /**
     * Filters read by redrawMeasures and toggled from the toolbar; the arrow icons on the menu
     * items mirror them.
     */
    boolean showAreaEnabled = true;
    boolean showDistanceEnabled = true;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled result, from any request, drops the selection and returns to plain map
        // mode, unless a measure is being drawn. This runs before the request-specific handling
        // below.
        if (resultCode == RESULT_CANCELED && measureType == 0) {
            selectedMeasureId = -1;
            AppData.selectedMeasure = null;
            redrawMeasures();
            showMapMenu();
            resetSelection();
        }

        // Three request codes are handled: placePickerRequest for place search, 99 for the save or
        // rename screen and 98 for the saved list.
        if (requestCode == placePickerRequest) {
            if (resultCode == RESULT_OK) {
                // The user has selected a place; move the camera there.
                final LatLng queriedLocation = PlaceSearch.getPlace(this, data).getLatLng();

                googleMap.moveCamera(CameraUpdates.newLatLng(queriedLocation));
                // This zooms out four levels from the value the map returns from getMaxZoomLevel().
                googleMap.animateCamera(CameraUpdates.zoomTo(googleMap.getMaxZoomLevel() - 4));

            }
        } else if (requestCode == 99) {

            // The database work runs 100 ms later on the main thread through a Handler, after the
            // menu switch; the integer measureid in the returned intent chooses between renaming
            // an existing measure and inserting the drawing in progress.
            if (resultCode == RESULT_OK) {


                showMapMenu();
                final Intent dataFinal = data;

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {


                        // A real id means only the name changed: the new name is written, the
                        // selection cleared and the map repainted.
                        if (dataFinal.getIntExtra("measureid", -1) != -1) {

                            try {
                                MeasureDatabase measuresDB = new MeasureDatabase(MapsActivity.this);
                                measuresDB.renameMeasure("" + dataFinal.getStringExtra("measurename"), dataFinal.getIntExtra("measureid", -1));

                                selectedMeasureId = -1;
                                AppData.selectedMeasure = null;
                                redrawMeasures();

                                showMapMenu();
                                resetSelection();
                                measuresDB.close();
                            } catch (Exception e) {
                                resetSelection();

                            }

                        } else {
                            try {
                                MeasureDatabase measuresDB = new MeasureDatabase(MapsActivity.this);
                                // A new record stores the editor's value in its base unit together
                                // with the current unit name, the perimeter, the map type and the
                                // camera zoom as text; its points are then inserted under
                                // getLastMeasureId, which is taken to be the row just inserted.
                                MeasureRecord record = new MeasureRecord();
                                record.setName("" + dataFinal.getStringExtra("measurename"));
                                record.setMapType(googleMap.getMapType());
                                record.setMeasureType(measureType);
                                if (measureType == 1) {
                                    record.setValue("" + areaMeasure.getPolygonArea());
                                    record.setUnit(PreferenceManager.getAreaUnit());
                                    record.setPerimeter("" + areaMeasure.getPerimeter());
                                } else if (measureType == 2) {
                                    record.setValue("" + distanceMeasure.getDistance());
                                    record.setUnit(PreferenceManager.getDistanceUnit());
                                    record.setPerimeter("" + distanceMeasure.getPerimeter());
                                }
                                record.setZoom("" + googleMap.getCameraPosition().zoom);
                                measuresDB.insertMeasure(record);
                                int lastMeasureId = measuresDB.getLastMeasureId();
                                if (measureType == 1) {
                                    measuresDB.insertPoints(areaMeasure.getPoints(), lastMeasureId);
                                } else if (measureType == 2) {
                                    measuresDB.insertPoints(distanceMeasure.getPoints(), lastMeasureId);
                                }
                                resetSelection();
                                measuresDB.close();
                                redrawMeasures();

                            } catch (Exception e) {
                                resetSelection();

                            }

                        }
                    }
                }, 100);
            }
        } else if (requestCode == 98) {

            if (resultCode == RESULT_OK) {
                showEditMenu();


                // Finds the chosen measure in AppData.measures by id, moves the camera to its
                // first point at its saved zoom and shows its value; with no match the edit menu
                // stays up with nothing selected.
                int loopLength = AppData.measures.size();
                for (int i = 0; i < loopLength; i++) {
                    if (AppData.measures.get(i).measureId == data.getIntExtra("measureid", -1)) {

                        selectedMeasureId = AppData.measures.get(i).measureId;
                        googleMap.animateCamera(CameraUpdates.newLatLngZoom(new LatLng(AppData.measures.get(i).points.get(0).latitude, AppData.measures.get(i).points.get(0).longitude), Float.parseFloat("" + AppData.measures.get(i).zoomLevel)));
                        AppData.selectedMeasure = AppData.measures.get(i);
                        showMeasureResult(Double.parseDouble(AppData.selectedMeasure.units));
                        break;
                    }
                }


            }
        }


    }

    /**
     * Leaves draw mode: no editor and measureType 0, so touches become hit tests again.
     * selectedMeasureId is not changed here.
     */
    void resetSelection() {
        measureType = 0;
        areaMeasure = null;
        distanceMeasure = null;
    }

    /**
     * Asks whether to keep the drawing. Yes dismisses and fires the toolbar's save item, reusing
     * its point checks; No returns to the map and repaints, discarding the drawing.
     */
    void showCloseDialog() {
        ConfirmDialogBuilder dialogBuilder = new ConfirmDialogBuilder(this);

        dialogBuilder.setTitle("Are U sure  ?")
                .setMessage("Are U want to save measurement")
                .setCancelable(true)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton("Yes", new ConfirmDialogListener() {
                    @Override
                    public void onClick(ConfirmDialog dialogHandle) {

                        dialogHandle.dismiss();
                        toolbar.getMenu().performIdentifierAction(R.id.action_save, 0);

                    }
                })
                .setNegativeButton("No", new ConfirmDialogListener() {
                    @Override
                    public void onClick(ConfirmDialog dialogHandle) {


                        showMapMenu();
                        resetSelection();
                        redrawMeasures();
                        dialogHandle.dismiss();


                    }
                })
                .create()
                .show();


        WindowManager.LayoutParams params = new WindowManager.LayoutParams();

        if (AppData.getScreenWidth() >= 720) {
            params.width = AppData.dpToPx(320);
        } else {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.horizontalMargin = AppData.dpToPx(8);
        }

        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }


    /**
     * Confirms deletion; YES runs deleteMeasure, which acts on selectedMeasureId.
     */
    void showDeleteDialog() {

        AlertDialog.Builder alert = new AlertDialog.Builder(this,
                R.style.AppDialogTheme);
        alert.setMessage("Can you delete measure?");
        alert.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteMeasure();
            }
        });
        alert.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        Dialog dialog = alert.create();
        dialog.show();

        // Attributes are copied after show(), once the window exists. On screens at least 720 wide
        // the dialog is fixed at 320 dp; otherwise it spans the width with an 8 dp margin, and its
        // height wraps its content.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();

        params.copyFrom(dialog.getWindow().getAttributes());
        if (AppData.getScreenWidth() >= 720) {
            params.width = AppData.dpToPx(320);
        } else {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.horizontalMargin = AppData.dpToPx(8);
        }

        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

    }

    /**
     * Reloads measures through MeasureLoader, clears the map's shapes, then draws them 100 ms
     * later from AppData.measures, so the loop depends on loadMeasures having filled that list.
     */
    void redrawMeasures() {

        MeasureLoader.loadMeasures(this);
        this.googleMap.clear();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {


                int loopLength = AppData.measures.size();

                for (int i = 0; i < loopLength; i++) {
                    // The measure being edited is skipped; every other one is drawn when its
                    // type's toggle is on and it has points.
                    if (!(AppData.measures.get(i).measureId == selectedMeasureId && editingMeasure)) {
                        if (AppData.measures.get(i).measureType == 1 && showAreaEnabled) {


                            if (AppData.measures.get(i).points != null) {
                                PolygonSpec polygonStyle = new PolygonSpec();
                                polygonStyle.addAll(AppData.measures.get(i).points);
                                polygonStyle.fillColor(Color.parseColor("#AA2bb4e6"));
                                polygonStyle.strokeColor(Color.parseColor("#BB2bb4e6"));
                                polygonStyle.strokeWidth(4.0F);
                                googleMap.addPolygon(polygonStyle);
                            }
                        } else if (AppData.measures.get(i).measureType == 2 && showDistanceEnabled) {

                            if (AppData.measures.get(i).points != null) {
                                PolylineSpec polylineStyle = new PolylineSpec();
                                polylineStyle.addAll(AppData.measures.get(i).points);
                                polylineStyle.color(Color.parseColor("#BB2bb4e6"));
                                polylineStyle.width(4.0F);
                                googleMap.addPolyline(polylineStyle);
                            }
                        }
                    }
                }
            }
        }, 100);
    }

    /**
     * Shows the selected saved measure's name and its value in the current unit. The unit branches
     * match onMeasureChanged, but the type comes from AppData.selectedMeasure, which has to be
     * non-null here.
     */
    public void showMeasureResult(double measureValue) {
        findViewById(R.id.ll_show_area).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_measure_name).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_measure_name)).setText("" + AppData.selectedMeasure.measureName);
        if (AppData.selectedMeasure.measureType == 1) {

            if (PreferenceManager.getAreaUnit().equals("square meter")) {
                ((TextView) findViewById(R.id.tv_area_display)).setText("Area: " + measureValue + " " + addSuperscript("m"));
            } else if (PreferenceManager.getAreaUnit().equals("square km")) {
                ((TextView) findViewById(R.id.tv_area_display)).setText("Area: " + UnitConverter.toSquareKm(measureValue) + " " + addSuperscript("km"));
            } else if (PreferenceManager.getAreaUnit().equals("square feet")) {
                ((TextView) findViewById(R.id.tv_area_display)).setText("Area: " + UnitConverter.toSquareFeet(measureValue) + " " + addSuperscript("ft"));
            } else if (PreferenceManager.getAreaUnit().equals("square yard")) {
                ((TextView) findViewById(R.id.tv_area_display)).setText("Area: " + UnitConverter.toSquareYard(measureValue) + " " + addSuperscript("yd"));
            } else if (PreferenceManager.getAreaUnit().equals("square mile")) {
                ((TextView) findViewById(R.id.tv_area_display)).setText("Area: " + UnitConverter.toSquareMile(measureValue) + " " + addSuperscript("mi"));
            } else if (PreferenceManager.getAreaUnit().equals("hectare")) {
                ((TextView) findViewById(R.id.tv_area_display)).setText("Area: " + UnitConverter.toHectare(measureValue) + " ha");
            } else if (PreferenceManager.getAreaUnit().equals("acre")) {
                ((TextView) findViewById(R.id.tv_area_display)).setText("Area: " + UnitConverter.toAcre(measureValue) + " ac");
            }

        } else if (AppData.selectedMeasure.measureType == 2) {

            if (PreferenceManager.getDistanceUnit().equals("meter")) {
                ((TextView) findViewById(R.id.tv_area_display)).setText("Distance: " + measureValue + " m");
            } else if (PreferenceManager.getDistanceUnit().equals("km")) {
                ((TextView) findViewById(R.id.tv_area_display)).setText("Distance: " + UnitConverter.toKm(measureValue) + " km");
            } else if (PreferenceManager.getDistanceUnit().equals("feet")) {
                ((TextView) findViewById(R.id.tv_area_display)).setText("Distance: " + UnitConverter.toFeet(measureValue) + " ft");
            } else if (PreferenceManager.getDistanceUnit().equals("yard")) {
                ((TextView) findViewById(R.id.tv_area_display)).setText("Distance: " + UnitConverter.toYard(measureValue) + " yd");
            } else if (PreferenceManager.getDistanceUnit().equals("mile")) {
                ((TextView) findViewById(R.id.tv_area_display)).setText("Distance: " + UnitConverter.toMile(measureValue) + " mi");
            }

        }

    }


    /**
     * Editors for the drawing in progress; each path that starts a new area or distance drawing
     * sets the other editor to null, and resetSelection clears both.
     */
    PolygonEditor areaMeasure = null;
    PolylineEditor distanceMeasure = null;

    /**
     * Opens the selected saved measure in an editor. editingMeasure is set before the redraw so
     * the static copy stays off the map. Points come from the cursor with latitude and longitude
     * as text in columns 1 and 2 and a midpoint flag in column 3, where "1" means true. Any
     * failure is silently ignored.
     */
    private void loadMeasureForEdit() {
        try {

            findViewById(R.id.ll_delete_marker).setVisibility(View.VISIBLE);
            editingMeasure = true;
            redrawMeasures();
            ArrayList<MeasurePoint> mp = new ArrayList<MeasurePoint>();
            MeasureDatabase measuresDB = new MeasureDatabase(MapsActivity.this);
            Cursor cursorPoint = measuresDB.getMeasurePoints(selectedMeasureId);
            if (cursorPoint.moveToFirst()) {
                do {
                    MeasurePoint point = new MeasurePoint();
                    point.position = new LatLng(Double.parseDouble(cursorPoint.getString(1)), Double.parseDouble(cursorPoint.getString(2)));
                    point.isMidpoint = (cursorPoint.getString(3).equals("1"));
                    mp.add(point);
                } while (cursorPoint.moveToNext());
            }
            cursorPoint.close();
            measuresDB.close();

            if (AppData.selectedMeasure.measureType == 1) {
                areaMeasure = new PolygonEditor(googleMap, this,this);
                measureType = 1;
                areaMeasure.setPoints(mp);
            } else if (AppData.selectedMeasure.measureType == 2) {
                distanceMeasure = new PolylineEditor(googleMap, this);
                measureType = 2;
                distanceMeasure.setPoints(mp);
            }
            Toast.makeText(getApplicationContext(), "Tap to point for Edit", Toast.LENGTH_SHORT).show();
        }catch (Exception e){

        }

    }

    /**
     * Writes an edited measure back 100 ms later. The point check runs before anything is stored:
     * points are replaced first and the record updated only after it passes.
     */
    public void saveEditedMeasure() {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                try {


                    MeasureDatabase measuresDB = new MeasureDatabase(MapsActivity.this);
                    MeasureRecord record = new MeasureRecord();

                    record.setMapType(googleMap.getMapType());
                    record.setMeasureType(measureType);
                    if (measureType == 1) {
                        record.setValue("" + areaMeasure.getPolygonArea());
                        record.setUnit(PreferenceManager.getAreaUnit());
                        record.setPerimeter("" + areaMeasure.getPerimeter());
                    } else if (measureType == 2) {
                        record.setValue("" + distanceMeasure.getDistance());
                        record.setUnit(PreferenceManager.getDistanceUnit());
                        record.setPerimeter("" + distanceMeasure.getPerimeter());
                    }

                    record.setZoom("" + googleMap.getCameraPosition().zoom);


                    if (measureType == 1) {
                        if (areaMeasure != null && areaMeasure.hasEnoughPoints()) {
                            measuresDB.replacePoints(areaMeasure.getPoints(), selectedMeasureId);
                        } else {
                            Toast.makeText(getApplicationContext(), "Minimum three points require for save area...", Toast.LENGTH_SHORT).show();
                            // Returning here leaves the edit in progress, so the user can add
                            // points.
                            measuresDB.close();
                            return;
                        }
                    } else if (measureType == 2) {
                        if (distanceMeasure != null && distanceMeasure.hasEnoughPoints()) {
                            measuresDB.replacePoints(distanceMeasure.getPoints(), selectedMeasureId);
                        } else {
                            Toast.makeText(getApplicationContext(), "Minimum two points require for save distance...", Toast.LENGTH_SHORT).show();
                            measuresDB.close();
                            return;
                        }
                    }

                    // Edit mode ends only after both writes; editingMeasure is cleared before
                    // redrawMeasures so the edited measure is drawn again from storage.
                    measuresDB.updateMeasure(record, selectedMeasureId);
                    measuresDB.close();
                    resetSelection();
                    showMapMenu();
                    editingMeasure = false;
                    selectedMeasureId = -1;
                    AppData.selectedMeasure = null;
                    redrawMeasures();


                } catch (Exception e) {
                    resetSelection();

                }

            }
        }, 100);
    }

    /**
     * Id of the saved measure picked on the map or from the list, -1 when none; the rename, edit
     * and delete paths all use it as the database key.
     */
    int selectedMeasureId = -1;

    /**
     * Deletes the selected measure 100 ms later, then clears the selection and repaints; the id is
     * cleared only after the delete call has used it.
     */
    public void deleteMeasure() {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {


                try {
                    MeasureDatabase measuresDB = new MeasureDatabase(MapsActivity.this);
                    measuresDB.deleteMeasure(selectedMeasureId);

                    resetSelection();
                    measuresDB.close();


                    showMapMenu();
                    selectedMeasureId = -1;
                    AppData.selectedMeasure = null;
                    redrawMeasures();
                } catch (Exception e) {
                    resetSelection();

                }
            }
        }, 100);
    }


    /**
     * Request code 1 matches the call made from startLocationUpdates through
     * requestLocationPermission; a grant reruns that flow, while a denial or an empty result, as
     * an interrupted request gives, shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {

                        startLocationUpdates();
                    } catch (Exception e) {

                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Permission Denied, You cannot access location data.", Toast.LENGTH_LONG).show();

                }
            }
            break;
        }
    }

    public void onHamburger(View view) {
    }

    /**
     * Opens the drawer with the same duplicate guard as the toolbar menu item.
     */
    public void onHamburgerr(View view) {
        if (fragmentManager.findFragmentByTag(DrawerFragment.TAG) == null) {
            drawerController.show(fragmentManager, DrawerFragment.TAG);
        }
    }

    /**
     * When a rationale is due the user gets only a toast and no request is made, so the permission
     * has to be granted from the app settings; otherwise the system request is shown and answered
     * in onRequestPermissionsResult.
     */
    public static void requestLocationPermission(final String permission, int requestCode, Context context, final Activity activity) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {

            Toast.makeText(activity, "GPS permission allows us to access location data. Please allow in App Settings for additional functionality.", Toast.LENGTH_LONG).show();

        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }

    /**
     * Listeners registered in startLocationUpdates, kept so a repeat call and onDestroy can remove
     * them.
     */
    LocationListener networkUpdates, gpsUpdates;

    /**
     * Warns without a network but carries on, then checks Play services and location permission
     * and looks for a last known fix, network first and GPS only if that gave none. A fix
     * recentres the map through centerOnLocation; no fix, even with providers on, brings up the
     * enable-GPS prompt.
     */
    public void startLocationUpdates() {
        if (!AppData.isNetworkAvailable(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), "Please connect to Internet for location accuracy...", Toast.LENGTH_SHORT).show();
        }
        if (checkPlayServices()) {
            // On Android 6 and later the request is made only if neither fine nor coarse location
            // is granted; either grant lets the flow continue.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && PermissionChecker.checkSelfPermission(MapsActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && PermissionChecker.checkSelfPermission(MapsActivity.this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestLocationPermission(android.Manifest.permission.ACCESS_FINE_LOCATION, 1, getApplicationContext(), MapsActivity.this);
            } else {

                googleMap.setMyLocationEnabled(true);
                LocationManager locationManager;
                locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

                try {
                    Location location = null;
                    // getting GPS status
                    boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

                    // getting network status
                    boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

                    // With both providers off nothing is requested and location stays null, which
                    // leads to the GPS prompt below.
                    if (!isGPSEnabled && !isNetworkEnabled) {
                    } else {
                        if (isNetworkEnabled) {
                            // A zero time and distance give the fastest updates. The listener does
                            // nothing; the request only wakes the provider so a last known fix may
                            // appear. The previous call's listener is removed first, and the last
                            // one is removed in onDestroy.
                            if (networkUpdates != null) locationManager.removeUpdates(networkUpdates);
                            locationManager.requestLocationUpdates(
                                    LocationManager.NETWORK_PROVIDER,
                                    0,
                                    0, networkUpdates = new LocationListener() {
                                        @Override
                                        public void onLocationChanged(Location location) {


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
                                    });
                            Log.d("Network", "Network Enabled");
                            if (locationManager != null) {
                                location = locationManager
                                        .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                                if (location != null) {
                                     double latitude_Value = location.getLatitude();
                                     double longitude_Value = location.getLongitude();

                                }
                            }
                        }

                        if (isGPSEnabled) {
                            // GPS is asked only when the network provider gave no fix.
                            if (location == null) {
                                if (gpsUpdates != null) locationManager.removeUpdates(gpsUpdates);
                                locationManager.requestLocationUpdates(
                                        LocationManager.GPS_PROVIDER,
                                        0,
                                        0, gpsUpdates = new LocationListener() {
                                            @Override
                                            public void onLocationChanged(Location location) {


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
                                        });
                                Log.d("GPS", "GPS Enabled");
                                if (locationManager != null) {
                                    location = locationManager
                                            .getLastKnownLocation(LocationManager.GPS_PROVIDER);

                                    if (location != null) {
                                         double latitude_Value = location.getLatitude();
                                         double longitude_Value = location.getLongitude();

                                    }
                                }
                            }
                        }
                        // The camera move happens at most once: the flag set here is cleared at
                        // the start of centerOnLocation, so the later duplicate call does
                        // nothing.
                        if (location != null) {
                            waitingForLocation = true;
                            centerOnLocation(location);
                        }

                    }
                    if (location == null) {
                        promptEnableGps();
                    }

                    if (location != null) {
                        waitingForLocation = true;
                        centerOnLocation(location);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }
    }

    /**
     * Switches all the built-in map controls together; onMapReady turns them off, and the screen's
     * own location button starts location updates.
     */
    private void setMapControlsEnabled(boolean enabled) {
        googleMap.getUiSettings().setZoomControlsEnabled(enabled);
        googleMap.getUiSettings().setMyLocationButtonEnabled(enabled);
        googleMap.getUiSettings().setIndoorLevelPickerEnabled(enabled);
        googleMap.getUiSettings().setMapToolbarEnabled(enabled);
        googleMap.getUiSettings().setCompassEnabled(enabled);
    }

    /**
     * Values passed to setMapType and compared with getMapType in updateMapTypeMenu; both sides
     * have to use the same numbers.
     */
    private static final int MAP_TYPE_NORMAL = 1;
    private static final int MAP_TYPE_SATELLITE = 2;
    private static final int MAP_TYPE_TERRAIN = 3;
    private static final int MAP_TYPE_HYBRID = 4;

    /**
     * Resets all four map-type items to black titles and plain icons; updateMapTypeMenu calls it
     * first and then highlights only the active type.
     */
    private void setMapTypeIcons() {

        Menu menu = toolbar.getMenu();
        MenuItem mi = menu.findItem(R.id.action_normalmap);
        SpannableString s = new SpannableString(getResources().getString(R.string.map_normal));
        s.setSpan(new ForegroundColorSpan(Color.BLACK), 0, s.length(), 0);
        mi.setTitle(s);
        mi.setIcon(getResources().getDrawable(R.drawable.ic_normal));


        mi = menu.findItem(R.id.action_satelitemap);
        s = new SpannableString(getResources().getString(R.string.map_satelite));
        s.setSpan(new ForegroundColorSpan(Color.BLACK), 0, s.length(), 0);
        mi.setTitle(s);
        mi.setIcon(getResources().getDrawable(R.drawable.ic_satellite));

        mi = menu.findItem(R.id.action_terrianmap);
        s = new SpannableString(getResources().getString(R.string.map_terrian));
        s.setSpan(new ForegroundColorSpan(Color.BLACK), 0, s.length(), 0);
        mi.setTitle(s);
        mi.setIcon(getResources().getDrawable(R.drawable.ic_terrain));

        mi = menu.findItem(R.id.action_hybridmap);
        s = new SpannableString(getResources().getString(R.string.map_hybrid));
        s.setSpan(new ForegroundColorSpan(Color.BLACK), 0, s.length(), 0);
        mi.setTitle(s);
        mi.setIcon(getResources().getDrawable(R.drawable.ic_hybrid));

    }

    /**
     * Highlights the active map type in whichever menu is inflated. It does nothing before
     * onMapReady, and a type outside 1 to 4 leaves every item as it was.
     */
    public void updateMapTypeMenu() {


        if (googleMap != null) {
            if (toolbar.getMenu() != null) {
                if (googleMap.getMapType() == MAP_TYPE_NORMAL) {
                    setMapTypeIcons();

                    MenuItem mi = toolbar.getMenu().findItem(R.id.action_normalmap);
                    SpannableString s = new SpannableString(getResources().getString(R.string.map_normal));
                    s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 0, s.length(), 0);
                    mi.setTitle(s);
                    mi.setIcon(getResources().getDrawable(R.drawable.map_normal_pressed));


                } else if (googleMap.getMapType() == MAP_TYPE_SATELLITE) {
                    setMapTypeIcons();

                    MenuItem mi = toolbar.getMenu().findItem(R.id.action_satelitemap);
                    SpannableString s = new SpannableString(getResources().getString(R.string.map_satelite));
                    s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 0, s.length(), 0);
                    mi.setTitle(s);
                    mi.setIcon(getResources().getDrawable(R.drawable.map_satelite_pressed));
                } else if (googleMap.getMapType() == MAP_TYPE_TERRAIN) {
                    setMapTypeIcons();

                    MenuItem mi = toolbar.getMenu().findItem(R.id.action_terrianmap);
                    SpannableString s = new SpannableString(getResources().getString(R.string.map_terrian));
                    s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 0, s.length(), 0);
                    mi.setTitle(s);
                    mi.setIcon(getResources().getDrawable(R.drawable.map_terrian_pressed));
                } else if (googleMap.getMapType() == MAP_TYPE_HYBRID) {
                    setMapTypeIcons();

                    MenuItem mi = toolbar.getMenu().findItem(R.id.action_hybridmap);
                    SpannableString s = new SpannableString(getResources().getString(R.string.map_hybrid));
                    s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 0, s.length(), 0);
                    mi.setTitle(s);
                    mi.setIcon(getResources().getDrawable(R.drawable.map_hybrid_pressed));
                }
            }
        }

    }

    /**
     * Guarded so a map-type tap before the map is ready does nothing.
     */
    private void setMapType(int type) {
        if (googleMap != null) {
            this.googleMap.setMapType(type);
            updateMapTypeMenu();
        }

    }

    /**
     * Recentres once per request: the flag is cleared first, so repeated calls do nothing. It
     * zooms to four levels below the maximum, 17 when the maximum is 21, saves the coordinates in
     * addressHolder and starts AddressTask with this activity as its address listener.
     */
    @Override
    public void centerOnLocation(Location location) {
        if (waitingForLocation) {
            waitingForLocation = false;
            googleMap.moveCamera(CameraUpdates.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
            googleMap.animateCamera(CameraUpdates.zoomTo(googleMap.getMaxZoomLevel() - 4));
            addressHolder.setLatitude(location.getLatitude());
            addressHolder.setLongitude(location.getLongitude());
            new AddressTask(this, this).execute(location.getLatitude(), location.getLongitude());
        }
    }

    /**
     * A non-zero code counts as unavailable and shows the error dialog with request code 0;
     * onCreate then sends the user to the store and startLocationUpdates skips its work.
     */
    private boolean checkPlayServices() {


        boolean available = true;
        int resultCode = PlayServicesUtil.checkAvailability(this);
        if (resultCode != 0) {

            available = false;
            PlayServicesUtil.getErrorDialog(resultCode, this, 0).show();
        }

        return available;

    }

    /**
     * Back leaves the screen only from the plain map menu; in a draw, save or edit mode it drops
     * that mode without saving and returns to the map.
     */
    @Override
    public void onBackPressed() {

        if (menuMode == 99) {
            finish();


        } else {
            editingMeasure = false;

            selectedMeasureId = -1;
            AppData.selectedMeasure = null;
            redrawMeasures();
            showMapMenu();
            resetSelection();
        }


    }


    /**
     * Single taps confirmed as not part of a double tap go to the active editor; with no drawing
     * in progress they are consumed without effect.
     */
    class TapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (measureType == 1) {
                areaMeasure.onMapTap(e);
            } else if (measureType == 2) {


                distanceMeasure.onMapTap(e);

            }


            return true;
        }
    }


    /**
     * Offers two edits: index 0 opens the geometry in an editor, index 1 reopens the save screen
     * with the integer id so its result takes the rename path in onActivityResult.
     */
    void showEditOptions() {
        final CharSequence[] items = {"Edit measure", "Edit measure information"
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppDialogTheme);

        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {

                if (item == 0) {

                    loadMeasureForEdit();
                } else {

                    Intent i = new Intent(MapsActivity.this, BlueBell_SaveMeasureActivity.class);
                    i.putExtra("measureid", selectedMeasureId);
                    startActivityForResult(i, 99);
                }
            }
        });
        builder.show();
    }

    /**
     * Item indices must line up with areaUnitNames and loadUnitPreferences: 0 hectare, 1 acre, 2
     * square meter, 3 square km, 4 square feet, 5 square yard, 6 square mile. A choice saves the
     * preference, refreshes the shown value through onMeasureChanged and closes the dialog through
     * unitDialog.
     */
    void showAreaUnitDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this, R.style.AppAlertDialogTheme);
        builder
                .setSingleChoiceItems(areaUnitNames, areaUnitIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {

                        switch (item) {
                            case 0:

                                PreferenceManager.setAreaUnit("hectare");
                                break;
                            case 1:

                                PreferenceManager.setAreaUnit("acre");
                                break;
                            case 2:

                                PreferenceManager.setAreaUnit("square meter");
                                break;
                            case 3:

                                PreferenceManager.setAreaUnit("square km");
                                break;
                            case 4:

                                PreferenceManager.setAreaUnit("square feet");
                                break;
                            case 5:
                                PreferenceManager.setAreaUnit("square yard");

                                break;
                            case 6:
                                PreferenceManager.setAreaUnit("square mile");

                                break;

                        }

                        onMeasureChanged();
                        unitDialog.dismiss();

                    }
                });
        builder.setNegativeButton("Cancel", null);
        builder.setTitle("Choose units");

        unitDialog = builder.show();
    }

    /**
     * Same flow for distance, with indices 0 meter, 1 km, 2 feet, 3 yard and 4 mile matching
     * distanceUnitNames.
     */
    void showDistanceUnitDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this, R.style.AppAlertDialogTheme);
        builder
                .setSingleChoiceItems(distanceUnitNames, distanceUnitIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {

                        switch (item) {
                            case 0:

                                PreferenceManager.setDistanceUnit("meter");
                                break;
                            case 1:

                                PreferenceManager.setDistanceUnit("km");
                                break;
                            case 2:

                                PreferenceManager.setDistanceUnit("feet");
                                break;
                            case 3:

                                PreferenceManager.setDistanceUnit("yard");
                                break;
                            case 4:

                                PreferenceManager.setDistanceUnit("mile");
                                break;


                        }

                        onMeasureChanged();
                        unitDialog.dismiss();

                    }
                });
        builder.setNegativeButton("Cancel", null);
        builder.setTitle("Choose units");

        unitDialog = builder.show();
    }

    /**
     * Built when the activity object is constructed, using addSuperscript, so the squared entries
     * read like Square Meter (m²).
     */
    CharSequence[] areaUnitNames = {
            "Hectare (ha)", "Acre (ac)",
            "Square Meter (" + addSuperscript("m") + ")", "Square Kilometer (" + addSuperscript("km") + ")", "Square Feet (" + addSuperscript("ft") + ")",
            "Square Yard (" + addSuperscript("yd") + ")", "Square Mile (" + addSuperscript("mi") + ")"
    };

    CharSequence[] distanceUnitNames = {
            "Meter (m)", "Kilo Meter (km)",
            "Feet (ft)", "Yard (yd)", "Mile (mi)"
    };

    /**
     * Turns the stored unit names into dialog indices; an unrecognised name keeps the previous
     * index, which starts at 0.
     */
    public void loadUnitPreferences() {


        if (PreferenceManager.getAreaUnit().equals("square meter")) {
            areaUnitIndex = 2;
        } else if (PreferenceManager.getAreaUnit().equals("square km")) {
            areaUnitIndex = 3;
        } else if (PreferenceManager.getAreaUnit().equals("square feet")) {
            areaUnitIndex = 4;
        } else if (PreferenceManager.getAreaUnit().equals("square yard")) {
            areaUnitIndex = 5;
        } else if (PreferenceManager.getAreaUnit().equals("square mile")) {
            areaUnitIndex = 6;
        } else if (PreferenceManager.getAreaUnit().equals("hectare")) {
            areaUnitIndex = 0;
        } else if (PreferenceManager.getAreaUnit().equals("acre")) {
            areaUnitIndex = 1;
        }

        if (PreferenceManager.getDistanceUnit().equals("meter")) {
            distanceUnitIndex = 0;
        } else if (PreferenceManager.getDistanceUnit().equals("km")) {
            distanceUnitIndex = 1;
        } else if (PreferenceManager.getDistanceUnit().equals("feet")) {
            distanceUnitIndex = 2;
        } else if (PreferenceManager.getDistanceUnit().equals("yard")) {
            distanceUnitIndex = 3;
        } else if (PreferenceManager.getDistanceUnit().equals("mile")) {
            distanceUnitIndex = 4;
        }

    }

    /**
     * Appends a squared sign rather than formatting the text, so "km" becomes "km²".
     */
    public String addSuperscript(String str) {
        return str + "²";
    }

    /**
     * Builds a request with a test-device entry and loads the interstitial; it runs at setup and
     * after each close, so a later drawer tap can find a loaded ad.
     */
    private void loadAdWithTestDevice() {
        AdRequestSpec adRequest = new AdRequestSpec.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        adMobInterstitial.loadAd(adRequest);
    }

    /**
     * Opens place search with request code placePickerRequest; if the service is missing or needs
     * repair the exception is ignored and nothing opens.
     */
    public void openPlacePicker() {
        try {
            final Intent intent = new PlaceSearch.IntentBuilder(2).build(this);
            startActivityForResult(intent, placePickerRequest);
        } catch (ServicesRepairableException | ServicesUnavailableException e) {

        }
    }

    /**
     * Resets the toolbar to the map menu before opening settings, as openSavedMeasures does before
     * the list.
     */
    public void openSettings() {
        showMapMenu();
        startActivity(new Intent(this, BlueBell_SettingActivity.class));
    }

    /**
     * The prompt cannot be cancelled by tapping outside; Yes opens the system location settings
     * and No closes it. Nothing rechecks on return, so the user presses the location button again
     * to retry.
     */
    private void promptEnableGps() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppDialogTheme);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();

    }

}
