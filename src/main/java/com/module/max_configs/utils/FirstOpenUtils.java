/*
 * Stores one flag under the CONSTANTS_LANGUAGE key in the app's private preferences file, which is
 * named after the package. The getter returns false until the setter has run.
 */
package com.module.max_configs.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class FirstOpenUtils {

    public static final String CONSTANTS_LANGUAGE = "CONSTANTS_LANGUAGE";

    public static void setFirstOpenApp(Activity activity, boolean value) {
        SharedPreferences.Editor editor = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).edit();
        editor.putBoolean(CONSTANTS_LANGUAGE, value);
        // apply() queues the disk write asynchronously, but a later read in the same process sees
        // the new value at once.
        editor.apply();
    }

    public static boolean getFirstOpenApp(Activity activity) {
        SharedPreferences preferences = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        return preferences.getBoolean(CONSTANTS_LANGUAGE, false);
    }

}
