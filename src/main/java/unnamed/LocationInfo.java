package unnamed;

import java.io.Serializable;

/**
 * A location and its address, handed between screens as an Intent extra.
 */
public class LocationInfo implements Serializable {
	private double latitude;
	private double longitude;
	/**
	 * The address starts empty, not null, so it can be shown without a check.
	 */
	private String address = "";

	public double getLatitude() { return latitude; }
	public double getLongitude() { return longitude; }
	public String getAddress() { return address; }

	public void setLatitude(double latitude) { this.latitude = latitude; }
	public void setLongitude(double longitude) { this.longitude = longitude; }
	public void setAddress(String address) { this.address = address; }
}
