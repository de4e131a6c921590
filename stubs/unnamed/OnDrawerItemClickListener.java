// Stand-in for Yalantis context-menu's OnMenuItemClickListener (not served): told which drawer row was tapped.
package unnamed;

import android.view.View;

public interface OnDrawerItemClickListener {

    void onItemClick(View view, int position);
}
