/*
 * Checks the launch path screen by screen under Robolectric: the splash, the permission screen,
 * the ad screen switch and the home tiles. Each test builds activities directly and reads the
 * intents they start from their ShadowActivity. PermissionPrefs decides whether the splash goes to
 * the permission screen or straight to home. The static AdConfig.isAdScreenActive decides whether
 * the permission screen goes to the ad screen or to home.
 */
package gps.areacalculator.bluebell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import gps.areacalculator.bluebell.ads.Ads_SplashActivity;
import gps.areacalculator.bluebell.ads.PermissionActivity;
import gps.areacalculator.bluebell.compass.homescreen.BlueBell_MapActivity;
import gps.areacalculator.bluebell.landarea.activity.MapGpsActivity;
import gps.areacalculator.bluebell.landarea.activity.MapsActivity;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AdConfig;
import unnamed.PermissionPrefs;

/** Splash, permissions and home tiles: the launcher chain as a device runs it. */
@RunWith(RobolectricTestRunner.class)
public class LauncherChainTest {

    @After
    public void resetAdScreen() {
        // The flag is static and outlives a test, so it is put back to "NO" after each one;
        // otherwise a test that sets it to "YES" would change where the next test's permission
        // screen goes.
        AdConfig.isAdScreenActive = "NO";
    }

    /** Lets the ad-service call fail (offline) and the splash delay pass; returns what the splash opened. */
    private static Intent nextScreenAfterSplash(Activity splash) throws InterruptedException {
        ShadowActivity shadow = shadowOf(splash);
        // Waits at most 100 rounds of 100 ms of looper time plus 50 ms of real time, enough for
        // the offline ad-service call to fail and for the splash delay to run out.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadow.getNextStartedActivity();
            if (next != null) {
                // The splash must close itself when it moves on, so back from the next screen does
                // not return to it.
                assertTrue(splash.isFinishing());
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void splashGoesToPermissionsOnFirstRunAndHomeLater() throws Exception {
        // Robolectric gives each test fresh preferences, so the permission state starts at its
        // default 0 and the splash treats this as a first run.
        Activity splash = Robolectric.buildActivity(Ads_SplashActivity.class).setup().get();
        Intent next = nextScreenAfterSplash(splash);
        assertNotNull("splash must go on after the ad-service call fails", next);
        assertEquals(PermissionActivity.class.getName(), next.getComponent().getClassName());

        // With state 1 recorded, a new splash skips the permission screen and opens StartActivity.
        PermissionPrefs.setPermissionState(RuntimeEnvironment.getApplication(), 1);
        splash = Robolectric.buildActivity(Ads_SplashActivity.class).setup().get();
        next = nextScreenAfterSplash(splash);
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void permissionAnswerRecordsStateAndOpensHomeOrAdScreen() {
        ActivityController<PermissionActivity> controller = Robolectric.buildActivity(PermissionActivity.class).setup();
        PermissionActivity activity = controller.get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Request code 1 is the code that is passed back to onRequestPermissionsResult below.
        assertEquals(1, request.requestCode);
        assertTrue(Arrays.asList(request.requestedPermissions).containsAll(Arrays.asList(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)));
        // The state stays 0 until the request has been answered.
        assertEquals(0, PermissionPrefs.getPermissionState(activity));

        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        activity.onRequestPermissionsResult(1, request.requestedPermissions, granted);
        assertEquals(1, PermissionPrefs.getPermissionState(activity));
        assertEquals(StartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        AdConfig.isAdScreenActive = "YES";
        activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // The results are all -1, which is PERMISSION_DENIED; with the ad screen switched on, the
        // screen still moves on, to AdActivityFirst. The permission names are reused from the
        // first activity's request.
        activity.onRequestPermissionsResult(1, request.requestedPermissions, new int[] {-1, -1, -1});
        assertEquals("gps.areacalculator.bluebell.ads.AdActivityFirst",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void permissionScreenGoesOnWhenAllIsGrantedOrTheRequestIsCancelled() {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // Empty arrays are how Android reports a cancelled request, and the screen still goes on
        // to home.
        activity.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertEquals(StartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The state is reset so that the next screen's choice depends only on the granted
        // permissions.
        PermissionPrefs.setPermissionState(activity, 0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // When all three permissions are already held, no request is made, yet the state is still
        // recorded as 1 and home opens.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals(1, PermissionPrefs.getPermissionState(activity));
        assertEquals(StartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeTilesOpenTheirScreensAndBackLeaves() {
        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        int[] tiles = {R.id.area_calculator, R.id.compass, R.id.gps_calculator};
        // The arrays match by index: area_calculator opens MapGpsActivity, compass opens
        // BlueBell_MapActivity, and gps_calculator opens MapsActivity.
        Class<?>[] screens = {MapGpsActivity.class, BlueBell_MapActivity.class, MapsActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        home.onBackPressed();
        assertTrue(home.isFinishing());
        // Back on the home screen finishes it without starting any other screen.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
