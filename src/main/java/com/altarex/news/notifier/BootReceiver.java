package com.altarex.news.notifier;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.altarex.news.db.DbMaintenanceManager;
import com.yottabrain.commons.analytics.Analytics;

/**
 * The type Boot receiver.
 */
public class BootReceiver extends BroadcastReceiver {
    /*
     * (non-Javadoc)
     * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
     */
    @Override
    public void onReceive(final Context context, Intent intent) {
        // Alarms do not survive a reboot, so both schedules are restored here. Each has its own
        // try so one failure does not skip the other.
        try {
            AlertAlarmReceiver.schedule(context);
        } catch (Throwable ex) {
            Analytics.sendException(context, "AlertAlarmReceiver.schedule", ex, false);
        }
        try {
            DbMaintenanceManager.schedule(context);
        } catch (Throwable ex) {
            Analytics.sendException(context, "DbMaintenanceManager.schedule", ex, false);
        }
    }
}
