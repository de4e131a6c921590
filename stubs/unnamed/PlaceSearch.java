// Stand-in for Google Places' place search (PlaceAutocomplete; Play services is not served): opens the stand-in PlacePickerActivity and reads its result.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;

public class PlaceSearch {
    static final String EXTRA_NAME = "name";
    static final String EXTRA_LATITUDE = "latitude";
    static final String EXTRA_LONGITUDE = "longitude";
    static final String EXTRA_STATUS = "status";

    /** Builds the Intent of the place-picking screen. */
    public static class IntentBuilder {
        private final int mode;

        public IntentBuilder(int mode) {
            this.mode = mode;
        }

        public Intent build(Activity activity) throws ServicesRepairableException, ServicesUnavailableException {
            // This never throws, unlike the real builder, which throws when Play services is
            // missing or outdated, and PlacePickerActivity never reads the mode extra.
            return new Intent(activity, PlacePickerActivity.class).putExtra("mode", mode);
        }
    }

    /** A failed search's status. */
    public static class Status {
        private final String message;

        Status(String message) {
            this.message = message;
        }

        public String getStatusMessage() {
            return message;
        }
    }

    public static PickedPlace getPlace(Context context, Intent data) {
        return new PickedPlace(data.getStringExtra(EXTRA_NAME), new LatLng(
                data.getDoubleExtra(EXTRA_LATITUDE, 0), data.getDoubleExtra(EXTRA_LONGITUDE, 0)));
    }

    public static Status getStatus(Context context, Intent data) {
        String message = data == null ? null : data.getStringExtra(EXTRA_STATUS);
        return new Status(message == null ? "" : message);
    }
}
