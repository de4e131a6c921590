// Stand-in for Play services' availability check (GoogleApiAvailability; Play services is not served): the stand-ins are always there.
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public class PlayServicesUtil {
    /** 0: available. */
    public static int checkAvailability(Context context) {
        return 0;
    }

    public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
        // Never null here, unlike Play services.
        Dialog dialog = new Dialog(activity);
        dialog.setTitle("Google Play services error " + errorCode);
        return dialog;
    }
}
