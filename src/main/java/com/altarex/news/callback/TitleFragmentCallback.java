/*
 * Declares two hooks taking an RssItem and a CALLBACK key constant.
 */
package com.altarex.news.callback;

import com.altarex.news.rss.RssItem;

public interface TitleFragmentCallback {
	public static final String CALLBACK = "CALLBACK";
	public void nextScreen(RssItem rssItem);
	public void onDeleteNews(RssItem rssItem);
}
