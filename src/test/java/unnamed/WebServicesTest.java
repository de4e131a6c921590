/*
 * Runs AddressHelper, AddressTask, DirectionsTask and DirectionsParser against MapsWebServiceStub.
 * The server is started for each test, and its base URL replaces AdConfig.mapsApiUrl until the
 * test ends. Background tasks are awaited with get, then the main looper is idled so that
 * callbacks posted to it run before the assertions. The parser test needs no server and builds its
 * directions document by hand.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.w3c.dom.Document;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

/** Address lookup and directions against the stand-in of Google's web services, and the directions parser. */
@RunWith(RobolectricTestRunner.class)
public class WebServicesTest {
	private MapsWebServiceStub server;
	private String savedUrl;

	@Before
	public void startServer() throws Exception {
		server = new MapsWebServiceStub(0);
		server.start();
		// The URL is a static field read by the helpers, so it is saved here and put back
		// afterwards so that no later test sees the test server's address.
		savedUrl = AdConfig.mapsApiUrl;
		AdConfig.mapsApiUrl = server.getBaseUrl();
	}

	@After
	public void stopServer() {
		AdConfig.mapsApiUrl = savedUrl;
		server.stop();
	}

	@Test
	public void addressOfACoordinateComesInTwoLines() throws Exception {
		// The address comes back as absolute coordinates to five decimals with a hemisphere
		// letter, latitude and longitude on separate lines.
		assertArrayEquals(new String[] { "33.85680 S", "151.21530 E" }, AddressHelper.getAddressLines(-33.8568, 151.2153));

		final List<String> found = new ArrayList<String>();
		AddressTask task = new AddressTask(null, new AddressListener() {
			@Override
			public void onAddressFound(String address) {
				found.add(address);
			}
		});
		task.execute(48.8584, -2.2945);
		// get blocks until the background work ends and returns the two lines joined with a comma
		// and a space.
		assertEquals("48.85840 N, 2.29450 W", task.get());
		// The listener runs on the main looper, so it has been called only once the looper is
		// idled.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("48.85840 N, 2.29450 W", found.get(0));
	}

	@Test
	public void unreachableServiceGivesTwoEmptyLines() {
		// With the server stopped, the lookup yields two empty strings rather than an exception.
		server.stop();
		assertArrayEquals(new String[] { "", "" }, AddressHelper.getAddressLines(1, 2));
	}

	@Test
	public void directionsTaskHandsTheRouteDocumentToTheHandler() throws Exception {
		final List<Object> received = new ArrayList<Object>();
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				received.add(msg.obj);
			}
		};
		DirectionsTask task = new DirectionsTask(handler, new LatLng(10, 20), new LatLng(10.3, 20.6), "driving");
		task.execute();
		// Waiting on get ensures the message is posted before the looper is idled.
		task.get();
		shadowOf(Looper.getMainLooper()).idle();

		// msg.obj carries the parsed route Document.
		ArrayList<LatLng> points = new DirectionsParser().getDirectionPoints((Document) received.get(0));
		assertEquals(new LatLng(10, 20), points.get(0));
		// The last point matches the destination only to within 1e-6, while the first equals the
		// origin exactly.
		assertEquals(10.3, points.get(points.size() - 1).latitude, 1e-6);
		assertEquals(20.6, points.get(points.size() - 1).longitude, 1e-6);
	}

	@Test
	public void parserDecodesEachStepInOrderAndReadsTheLegTotals() throws Exception {
		String xml = "<DirectionsResponse><status>OK</status><route><leg>"
				+ step("38.5", "-120.2", "40.7", "-120.95", "_p~iF~ps|U_ulLnnqC", "1 km")
				+ step("40.7", "-120.95", "43.252", "-126.453", "_flwFn`faV_mqNvxq`@", "2 km")
				+ "<duration><value>600</value><text>10 mins</text></duration>"
				+ "<distance><value>3000</value><text>3.0 km</text></distance></leg></route></DirectionsResponse>";
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
		DirectionsParser parser = new DirectionsParser();

		// Step boundaries are not merged: 40.7, -120.95 appears four times, as the end of step one
		// and of its polyline and as the start of step two and of its polyline.
		ArrayList<LatLng> points = parser.getDirectionPoints(doc);
		// each step: its start, its decoded polyline, its end
		double[][] expected = { { 38.5, -120.2 }, { 38.5, -120.2 }, { 40.7, -120.95 }, { 40.7, -120.95 },
				{ 40.7, -120.95 }, { 40.7, -120.95 }, { 43.252, -126.453 }, { 43.252, -126.453 } };
		assertEquals(expected.length, points.size());
		for (int i = 0; i < expected.length; i++) {
			assertEquals(expected[i][0], points.get(i).latitude, 1e-9);
			assertEquals(expected[i][1], points.get(i).longitude, 1e-9);
		}
		// The details are the leg's total distance text followed by its duration text, not the
		// per-step values that come earlier in the document.
		assertArrayEquals(new String[] { "3.0 km", "10 mins" }, parser.readRouteDetails(doc));
	}

	/**
	 * Each step gets a fixed one-minute duration and a distance value of 1; only its coordinates,
	 * polyline and distance text vary.
	 */
	private static String step(String lat1, String lng1, String lat2, String lng2, String points, String distance) {
		return "<step><start_location><lat>" + lat1 + "</lat><lng>" + lng1 + "</lng></start_location>"
				+ "<end_location><lat>" + lat2 + "</lat><lng>" + lng2 + "</lng></end_location>"
				+ "<polyline><points>" + points + "</points></polyline>"
				+ "<duration><value>60</value><text>1 min</text></duration>"
				+ "<distance><value>1</value><text>" + distance + "</text></distance></step>";
	}
}
