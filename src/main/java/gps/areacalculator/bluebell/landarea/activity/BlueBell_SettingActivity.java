package gps.areacalculator.bluebell.landarea.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.Arrays;

import gps.areacalculator.bluebell.R;
import gps.areacalculator.bluebell.landarea.utils.PreferenceManager;

/**
 * The area and distance units, as the map screens' unit dialogs offer them, written to
 * PreferenceManager; the stored units start checked.
 */
public class BlueBell_SettingActivity extends AppCompatActivity {

    /** The unit names stored for each label, in the order of the map screens' unit dialogs. */
    static final String[] areaUnits = {"hectare", "acre", "square meter", "square km", "square feet", "square yard", "square mile"};
    /**
     * Index k must name the unit of label k in R.array.distance_unit_labels, with at least as many
     * entries as labels.
     */
    static final String[] distanceUnits = {"meter", "km", "feet", "yard", "mile"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        fillUnits((RadioGroup) findViewById(R.id.rg_area_unit), R.array.area_unit_labels, areaUnits, PreferenceManager.getAreaUnit());
        fillUnits((RadioGroup) findViewById(R.id.rg_distance_unit), R.array.distance_unit_labels, distanceUnits, PreferenceManager.getDistanceUnit());
    }

    /** One radio button per label; the current unit is checked, and a new check is stored. */
    void fillUnits(final RadioGroup group, int labels, final String[] units, String current) {
        String[] names = getResources().getStringArray(labels);
        for (int i = 0; i < names.length; i++) {
            RadioButton button = new RadioButton(this);
            // Each button needs its own id for RadioGroup.check and for the listener's
            // findViewById.
            button.setId(View.generateViewId());
            button.setText(names[i]);
            group.addView(button);
        }
        // The buttons were added in label order, so the unit's array index is also its button's
        // child index. An unknown stored unit leaves nothing checked.
        int index = Arrays.asList(units).indexOf(current);
        if (index != -1) {
            group.check(group.getChildAt(index).getId());
        }
        // The listener is set after the first check, so showing the stored unit doesn't write it
        // back.
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // The checked button's child position maps back to the unit name at the same
                // index.
                String unit = units[group.indexOfChild(group.findViewById(checkedId))];
                // One listener serves both groups; the group's id picks which preference gets
                // written.
                if (group.getId() == R.id.rg_area_unit) {
                    PreferenceManager.setAreaUnit(unit);
                } else {
                    PreferenceManager.setDistanceUnit(unit);
                }
            }
        });
    }
}
