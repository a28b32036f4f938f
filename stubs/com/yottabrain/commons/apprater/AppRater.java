// A small stand-in for the maker's commons library (com.yottabrain.commons), not the real one.
package com.yottabrain.commons.apprater;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.yottabrain.commons.util.DialogUtil;

/**
 * Counts launches and, from the third one on, offers to rate the app until the user rates it or
 * declines. "Later" leaves the offer for a later launch.
 */
public class AppRater {
    private static final String PREFS = "apprater";
    private static final String KEY_LAUNCHES = "launch_count";
    private static final String KEY_DONE = "dont_show_again";
    private static final int LAUNCHES_UNTIL_PROMPT = 3;

    public static void show(final Context context) {
        if (context == null) {
            return;
        }
        final SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean(KEY_DONE, false)) {
            return;
        }
        int launches = prefs.getInt(KEY_LAUNCHES, 0) + 1;
        prefs.edit().putInt(KEY_LAUNCHES, launches).apply();
        if (launches < LAUNCHES_UNTIL_PROMPT
                || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }

        CharSequence appName = context.getApplicationInfo().loadLabel(context.getPackageManager());
        new AlertDialog.Builder(context)
                .setTitle("Rate " + appName)
                .setMessage("If you enjoy using " + appName + ", please take a moment to rate it. Thanks for your support!")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putBoolean(KEY_DONE, true).apply();
                        DialogUtil.showAppStore(context, context.getPackageName());
                    }
                })
                .setNegativeButton("No thanks", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putBoolean(KEY_DONE, true).apply();
                    }
                })
                .setNeutralButton("Later", null)
                .show();
    }
}
