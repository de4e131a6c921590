// Stand-in for Play services' GooglePlayServicesRepairableException (Play services is not served).
package unnamed;

public class ServicesRepairableException extends Exception {
}
