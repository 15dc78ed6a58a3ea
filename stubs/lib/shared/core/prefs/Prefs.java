// Replacement for lib.shared.core's preference helper (an outside library not served here): the
// members the project calls, over one SharedPreferences file.
package lib.shared.core.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("lib_shared_core_prefs", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
