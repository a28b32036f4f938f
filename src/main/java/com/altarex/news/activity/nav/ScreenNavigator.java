/*
 * Opens the web and YouTube screens. Every path nests a one-string Bundle in the Intent under
 * Intent.EXTRA_INTENT, so the target must read that Bundle from that key, not from top-level
 * extras. Only the live-stream path does work first, resolving a stream id off the main thread
 * before it opens anything.
 */
package com.altarex.news.activity.nav;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import com.altarex.news.R;
import com.altarex.news.activity.WebActivity;
import com.altarex.news.activity.YoutubeActivity;
import com.altarex.news.rss.RssItem;
import com.yottabrain.commons.util.DialogUtil;
import com.yottabrain.commons.util.YoutubeApi;

public class ScreenNavigator {
	public static void navigateToWebActivity(RssItem rssItem, Context context) {
		navigateToWebActivity(rssItem.getLink(), context);
	}

	public static void navigateToWebActivity(String url, Context context) {
		Bundle extras = new Bundle();
		extras.putString("url", url);
		Intent screenIntent = new Intent(context, WebActivity.class);
		screenIntent.putExtra(android.content.Intent.EXTRA_INTENT, extras);

		// No FLAG_ACTIVITY_NEW_TASK is added, so the context passed in should be an Activity.
		context.startActivity(screenIntent);
	}

	public static void navigateToYoutubeLiveStreamActivity(final String channel, final Context context) {
		// doInBackground runs on a worker thread so the YouTube lookup does not block the UI;
		// onPostExecute then runs on the main thread, where the toast and startActivity are made.
		new AsyncTask<Void, Void, String>() {
			protected String doInBackground(Void... arg0) {
				return YoutubeApi.getLiveStream(channel);
			}

			protected void onPostExecute(String streamId) {
				super.onPostExecute(streamId);
				// A null id means no live stream came back for the channel, so a toast is shown
				// instead of a screen.
				if (streamId == null) {
					DialogUtil.toastMakeText(context, R.string.youtube_channel_offline, Toast.LENGTH_SHORT);
				} else {
					Bundle extras = new Bundle();
					extras.putString("streamId", streamId);
				    Intent screenIntent = new Intent(context, YoutubeActivity.class);
				    screenIntent.putExtra(android.content.Intent.EXTRA_INTENT, extras);

				    context.startActivity(screenIntent);
				}
			}
		}.execute();
	}

	public static void navigateToYoutubeVideoActivity(final String videoId, final Context context) {
		if (videoId == null) {
			DialogUtil.toastMakeText(context, R.string.youtube_channel_offline, Toast.LENGTH_SHORT);
		} else {
			Bundle extras = new Bundle();
			// The video id goes under the same "streamId" key as a live stream, so YoutubeActivity
			// receives both in one shape.
			extras.putString("streamId", videoId);
		    Intent screenIntent = new Intent(context, YoutubeActivity.class);
		    screenIntent.putExtra(android.content.Intent.EXTRA_INTENT, extras);

		    context.startActivity(screenIntent);
		}
	}

}
