/*
 * Loads every site from SiteDs once at construction and owns the shared NewsContext that screens
 * read. isSingleSite is set only when exactly one site comes back and is never reset.
 */
package com.altarex.news.config;

import android.content.Context;

import com.altarex.news.ds.SiteDs;
import com.altarex.news.util.Const;

import java.util.List;

public class NewsMaster {
	private List<NewsSite> newsSites;
	private boolean isSingleSite;
	private NewsContext currentContext = new NewsContext();
	
	public NewsMaster(Context appContext) {
		init(appContext);
	}
	
	public List<NewsSite> getNewsSites() {
		return newsSites;
	}
	
	public void setNewsSites(List<NewsSite> newsSites) {
		this.newsSites = newsSites;
	}
	
	public boolean isSingleSite() {
		return isSingleSite;
	}
	
	public NewsContext getCurrentContext() {
		return currentContext;
	}

	public void setCurrentContext(NewsContext currentContext) {
		this.currentContext = currentContext;
	}

	protected void init(Context appContext) {
		this.newsSites = new SiteDs().getAll();
        if (newsSites.size() == 1) {
        	isSingleSite = true;
        }
	}
	
	/**
	 * Strips all whitespace from both English names, e.g. site "Daily News" and category "Top
	 * Stories" give ALERT_KEY_PREFIX + "DailyNews_TopStories".
	 */
	public static String getAlertKey(NewsSite newsSite, NewsCategory newsCategory) {
		return Const.ALERT_KEY_PREFIX + newsSite.getNameEng().replaceAll("\\s+","") + "_" + newsCategory.getNameEng().replaceAll("\\s+","");
	}
}
