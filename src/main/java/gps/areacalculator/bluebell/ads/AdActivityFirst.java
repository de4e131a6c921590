package gps.areacalculator.bluebell.ads;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import gps.areacalculator.bluebell.R;
import gps.areacalculator.bluebell.StartActivity;

/**
 * The ad screen, opened when the ad service switches it on; its button goes on to the home
 * screen, and Back closes it.
 */
public class AdActivityFirst extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_first);

        findViewById(R.id.btn_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AdActivityFirst.this, StartActivity.class);
                // CLEAR_TOP finishes any screens above an existing StartActivity in the task, so
                // the home screen ends up on top.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                // Finishing here keeps Back on the home screen from returning to the ad.
                finish();
            }
        });
    }
}
