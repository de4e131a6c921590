/*
 * Runs the map screen where the user draws area polygons or distance polylines, saves them to a
 * local measure database, and reopens, edits, renames or deletes saved ones, with a drawer, a
 * toolbar and ads around it. Raw touches from the map fragment are routed by measureType (0 none,
 * 1 area, 2 distance) to a PolygonEditor or PolylineEditor, and their changes come back through
 * onMeasureChanged to refresh the result panel. mode (99 plain map, 1 drawing or viewing) and the
 * toolbar menu are switched together by showSaveMenu, showEditMenu and resetToMapMode, while
 * resetMeasureState drops the editors. Saved measures are shared through AppData and drawn by
 * redrawMeasures. Database writes run 100 ms after the request on a Handler, and the save screen
 * and saved list report back through onActivityResult under request codes 99 and 98.
 */
package gps.areacalculator.bluebell.landarea.activity;

import android.Manifest;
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
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.maps.model.LatLng;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;

import gps.areacalculator.bluebell.landarea.map.MySupportMapFragment;
import gps.areacalculator.bluebell.landarea.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdEventListener;
import unnamed.AdRequestSpec;
import unnamed.BannerSize;
import unnamed.AdConfig;
import unnamed.AppData;
import unnamed.BannerAdView;
import android.support.v7.app.AppCompatActivity;
import unnamed.CameraUpdates;
import unnamed.ConfirmDialog;
import unnamed.ConfirmDialogBuilder;
import unnamed.ConfirmDialogListener;
import unnamed.DrawerBuilder;
import unnamed.DrawerFragment;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import android.support.v4.app.FragmentManager;
import unnamed.InterstitialAdUnit;
import unnamed.LocationUpdateListener;
import unnamed.MapController;
import unnamed.MapMarker;
import unnamed.MapReadyListener;
import unnamed.MeasureRecord;
import unnamed.MeasureChangeListener;
import unnamed.MeasureDatabase;
import unnamed.MeasureLoader;
import unnamed.MeasurePoint;
import unnamed.MenuDrawerItem;
import unnamed.OnDrawerItemClickListener;
import android.support.v4.content.ContextCompat;
import android.support.v4.app.ActivityCompat;
import unnamed.PlaceSearch;
import unnamed.ServicesUnavailableException;
import unnamed.ServicesRepairableException;
import unnamed.PlayServicesUtil;
import unnamed.PolygonEditor;
import unnamed.PolygonSpec;
import unnamed.PolylineEditor;
import unnamed.PolylineSpec;
import android.support.v4.view.GestureDetectorCompat;
import unnamed.TouchableWrapper;
import unnamed.UnitConverter;

/**
 * Three callbacks arrive here from outside: onMapReady hands over the map, onMeasureChanged fires
 * when an editor's shape changes, and centerOnLocation, also an override, moves the camera to a
 * location fix.
 */
@SuppressLint("WrongConstant")
public class MapGpsActivity extends AppCompatActivity implements LocationUpdateListener, MapReadyListener, MeasureChangeListener {

    /**
     * Request code for the place search; onActivityResult moves the camera only when this code
     * comes back with RESULT_OK. Saving uses 99 and the saved list uses 98, so these three must
     * stay distinct.
     */
    int placeRequestCode = 1;
    private FragmentManager fragmentManager;
    private DrawerFragment drawer;
    Toolbar toolbar;
    /**
     * Minimum movement in pixels, on both axes, before an ACTION_MOVE is passed to an editor. With
     * a down at (100,100), a move to (115,105) is dropped because y moved only 5.
     */
    private final float touchSlop = 10;
    private GestureDetectorCompat gestureDetector;
    /**
     * Position of the last ACTION_DOWN; each ACTION_MOVE is measured against it for the touchSlop
     * test.
     */
    private float downX, downY;
    private MapController map;
    /**
     * mode is 99 on the plain map and 1 while a measure is drawn, viewed or edited; onBackPressed
     * finishes the activity only at 99. The two unit indexes are positions in areaUnits and
     * distanceUnits that preselect the unit dialogs, and loadUnitPreferences sets them.
     */
    int areaUnitIndex = 0, mode = 99, measureType = 0, distanceUnitIndex = 0;
    /**
     * isEditing is true while a saved measure's points sit in an editor; redrawMeasures then skips
     * that measure so it is not drawn under the editor. waitingForLocation is a one-shot flag read
     * by centerOnLocation.
     */
    boolean isEditing = false, waitingForLocation = false;
    /**
     * Holds the unit dialog currently open, so its choice handler can dismiss it after storing the
     * unit.
     */
    Dialog unitDialog;
    /**
     * The order of both arrays is a contract: the switches in showAreaUnitDialog and
     * showDistanceUnitDialog and the indexes in loadUnitPreferences map positions to stored unit
     * strings. For example, area position 0 is "hectare" and distance position 4 is "mile".
     * Reordering one array means changing all three places.
     */
    CharSequence[] areaUnits = new CharSequence[]{"Hectare (ha)", "Acre (ac)", "Square Meter (m" + "\u00B2" + ")", "Square Kilometer (" + withSquareSuffix("km") + ")", "Square Feet (" + withSquareSuffix("ft") + ")", "Square Yard (" + withSquareSuffix("yd") + ")", "Square Mile (" + withSquareSuffix("mi") + ")"},

            distanceUnits = new CharSequence[]{"Meter (m)", "Kilo Meter (km)", "Feet (ft)", "Yard (yd)", "Mile (mi)"};

    /**
     * The active editor. Every path that starts one sets the other to null. measureType tells the
     * touch, tap and save code which one to use.
     */
    PolygonEditor areaTool = null;
    PolylineEditor distanceTool = null;
    /**
     * Visibility toggles for saved area and distance measures. They are flipped from the toolbar,
     * filter drawing in redrawMeasures, and decide whether the checkmark icon shows on each
     * freshly inflated menu.
     */
    boolean areaVisible = true, distanceVisible = true;
    private InterstitialAdUnit interstitialAd;
    private InterstitialAd fbInterstitialAd;
    private Banner startAppBanner;

    public void onHamburger(View v) {

    }

    /**
     * Opens the drawer only when no fragment with its tag is attached yet, so repeated clicks do
     * not stack a second drawer.
     */
    public void onHamburgerr(View v) {
        if (fragmentManager.findFragmentByTag(DrawerFragment.TAG) == null) {
            drawer.show(fragmentManager, DrawerFragment.TAG);
        }

    }

    /**
     * Requests the next interstitial. It runs once at setup and again after every close, so an ad
     * can be ready for the next drawer action.
     */
    private void loadAdRequest() {
        final AdRequestSpec adRequest = new AdRequestSpec.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Builds the drawer entries. Their positions are the keys used by the switch in initDrawer: 0
     * close, 1 map, 2 saved measures, 3 distance, 4 area, 5 settings. Inserting or reordering
     * items requires updating that switch.
     */
    private List<MenuDrawerItem> buildDrawerItems() {
        List<MenuDrawerItem> items = new ArrayList<>();

        MenuDrawerItem closeDrawerItem = new MenuDrawerItem();
        closeDrawerItem.setIconResource(gps.areacalculator.bluebell.R.drawable.ic_close);
        closeDrawerItem.setColorResource(gps.areacalculator.bluebell.R.color.colorPrimaryDark);
        MenuDrawerItem mapItem = new MenuDrawerItem("Map");
        mapItem.setIconResource(gps.areacalculator.bluebell.R.drawable.ic_overflow_map);
        mapItem.setColorResource(gps.areacalculator.bluebell.R.color.colorPrimaryDark);

        MenuDrawerItem savedMeasureItem = new MenuDrawerItem("Saved Measure");
        savedMeasureItem.setIconBitmap(BitmapFactory.decodeResource(getResources(), gps.areacalculator.bluebell.R.drawable.ic_save));
        savedMeasureItem.setColorResource(gps.areacalculator.bluebell.R.color.colorPrimaryDark);
        MenuDrawerItem distanceItem = new MenuDrawerItem("Distance");
        distanceItem.setIconDrawable(new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), gps.areacalculator.bluebell.R.drawable.ic_distance)));
        distanceItem.setColorResource(gps.areacalculator.bluebell.R.color.colorPrimaryDark);
        MenuDrawerItem areaItem = new MenuDrawerItem("Area");
        areaItem.setIconResource(gps.areacalculator.bluebell.R.drawable.ic_area);
        areaItem.setColorResource(gps.areacalculator.bluebell.R.color.colorPrimaryDark);
        MenuDrawerItem settingsItem = new MenuDrawerItem("Settings");
        settingsItem.setIconResource(gps.areacalculator.bluebell.R.drawable.ic_setting_dark);
        settingsItem.setColorResource(gps.areacalculator.bluebell.R.color.colorPrimaryDark);


        // Adding items to items array
        items.add(closeDrawerItem);
        items.add(mapItem);
        items.add(savedMeasureItem);


        items.add(distanceItem);
        items.add(areaItem);

        items.add(settingsItem);
        return items;

    }

    /**
     * Creates the drawer fragment once, with rows as tall as the toolbar and touches outside it
     * not closing it. The click handler dispatches on the item positions fixed by
     * buildDrawerItems.
     */
    private void initDrawer() {
        DrawerBuilder drawerBuilder = new DrawerBuilder();
        drawerBuilder.withItemHeight((int) getResources().getDimension(gps.areacalculator.bluebell.R.dimen.tool_bar_height));
        drawerBuilder.withItems(buildDrawerItems());
        drawerBuilder.setClosableOutside(false);


        drawer = DrawerFragment.newInstance(drawerBuilder);

        drawer.setOnItemClickListener(new OnDrawerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (position) {

                    // Starts a new instance of this same activity instead of resetting the current
                    // one.
                    case 1:/* reopen the map screen */
                        Intent intent = new Intent(MapGpsActivity.this, MapGpsActivity.class);
                        startActivity(intent);

                        break;
                    // pendingAdAction 0 tells the interstitial close listeners to open the saved
                    // measures after the ad. The Facebook ad is tried first, then the other
                    // interstitial. When neither is loaded, the list opens at once and a StartApp
                    // ad may be shown on top.
                    case 2:/* open saved measures, after an interstitial if one is ready */
                        pendingAdAction = 0;
                        if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) {
                            fbInterstitialAd.show();
                        } else if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        } else {
                            openSavedMeasures();
                            if (AdConfig.startAppId != "") {
                                StartAppAd.showAd(MapGpsActivity.this);
                            }

                        }
                        break;

                    // Starts a distance measure: shows the delete-point bar, drops any area editor
                    // and attaches a fresh PolylineEditor to the map. map is assigned in
                    // onMapReady, and this path uses it as it stands.
                    case 3:


                        findViewById(gps.areacalculator.bluebell.R.id.ll_delete_marker).setVisibility(View.VISIBLE);
                        areaTool = null;
                        mode = 1;
                        measureType = 2;
                        distanceTool = new PolylineEditor(map, MapGpsActivity.this);
                        showSaveMenu();
                        break;

                    // Starts an area measure, mirroring the distance case, with a new
                    // PolygonEditor receiving this activity as its context and callback target.
                    case 4:
                        findViewById(gps.areacalculator.bluebell.R.id.ll_delete_marker).setVisibility(View.VISIBLE);
                        distanceTool = null;
                        measureType = 1;
                        mode = 1;
                        areaTool = new PolygonEditor(map, MapGpsActivity.this, MapGpsActivity.this);
                        showSaveMenu();

                        break;

                    // pendingAdAction 1 sends the close listeners to the settings screen. Here the
                    // interstitial unit is tried before the Facebook ad, the reverse of the
                    // saved-measures entry.
                    case 5:/*open preference screen*/
                        pendingAdAction = 1;

                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        } else if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) {
                            fbInterstitialAd.show();
                        } else {
                            openSettings();
                            if (AdConfig.startAppId != "") {
                                StartAppAd.showAd(MapGpsActivity.this);
                            }

                        }
                        break;
                    default:
                        break;
                }
            }
        });


    }

    @Override
    public TransitionManager getContentTransitionManager() {
        return super.getContentTransitionManager();
    }

    boolean handled = false;
    /**
     * What to open after an interstitial closes: 0 saved measures, 1 settings. It is set right
     * before showing an ad and read by both dismiss listeners in onCreate, and it starts at Java's
     * default of 0.
     */
    private int pendingAdAction;
    private Intent pendingIntent = null;

    @Override
    protected void onResume() {
        super.onResume();


    }

    /**
     * Removes the location listeners registered by requestCurrentLocation. Each field holds only
     * the most recent listener, because every request removes the previous one before registering
     * a new one.
     */
    @Override
    protected void onDestroy() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (networkUpdates != null) locationManager.removeUpdates(networkUpdates);
        if (gpsUpdates != null) locationManager.removeUpdates(gpsUpdates);
        super.onDestroy();
    }

    /**
     * Sets up the screen in order: layout, drawer, ads, reset of the shared selection, the Play
     * services check, the asynchronous map, touch routing and finally the toolbar. Touch and
     * toolbar handlers that use map depend on onMapReady having run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(gps.areacalculator.bluebell.R.layout.activity_maps_two);
        fragmentManager = getSupportFragmentManager();

        initDrawer();
        // The StartApp banner is shown, then hidden once the AdMob-style banner has been added.
        // The listener shows it again only if that banner fails to load, so exactly one banner is
        // meant to fill the slot.
        if (AdConfig.adsEnabled) {
            startAppBanner = (Banner) findViewById(gps.areacalculator.bluebell.R.id.startAppBanner);
            startAppBanner.showBanner();
            LinearLayout layout = (LinearLayout) findViewById(gps.areacalculator.bluebell.R.id.banner_container);

            BannerAdView adView = new BannerAdView(this);
            adView.setAdSize(BannerSize.STANDARD);

            adView.setAdUnitId(AdConfig.admobBannerId);

            adView.loadAd(new AdRequestSpec.Builder().build());

            layout.addView(adView);
            startAppBanner.hideBanner();
            adView.setAdListener(new AdEventListener() {

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    startAppBanner.hideBanner();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    if (AdConfig.startAppId != "") {
                        startAppBanner.showBanner();
                    }

                }
            });
        }
        // The Facebook interstitial is constructed even with ads disabled, because the drawer
        // calls isAdLoaded on it whenever it is non-null. Loading and the listener happen only
        // when ads are enabled.
        fbInterstitialAd = new InterstitialAd(this, AdConfig.facebookInterstitialId);
        if (AdConfig.adsEnabled) {
            fbInterstitialAd.loadAd();
            try {

                fbInterstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    // After the ad closes, performs the drawer action that was waiting on it and
                    // starts loading the next ad.
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        if (pendingAdAction == 0) {
                            openSavedMeasures();
                        }
                        if (pendingAdAction == 1) {
                            openSettings();
                        }
                        fbInterstitialAd.loadAd();

                    }

                    @Override
                    public void onError(Ad ad, AdError error) {
                        Log.d("", error.getErrorMessage());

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
        // Created even with ads disabled, because the drawer calls interstitialAd.isLoaded()
        // without a null check.
        interstitialAd = new InterstitialAdUnit(this);
        if (AdConfig.adsEnabled) {

            try {

                interstitialAd.setAdUnitId(AdConfig.admobInterstitialId);
                interstitialAd.setAdListener(new AdEventListener() {


                    @Override
                    public void onAdClosed() {
                        if (pendingAdAction == 0) {
                            openSavedMeasures();
                        }
                        if (pendingAdAction == 1) {
                            openSettings();
                        }
                        loadAdRequest();
                    }


                    public void onAdLoaded() {
                    }


                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);

                    }
                });
                loadAdRequest();
            } catch (Exception e) {

            }
        }


        // AppData's fields are class-level and outlive this activity, so any selection or measure
        // list left by an earlier instance is cleared. selectedMeasureId is set to -1 to match.
        AppData.selectedMeasure = null;
        AppData.measures = new ArrayList<>();
        selectedMeasureId = -1;


        // Without Play services, opens the store page for the Play services package. If no store
        // app handles the market link, it falls back to the web page, then calls finish. finish
        // only schedules the close, so the rest of onCreate still runs.
        if (!isPlayServicesAvailable()) {

            Toast.makeText(getApplicationContext(), " Update  or Install Google Play Service...", Toast.LENGTH_SHORT).show();
            final Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.google.android.gms"));
            viewIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(viewIntent);
            } catch (ActivityNotFoundException anfe) {

                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + "com.google.android.gms")));
            }
            finish();

        }


        // The map arrives later in onMapReady; until then map is null. Any touch that reaches map
        // before that throws and is swallowed by the catch in the touch listener.
        MySupportMapFragment mapFragment = (MySupportMapFragment) getSupportFragmentManager().findFragmentById(gps.areacalculator.bluebell.R.id.map);
        mapFragment.getMapAsync(this);

        // The gesture detector sees every raw event first, so TapListener can report confirmed
        // single taps alongside the down, move and up routing below.
        gestureDetector = new GestureDetectorCompat(this, new TapListener());
        mapFragment.setTouchListener(new TouchableWrapper.TouchListener() {

            @Override
            public void onTouch(MotionEvent event) {
                try {
                    gestureDetector.onTouchEvent(event);

                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        downX = event.getX();

                        downY = event.getY();

                        if (measureType == 0) {


                            // Converts the rounded touch pixel to a map coordinate, then asks
                            // MeasureLoader for the saved measure under it at the current zoom; -1
                            // means none was hit.
                            LatLng selectedLatLng = map.getProjection().fromScreenLocation(new Point(Math.round(event.getX()), Math.round(event.getY())));

                            selectedMeasureId = MeasureLoader.findMeasureAt(selectedLatLng, map.getCameraPosition().zoom);

                            // On a hit, the camera recentres at the touch point at the same zoom,
                            // the edit toolbar appears and the stored value is shown. That value
                            // is AppData.selectedMeasure.units parsed as a double, so this path
                            // relies on selectedMeasure being set once an id is found.
                            if (selectedMeasureId != -1) {
                                map.animateCamera(CameraUpdates.newLatLngZoom(selectedLatLng, map.getCameraPosition().zoom));
                                showEditMenu();
                                showMeasureResult(Double.parseDouble(AppData.selectedMeasure.units));
                            } else {

                                // A touch on empty map clears any selection and returns the
                                // toolbar to plain map mode.
                                AppData.selectedMeasure = null;
                                resetToMapMode();
                                resetMeasureState();
                            }
                        } else if (measureType == 1) {
                            // An area down goes to onMidpointTouch; a distance down goes to
                            // onTouchDown.
                            areaTool.onMidpointTouch(event);
                        } else if (measureType == 2) {

                            distanceTool.onTouchDown(event);
                        }

                    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        // Both axes must reach the slop. A drag of 50 px sideways with only 3 px
                        // vertical is not forwarded, and neither is a purely vertical one.
                        if (Math.abs(downX - event.getX()) >= touchSlop && Math.abs(downY - event.getY()) >= touchSlop) {
                            if (measureType == 1) {
                                areaTool.onTouchMove(event);
                            } else if (measureType == 2) {
                                distanceTool.onTouchMove(event);
                            }
                        }
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        // Ends the gesture in the active editor; with no editor active, an up does
                        // nothing here.
                        if (measureType == 1) {
                            areaTool.onTouchEnd(event);
                        } else if (measureType == 2) {
                            distanceTool.onTouchEnd();
                        }
                    }


                } catch (Exception e) {

                }

            }
        });


        initToolbar();


    }

    /**
     * Inflates the map menu and installs one click listener that serves every menu later swapped
     * into this toolbar: map, save, edit and edit-save. Items missing from the current menu are
     * simply never clicked.
     */
    private void initToolbar() {
        toolbar = (Toolbar) findViewById(gps.areacalculator.bluebell.R.id.toolbar);
        toolbar.inflateMenu(gps.areacalculator.bluebell.R.menu.map_menu);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Map types are numbered 1 normal, 2 satellite, 3 terrain and 4 hybrid.
                // updateMapTypeIcons uses the same numbers to highlight the current one.
                if (item.getItemId() == gps.areacalculator.bluebell.R.id.action_normalmap) {

                    setMapType(1);
                } else if (item.getItemId() == gps.areacalculator.bluebell.R.id.action_satelitemap) {
                    setMapType(2);

                } else if (item.getItemId() == gps.areacalculator.bluebell.R.id.action_terrianmap) {
                    setMapType(3);
                } else if (item.getItemId() == gps.areacalculator.bluebell.R.id.action_hybridmap) {
                    setMapType(4);
                }

                if (item.getItemId() == gps.areacalculator.bluebell.R.id.nav_menu) {

                    if (fragmentManager.findFragmentByTag(DrawerFragment.TAG) == null) {
                        drawer.show(fragmentManager, DrawerFragment.TAG);
                    }
                }

                if (item.getItemId() == gps.areacalculator.bluebell.R.id.action_map_search) {

                    openPlacePicker();
                } else if (item.getItemId() == gps.areacalculator.bluebell.R.id.action_area) {
                    // Toggles whether saved areas are drawn: the checkmark icon shows while they
                    // are visible, and all measures are redrawn from the database.
                    if (areaVisible) {
                        areaVisible = false;
                        toolbar.getMenu().findItem(gps.areacalculator.bluebell.R.id.action_area).setIcon(null);
                    } else {
                        areaVisible = true;
                        toolbar.getMenu().findItem(gps.areacalculator.bluebell.R.id.action_area).setIcon(getResources().getDrawable(gps.areacalculator.bluebell.R.drawable.ic_arrow));
                    }
                    redrawMeasures();
                } else if (item.getItemId() == gps.areacalculator.bluebell.R.id.action_distance) {
                    if (distanceVisible) {
                        distanceVisible = false;
                        toolbar.getMenu().findItem(gps.areacalculator.bluebell.R.id.action_distance).setIcon(null);
                    } else {
                        distanceVisible = true;
                        toolbar.getMenu().findItem(gps.areacalculator.bluebell.R.id.action_distance).setIcon(getResources().getDrawable(gps.areacalculator.bluebell.R.drawable.ic_arrow));
                    }
                    redrawMeasures();
                } else if (item.getItemId() == gps.areacalculator.bluebell.R.id.action_save) {
                    // Saving needs enough points in the active editor; per the messages, three for
                    // an area and two for a distance. The save screen is started with request code
                    // 99 and the extra "measureid" set to the String "-1"; the returned intent
                    // decides between rename and new save.
                    if (measureType == 1) {
                        if (areaTool != null && areaTool.hasEnoughPoints()) {
                            Intent intent = new Intent(MapGpsActivity.this, BlueBell_SaveMeasureActivity.class);
                            intent.putExtra("measureid", "-1");
                            startActivityForResult(intent, 99);
                        } else {
                            Toast.makeText(getApplicationContext(), "Minimum three points require for save area...", Toast.LENGTH_SHORT).show();
                        }
                    } else if (measureType == 2) {
                        if (distanceTool != null && distanceTool.hasEnoughPoints()) {
                            Intent intent = new Intent(MapGpsActivity.this, BlueBell_SaveMeasureActivity.class);
                            intent.putExtra("measureid", "-1");
                            startActivityForResult(intent, 99);
                        } else {
                            Toast.makeText(getApplicationContext(), "Minimum two points require for save distance...", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (item.getItemId() == gps.areacalculator.bluebell.R.id.action_close) {
                    showSaveDialog();
                } else if (item.getItemId() == gps.areacalculator.bluebell.R.id.action_delete) {
                    showDeleteDialog();
                } else if (item.getItemId() == gps.areacalculator.bluebell.R.id.action_edit) {
                    toolbar.getMenu().clear();
                    toolbar.inflateMenu(gps.areacalculator.bluebell.R.menu.editsavemeasure_menu);
                    updateMapTypeIcons();
                    if (areaVisible) {
                        toolbar.getMenu().findItem(gps.areacalculator.bluebell.R.id.action_area).setIcon(getResources().getDrawable(gps.areacalculator.bluebell.R.drawable.ic_arrow));
                    } else {
                        toolbar.getMenu().findItem(gps.areacalculator.bluebell.R.id.action_area).setIcon(null);
                    }
                    if (distanceVisible) {
                        toolbar.getMenu().findItem(gps.areacalculator.bluebell.R.id.action_distance).setIcon(getResources().getDrawable(gps.areacalculator.bluebell.R.drawable.ic_arrow));
                    } else {
                        toolbar.getMenu().findItem(gps.areacalculator.bluebell.R.id.action_distance).setIcon(null);
                    }
                    showEditOptions();


                } else if (item.getItemId() == gps.areacalculator.bluebell.R.id.action_edit_save) {
                    saveEditedMeasure();
                } else if (item.getItemId() == gps.areacalculator.bluebell.R.id.action_edit_close) {
                    isEditing = false;
                    selectedMeasureId = -1;
                    AppData.selectedMeasure = null;
                    redrawMeasures();
                    resetToMapMode();
                    resetMeasureState();
                }
                // Every item counts as handled, including ones that matched no branch.
                return true;
            }
        });


        ImageButton btnLocation = (ImageButton) findViewById(gps.areacalculator.bluebell.R.id.btn_location);

        btnLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Runs the full location request again: permission check, provider lookup and
                // camera move.
                requestCurrentLocation();

            }
        });
        ImageButton ivbtnEditMeasure = (ImageButton) findViewById(gps.areacalculator.bluebell.R.id.ivbtn_edit_measure);
        ivbtnEditMeasure.setOnClickListener(editClickListener);
        ImageButton ivbtnDeleteMarker = (ImageButton) findViewById(gps.areacalculator.bluebell.R.id.ivbtn_delete_marker);
        ivbtnDeleteMarker.setOnClickListener(deleteMarkerListener);
        findViewById(gps.areacalculator.bluebell.R.id.fab_area).setOnClickListener(areaFabListener);
        findViewById(gps.areacalculator.bluebell.R.id.fab_distance).setOnClickListener(distanceFabListener);


    }

    /**
     * Opens the unit chooser for the measure being drawn, or else for the selected saved one.
     * loadUnitPreferences runs first so the dialog preselects the stored unit.
     */
    View.OnClickListener editClickListener = new View.OnClickListener() {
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
     * Deletes the editor's selected point, trying the area editor before the distance editor.
     * isPointDeleted starts true, so no message appears when neither editor exists.
     */
    View.OnClickListener deleteMarkerListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {


            boolean isPointDeleted = true;

            if (areaTool != null) {
                isPointDeleted = areaTool.deletePoint();

                if (!isPointDeleted) {
                    Toast.makeText(getApplicationContext(), "No point Selected... ", Toast.LENGTH_SHORT).show();
                }
            } else if (distanceTool != null) {
                isPointDeleted = distanceTool.deletePoint();
                if (!isPointDeleted) {
                    Toast.makeText(getApplicationContext(), "No point Selected... ", Toast.LENGTH_SHORT).show();
                }
            }

        }
    };

    /**
     * Same start of an area measure as drawer entry 4, plus collapsing the floating action menu.
     */
    View.OnClickListener areaFabListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            findViewById(gps.areacalculator.bluebell.R.id.ll_delete_marker).setVisibility(View.VISIBLE);
            distanceTool = null;
            measureType = 1;
            mode = 1;
            areaTool = new PolygonEditor(map, MapGpsActivity.this, MapGpsActivity.this);
            ((FloatingActionsMenu) findViewById(gps.areacalculator.bluebell.R.id.multiple_actions)).collapse();
            showSaveMenu();

        }
    };
    /**
     * Same start of a distance measure as drawer entry 3, plus collapsing the floating action
     * menu.
     */
    View.OnClickListener distanceFabListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            findViewById(gps.areacalculator.bluebell.R.id.ll_delete_marker).setVisibility(View.VISIBLE);
            areaTool = null;
            mode = 1;
            measureType = 2;
            distanceTool = new PolylineEditor(map, MapGpsActivity.this);
            ((FloatingActionsMenu) findViewById(gps.areacalculator.bluebell.R.id.multiple_actions)).collapse();
            showSaveMenu();

        }
    };

    /**
     * Enters drawing mode: hides the floating actions and swaps in the save menu. A freshly
     * inflated menu carries its default icons, so map-type highlighting and visibility checkmarks
     * are reapplied; resetToMapMode and showEditMenu repeat this.
     */
    void showSaveMenu() {
        mode = 1;
        findViewById(gps.areacalculator.bluebell.R.id.multiple_actions).setVisibility(View.GONE);
        toolbar.getMenu().clear();
        toolbar.inflateMenu(gps.areacalculator.bluebell.R.menu.savemeasure_menu);
        updateMapTypeIcons();
        if (areaVisible) {
            toolbar.getMenu().findItem(gps.areacalculator.bluebell.R.id.action_area).setIcon(getResources().getDrawable(gps.areacalculator.bluebell.R.drawable.ic_arrow));
        } else {
            toolbar.getMenu().findItem(gps.areacalculator.bluebell.R.id.action_area).setIcon(null);
        }
        if (distanceVisible) {
            toolbar.getMenu().findItem(gps.areacalculator.bluebell.R.id.action_distance).setIcon(getResources().getDrawable(gps.areacalculator.bluebell.R.drawable.ic_arrow));
        } else {
            toolbar.getMenu().findItem(gps.areacalculator.bluebell.R.id.action_distance).setIcon(null);
        }
    }

    /**
     * Returns the UI to plain map mode: mode 99, delete bar and result panel hidden, scroll and
     * zoom gestures on, map menu restored. It leaves measureType and the editors alone, so callers
     * pair it with resetMeasureState when a drawing should also end.
     */
    void resetToMapMode() {
        mode = 99;
        findViewById(gps.areacalculator.bluebell.R.id.ll_delete_marker).setVisibility(View.GONE);
        map.getUiSettings().setScrollGesturesEnabled(true);
        map.getUiSettings().setZoomGesturesEnabled(true);
        findViewById(gps.areacalculator.bluebell.R.id.ll_show_area).setVisibility(View.GONE);
        toolbar.getMenu().clear();
        toolbar.inflateMenu(gps.areacalculator.bluebell.R.menu.map_menu);
        updateMapTypeIcons();
        if (areaVisible) {
            toolbar.getMenu().findItem(gps.areacalculator.bluebell.R.id.action_area).setIcon(getResources().getDrawable(gps.areacalculator.bluebell.R.drawable.ic_arrow));
        } else {
            toolbar.getMenu().findItem(gps.areacalculator.bluebell.R.id.action_area).setIcon(null);
        }
        if (distanceVisible) {
            toolbar.getMenu().findItem(gps.areacalculator.bluebell.R.id.action_distance).setIcon(getResources().getDrawable(gps.areacalculator.bluebell.R.drawable.ic_arrow));
        } else {
            toolbar.getMenu().findItem(gps.areacalculator.bluebell.R.id.action_distance).setIcon(null);
        }
    }

    /**
     * Shows a saved measure read-only: both editors are dropped and the edit menu appears.
     * measureType is not changed, so after a map hit it stays 0 and the next down still hit-tests.
     */
    void showEditMenu() {
        areaTool = null;
        distanceTool = null;
        mode = 1;
        findViewById(gps.areacalculator.bluebell.R.id.multiple_actions).setVisibility(View.GONE);
        toolbar.getMenu().clear();
        toolbar.inflateMenu(gps.areacalculator.bluebell.R.menu.editmeasure_menu);
        updateMapTypeIcons();
        if (areaVisible) {
            toolbar.getMenu().findItem(gps.areacalculator.bluebell.R.id.action_area).setIcon(getResources().getDrawable(gps.areacalculator.bluebell.R.drawable.ic_arrow));
        } else {
            toolbar.getMenu().findItem(gps.areacalculator.bluebell.R.id.action_area).setIcon(null);
        }
        if (distanceVisible) {
            toolbar.getMenu().findItem(gps.areacalculator.bluebell.R.id.action_distance).setIcon(getResources().getDrawable(gps.areacalculator.bluebell.R.drawable.ic_arrow));
        } else {
            toolbar.getMenu().findItem(gps.areacalculator.bluebell.R.id.action_distance).setIcon(null);
        }
    }

    /**
     * Stores the map, switches to hybrid, hides the built-in controls, centres on the user and
     * draws saved measures. A null map finishes the activity, since everything else here needs
     * one.
     */
    @Override
    public void onMapReady(MapController googleMap) {
        if (googleMap != null) {
            map = googleMap;

            setMapType(4);
            setMapControlsEnabled(false);
            requestCurrentLocation();

            map.clear();
            redrawMeasures();

            // A click on bare map clears the active editor's selected marker.
            map.setOnMapClickListener(new MapController.MapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {

                    if (measureType == 1) {
                        areaTool.setSelectedMarker(null, false);
                    } else if (measureType == 2) {
                        distanceTool.setSelectedMarker(null, false);
                    }
                }
            });
            map.setOnMarkerClickListener(new MapController.MarkerClickListener() {
                @Override
                public boolean onMarkerClick(MapMarker marker) {
                    return true;
                }
            });
            // Marker click listener
            map.setOnMarkerClickListener(new MapController.MarkerClickListener() {
                // This listener is installed after the one above, and a marker tap selects that
                // marker in the active editor. It returns false, so the tap is not reported as
                // consumed.
                @Override
                public boolean onMarkerClick(MapMarker marker) {

                    if (measureType == 1) {
                        areaTool.setSelectedMarker(marker, true);
                    } else if (measureType == 2) {
                        distanceTool.setSelectedMarker(marker, true);
                    }

                    return false;
                }
            });
        } else {
            finish();
        }
    }

    /**
     * Resets the toolbar and opens the saved list with request code 98. onActivityResult then
     * selects and frames the chosen measure.
     */
    public void openSavedMeasures() {
        resetToMapMode();
        startActivityForResult(new Intent(MapGpsActivity.this, BlueBell_SavedMeasureListActivity.class), 98);
    }

    /**
     * Resets the toolbar and opens settings; no result is expected back.
     */
    public void openSettings() {
        resetToMapMode();
        startActivity(new Intent(MapGpsActivity.this, BlueBell_SettingActivity.class));

    }

    /**
     * Called by the editors as the shape changes and by the unit dialogs after a choice. While a
     * saved measure is selected, it shows the live editor value, or the stored value when no
     * editor exists, through showMeasureResult. Otherwise it shows the new drawing's value without
     * a name. Raw values go out unchanged for "square meter" and "meter" and are converted for
     * every other unit, so this code treats them as square metres and metres.
     */
    @Override
    public void onMeasureChanged() {
        if (selectedMeasureId != -1) {
            showMeasureResult(areaTool != null ? areaTool.getPolygonArea() : distanceTool != null ? distanceTool.getDistance() : Double.parseDouble(AppData.selectedMeasure.units));
        } else {

            findViewById(gps.areacalculator.bluebell.R.id.ll_show_area).setVisibility(View.VISIBLE);
            findViewById(gps.areacalculator.bluebell.R.id.tv_measure_name).setVisibility(View.GONE);
            if (measureType == 1) {


                // Each branch matches a unit string written by showAreaUnitDialog. An unrecognised
                // stored unit leaves the text as it was.
                if (PreferenceManager.getAreaUnit().equals("square meter")) {

                    ((TextView) findViewById(gps.areacalculator.bluebell.R.id.tv_area_display)).setText("Area: " + areaTool.getPolygonArea() + " " + withSquareSuffix("m"));
                } else if (PreferenceManager.getAreaUnit().equals("square km")) {
                    ((TextView) findViewById(gps.areacalculator.bluebell.R.id.tv_area_display)).setText("Area: " + UnitConverter.toSquareKm(areaTool.getPolygonArea()) + " " + withSquareSuffix("km"));
                } else if (PreferenceManager.getAreaUnit().equals("square feet")) {
                    ((TextView) findViewById(gps.areacalculator.bluebell.R.id.tv_area_display)).setText("Area: " + UnitConverter.toSquareFeet(areaTool.getPolygonArea()) + " " + withSquareSuffix("ft"));
                } else if (PreferenceManager.getAreaUnit().equals("square yard")) {
                    ((TextView) findViewById(gps.areacalculator.bluebell.R.id.tv_area_display)).setText("Area: " + UnitConverter.toSquareYard(areaTool.getPolygonArea()) + " " + withSquareSuffix("yd"));
                } else if (PreferenceManager.getAreaUnit().equals("square mile")) {
                    ((TextView) findViewById(gps.areacalculator.bluebell.R.id.tv_area_display)).setText("Area: " + UnitConverter.toSquareMile(areaTool.getPolygonArea()) + " " + withSquareSuffix("mi"));
                } else if (PreferenceManager.getAreaUnit().equals("hectare")) {
                    ((TextView) findViewById(gps.areacalculator.bluebell.R.id.tv_area_display)).setText("Area: " + UnitConverter.toHectare(areaTool.getPolygonArea()) + " ha");
                } else if (PreferenceManager.getAreaUnit().equals("acre")) {
                    ((TextView) findViewById(gps.areacalculator.bluebell.R.id.tv_area_display)).setText("Area: " + UnitConverter.toAcre(areaTool.getPolygonArea()) + " ac");
                }

            } else if (measureType == 2) {
                // Distance units follow the same rule, with strings from showDistanceUnitDialog.
                if (PreferenceManager.getDistanceUnit().equals("meter")) {
                    ((TextView) findViewById(gps.areacalculator.bluebell.R.id.tv_area_display)).setText("Distance: " + distanceTool.getDistance() + " m");
                } else if (PreferenceManager.getDistanceUnit().equals("km")) {
                    ((TextView) findViewById(gps.areacalculator.bluebell.R.id.tv_area_display)).setText("Distance: " + UnitConverter.toKm(distanceTool.getDistance()) + " km");
                } else if (PreferenceManager.getDistanceUnit().equals("feet")) {
                    ((TextView) findViewById(gps.areacalculator.bluebell.R.id.tv_area_display)).setText("Distance: " + UnitConverter.toFeet(distanceTool.getDistance()) + " ft");
                } else if (PreferenceManager.getDistanceUnit().equals("yard")) {
                    ((TextView) findViewById(gps.areacalculator.bluebell.R.id.tv_area_display)).setText("Distance: " + UnitConverter.toYard(distanceTool.getDistance()) + " yd");
                } else if (PreferenceManager.getDistanceUnit().equals("mile")) {
                    ((TextView) findViewById(gps.areacalculator.bluebell.R.id.tv_area_display)).setText("Distance: " + UnitConverter.toMile(distanceTool.getDistance()) + " mi");
                }
            }
        }
    }

    /**
     * Forwards confirmed single taps, not the first half of a double tap, to the active editor.
     * With no editor active, the tap is still reported as handled.
     */
    class TapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {

            if (measureType == 1) {
                areaTool.onMapTap(e);
            } else if (measureType == 2) {
                distanceTool.onMapTap(e);
            }
            return true;
        }
    }

    /**
     * Database id of the selected saved measure, or -1 for none. Set by a map hit or by the
     * saved-list result, it is the key for rename, edit and delete, and onMeasureChanged uses it
     * to choose how to display values.
     */
    int selectedMeasureId = -1;

    /**
     * Appends a superscript two, so "km" becomes "km²".
     */
    public String withSquareSuffix(String s) {
        return s + "²";
    }


    /**
     * Resets all four map-type items to black titles and plain icons, so updateMapTypeIcons can
     * then highlight just the current type. It expects the current toolbar menu to hold all four
     * items.
     */
    private void tintMapTypeTitles() {
        Menu menu = toolbar.getMenu();
        MenuItem item = menu.findItem(gps.areacalculator.bluebell.R.id.action_normalmap);

        SpannableString spanString = new SpannableString(getResources().getString(gps.areacalculator.bluebell.R.string.map_normal));
        spanString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, spanString.length(), 0);
        item.setTitle(spanString);
        item.setIcon(getResources().getDrawable(gps.areacalculator.bluebell.R.drawable.ic_normal));

        item = menu.findItem(gps.areacalculator.bluebell.R.id.action_satelitemap);

        spanString = new SpannableString(getResources().getString(gps.areacalculator.bluebell.R.string.map_satelite));
        spanString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, spanString.length(), 0);
        item.setTitle(spanString);
        item.setIcon(getResources().getDrawable(gps.areacalculator.bluebell.R.drawable.ic_satellite));

        item = menu.findItem(gps.areacalculator.bluebell.R.id.action_terrianmap);

        spanString = new SpannableString(getResources().getString(gps.areacalculator.bluebell.R.string.map_terrian));
        spanString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, spanString.length(), 0);
        item.setTitle(spanString);
        item.setIcon(getResources().getDrawable(gps.areacalculator.bluebell.R.drawable.ic_terrain));

        item = menu.findItem(gps.areacalculator.bluebell.R.id.action_hybridmap);

        spanString = new SpannableString(getResources().getString(gps.areacalculator.bluebell.R.string.map_hybrid));
        spanString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, spanString.length(), 0);
        item.setTitle(spanString);
        item.setIcon(getResources().getDrawable(gps.areacalculator.bluebell.R.drawable.ic_hybrid));


    }

    /**
     * Does nothing until the map exists; menus inflated before onMapReady keep their defaults
     * until the next call. For types 1 to 4 it resets all items, then colours the current title
     * with colorPrimary and sets its pressed icon.
     */
    public void updateMapTypeIcons() {
        if (map == null || toolbar.getMenu() == null) {

        } else if (map.getMapType() == 1) {
            tintMapTypeTitles();
            MenuItem item = toolbar.getMenu().findItem(gps.areacalculator.bluebell.R.id.action_normalmap);
            SpannableString spanString = new SpannableString(getResources().getString(gps.areacalculator.bluebell.R.string.map_normal));
            spanString.setSpan(new ForegroundColorSpan(getResources().getColor(gps.areacalculator.bluebell.R.color.colorPrimary)), 0, spanString.length(), 0);
            item.setTitle(spanString);
            item.setIcon(getResources().getDrawable(gps.areacalculator.bluebell.R.drawable.map_normal_pressed));

        } else if (map.getMapType() == 2) {
            tintMapTypeTitles();
            MenuItem item = toolbar.getMenu().findItem(gps.areacalculator.bluebell.R.id.action_satelitemap);
            SpannableString spanString = new SpannableString(getResources().getString(gps.areacalculator.bluebell.R.string.map_satelite));
            spanString.setSpan(new ForegroundColorSpan(getResources().getColor(gps.areacalculator.bluebell.R.color.colorPrimary)), 0, spanString.length(), 0);
            item.setTitle(spanString);
            item.setIcon(getResources().getDrawable(gps.areacalculator.bluebell.R.drawable.map_satelite_pressed));
        } else if (map.getMapType() == 3) {
            tintMapTypeTitles();
            MenuItem item = toolbar.getMenu().findItem(gps.areacalculator.bluebell.R.id.action_terrianmap);
            SpannableString spanString = new SpannableString(getResources().getString(gps.areacalculator.bluebell.R.string.map_terrian));
            spanString.setSpan(new ForegroundColorSpan(getResources().getColor(gps.areacalculator.bluebell.R.color.colorPrimary)), 0, spanString.length(), 0);
            item.setTitle(spanString);
            item.setIcon(getResources().getDrawable(gps.areacalculator.bluebell.R.drawable.map_terrian_pressed));
        } else if (map.getMapType() == 4) {
            tintMapTypeTitles();
            MenuItem item = toolbar.getMenu().findItem(gps.areacalculator.bluebell.R.id.action_hybridmap);
            SpannableString spanString = new SpannableString(getResources().getString(gps.areacalculator.bluebell.R.string.map_hybrid));
            spanString.setSpan(new ForegroundColorSpan(getResources().getColor(gps.areacalculator.bluebell.R.color.colorPrimary)), 0, spanString.length(), 0);
            item.setTitle(spanString);
            item.setIcon(getResources().getDrawable(gps.areacalculator.bluebell.R.drawable.map_hybrid_pressed));
        }
    }

    /**
     * Ignored before onMapReady; otherwise changes the map and refreshes the menu highlight.
     */
    private void setMapType(int mapType) {
        if (map != null) {

            map.setMapType(mapType);
            updateMapTypeIcons();

        }
    }

    /**
     * Toggles the map's built-in zoom, my-location, indoor, map-toolbar and compass controls
     * together; map must already be set.
     */
    private void setMapControlsEnabled(boolean enabled) {
        map.getUiSettings().setZoomControlsEnabled(enabled);
        map.getUiSettings().setMyLocationButtonEnabled(enabled);
        map.getUiSettings().setIndoorLevelPickerEnabled(enabled);
        map.getUiSettings().setMapToolbarEnabled(enabled);
        map.getUiSettings().setCompassEnabled(enabled);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child activity (place search, save screen or saved list) drops the current
        // selection and returns to plain map mode, whatever the request code, unless a measure is
        // being drawn.
        if (resultCode == RESULT_CANCELED && measureType == 0) {


            selectedMeasureId = -1;
            AppData.selectedMeasure = null;
            redrawMeasures();
            resetToMapMode();
            resetMeasureState();

        }


        // Jumps to the picked place, then animates to four levels below the map's maximum zoom.
        // For example, a maximum of 21 gives zoom 17.
        if (requestCode == placeRequestCode && resultCode == RESULT_OK) {
            map.moveCamera(CameraUpdates.newLatLng(PlaceSearch.getPlace(this, data).getLatLng()));
            map.animateCamera(CameraUpdates.zoomTo(map.getMaxZoomLevel() - 4));
        } else if (requestCode == 99 && resultCode == RESULT_OK) {

            resetToMapMode();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {


                    // A returned int "measureid" other than -1 names an existing measure whose
                    // name is to change. -1, including a missing extra, means a new record built
                    // from the active editor.
                    if (data.getIntExtra("measureid", -1) != -1) {


                        try {
                            MeasureDatabase db = new MeasureDatabase(MapGpsActivity.this);


                            // Only the name is rewritten. The "" prefix turns a missing name into
                            // the text "null" rather than a null reference.
                            db.renameMeasure("" + data.getStringExtra("measurename"), data.getIntExtra("measureid", -1));

                            selectedMeasureId = -1;
                            AppData.selectedMeasure = null;

                            redrawMeasures();
                            resetToMapMode();
                            resetMeasureState();
                            db.close();
                        } catch (Exception e) {

                            resetMeasureState();
                        }

                    } else {

                        // New record: map type, measure type, value and perimeter from the active
                        // editor, the unit preference at save time, and the current zoom. The
                        // record is inserted first because its points need the id that
                        // getLastMeasureId reads right after.
                        try {
                            MeasureDatabase db = new MeasureDatabase(MapGpsActivity.this);
                            MeasureRecord measure = new MeasureRecord();

                            measure.setName("" + data.getStringExtra("measurename"));


                            measure.setMapType(map.getMapType());


                            measure.setMeasureType(measureType);

                            if (measureType == 1) {
                                measure.setValue("" + areaTool.getPolygonArea());
                                measure.setUnit(PreferenceManager.getAreaUnit());


                                measure.setPerimeter("" + areaTool.getPerimeter());

                            } else if (measureType == 2) {
                                measure.setValue("" + distanceTool.getDistance());
                                measure.setUnit(PreferenceManager.getDistanceUnit());
                                measure.setPerimeter("" + distanceTool.getPerimeter());

                            }


                            measure.setZoom("" + map.getCameraPosition().zoom);
                            db.insertMeasure(measure);
                            int measureId = db.getLastMeasureId();
                            if (measureType == 1) {
                                db.insertPoints(areaTool.getPoints(), measureId);

                            } else if (measureType == 2) {

                                db.insertPoints(distanceTool.getPoints(), measureId);

                            }
                            // The editor is dropped before the redraw, so the new measure appears
                            // only as a saved shape loaded from the database.
                            resetMeasureState();
                            db.close();

                            redrawMeasures();

                        } catch (Exception e) {

                            // Any failure while saving discards the drawing without a message.
                            resetMeasureState();
                        }

                    }
                }
            }, 100);
        } else if (requestCode == 98 && resultCode == RESULT_OK) {

            showEditMenu();
            for (int i = 0; i < AppData.measures.size(); i++) {
                if (AppData.measures.get(i).measureId == data.getIntExtra("measureid", -1)) {
                    selectedMeasureId = AppData.measures.get(i).measureId;


                    // zoomLevel goes through string concatenation before Float.parseFloat, so any
                    // value whose text parses as a float works. The measure must have at least one
                    // point.
                    map.animateCamera(CameraUpdates.newLatLngZoom(new LatLng(AppData.measures.get(i).points.get(0).latitude, AppData.measures.get(i).points.get(0).longitude), Float.parseFloat("" + AppData.measures.get(i).zoomLevel)));
                    AppData.selectedMeasure = AppData.measures.get(i);
                    showMeasureResult(Double.parseDouble(AppData.selectedMeasure.units));
                    break;

                }
            }
        }


    }

    /**
     * Ends drawing: measureType 0 returns touches to hit-testing and both editors are released.
     * Toolbar state is left to resetToMapMode.
     */
    void resetMeasureState() {
        measureType = 0;
        areaTool = null;
        distanceTool = null;
    }

    /**
     * "Yes" goes on as the save item does; "No" leaves measuring mode and clears the editors
     * without writing anything to the database.
     */
    void showSaveDialog() {
        new ConfirmDialogBuilder(this)
                .setTitle("Are U sure  ?")

                .setMessage("Are U want to save measurement")

                .setCancelable(true)
                .setCanceledOnTouchOutside(false)

                .setPositiveButton("Yes", new ConfirmDialogListener() {
                    @Override
                    public void onClick(ConfirmDialog dialog) {
                        dialog.dismiss();
                        // "Yes" runs the toolbar's save item, so the point-count checks and the
                        // save screen launch stay in one place.
                        toolbar.getMenu().performIdentifierAction(gps.areacalculator.bluebell.R.id.action_save, 0);
                    }
                })

                .setNegativeButton("No", new ConfirmDialogListener() {
                    @Override
                    public void onClick(ConfirmDialog dialog) {


                        // "No" drops the drawing and redraws only saved measures; the database is
                        // untouched.
                        resetToMapMode();
                        resetMeasureState();
                        redrawMeasures();

                        dialog.dismiss();
                    }
                })

                .create().show();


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
     * Confirms deletion of the selected measure; YES runs deleteMeasure, which acts on
     * selectedMeasureId.
     */
    void showDeleteDialog() {


        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, gps.areacalculator.bluebell.R.style.AppDialogTheme);
        dialogBuilder.setMessage("Can you delete measure?");
        dialogBuilder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {


                deleteMeasure();


            }
        });
        dialogBuilder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });


        Dialog alertDialog = dialogBuilder.create();
        alertDialog.show();


        // Window attributes are copied and changed after show, once the dialog's window exists.
        // When AppData.getScreenWidth() is at least 720, the width is fixed at 320 dp; otherwise
        // the dialog spans the screen.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(alertDialog.getWindow().getAttributes());
        if (AppData.getScreenWidth() >= 720) {


            params.width = AppData.dpToPx(320);
        } else {


            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.horizontalMargin = AppData.dpToPx(8);


        }

        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        alertDialog.getWindow().setAttributes(params);

    }

    /**
     * Reloads measures through MeasureLoader, clears the map at once, and draws from
     * AppData.measures 100 ms later. isEditing and selectedMeasureId are read when the delayed
     * code runs, not when it is posted. With measure 5 selected and isEditing true, measure 5 is
     * skipped and the rest are drawn. Hidden types and measures without points are skipped too.
     */
    void redrawMeasures() {
        MeasureLoader.loadMeasures(this);
        map.clear();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < AppData.measures.size(); i++) {
                    if (AppData.measures.get(i).measureId != selectedMeasureId || !isEditing) {
                        if (AppData.measures.get(i).measureType == 1 && areaVisible) {
                            if (AppData.measures.get(i).points != null) {
                                PolygonSpec polygonOptions = new PolygonSpec();
                                polygonOptions.addAll(AppData.measures.get(i).points);
                                polygonOptions.fillColor(Color.parseColor("#AA2bb4e6"));
                                polygonOptions.strokeColor(Color.parseColor("#BB2bb4e6"));
                                polygonOptions.strokeWidth(4.0f);
                                map.addPolygon(polygonOptions);
                            }
                        } else if (AppData.measures.get(i).measureType == 2 && distanceVisible) {
                            if (AppData.measures.get(i).points != null) {
                                PolylineSpec polylineOptions = new PolylineSpec();
                                polylineOptions.addAll(AppData.measures.get(i).points);
                                polylineOptions.color(Color.parseColor("#BB2bb4e6"));
                                polylineOptions.width(4.0f);
                                map.addPolyline(polylineOptions);
                            }
                        }
                    }
                }
            }
        }, 100);


    }

    /**
     * Shows the name and a value for AppData.selectedMeasure, which must be non-null. The
     * area-or-distance choice comes from the selected measure's type, not measureType. The caller
     * supplies the number: the stored value, or an editor's live value.
     */
    public void showMeasureResult(double measureResult) {
        findViewById(gps.areacalculator.bluebell.R.id.ll_show_area).setVisibility(View.VISIBLE);
        findViewById(gps.areacalculator.bluebell.R.id.tv_measure_name).setVisibility(View.VISIBLE);
        ((TextView) findViewById(gps.areacalculator.bluebell.R.id.tv_measure_name)).setText("" + AppData.selectedMeasure.measureName);
        if (AppData.selectedMeasure.measureType == 1) {

            if (PreferenceManager.getAreaUnit().equals("square meter")) {

                ((TextView) findViewById(gps.areacalculator.bluebell.R.id.tv_area_display)).setText("Area: " + measureResult + " " + withSquareSuffix("m"));
            } else if (PreferenceManager.getAreaUnit().equals("square km")) {
                ((TextView) findViewById(gps.areacalculator.bluebell.R.id.tv_area_display)).setText("Area: " + UnitConverter.toSquareKm(measureResult) + " " + withSquareSuffix("km"));
            } else if (PreferenceManager.getAreaUnit().equals("square feet")) {
                ((TextView) findViewById(gps.areacalculator.bluebell.R.id.tv_area_display)).setText("Area: " + UnitConverter.toSquareFeet(measureResult) + " " + withSquareSuffix("ft"));
            } else if (PreferenceManager.getAreaUnit().equals("square yard")) {
                ((TextView) findViewById(gps.areacalculator.bluebell.R.id.tv_area_display)).setText("Area: " + UnitConverter.toSquareYard(measureResult) + " " + withSquareSuffix("yd"));
            } else if (PreferenceManager.getAreaUnit().equals("square mile")) {
                ((TextView) findViewById(gps.areacalculator.bluebell.R.id.tv_area_display)).setText("Area: " + UnitConverter.toSquareMile(measureResult) + " " + withSquareSuffix("mi"));
            } else if (PreferenceManager.getAreaUnit().equals("hectare")) {
                ((TextView) findViewById(gps.areacalculator.bluebell.R.id.tv_area_display)).setText("Area: " + UnitConverter.toHectare(measureResult) + " ha");
            } else if (PreferenceManager.getAreaUnit().equals("acre")) {
                ((TextView) findViewById(gps.areacalculator.bluebell.R.id.tv_area_display)).setText("Area: " + UnitConverter.toAcre(measureResult) + " ac");
            }
        } else if (AppData.selectedMeasure.measureType == 2) {
            if (PreferenceManager.getDistanceUnit().equals("meter")) {
                ((TextView) findViewById(gps.areacalculator.bluebell.R.id.tv_area_display)).setText("Distance: " + measureResult + " m");
            } else if (PreferenceManager.getDistanceUnit().equals("km")) {
                ((TextView) findViewById(gps.areacalculator.bluebell.R.id.tv_area_display)).setText("Distance: " + UnitConverter.toKm(measureResult) + " km");
            } else if (PreferenceManager.getDistanceUnit().equals("feet")) {
                ((TextView) findViewById(gps.areacalculator.bluebell.R.id.tv_area_display)).setText("Distance: " + UnitConverter.toFeet(measureResult) + " ft");
            } else if (PreferenceManager.getDistanceUnit().equals("yard")) {
                ((TextView) findViewById(gps.areacalculator.bluebell.R.id.tv_area_display)).setText("Distance: " + UnitConverter.toYard(measureResult) + " yd");
            } else if (PreferenceManager.getDistanceUnit().equals("mile")) {
                ((TextView) findViewById(gps.areacalculator.bluebell.R.id.tv_area_display)).setText("Distance: " + UnitConverter.toMile(measureResult) + " mi");
            }
        }

    }

    /**
     * Switches a selected measure into point editing. Points are read from the database: column 1
     * latitude, column 2 longitude, column 3 "1" for a midpoint. They load into a new editor of
     * the stored type. isEditing is set before the redraw so the editor's copy is the only one
     * drawn.
     */
    private void loadMeasureForEdit() {
        try {
            findViewById(gps.areacalculator.bluebell.R.id.ll_delete_marker).setVisibility(View.VISIBLE);
            isEditing = true;
            redrawMeasures();

            ArrayList<MeasurePoint> pointsArray = new ArrayList<>();
            MeasureDatabase db = new MeasureDatabase(this);
            Cursor cur = db.getMeasurePoints(selectedMeasureId);

            // An empty cursor leaves the list empty and the editor gets no points.
            if (cur.moveToFirst()) {
                do {
                    MeasurePoint point = new MeasurePoint();
                    point.position = new LatLng(Double.parseDouble(cur.getString(1)), Double.parseDouble(cur.getString(2)));
                    point.isMidpoint = cur.getString(3).equals("1");
                    pointsArray.add(point);
                } while (cur.moveToNext());
            }
            cur.close();
            db.close();

            if (AppData.selectedMeasure.measureType == 1) {
                areaTool = new PolygonEditor(map, this, this);
                measureType = 1;
                areaTool.setPoints(pointsArray);
            } else if (AppData.selectedMeasure.measureType == 2) {
                distanceTool = new PolylineEditor(map, this);
                measureType = 2;
                distanceTool.setPoints(pointsArray);
            }

            Toast.makeText(getApplicationContext(), "Tap to point for Edit", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {

        }
    }

    /**
     * Writes an edited measure 100 ms later. The point check comes after the record is built but
     * before any write, so a measure with too few points changes nothing in the database. On
     * success, points are replaced, the record is updated by selectedMeasureId, and all selection
     * and edit state is cleared.
     */
    public void saveEditedMeasure() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    MeasureDatabase db = new MeasureDatabase(MapGpsActivity.this);
                    MeasureRecord measure = new MeasureRecord();
                    measure.setMapType(map.getMapType());
                    measure.setMeasureType(measureType);
                    if (measureType == 1) {
                        measure.setValue("" + areaTool.getPolygonArea());
                        measure.setUnit(PreferenceManager.getAreaUnit());
                        measure.setPerimeter("" + areaTool.getPerimeter());
                    } else if (measureType == 2) {
                        measure.setValue("" + distanceTool.getDistance());
                        measure.setUnit(PreferenceManager.getDistanceUnit());
                        measure.setPerimeter("" + distanceTool.getPerimeter());
                    }
                    measure.setZoom("" + map.getCameraPosition().zoom);

                    if (measureType == 1) {
                        if (areaTool == null || !areaTool.hasEnoughPoints()) {
                            Toast.makeText(getApplicationContext(), "Minimum three points require for save area...", Toast.LENGTH_SHORT).show();
                            db.close();
                            return;
                        }
                        db.replacePoints(areaTool.getPoints(), selectedMeasureId);
                    } else if (measureType == 2) {
                        if (distanceTool == null || !distanceTool.hasEnoughPoints()) {
                            Toast.makeText(getApplicationContext(), "Minimum two points require for save distance...", Toast.LENGTH_SHORT).show();
                            db.close();
                            return;
                        }
                        db.replacePoints(distanceTool.getPoints(), selectedMeasureId);
                    }

                    db.updateMeasure(measure, selectedMeasureId);
                    db.close();
                    resetMeasureState();
                    resetToMapMode();
                    isEditing = false;
                    selectedMeasureId = -1;
                    AppData.selectedMeasure = null;
                    redrawMeasures();
                } catch (Exception e) {
                    resetMeasureState();
                }
            }
        }, 100);
    }

    /**
     * Deletes the selected measure 100 ms later, clears the selection and redraws. A failure only
     * drops the editors.
     */
    public void deleteMeasure() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                try {

                    MeasureDatabase db = new MeasureDatabase(MapGpsActivity.this);
                    db.deleteMeasure(selectedMeasureId);
                    resetMeasureState();
                    db.close();
                    resetToMapMode();
                    selectedMeasureId = -1;
                    AppData.selectedMeasure = null;
                    redrawMeasures();
                } catch (Exception e) {
                    resetMeasureState();
                }
            }
        }, 100);
    }

    /**
     * Code 1 is the request code used by requestCurrentLocation. Granting the permission retries
     * the location request; refusing it only shows a message.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//GPS Permission check
                    try {
                        requestCurrentLocation();
                    } catch (Exception e) {

                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Permission Denied, You cannot access location data.", Toast.LENGTH_LONG).show();
                }
                break;
            }
        }
    }


    /**
     * When the system suggests a rationale, only a message is shown and no permission request is
     * made this time. Otherwise the single permission is requested under the given code.
     */
    public static void requestLocationPermission(String permission, int requestCode, final Context context, Activity activity) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            Toast.makeText(activity, "GPS permission allows us to access location data. Please allow in App Settings for additional functionality.", Toast.LENGTH_LONG).show();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }


    /**
     * Most recent network and GPS listeners; requestCurrentLocation replaces them and onDestroy
     * removes them.
     */
    LocationListener networkUpdates, gpsUpdates;

    /**
     * Moves the camera to the user's last known location. Without a network connection it warns
     * and carries on; without Play services it stops. On Android M and later a location permission
     * is needed first, either fine or coarse. The network provider is asked first and GPS only
     * when that gives no fix. A dialog offers the location settings when no fix is found.
     */
    public void requestCurrentLocation() {
        if (!AppData.isNetworkAvailable(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), "Please connect to Internet for location accuracy...", Toast.LENGTH_SHORT).show();
        }
        //check play services available or not

        if (isPlayServicesAvailable()) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//permission check for marshmallow device

                // Only when both fine and coarse are denied is fine location requested, with code
                // 1; the result comes back in onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(MapGpsActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(MapGpsActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {


                    requestLocationPermission(Manifest.permission.ACCESS_FINE_LOCATION, 1, getApplicationContext(), MapGpsActivity.this);
                } else {

                    // Turns on the map's my-location layer, so map must already be set; onMapReady
                    // calls this only after assigning it.
                    map.setMyLocationEnabled(true);
                    LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
                    try {
                        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);//check gps enabled or not
                        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);//check network enabled or not
                        Location location = null;
                        if (!isGPSEnabled && !isNetworkEnabled) {
                            // no network provider is enabled

                        } else {

                            if (isNetworkEnabled) {
                                // The network provider is tried first. GPS is asked only when the
                                // network gave no last-known fix. The listeners ignore updates, so
                                // the camera moves only from getLastKnownLocation. Each call replaces
                                // the previous call's listener; the last one is removed in onDestroy.
                                if (networkUpdates != null) locationManager.removeUpdates(networkUpdates);
                                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, networkUpdates = new LocationListener() {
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
                                    location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                                }
                            }
                            if (isGPSEnabled) {

                                // GPS is asked only when the network provider gave no last-known
                                // fix.
                                if (location == null) {
                                    if (gpsUpdates != null) locationManager.removeUpdates(gpsUpdates);
                                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, gpsUpdates = new LocationListener() {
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
                                        location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                                    }
                                }
                            }

                            if (location != null) {

                                waitingForLocation = true;
                                centerOnLocation(location);

                            }
                        }

                        // No fix from either provider, including when both are switched off, leads
                        // to the prompt to enable GPS.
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

            } else {

                // Below Android M, location permissions are granted at install, so the same steps
                // run without a runtime check.
                map.setMyLocationEnabled(true);
                LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
                try {
                    boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                    Location location = null;
                    if (!isGPSEnabled && !isNetworkEnabled) {
                        // no network provider is enabled

                    } else {

                        if (isNetworkEnabled) {
                            if (networkUpdates != null) locationManager.removeUpdates(networkUpdates);
                            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, networkUpdates = new LocationListener() {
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
                                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                            }
                        }
                        if (isGPSEnabled) {

                            if (location == null) {
                                if (gpsUpdates != null) locationManager.removeUpdates(gpsUpdates);
                                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, gpsUpdates = new LocationListener() {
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
                                    location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                                }
                            }
                        }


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

    @Override
    public void centerOnLocation(Location location) {

        // waitingForLocation is a one-shot flag, so the camera centres once per request and not on
        // every later fix.
        if (waitingForLocation) {
            waitingForLocation = false;
            // Centres first, then zooms to four levels below the maximum, the same zoom the place
            // search uses.
            map.moveCamera(CameraUpdates.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
            map.animateCamera(CameraUpdates.zoomTo(map.getMaxZoomLevel() - 4));
        }
    }


    /**
     * Any result other than 0 is treated as unavailable: the error dialog from Play services is
     * shown and false is returned. onCreate and every location request call this, so the dialog
     * can appear more than once.
     */
    private boolean isPlayServicesAvailable() {
        // Check that Google Play services is available
        int resultCode = PlayServicesUtil.checkAvailability(this);
        if (resultCode != 0) {

            // Show the error dialog from Google Play services
            Dialog errorDialog = PlayServicesUtil.getErrorDialog(resultCode, this, 0);
            errorDialog.show();
            return false;
        }
        return true;
    }


    @Override
    public void onBackPressed() {
        // On the plain map, back leaves the activity. Otherwise it discards the drawing, edit or
        // selection without saving and returns to map mode.
        if (mode == 99) {
            finish();
        } else {
            isEditing = false;
            selectedMeasureId = -1;
            AppData.selectedMeasure = null;
            redrawMeasures();
            resetToMapMode();
            resetMeasureState();
        }
    }

    /**
     * "Edit measure" loads the points for reshaping. "Edit measure information" opens the save
     * screen with the id as an int extra under request code 99, and onActivityResult treats that
     * result as a rename.
     */
    void showEditOptions() {
        CharSequence[] items = {"Edit measure", "Edit measure information"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this, gps.areacalculator.bluebell.R.style.AppDialogTheme);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if (item == 0) {
                    loadMeasureForEdit();
                } else {
                    Intent intent = new Intent(MapGpsActivity.this, BlueBell_SaveMeasureActivity.class);
                    intent.putExtra("measureid", selectedMeasureId);
                    startActivityForResult(intent, 99);
                }
            }
        });
        builder.show();
    }

    /**
     * Preselects areaUnitIndex. A choice stores its unit string, re-renders the result through
     * onMeasureChanged and closes the dialog. Cancel closes it without changes.
     */
    void showAreaUnitDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this, gps.areacalculator.bluebell.R.style.AppAlertDialogTheme);

        builder.setSingleChoiceItems(areaUnits, areaUnitIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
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
     * Same flow for distance units, with positions mapped to "meter", "km", "feet", "yard" and
     * "mile".
     */
    void showDistanceUnitDialog() {

        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this, gps.areacalculator.bluebell.R.style.AppAlertDialogTheme);

        builder.setSingleChoiceItems(distanceUnits, distanceUnitIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                switch (which) {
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
     * Maps stored unit strings back to dialog positions. An unrecognised string leaves the
     * previous index, which starts at 0.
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
     * Opens the place search under placeRequestCode. If Play services reports either exception,
     * nothing opens and nothing is shown.
     */
    public void openPlacePicker() {
        try {

            Intent intent = new PlaceSearch.IntentBuilder(2).build(this);
            // Start the Intent by requesting a result, identified by a request code.
            startActivityForResult(intent, placeRequestCode);

        } catch (ServicesRepairableException e) {
        } catch (ServicesUnavailableException e) {


        }

    }

    /**
     * Cannot be dismissed by back. "Yes" opens the system location settings, but nothing here
     * re-runs the location request on return; the location button does that.
     */
    private void promptEnableGps() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, gps.areacalculator.bluebell.R.style.AppDialogTheme);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();

    }


}
