package unnamed;

import com.google.android.gms.maps.model.LatLng;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.util.ArrayList;

/**
 * Reads a route out of Google's Directions XML answer.
 */
public class DirectionsParser {

	/** The route's points in order: each step's start, its decoded polyline, then its end. */
	public ArrayList<LatLng> getDirectionPoints(Document doc) {
		ArrayList<LatLng> points = new ArrayList<LatLng>();
		NodeList steps = doc.getElementsByTagName("step");
		for (int i = 0; i < steps.getLength(); i++) {
			Element step = (Element) steps.item(i);
			// Each step adds, in order, its start, its decoded polyline points, then its end.
			points.add(location(child(step, "start_location")));
			points.addAll(decodePolyline(text(child(step, "polyline"), "points")));
			points.add(location(child(step, "end_location")));
		}
		return points;
	}

	/** The whole route's {distance, duration} texts, e.g. {"12.3 km", "15 mins"}. */
	public String[] readRouteDetails(Document doc) {
		// Only the first leg's totals are read.
		Element leg = (Element) doc.getElementsByTagName("leg").item(0);
		return new String[] { text(child(leg, "distance"), "text"), text(child(leg, "duration"), "text") };
	}

	/** The first child element of that name (not a deeper one: steps have their own distance). */
	private static Element child(Element parent, String name) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && n.getNodeName().equals(name))
				return (Element) n;
		}
		return null;
	}

	private static String text(Element parent, String name) {
		// A missing child makes this throw NullPointerException.
		return child(parent, name).getTextContent().trim();
	}

	private static LatLng location(Element element) {
		return new LatLng(Double.parseDouble(text(element, "lat")), Double.parseDouble(text(element, "lng")));
	}

	/** Google's encoded polyline format: zigzag-coded deltas in 5-bit chunks, 1e-5 degrees. */
	private static ArrayList<LatLng> decodePolyline(String encoded) {
		ArrayList<LatLng> points = new ArrayList<LatLng>();
		int index = 0, lat = 0, lng = 0;
		while (index < encoded.length()) {
			int[] delta = new int[2];
			// Each point is encoded as a latitude delta followed by a longitude delta.
			for (int k = 0; k < 2; k++) {
				int b, shift = 0, result = 0;
				do {
					// After subtracting 63, each character holds 5 value bits plus the 0x20
					// continuation bit. The value ends at the first chunk without that bit.
					b = encoded.charAt(index++) - 63;
					result |= (b & 0x1f) << shift;
					shift += 5;
				} while (b >= 0x20);
				// Zigzag decoding: the low bit marks a negative value. For example, result 3 gives
				// ~1 = -2, and 4 gives 2.
				delta[k] = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
			}
			// Deltas add up, so each point is relative to the one before.
			lat += delta[0];
			lng += delta[1];
			// Values are in 1e-5 degrees, e.g. 3850000 gives 38.5°.
			points.add(new LatLng(lat / 1E5, lng / 1E5));
		}
		return points;
	}
}
