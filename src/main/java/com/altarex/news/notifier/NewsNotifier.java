package com.altarex.news.notifier;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.altarex.news.R;
import com.altarex.news.activity.SiteActivity;
import com.altarex.news.config.NewsCategory;
import com.altarex.news.config.NewsConfiguration;
import com.altarex.news.config.NewsMaster;
import com.altarex.news.config.NewsSite;
import com.altarex.news.ds.NewsArchiveDs;
import com.altarex.news.pref.PreferenceUtil;
import com.altarex.news.rss.Rss;
import com.altarex.news.rss.RssItem;
import com.altarex.news.rss.RssReader;
import com.altarex.news.util.Const;
import com.yottabrain.commons.analytics.Analytics;

import java.util.List;

/**
 * The type News notifier.
 */
public class NewsNotifier {

    /**
     * Read fresh at the start of alert(). notify() clears them once they are applied.
     */
    private boolean isAlertVibrateEnabled;
    private boolean isEnableSound;

    /**
     * Seconds since the epoch, shared by every item inserted in one alert() run so the batch can
     * be grouped.
     */
    private long batchId;

    /**
     * Used as both the request code and the notification id, so each alert replaces the previous
     * notification instead of stacking.
     */
    private static final int STATIC_NEWS_ID = 1;

    protected static int newsId;

    /**
     * Instantiates a new News notifier.
     */
    public NewsNotifier() {
    }

    /**
     * Pulls news for all alert-enabled categories and shows a notification
     *
     * @param context the context
     */
    public void alert(Context context) {
        // For example, 1700000000123 ms becomes batch 1700000000.
        batchId = System.currentTimeMillis() / 1000L;

        try {
            isEnableSound = PreferenceUtil.isAlertSoundEnabled(context);

            isAlertVibrateEnabled = PreferenceUtil.isAlertVibrateEnabled(context);

            List<NewsSite> newsSites = NewsConfiguration.getInstance(context).NEWS_MASTER.getNewsSites();

            // Iterate NewsSites
            for (NewsSite newsSite : newsSites) {

                // Iterate News Categories
                for (NewsCategory newsCategory : newsSite.getNewsCategories()) {
                    pullAndAlertNews(context, newsSite, newsCategory);
                }
            }

            // The notification is built once, after all categories. An exception in any category
            // ends the loop and skips the notification, since everything shares one try.
            notify(context);
        } catch (Throwable ex) {
            Analytics.sendException(context, "Error in notification", ex, false);
        }
    }

    protected void pullAndAlertNews(Context context, NewsSite newsSite, NewsCategory newsCategory) {

        String key = NewsMaster.getAlertKey(newsSite, newsCategory);

        boolean isShowAlertByDefault = false;

        // A category that is on by default counts as enabled until a value is stored under its
        // key. After that, only the stored value decides.
        if (newsCategory.isAlertEnabledByDefault() && !PreferenceUtil.contains(context, key)) {
            isShowAlertByDefault = true;
        }

        if (isShowAlertByDefault || PreferenceUtil.isAlertNewsFor(context, key)) {

            String paperName = newsSite.getName();

            // Get RSS Feed
            Rss rss = RssReader.getFeed(paperName, newsCategory.getUrl(), newsCategory.getDateFormatAsSdf());

            // If exists
            if (rss != null) {
                List<RssItem> rssItemList = rss.getAllItems();
                if (rssItemList.size() > 0) {
                    for (RssItem rssItem : rssItemList) {

                        // Check in the database if exists
                        NewsArchiveDs ds = new NewsArchiveDs();
                        // Only items not already archived are flagged new and stored, so repeated
                        // pulls add no duplicates.
                        if (!ds.isNewsExists(rssItem)) {
                            // Set New Flag & BatchId
                            rssItem.setNew(true);
                            rssItem.setBatchId(batchId);

                            // Insert in local database
                            ds.add(newsCategory, rssItem);
                        }
                    }
                }
            }
        }
    }

    private void notify(Context context) {
        // Get unread count from database
        long unreadCount = new NewsArchiveDs().getUnreadCount();

        // The count covers every unread item in the archive, not just this batch. Nothing is shown
        // when it is zero.
        if (unreadCount > 0) {
            String notificationTitle = context.getString(R.string.notification_title);
            String notificationBody = context.getString(R.string.notification_body);

            String newsAlert = notificationBody + " (" + unreadCount + ")";

            // Creating the notification:
            Intent intent = new Intent(context, SiteActivity.class);

            intent.putExtra(Const.IS_ALERT, true);
            // Reuses a running SiteActivity and clears any activities above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // FLAG_ONE_SHOT lets this intent be sent only once.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, STATIC_NEWS_ID, intent, PendingIntent.FLAG_ONE_SHOT);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context).setContentTitle(notificationTitle)
                    .setContentText(newsAlert).setAutoCancel(true).setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                    .setContentIntent(pendingIntent);

            if (isEnableSound) {
                notificationBuilder.setSound(Uri.parse(PreferenceUtil.getAlertTone(context)));
                isEnableSound = false;
            }

            if (isAlertVibrateEnabled) {
                // Vibrate Mobile
                notificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
                isAlertVibrateEnabled = false;
            }

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(STATIC_NEWS_ID, notificationBuilder.build());
        }
    }

}
