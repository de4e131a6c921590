package unnamed;

import android.content.Context;

/**
 * Holds a screen's context and map for drawing on it; the screens only create it.
 */
public class MapHelper {

	Context context;
	MapController map;

	/**
	 * Keeps both references as given; neither is checked for null.
	 */
	public MapHelper(Context context, MapController map) {
		this.context = context;
		this.map = map;
	}
}
