/*
 * Shows the latitude, longitude and street address of a location, with a map. A LocationInfo
 * passed in the intent fills the views at once. When none is passed, or its address is still a
 * placeholder, fetchLocationAddress reads a GPS fix and starts an AddressTask whose result comes
 * back through onAddressFound. ConnectivityReceiver drives the work: it is registered in onCreate
 * and removed in onDestroy, and whenever Wi-Fi or mobile data is up it refetches the address and
 * requests the map. The map callback then centers on myLocation at zoom 15.
 */
package gps.areacalculator.bluebell.compass.homescreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;

import gps.areacalculator.bluebell.R;


import unnamed.AddressListener;
import unnamed.AddressTask;
import android.support.v7.app.AppCompatActivity;
import unnamed.CameraUpdates;
import unnamed.CoordinateFormat;
import unnamed.GpsStateListener;
import unnamed.GpsTracker;
import unnamed.LocationInfo;
import unnamed.MapController;
import unnamed.MapHelper;
import unnamed.MapReadyListener;
import unnamed.NetworkUtil;
import cn.pedant.SweetAlert.SweetAlertDialog;

public class BlueBell_AddressGpsActivity extends AppCompatActivity implements AddressListener, GpsStateListener {
    private TextView latitudeView;
    private TextView longitudeView;
    private TextView locationView;
    private ImageView backButton;
    private AddressTask addressTask;
    private GpsTracker gpsTracker;
    private double latitude;
    private double longitude;
    private BroadcastReceiver connectivityReceiver;
    private MapFragment mapFragment;
    /**
     * Shared state: fetchLocationAddress and onAddressFound write it, and the map callback reads
     * its coordinates.
     */
    private LocationInfo myLocation;
    private MapHelper mapHelper;
    private LatLng currentLatLng;
    /**
     * Set when the map is ready and cleared in onDestroy; it stays null if the map never loads.
     */
    private MapController googleMap;
    private LinearLayout topLayout;
    private LinearLayout infoLine;
    private boolean locationPending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.compass_activity_screen_infomations);
        this.getSupportActionBar().hide();
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        // Null when the extra is absent; bindViews and fetchLocationAddress both check for that.
        myLocation = (LocationInfo) getIntent().getSerializableExtra("MY_LOCATION");
        bindViews();
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        connectivityReceiver = new ConnectivityReceiver();
        // Registered for the whole activity lifetime, not per pause; onDestroy removes it.
        registerReceiver(connectivityReceiver, intentFilter);
        // The warning is shown only at creation. The address is filled in later, when the receiver
        // sees a connection.
        if (NetworkUtil.getConnectivityStatus(BlueBell_AddressGpsActivity.this) == NetworkUtil.TYPE_NOT_CONNECTED) {
            SweetAlertDialog dialog = new SweetAlertDialog(BlueBell_AddressGpsActivity.this, SweetAlertDialog.WARNING_TYPE);
            dialog.setTitleText("Please!");
            dialog.setContentText("Turn on network for get information location !");
            dialog.show();
        }
    }

    @Override
    public void onAddressFound(String address) {
        locationView.setText(address);
        // Storing the address makes later fetchLocationAddress calls see a real address and do
        // nothing.
        myLocation.setAddress(address);
    }

    @Override
    public void openLocationSettings() {
        // Request code 1 is matched in onActivityResult, which retries the fetch.
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1:
                // The result code is ignored, so the fetch is retried whether or not location was
                // enabled; canGetLocation then decides.
                fetchLocationAddress();
                break;

        }
    }

    private void initMap() {
        mapFragment.getMapAsync(new MapReadyCallback());
    }

    private void reloadData() {
    }

    private void fetchLocationAddress() {
        // The null check comes first so getAddress is never called on null. For example, an intent
        // location whose address is "Wait..." is replaced by a fresh fix.
        if (myLocation == null || myLocation.getAddress().equals("Wait...") || myLocation.getAddress().equals("")) {
            locationPending = false;
            addressTask = new AddressTask(BlueBell_AddressGpsActivity.this, BlueBell_AddressGpsActivity.this);
            // A new LocationInfo replaces the old one before a fix is known. The coordinates are
            // set only if canGetLocation succeeds.
            myLocation = new LocationInfo();
            gpsTracker = new GpsTracker(BlueBell_AddressGpsActivity.this, BlueBell_AddressGpsActivity.this);
            if (gpsTracker.canGetLocation()) {
                latitude = gpsTracker.getLatitude();
                longitude = gpsTracker.getLongitude();
                // Index 0 holds the latitude text and index 1 the longitude text.
                String[] coords = CoordinateFormat.format(latitude, longitude);
                latitudeView.setText(coords[0]);
                longitudeView.setText(coords[1]);
                myLocation.setLongitude(longitude);
                myLocation.setLatitude(latitude);
                // The address comes back through onAddressFound, so the main thread does not wait.
                addressTask.execute(latitude, longitude);
            } else {
                gpsTracker.showSettingsAlert();
            }
        }
    }

    private void bindViews() {
        latitudeView = (TextView) findViewById(R.id.info__tv_lati);
        longitudeView = (TextView) findViewById(R.id.info__tv_longti);
        locationView = (TextView) findViewById(R.id.info__tv_location);
        // The map fragment is looked up through the framework fragment manager, not the support
        // one.
        mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.info__map_view);
        // Views are filled in advance only from an intent location; otherwise they keep the
        // layout's text until a fix arrives.
        if (myLocation != null) {
            String[] coords = CoordinateFormat.format(myLocation.getLatitude(), myLocation.getLongitude());
            latitudeView.setText(coords[0]);
            longitudeView.setText(coords[1]);
            locationView.setText(myLocation.getAddress());
        }
        backButton = (ImageView) findViewById(R.id.info__iv_back);
        backButton.setOnClickListener(new BackClickListener());
        topLayout = (LinearLayout) findViewById(R.id.linearLayout_top);
        infoLine = (LinearLayout) findViewById(R.id.info__line);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
        }
        if (googleMap != null) {
            googleMap.clear();
        }
    }

    class ConnectivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            int status = NetworkUtil.getConnectivityStatus(BlueBell_AddressGpsActivity.this);
            // Any other status, including not connected, does nothing. Each connected broadcast
            // requests the map again, and each ready callback creates a new MapHelper.
            if (status == NetworkUtil.TYPE_WIFI || status == NetworkUtil.TYPE_MOBILE) {
                fetchLocationAddress();
                reloadData();
                initMap();

            }
        }
    }


    class MapReadyCallback implements MapReadyListener {

        @Override
        public void onMapReady(MapController map) {
            mapHelper = new MapHelper(BlueBell_AddressGpsActivity.this, map);
            // myLocation is read when the callback fires, so the camera centers on whatever
            // location is stored at that moment.
            currentLatLng = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());
            googleMap = map;
            map.moveCamera(CameraUpdates.newLatLngZoom(currentLatLng, 15.0F));
        }
    }

    class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Goes through onBackPressed so the on-screen button and the system back key behave
            // the same.
            BlueBell_AddressGpsActivity.this.onBackPressed();
        }
    }

}
