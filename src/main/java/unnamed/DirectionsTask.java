package unnamed;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.google.android.gms.maps.model.LatLng;

import org.w3c.dom.Document;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Fetches a route from Google's Directions web service (XML, base address in AdConfig) and sends
 * the parsed Document to the handler as msg.obj (null when it could not be had).
 */
public class DirectionsTask extends AsyncTask<Void, Void, Document> {
	private final Handler handler;
	private final LatLng from;
	private final LatLng to;
	private final String mode;

	public DirectionsTask(Handler handler, LatLng from, LatLng to, String mode) {
		this.handler = handler;
		this.from = from;
		this.to = to;
		this.mode = mode;
	}

	@Override
	protected Document doInBackground(Void... params) {
		// mode is appended as given, e.g. "driving" or "walking".
		String url = AdConfig.mapsApiUrl + "maps/api/directions/xml?origin=" + from.latitude + ","
				+ from.longitude + "&destination=" + to.latitude + "," + to.longitude + "&mode=" + mode;
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			try {
				InputStream in = connection.getInputStream();
				// parse reads the whole stream before the finally block disconnects.
				return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
			} finally {
				connection.disconnect();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any network or parse failure gives null. onPostExecute still sends it, so the
			// handler must check msg.obj.
			return null;
		}
	}

	@Override
	protected void onPostExecute(Document document) {
		// This runs on the main thread, and the message goes to the handler's own looper.
		Message msg = handler.obtainMessage();
		msg.obj = document;
		handler.sendMessage(msg);
	}
}
