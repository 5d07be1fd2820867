/*
 * Looks up a named string resource in the activity's own package and returns its value.
 */
package com.lannovio.advancedplugin;

import android.app.Activity;

public class Helper {

    public static String getResourceString(Activity activity, String type, String name) {
        // If the name is not found, getIdentifier returns 0 and getString throws
        // Resources.NotFoundException.
        return activity.getResources().getString(activity.getResources().getIdentifier(name, type, activity.getPackageName()));
    }
}
