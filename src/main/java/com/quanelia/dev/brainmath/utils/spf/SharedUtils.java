/*
 * Holds one process-wide SharedPreferences file for reading and writing SharedBoolean keys by
 * constant name; init must run before get or set.
 */
package com.quanelia.dev.brainmath.utils.spf;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedUtils {

    private static final String SHARED_NAME = "shared_file";

    private static SharedPreferences instance;

    private SharedUtils() {
    }

    public static void init(Context context) {
        // Later calls keep the first instance and ignore their context.
        if (instance == null) {
            instance = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
        }
    }

    public static boolean get(SharedBoolean key) {
        return instance.getBoolean(key.getName(), key.getDefaultValue());
    }

    public static void set(SharedBoolean key, boolean value) {
        SharedPreferences.Editor editor = instance.edit();
        editor.putBoolean(key.getName(), value);
        // apply saves asynchronously, so this returns before the value reaches disk.
        editor.apply();
    }
}
