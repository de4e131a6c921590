// Stand-in for Yalantis context-menu's MenuParams (not served): the drawer's items and how it shows them.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class DrawerBuilder {

    int itemHeight;
    List<MenuDrawerItem> items = new ArrayList<>();
    boolean closableOutside;

    /** The height of each row in pixels (the action bar's height). */
    public DrawerBuilder withItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
        return this;
    }

    public DrawerBuilder withItems(List<MenuDrawerItem> items) {
        this.items = items;
        return this;
    }

    /** Whether a touch outside the rows closes the drawer. */
    public DrawerBuilder setClosableOutside(boolean closableOutside) {
        this.closableOutside = closableOutside;
        return this;
    }
}
