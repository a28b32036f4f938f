/*
 * Small stand-in for the maker's commons library (com.yottabrain.commons), which no registry
 * serves; written from this project's callers, not the real library.
 */
package com.yottabrain.commons;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * Shows the progress bar while a page loads.
 */
public class ProgressBarWebViewClient extends WebViewClient {
	private final ProgressBar progressBar;

	public ProgressBarWebViewClient(ProgressBar progressBar) {
		this.progressBar = progressBar;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		progressBar.setVisibility(View.GONE);
	}
}
