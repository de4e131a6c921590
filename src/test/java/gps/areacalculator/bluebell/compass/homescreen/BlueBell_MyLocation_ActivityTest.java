/*
 * Exercises the compass home screen under Robolectric. The tests cover the address text, the
 * heading and field strength taken from the sensors, and the three buttons that hand the current
 * fix to the notes, map and address screens. They also cover the torch toggle with its permission
 * path and the startup dialog that is shown once per process. setUp clears the static StartupState
 * flag and builds a CompassDevice that fakes connectivity, the last known fix and the compass
 * sensors. tearDown stops that device. Assertions read views directly and inspect started intents
 * through the activity shadow.
 */
package gps.areacalculator.bluebell.compass.homescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.WindowManager;
import android.widget.TextView;

import gps.areacalculator.bluebell.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import unnamed.LocationInfo;
import unnamed.StartupState;

/** The compass home screen. */
@RunWith(RobolectricTestRunner.class)
public class BlueBell_MyLocation_ActivityTest {
	private CompassDevice device;

	@Before
	public void setUp() throws Exception {
		// dialogShown is static and outlives any one activity, so without this reset each test
		// would see the dialog state left by the one before it.
		StartupState.dialogShown = false;
		device = new CompassDevice(true);
	}

	@After
	public void tearDown() {
		device.stop();
	}

	private static BlueBell_MyLocation_Activity start() {
		return Robolectric.buildActivity(BlueBell_MyLocation_Activity.class).setup().get();
	}

	private static String text(BlueBell_MyLocation_Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Pops the next started intent and checks which screen it targets, so each button click must
	 * be matched by one call in the same order.
	 */
	private static Intent next(BlueBell_MyLocation_Activity activity, Class<?> screen) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	@Test
	public void compassAddressAndTheThreeButtonsScreens() {
		BlueBell_MyLocation_Activity activity = start();
		// Until a connectivity broadcast arrives, the address field shows a placeholder. The
		// address appears only after the broadcast is sent and the looper is idled.
		assertEquals("Wait...", text(activity, R.id.home__tv_location));
		device.connectivityChanged();
		assertEquals(CompassDevice.ADDRESS, text(activity, R.id.home__tv_location));

		device.turnTo(350.5);
		assertEquals("350°N", text(activity, R.id.home__tv_c));
		// The field strength is the length of the magnetic vector: sqrt(30² + 40²) = 50 μT,
		// whatever the heading.
		assertEquals("50μT", text(activity, R.id.home__tv_magnetic));
		assertEquals(-350.5, activity.findViewById(R.id.home_iv_compass).getRotation(), 0.01);

		activity.findViewById(R.id.home__iv_bt_warning).performClick();
		next(activity, BlueBell_ExtraActivity.class);
		activity.findViewById(R.id.home__iv_bt_map).performClick();
		// The map and address screens both receive the current fix as a serializable LocationInfo
		// under MY_LOCATION, with the address already resolved.
		LocationInfo sent = (LocationInfo) next(activity, BlueBell_MapActivity.class).getSerializableExtra("MY_LOCATION");
		assertEquals(CompassDevice.ADDRESS, sent.getAddress());
		assertEquals(CompassDevice.LAT, sent.getLatitude(), 0);
		activity.findViewById(R.id.home__iv_bt_location).performClick();
		sent = (LocationInfo) next(activity, BlueBell_AddressGpsActivity.class).getSerializableExtra("MY_LOCATION");
		assertEquals(CompassDevice.LNG, sent.getLongitude(), 0);
	}

	@Test
	public void flashButtonTogglesTheTorch() {
		// Granting the camera permission and declaring a flash before the build lets the first tap
		// open the camera straight away instead of asking.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
		ActivityController<BlueBell_MyLocation_Activity> controller = Robolectric.buildActivity(BlueBell_MyLocation_Activity.class).setup();
		BlueBell_MyLocation_Activity activity = controller.get();

		activity.findViewById(R.id.home__iv_bt_flash).performClick();
		// camera is a private field read by reflection. After the first tap it holds an open
		// camera in torch mode with the preview running.
		Camera camera = ReflectionHelpers.getField(activity, "camera");
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
		assertTrue(shadowOf(camera).isPreviewing());

		// The second tap releases the camera and clears the field, so a third tap opens a new one.
		activity.findViewById(R.id.home__iv_bt_flash).performClick();
		assertTrue(shadowOf(camera).isReleased());
		assertNull(ReflectionHelpers.getField(activity, "camera"));

		activity.findViewById(R.id.home__iv_bt_flash).performClick(); // on again, then the screen closes
		camera = ReflectionHelpers.getField(activity, "camera");
		// Destroying the activity while the torch is on must release the camera as well.
		controller.pause().stop().destroy();
		assertTrue(shadowOf(camera).isReleased());
	}

	@Test
	public void flashButtonAsksForTheCameraThenSaysThereIsNoFlash() {
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, false);
		BlueBell_MyLocation_Activity activity = start();

		activity.findViewById(R.id.home__iv_bt_flash).performClick();
		// Without the camera permission, the tap only requests it, using request code 100.
		assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);

		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		// With the permission granted but no flash feature, the tap shows the No Camera Flash
		// alert instead of opening the camera.
		activity.findViewById(R.id.home__iv_bt_flash).performClick();
		assertEquals("No Camera Flash", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		// an app window, which needs no permission to draw over other apps
		assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION, ShadowAlertDialog.getLatestAlertDialog().getWindow().getAttributes().type);
	}

	@Test
	public void startupDialogShowsOnceAndItsExitButtonClosesTheScreen() {
		BlueBell_MyLocation_Activity first = start();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// Counts the dialogs shown so far, so the check after the second launch can prove that no
		// new dialog was added.
		int shown = ShadowDialog.getShownDialogs().size();

		// A second activity in the same process finds the static flag already set and shows no
		// dialog.
		start();
		assertEquals(shown, ShadowDialog.getShownDialogs().size());
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());

		assertFalse(first.isFinishing());
		// The negative button is the exit. It finishes the first activity, which is the one that
		// showed the dialog.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		CompassDevice.idle();
		assertTrue(first.isFinishing());
	}
}
