// A small stand-in for the maker's commons library (com.yottabrain.commons), not the real one.
package com.yottabrain.commons.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Events and exceptions go to the log only; nothing is sent anywhere.
 */
public class Analytics {
    private static final String TAG = "Analytics";

    public static void sendEvent(Context context, String category, String action, String label) {
        Log.i(TAG, "event: " + category + " / " + action + " / " + label);
    }

    public static void sendException(Context context, String where, Throwable t, boolean fatal) {
        sendException(where, t, fatal);
    }

    public static void sendException(String where, Throwable t, boolean fatal) {
        Log.e(TAG, (fatal ? "fatal exception in " : "exception in ") + where, t);
    }
}
