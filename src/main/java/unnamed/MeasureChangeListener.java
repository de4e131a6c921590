/*
 * Callback the polygon editor fires after redrawing a non-empty outline.
 */
package unnamed;

public interface MeasureChangeListener {
	public void onMeasureChanged();
	}
