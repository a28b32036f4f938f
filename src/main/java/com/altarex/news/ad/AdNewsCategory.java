/*
 * Wraps AdNews in a NewsCategory whose isAdSite always returns true.
 */
package com.altarex.news.ad;

import android.content.Context;

import com.altarex.news.config.NewsCategory;

//Category for advertisements
public class AdNewsCategory extends NewsCategory {
	public AdNewsCategory(Context ctx) {
		super(new AdNews(ctx));
	}

	@Override
	public boolean isAdSite() {
		return true;
	}
}
