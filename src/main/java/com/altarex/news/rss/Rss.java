/*
 * Collects parsed feed items in the order they are added, and hands back the live, mutable list
 * rather than a copy.
 */
package com.altarex.news.rss;

import java.util.ArrayList;
import java.util.List;

public class Rss {
	private List<RssItem> rssItemList = new ArrayList<RssItem>(100);

	public void addItem(RssItem rssItem) {
		this.rssItemList.add(rssItem);
	}

	public List<RssItem> getAllItems() {
		return rssItemList;
	}
}
