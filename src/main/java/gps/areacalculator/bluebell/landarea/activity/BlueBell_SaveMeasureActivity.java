package gps.areacalculator.bluebell.landarea.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import gps.areacalculator.bluebell.R;
import unnamed.MeasureDatabase;

/**
 * Takes the name of a measure for the map screens (request 99). A new measure arrives with the
 * String "-1" as "measureid"; a rename arrives with the int id, and the field starts with the
 * stored name. Save hands back "measurename" (and the int "measureid" for a rename); Back cancels.
 */
public class BlueBell_SaveMeasureActivity extends AppCompatActivity {

    int measureId = -1;
    EditText nameField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_measure);
        nameField = (EditText) findViewById(R.id.et_measure_name);

        // The String "-1" of a new measure is not an int extra, so it reads as -1 here.
        measureId = getIntent().getIntExtra("measureid", -1);
        // Only a rename has a stored name to put in the field. A new measure (-1) starts with an
        // empty field.
        if (measureId != -1) {
            try {
                // The database is opened just for this lookup and closed right after.
                MeasureDatabase db = new MeasureDatabase(this);
                nameField.setText(db.getMeasureName(measureId));
                db.close();
            } catch (Exception e) {
            }
        }

        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent result = new Intent();
                result.putExtra("measurename", nameField.getText().toString());
                // The id is sent back only for a rename, so the caller tells a rename (id present)
                // from a new measure (no id).
                if (measureId != -1) {
                    result.putExtra("measureid", measureId);
                }
                setResult(RESULT_OK, result);
                finish();
            }
        });
    }
}
