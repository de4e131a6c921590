package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

/**
 * State the map screens share: the saved measures drawn on the map and the one selected, plus
 * screen and network helpers.
 */
public class AppData {

	public static ArrayList<MeasureRecord> measures = new ArrayList<MeasureRecord>();
	public static MeasureRecord selectedMeasure;

	public static int getScreenWidth() {
		// These are the whole display's metrics, not those of a given window.
		return Resources.getSystem().getDisplayMetrics().widthPixels;
	}

	public static int dpToPx(int dp) {
		// Rounded to the nearest pixel, e.g. 16 dp at density 2.0 gives 32 px.
		return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// No active network comes back as null, which counts as unavailable.
		return info != null && info.isConnected();
	}
}
