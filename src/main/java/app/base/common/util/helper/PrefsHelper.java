/*
 * Wraps one private preferences file named after the app package. with() builds a new helper on
 * every call, and getPreferences() returns a view that reads and writes through that helper's
 * SharedPreferences.
 */
package app.base.common.util.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences: PrefsHelper.with(context).getPreferences().putBoolean(key, value).
 */
public final class PrefsHelper {

    private final SharedPreferences sharedPreferences;

    private PrefsHelper(Context context) {
        sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static PrefsHelper with(Context context) {
        return new PrefsHelper(context);
    }

    public Preferences getPreferences() {
        return new Preferences();
    }

    /**
     * It is non-static, so each instance works on the enclosing helper's sharedPreferences.
     */
    public final class Preferences {

        /** Stores at once, so a read right after sees the value. */
        public void putBoolean(String key, boolean value) {
            sharedPreferences.edit().putBoolean(key, value).commit();
        }

        public boolean getBoolean(String key, boolean defaultValue) {
            // Returns defaultValue when the key was never stored.
            return sharedPreferences.getBoolean(key, defaultValue);
        }
    }
}
