/*
 * NewsSite built from AdNews, marked as an ad site by overriding isAdSite.
 */
package com.altarex.news.ad;

import android.content.Context;

import com.altarex.news.config.NewsSite;

//Site for advertisements
public class AdNewsSite extends NewsSite {
	public AdNewsSite(Context ctx) {
		super(new AdNews(ctx));
	}

	@Override
	public boolean isAdSite() {
		return true;
	}
}
