/*
 * Follows the app's screens under Robolectric, one activity at a time. launch() builds each
 * activity from the intent that the previous one started, prints its visible texts through
 * printTexts, and grants any permissions it requested. waitForNextScreen then advances the main
 * looper until that activity starts another one. When the chain ends, the last activity's window
 * is drawn into a PNG file.
 */
package gps.areacalculator.bluebell;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * The start: runs the manifest's launcher as a device would, answers the permission request as a
 * user tapping "Allow" would, prints each screen with its texts, and saves the last screen to
 * target/last-screen.png. Run with: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Activity activity = null;
        // The chain ends when a screen starts nothing within the wait, or after five screens, so
        // two screens that keep opening each other cannot loop forever.
        for (int screen = 0; intent != null && screen < 5; screen++) {
            // The intent's component names the activity class; asSubclass throws
            // ClassCastException if that class is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() drives the activity through create, start and resume, so its texts and any
            // permission request already exist here.
            activity = Robolectric.buildActivity(type, intent).setup().get();
            System.out.println("== " + type.getName());
            printTexts(activity.getWindow().getDecorView());
            ShadowActivity shadow = shadowOf(activity);
            ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
            if (request != null) {
                // Permissions are granted at the application level first, so checkSelfPermission
                // calls made after the callback also report them as granted.
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
                int[] results = new int[request.requestedPermissions.length];
                java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
                // The result is delivered by hand because no system dialog runs under Robolectric.
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            }
            // A null intent ends the loop, and activity stays the last screen that was built.
            intent = waitForNextScreen(shadow);
        }
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, which under Maven is the
        // module root.
        File file = new File("target/last-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getPath());
    }

    /** Lets the main looper and background work run until the screen starts another, or 10 s pass. */
    private static Intent waitForNextScreen(ShadowActivity shadow) throws InterruptedException {
        // There are 100 rounds of 100 ms of looper time, about 10 s in all; the real sleep in each
        // round gives background threads time to post their results.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next;
            while ((next = shadow.getNextStartedActivity()) != null) {
                // Intents without a component, such as implicit ones, are skipped, and the queue
                // keeps draining until a real screen turns up.
                if (next.getComponent() != null) return next; // the system's permission dialog is answered above
            }
            Thread.sleep(100);
        }
        return null;
    }

    private static void printTexts(View view) {
        // A view that is GONE or INVISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
