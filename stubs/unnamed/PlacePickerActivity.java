// Stand-in for Google's place-picking screen (Play services is not served): a place's name, latitude and longitude are typed and returned.
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Unlike Google's place search screen, this stub shows three typed fields; OK returns only when
 * both coordinates parse as doubles, otherwise it marks the bad field and stays open.
 */
public class PlacePickerActivity extends Activity {
    private EditText name;
    private EditText latitude;
    private EditText longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        name = field(layout, "Name", InputType.TYPE_CLASS_TEXT);
        int number = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED;
        latitude = field(layout, "Latitude", number);
        longitude = field(layout, "Longitude", number);
        Button ok = new Button(this);
        ok.setText("OK");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnPlace();
            }
        });
        layout.addView(ok);
        setContentView(layout);
    }

    private EditText field(LinearLayout layout, String hint, int inputType) {
        EditText field = new EditText(this);
        field.setHint(hint);
        field.setInputType(inputType);
        layout.addView(field);
        return field;
    }

    private void returnPlace() {
        double lat, lng;
        try {
            lat = Double.parseDouble(latitude.getText().toString().trim());
        } catch (NumberFormatException e) {
            latitude.setError("A number");
            return;
        }
        try {
            lng = Double.parseDouble(longitude.getText().toString().trim());
        } catch (NumberFormatException e) {
            longitude.setError("A number");
            return;
        }
        setResult(RESULT_OK, new Intent()
                .putExtra(PlaceSearch.EXTRA_NAME, name.getText().toString())
                .putExtra(PlaceSearch.EXTRA_LATITUDE, lat)
                .putExtra(PlaceSearch.EXTRA_LONGITUDE, lng));
        finish();
    }
}
