/*
 * Shows a video or live stream full screen in a WebView. onCreate reads the stream id from the
 * Bundle under Intent.EXTRA_INTENT, then loads the embed address built on YoutubeApi.baseUrl()
 * with autoplay on. onDestroy detaches and destroys the view.
 */
package com.altarex.news.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.altarex.news.base.BaseActivity;
import com.yottabrain.commons.util.YoutubeApi;

/**
 * Plays a video or live stream, given as "streamId" in the Bundle under Intent.EXTRA_INTENT, in
 * the embed page. The site address is YoutubeApi's.
 */
public class YoutubeActivity extends BaseActivity {

	private WebView webView;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// If the intent or its Bundle is missing, streamId stays null and the loaded address
		// contains the text "null" in its place.
		String streamId = null;
		Intent intent = getIntent();
		if (intent != null) {
			Bundle b = intent.getBundleExtra(Intent.EXTRA_INTENT);
			if (b != null) {
				streamId = b.getString("streamId");
			}
		}

		webView = new WebView(this);
		setContentView(webView);

		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// Without this, the autoplay=1 query would wait for a tap before playback starts.
		webSettings.setMediaPlaybackRequiresUserGesture(false);
		// A plain WebViewClient keeps page navigation inside this WebView instead of handing links
		// to another app.
		webView.setWebViewClient(new WebViewClient());

		webView.loadUrl(YoutubeApi.baseUrl() + "/embed/" + streamId + "?autoplay=1");
	}

	@Override
	protected void updateDisplay() {
	}

	@Override
	protected String getScreen() {
		return "youtube_screen";
	}

	@Override
	public void onDestroy() {
		// webView is null if onCreate failed before creating it. Removing the view from its parent
		// before destroy() keeps the window from holding a destroyed view.
		if (webView != null) {
			if (webView.getParent() instanceof ViewGroup) {
				((ViewGroup) webView.getParent()).removeView(webView);
			}
			webView.removeAllViews();
			webView.destroy();
		}
		super.onDestroy();
	}
}
