/*
 * Static helpers that read the app label and orientation from a Context, plus the start of the
 * config fetch.
 */
package org.cocos2dx.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.webkit.ValueCallback;

public class Utils {
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static boolean isLandScape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Fetches the game's config on a new background thread; the callback gets its JSONObject
     * there, or null when the fetch fails.
     */
    public static void requestConfig(ValueCallback callback) {
        // Each call starts its own thread with no pooling, so callbacks from overlapping calls may
        // arrive in any order.
        new Thread(new ConfigRequest(callback)).start();
    }
}
