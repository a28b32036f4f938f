package com.altarex.news.pref;

import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.RingtoneManager;

import com.altarex.news.R;

/**
 * The type Preference util.
 */
public class PreferenceUtil extends com.yottabrain.commons.pref.PreferenceUtil {

    /**
     * Is alert news boolean.
     *
     * @param context the context
     * @return the boolean
     */
    public static boolean isAlertNews(Context context) {
        SharedPreferences sharedPrefs = getDefaultSharedPreferences(context);
        return sharedPrefs.getBoolean("isAlertNews",
                context.getResources().getBoolean(R.bool.isAlertNews));
    }

    /**
     * Is alert news boolean.
     *
     * @param context the context
     * @param key     the key
     * @return the boolean
     */
    public static boolean isAlertNewsFor(Context context, String key) {
        SharedPreferences sharedPrefs = getDefaultSharedPreferences(context);
        // Per-category keys default to off. Categories that are on by default are handled by
        // callers through contains().
        return sharedPrefs.getBoolean(key, false);
    }

    /**
     * Gets alert interval.
     *
     * @param context the context
     * @return the alert interval
     */
    public static long getAlertInterval(Context context) {
        SharedPreferences sharedPrefs = getDefaultSharedPreferences(context);
        // The list preference stores strings, so the value is parsed, and the resource default is
        // turned into a string to share that path. A non-numeric stored value throws
        // NumberFormatException.
        long alertInterval = Long.valueOf(sharedPrefs.getString("alertInterval", ""
                + context.getResources().getInteger(R.integer.alertInterval)));

        // Fall back to one hour if the interval is below 15 minutes
        if (alertInterval < AlarmManager.INTERVAL_FIFTEEN_MINUTES) {
            alertInterval = AlarmManager.INTERVAL_HOUR;
        }

        return alertInterval;
    }

    /**
     * Gets alert start time.
     *
     * @param context the context
     * @return the alert start time
     */
    public static int getAlertStartTime(Context context) {
        SharedPreferences sharedPrefs = getDefaultSharedPreferences(context);
        // Compared against Calendar.HOUR_OF_DAY, so it is meant as an hour from 0 to 23. Parsed
        // from a string like the interval.
        return Integer.valueOf(sharedPrefs.getString("alertStartTime", ""
                + context.getResources().getInteger(R.integer.alertStartTime)));
    }

    /**
     * Gets alert end time.
     *
     * @param context the context
     * @return the alert end time
     */
    public static int getAlertEndTime(Context context) {
        SharedPreferences sharedPrefs = getDefaultSharedPreferences(context);
        return Integer.valueOf(sharedPrefs.getString("alertEndTime", ""
                + context.getResources().getInteger(R.integer.alertEndTime)));
    }

    /**
     * Is alert vibrate enabled boolean.
     *
     * @param context the context
     * @return the boolean
     */
    public static boolean isAlertVibrateEnabled(Context context) {
        SharedPreferences sharedPrefs = getDefaultSharedPreferences(context);
        return sharedPrefs.getBoolean("isAlertVibrateEnabled",
                context.getResources().getBoolean(R.bool.isAlertVibrateEnabled));
    }

    /**
     * Is alert sound enabled boolean.
     *
     * @param context the context
     * @return the boolean
     */
    public static boolean isAlertSoundEnabled(Context context) {
        SharedPreferences sharedPrefs = getDefaultSharedPreferences(context);
        return sharedPrefs.getBoolean("isAlertSoundEnabled",
                context.getResources().getBoolean(R.bool.isAlertSoundEnabled));
    }

    /**
     * Gets alert tone.
     *
     * @param context the context
     * @return the alert tone
     */
    public static String getAlertTone(Context context) {
        SharedPreferences sharedPrefs = getDefaultSharedPreferences(context);
        // Falls back to the system default notification sound URI, stored as a string.
        return sharedPrefs.getString("alertTone",
                String.valueOf(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)));
    }
}
