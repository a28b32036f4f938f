/*
 * Fixed News entry for advertisements: localized label as name and category, English
 * "Advertisements" for both English names, an empty url and alerts off.
 */
package com.altarex.news.ad;

import android.content.Context;

import com.altarex.news.R;
import com.altarex.news.config.News;
import com.altarex.news.config.NewsConfiguration;

public class AdNews extends News {
	public AdNews(Context ctx) {
		super(ctx.getString(R.string.advertisements), "Advertisements", ctx.getString(R.string.advertisements), "Advertisements", "", false, NewsConfiguration.PUBDATE_FORMAT.RSS);
	}
}
