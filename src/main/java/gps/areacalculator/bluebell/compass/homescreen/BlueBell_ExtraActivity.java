/*
 * Shows the notes layout with an image button that closes the screen the same way as the system
 * back key.
 */
package gps.areacalculator.bluebell.compass.homescreen;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import gps.areacalculator.bluebell.R;

import android.support.v7.app.AppCompatActivity;

public class BlueBell_ExtraActivity extends AppCompatActivity {
    private ImageView backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.compass_activity_screen_notes);
        backButton = (ImageView) findViewById(R.id.iv_note__back);
        // The listener calls onBackPressed, so any change made there also applies to the button.
        backButton.setOnClickListener(new NotesBackListener());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    class NotesBackListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            BlueBell_ExtraActivity.this.onBackPressed();
        }
    }
}
