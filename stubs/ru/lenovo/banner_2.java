/*
 * Plain stand-in of the ad banner library this project's activity calls at start. Ads are not
 * rebuilt: it only logs that the banner was asked for and remembers the activity.
 */
package ru.lenovo;

import android.app.Activity;
import android.util.Log;

public final class banner_2 {

    private static Activity lastActivity;

    private banner_2() {
    }

    public static void lenovo(Activity activity) {
        lastActivity = activity;
        Log.i("banner_2", "ad banner requested by " + activity.getClass().getSimpleName());
    }

    public static Activity lastActivity() {
        return lastActivity;
    }
}
