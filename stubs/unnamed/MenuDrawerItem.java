// Stand-in for Yalantis context-menu's MenuObject (not served): one drawer row, its title, icon and background colour.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class MenuDrawerItem {

    final String title;
    int iconResource;
    Bitmap iconBitmap;
    Drawable iconDrawable;
    int colorResource;

    public MenuDrawerItem() {
        this(null);
    }

    public MenuDrawerItem(String title) {
        this.title = title;
    }

    public void setIconResource(int iconResource) {
        this.iconResource = iconResource;
    }

    public void setIconBitmap(Bitmap iconBitmap) {
        this.iconBitmap = iconBitmap;
    }

    public void setIconDrawable(Drawable iconDrawable) {
        this.iconDrawable = iconDrawable;
    }

    /** The row's background, a colour resource. */
    public void setColorResource(int colorResource) {
        this.colorResource = colorResource;
    }
}
