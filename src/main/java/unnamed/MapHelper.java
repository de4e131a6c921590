package unnamed;

import android.content.Context;

/**
 * Holds a screen's context and map for drawing on it (RouteDrawer in the compass map is this
 * class); the screens only create it.
 */
public class MapHelper {

	Context context;
	MapController map;

	public MapHelper(Context context, MapController map) {
		this.context = context;
		this.map = map;
	}
}
