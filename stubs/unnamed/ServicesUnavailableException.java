// Stand-in for Play services' GooglePlayServicesNotAvailableException (Play services is not served).
package unnamed;

public class ServicesUnavailableException extends Exception {
}
