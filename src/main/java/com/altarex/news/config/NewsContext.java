/*
 * Holds what the user is looking at: site, category, selected item and the item list being paged
 * through. Site and category load from CurrentContextDs on first read and are written through to
 * it on every set; the item and the list stay in memory only. The crash-start flag is cleared
 * whenever a site is chosen.
 */
package com.altarex.news.config;

import android.content.Context;

import com.altarex.news.ds.CurrentContextDs;
import com.altarex.news.rss.RssItem;
import com.yottabrain.commons.util.Util;

import java.io.Serializable;
import java.util.List;

public class NewsContext implements Serializable {
	private static final long serialVersionUID = 9102712971814545562L;
	private NewsSite newsSite;
	private NewsCategory newsCategory;
	private RssItem rssItem;
	private List<RssItem> rssItemList;
	private boolean isCrashStart = false;
	
	public NewsSite getNewsSite(Context ctx) {
		if (newsSite == null) {
			newsSite = new CurrentContextDs().getCurrentSite();
		}
		
		return newsSite;
	}

	public void setNewsSite(Context ctx, NewsSite newsSite) {
		this.newsSite = newsSite;
		this.isCrashStart = false;
		new CurrentContextDs().setCurrentSite(newsSite);
	}

	public NewsCategory getNewsCategory(Context ctx) {
		if (newsCategory == null) {
			newsCategory = new CurrentContextDs().getCurrentCategory();
		}
		
		return newsCategory;
	}

	public void setNewsCategory(Context ctx, NewsCategory newsCategory) {
		this.newsCategory = newsCategory;
		new CurrentContextDs().setCurrentCategory(newsCategory);
	}

	public RssItem getRssItem() {
		return rssItem;
	}

	/**
	 * Returns its argument so the move methods can set and return in one step.
	 */
	public RssItem setRssItem(RssItem rssItem) {
		this.rssItem = rssItem;
		return rssItem;
	}

	public List<RssItem> getRssItemList() {
		return rssItemList;
	}

	public void setRssItemList(List<RssItem> rssItemList) {
		this.rssItemList = rssItemList;
	}
	
	/**
	 * Makes whatever Util.previous returns for the current item and list the new current item,
	 * even if that is null.
	 */
	public RssItem moveToPrevRSSItem() {
		return setRssItem(prevRSSItem());
	}
	
	public RssItem prevRSSItem() {
		return Util.previous(rssItemList, rssItem);
	}
	
	public RssItem moveToNextRSSItem() {
		return setRssItem(nextRSSItem());
	}
	
	public RssItem nextRSSItem() {
		return Util.next(rssItemList, rssItem);
	}

	public boolean isCrashStart() {
		return isCrashStart;
	}

	public void setCrashStart(boolean isCrashStart) {
		this.isCrashStart = isCrashStart;
	}
}
