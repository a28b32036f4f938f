/*
 * Schedules and runs periodic database cleanup. schedule registers a repeating alarm that
 * broadcasts to this receiver, and onReceive hands the broadcast to doWork. doWork runs
 * deleteOldNewsArchive on a background thread, which calls NewsArchiveDs.deleteOld once for each
 * category id. The receiver keeps the broadcast alive with goAsync and releases it only after the
 * background work completes, and failures are reported through Analytics.sendException rather than
 * thrown.
 */
package com.altarex.news.db;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.SystemClock;

import com.altarex.news.ds.CategoryDs;
import com.altarex.news.ds.NewsArchiveDs;
import com.yottabrain.commons.analytics.Analytics;

import java.util.List;

public class DbMaintenanceManager extends BroadcastReceiver {
    /**
     * Holds the last intent scheduled in this process so that a later schedule call cancels it
     * first; being static, it starts as null again in a new process.
     */
    private static PendingIntent prevPendingIntent = null;

    public static void schedule(Context context) {
        try {
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (null != prevPendingIntent) {
                am.cancel(prevPendingIntent);
            }
            Intent intent = new Intent(context, DbMaintenanceManager.class);
            // FLAG_CANCEL_CURRENT cancels any existing matching pending intent before creating
            // this one, so repeated schedule calls replace the alarm's intent rather than reuse a
            // stale one.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            prevPendingIntent = pendingIntent;
            // First run one hour after now, then about hourly. Elapsed time counts deep sleep, and
            // the wakeup type wakes the device. Inexact, so the system may shift runs to batch
            // them.
            am.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_HOUR,
                    AlarmManager.INTERVAL_HOUR,
                    pendingIntent);
        } catch (Throwable t) {
            Analytics.sendException(context, "DbMaintanceManager", t, false);
        }
    }

    public DbMaintenanceManager() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // goAsync lets onReceive return at once while the broadcast stays active; the returned
            // result must be finished later, which doWork does after the background work.
            doWork(context, goAsync());
        } catch (Throwable e) {
            Analytics.sendException(context, "DbMaintanceManager", e, false);
        }
    }

    public static void doWork(final Context context, final PendingResult pendingResult) {
        // The database work runs on a background thread; the broadcast stays pending until it
        // finishes.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                deleteOldNewsArchive(context);
                return "DONE";
            }

            @Override
            protected void onPostExecute(String result) {
                // Runs on the main thread after doInBackground; because deleteOldNewsArchive
                // catches its own exceptions, the broadcast is released after ordinary failures
                // too.
                pendingResult.finish();
            }
        }.execute();
    }

    private static void deleteOldNewsArchive(Context context) {
        try {
            NewsArchiveDs newsArchiveDs = new NewsArchiveDs();
            // getAllIds opens and closes its own connection and returns ids in sortOrder; an empty
            // category table means no rows are deleted.
            List<Integer> categoryIds = new CategoryDs().getAllIds();
            for (Integer id : categoryIds) {
                newsArchiveDs.deleteOld(id);
            }
        } catch (Exception e) {
            Analytics.sendException(context, "DbMaintanceManager.deleteOldNewsArchive", e, false);
        }
    }
}
