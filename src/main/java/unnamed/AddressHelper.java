package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reverse geocoding through Google's Geocoding web service (base address in AdConfig).
 */
public class AddressHelper {

	/**
	 * The address of a point as two lines: the part before the first comma and the rest. Both
	 * are empty when the service gives no address or can't be reached.
	 */
	public static String[] getAddressLines(double latitude, double longitude) {
		String address = "";
		try {
			// The coordinates go in with Java's default double text, e.g. latlng=48.8584,2.2945.
			JSONObject answer = new JSONObject(get(AdConfig.mapsApiUrl
					+ "maps/api/geocode/json?latlng=" + latitude + "," + longitude));
			JSONArray results = answer.optJSONArray("results");
			// Only the first result is used. A missing or empty list leaves the address empty.
			if (results != null && results.length() > 0)
				address = results.getJSONObject(0).optString("formatted_address");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Without a comma the whole address is the first line, e.g. "Paris" gives {"Paris", ""}.
		int comma = address.indexOf(',');
		if (comma < 0)
			return new String[] { address, "" };
		// For example, "1 Main St, Springfield, USA" gives {"1 Main St", "Springfield, USA"}.
		return new String[] { address.substring(0, comma).trim(), address.substring(comma + 1).trim() };
	}

	/** The body of an HTTP GET, read as UTF-8. */
	static String get(String url) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;)
				out.write(buffer, 0, n);
			return out.toString("UTF-8");
		} finally {
			// Disconnecting in finally frees the connection whether reading finished or threw.
			connection.disconnect();
		}
	}
}
