/*
 * TextView subclass that sets a font loaded from the app's assets in each constructor.
 */
package gps.areacalculator.bluebell.compass.compassutils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class BlueBell_TextView extends TextView {
    public BlueBell_TextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont();
    }

    public BlueBell_TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont();
    }

    public BlueBell_TextView(Context context) {
        super(context);
        applyCustomFont();
    }

    private void applyCustomFont() {
        // In the layout editor, asset loading is skipped so the preview renders with the default
        // typeface.
        if (isInEditMode()) {
            return;
        }
        // The path is relative to the assets folder, and a new Typeface is created for every
        // instance.
        Typeface customFont = Typeface.createFromAsset(getContext().getAssets(), "font/iCielEffra-Regular.otf");
        setTypeface(customFont);
    }
}
