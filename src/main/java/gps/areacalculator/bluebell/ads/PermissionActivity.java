/*
 * Asks for storage-read, camera and storage-write permissions. Once the request is answered, or
 * when all three are already granted, it stores permission state 1 and replaces itself with the ad
 * screen or the start screen, based on AdConfig.isAdScreenActive. The next screen does not depend
 * on what the user granted, so the splash sends the user here only until the first answer.
 */
package gps.areacalculator.bluebell.ads;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import gps.areacalculator.bluebell.R;
import gps.areacalculator.bluebell.StartActivity;

import android.support.v4.app.ActivityCompat;
import unnamed.AdConfig;
import android.support.v7.app.AppCompatActivity;
import android.support.v4.content.ContextCompat;
import unnamed.PermissionPrefs;

public class PermissionActivity extends AppCompatActivity {

    private boolean hasAllPermissions() {
        int result1 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int result2 = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int result3 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // All three must be granted; if any one is missing, the request is shown.
        if ((result1 == PackageManager.PERMISSION_GRANTED) && (result2 == PackageManager.PERMISSION_GRANTED) && (result3 == PackageManager.PERMISSION_GRANTED))
            return true;
        else
            return false;
    }

    private void askPermissions() {
        try {
            // Request code 1 is the code onRequestPermissionsResult switches on.
            ActivityCompat.requestPermissions(this, new String[]
                    {
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, 1
            );
        } catch (Exception e) {
        }
    }

    //Permission RequestResult----------
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // State 1 is stored before grantResults is looked at, so a denial also counts as answered
        // and the splash skips this screen next time.
        PermissionPrefs.setPermissionState(this, 1);
        if (AdConfig.isAdScreenActive.equals("YES")) {
            Intent i = new Intent(PermissionActivity.this, AdActivityFirst.class);
            // FLAG_ACTIVITY_CLEAR_TOP, together with finish, keeps this screen out of the back
            // stack.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        } else {
            Intent i = new Intent(PermissionActivity.this, StartActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        }
        switch (requestCode) {
            case 1:
                if (grantResults.length > 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        if (grantResults[2] == PackageManager.PERMISSION_GRANTED) {

                        }
                    }
                }
                break;
        }
    }

    //permission request end--------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reuses the splash layout, so the permission dialog appears over the same look as the
        // splash.
        setContentView(R.layout.ads_activity_splash);

        // When nothing is missing, no dialog is shown and control goes straight to the routing in
        // onRequestPermissionsResult.
        if (!hasAllPermissions()) {
            askPermissions();
        } else {
            // Nothing is left to ask, so the screen goes on as an answered request would.
            onRequestPermissionsResult(1, new String[0], new int[0]);
        }
    }

}
