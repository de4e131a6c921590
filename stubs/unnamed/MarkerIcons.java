// Stand-in for Google Maps' BitmapDescriptorFactory and BitmapDescriptor (Play services is not served): an icon named by its drawable.
package unnamed;

public class MarkerIcons {
    final int resourceId;

    private MarkerIcons(int resourceId) {
        this.resourceId = resourceId;
    }

    public static MarkerIcons fromResource(int resourceId) {
        return new MarkerIcons(resourceId);
    }
}
