/*
 * Keeps one int in a private SharedPreferences file; reads fall back to 0 when nothing has been
 * stored yet.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers whether the permission screen has been answered: 0 until it sets a state.
 */
public class PermissionPrefs {

    private static final String PREFS_NAME = "permission_prefs";
    private static final String KEY_STATE = "permission_state";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static int getPermissionState(Context context) {
        return prefs(context).getInt(KEY_STATE, 0);
    }

    public static void setPermissionState(Context context, int state) {
        // apply() updates the in-memory value at once and writes to disk later, so a
        // getPermissionState call right after it already sees the new state.
        prefs(context).edit().putInt(KEY_STATE, state).apply();
    }
}
