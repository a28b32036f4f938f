package com.altarex.news.notifier;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.SystemClock;

import com.altarex.news.pref.PreferenceUtil;
import com.yottabrain.commons.analytics.Analytics;

import java.util.Calendar;

/**
 * The type Alert alarm receiver.
 */
public class AlertAlarmReceiver extends BroadcastReceiver {

    /**
     * Keeps the last scheduled PendingIntent so a later schedule() call can cancel it before
     * replacing or dropping the alarm. It is static, so it only lasts as long as the process.
     */
    private static PendingIntent prevPendingIntent;

    /**
     * Schedule.
     *
     * @param context the context
     */
    public static void schedule(Context context) {
        try {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            // Cancel any earlier alarm first, so that turning alerts off below leaves nothing
            // scheduled. After a process restart the alarm's PendingIntent is looked up.
            if (prevPendingIntent == null) {
                prevPendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, AlertAlarmReceiver.class), PendingIntent.FLAG_NO_CREATE);
            }
            if (prevPendingIntent != null) {
                cancelAlarm(context, alarmManager);
            }

            // If alarm is not enabled, just return;
            if (!PreferenceUtil.isAlertNews(context)) {
                return;
            }

            Intent intent = new Intent(context, AlertAlarmReceiver.class);
            // FLAG_CANCEL_CURRENT drops any existing matching PendingIntent and creates a fresh
            // one.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            prevPendingIntent = pendingIntent;
            // Cancels any alarm registered with a matching intent, including one set by an earlier
            // process whose reference is no longer held.
            cancelAlarm(context, alarmManager);

            long interval = PreferenceUtil.getAlertInterval(context);

            // First alert after one interval, and every interval thereafter
            alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + interval, interval,
                    pendingIntent);

        } catch (Throwable ex) {
            Analytics.sendException(context, "AlamReceiver", ex, false);
        }
    }

    protected static void cancelAlarm(Context context, AlarmManager alarmManager) {
        try {
            alarmManager.cancel(prevPendingIntent);
        } catch (Exception ex) {
            Analytics.sendException(context, "Unable to cancel alaram", ex, false);
        }
    }

    /*
     * (non-Javadoc)
     * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
     */
    @Override
    public void onReceive(final Context context, Intent intent) {
        try {

            // If alarm is not enabled, just return;
            if (!PreferenceUtil.isAlertNews(context)) {
                return;
            }

            int startTime = PreferenceUtil.getAlertStartTime(context);
            int endTime = PreferenceUtil.getAlertEndTime(context);

            int current = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            // Start and end are hours of day, 0 to 23, and both ends are inclusive. For 8 to 22,
            // alerts run at 8 and 22 and are skipped at 7 and 23.
            if (startTime < endTime) {
                if (current < startTime || current > endTime) {
                    return;
                }
            } else if (startTime > endTime) {
                // Alert window wraps around midnight; skip the hours strictly between end and start
                int start = startTime;
                startTime = endTime;
                endTime = start;
                // For start 22 and end 6, hours 7 to 21 are skipped and 22, 23 and 0 to 6 alert.
                // When start equals end, neither branch runs and every hour alerts.
                if (current > startTime && current < endTime) {
                    return;
                }
            }

            // Feed download and database work run off the main thread. The receiver returns before
            // they finish.
            new AsyncTask<Void, Void, String>() {
                @Override
                protected String doInBackground(Void... params) {
                    new NewsNotifier().alert(context);
                    return "DONE";
                }

                @Override
                protected void onPostExecute(final String result) {
                }
            }.execute();
        } catch (Throwable ex) {
            Analytics.sendException(context, "AlamReceiver", ex, false);
        }
    }
}
