/*
 * Shows a web page in a WebView with JavaScript, zoom and a wide viewport enabled, and a progress
 * bar tied to page loading. The URL is read from a bundle stored under the EXTRA_INTENT key; if
 * the bundle or key is absent, url stays null. Links tapped inside the page load in the same
 * WebView.
 */
package com.altarex.news.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.altarex.news.R;
import com.altarex.news.base.BaseActivity;
import com.altarex.news.util.Const;
import com.yottabrain.commons.ProgressBarWebViewClient;

public class WebActivity extends BaseActivity {

	private WebView webView;

	private String url = null;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_web);

		Intent intent = getIntent();
		if (intent != null) {
			Bundle b = intent.getBundleExtra(Intent.EXTRA_INTENT);
			if (b != null) {
				url = b.getString("url");
			}
		}

		ProgressBar progressBar = findViewById(R.id.webProgressBar);

		webView = findViewById(R.id.webbox);

		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webView.loadUrl(url);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setSupportZoom(true);
		webSettings.setAppCacheMaxSize(5 * 1024 * 1024);
		webSettings.setUseWideViewPort(true);
		webView.setWebViewClient(new ProgressBarWebViewClient(progressBar) {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
	}

	@Override
	protected void updateDisplay() {
	}

	@Override
	protected ViewGroup getLayout() {
		return findViewById(R.id.show_web_layout);
	}

	@Override
	protected String getScreen() {
		return Const.WEB_SCREEN;
	}

	@Override
	public void onDestroy() {
		// The WebView is detached from its parent and its children are removed before it is
		// destroyed, and all of this happens before the base onDestroy runs.
		getLayout().removeView(webView);
		webView.removeAllViews();
		webView.destroy();
		super.onDestroy();
	}
}
