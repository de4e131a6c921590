package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Wraps the map view and hands every touch to the listener before the map sees it, so a screen
 * can follow taps and drags on the map.
 */
public class TouchableWrapper extends FrameLayout {

	public interface TouchListener {
		void onTouch(MotionEvent event);
	}

	private TouchListener touchListener;

	public TouchableWrapper(Context context) {
		super(context);
	}

	public void setTouchListener(TouchListener listener) {
		this.touchListener = listener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// The listener cannot consume the event; the map always receives it afterwards.
		if (touchListener != null)
			touchListener.onTouch(event);
		// Returns the children's result, so the map's own touch handling is unchanged.
		return super.dispatchTouchEvent(event);
	}
}
