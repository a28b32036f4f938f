package com.altarex.news.pref;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.altarex.news.notifier.AlertAlarmReceiver;
import com.yottabrain.commons.analytics.Analytics;

/**
 * The type Shared preference change listener.
 */
public class SharedPreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Single shared instance. SharedPreferences holds listeners only weakly, so this static field
     * keeps it reachable.
     */
    private static SharedPreferenceChangeListener instance;
    private static Context context;

    /**
     * Register.
     *
     * @param context the context
     */
    public static void register(Context context) {
        try {
            // The most recently passed context is used for every later reschedule.
            SharedPreferenceChangeListener.context = context;
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            if (instance == null) {
                instance = new SharedPreferenceChangeListener();
            }
            // Unregistering before registering keeps exactly one registration across repeated
            // calls.
            pref.unregisterOnSharedPreferenceChangeListener(instance);
            pref.registerOnSharedPreferenceChangeListener(instance);
        } catch (Throwable t) {
            Analytics.sendException(context, "Error in SharedPreferenceChangeListener::register", t, false);
        }
    }

    /*
     * (non-Javadoc)
     * @see android.content.SharedPreferences.OnSharedPreferenceChangeListener#onSharedPreferenceChanged(android.content.
     * SharedPreferences, java.lang.String)
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Any key change reschedules, not only alert keys. The alarm is cancelled and recreated,
        // so the next alert comes a full interval later.
        AlertAlarmReceiver.schedule(context);
    }
}
