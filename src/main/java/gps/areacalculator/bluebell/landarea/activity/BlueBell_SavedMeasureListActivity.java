/*
 * Lists the measures saved in MeasureDatabase and hands back the one the user taps. Creating the
 * screen, each edit of the search text and each change of the type choice call loadMeasures, which
 * rebuilds the rows from a fresh query. The rows and measureIds are filled side by side, so a
 * row's position is also the index of its id.
 */
package gps.areacalculator.bluebell.landarea.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;

import java.util.ArrayList;

import gps.areacalculator.bluebell.R;
import unnamed.MeasureDatabase;

/**
 * The saved measures (request 98), searched by name and filtered by type (0 all, 1 area,
 * 2 distance, the map screens' measureType codes); a tap hands back the int "measureid".
 */
public class BlueBell_SavedMeasureListActivity extends AppCompatActivity {

    EditText searchField;
    RadioGroup typeGroup;
    ArrayAdapter<String> adapter;
    /**
     * Ids of the listed measures, in the same order as the adapter's rows; loadMeasures clears and
     * refills both together.
     */
    ArrayList<Integer> measureIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_measure_list);
        searchField = (EditText) findViewById(R.id.et_search);
        typeGroup = (RadioGroup) findViewById(R.id.rg_measure_type);
        ListView list = (ListView) findViewById(R.id.lv_measures);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent result = new Intent();
                // The position indexes measureIds because both lists were filled in one pass;
                // intValue makes this an int extra, which the caller reads as "measureid".
                result.putExtra("measureid", measureIds.get(position).intValue());
                setResult(RESULT_OK, result);
                finish();
            }
        });
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each finished edit reruns the query, so the list follows the text as it is
                // typed.
                loadMeasures();
            }
        });
        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                loadMeasures();
            }
        });
        // Fills the list once before any change, using whatever search text and type the fields
        // start with.
        loadMeasures();
    }

    /** Fills the list from the database with the current search text and type. */
    void loadMeasures() {
        int checked = typeGroup.getCheckedRadioButtonId();
        // Any other checked id becomes type 0, including -1 when no button is checked.
        int type = checked == R.id.rb_area ? 1 : checked == R.id.rb_distance ? 2 : 0;
        measureIds.clear();
        adapter.clear();
        try {
            MeasureDatabase db = new MeasureDatabase(this);
            Cursor cursor = db.searchMeasures(type, searchField.getText().toString());
            while (cursor.moveToNext()) {
                measureIds.add(cursor.getInt(cursor.getColumnIndex("measureid")));
                int measureType = cursor.getInt(cursor.getColumnIndex("measuretype"));
                // Each row has two lines: the name, then a type label. A measuretype of 1 shows
                // the area label; any other value shows the distance label.
                adapter.add(cursor.getString(cursor.getColumnIndex("measurename")) + "\n"
                        + getString(measureType == 1 ? R.string.area : R.string.distance));
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
        }
        adapter.notifyDataSetChanged();
    }
}
