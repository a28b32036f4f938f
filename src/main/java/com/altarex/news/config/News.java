/*
 * Configuration record for one feed: display and English names of site and category, url, site
 * type, alert flags, date format and sort order. Identity rests on the name alone: equals and
 * hashCode both use getName(), so two entries with the same name but different categories compare
 * equal. getSiteId and getCategoryId derive ints by hashing rather than storing ids.
 */
package com.altarex.news.config;

import java.text.SimpleDateFormat;

public class News {
	/**
	 * Defaults to FEED; no constructor sets it, only the chaining setter.
	 */
	private SiteType siteType = SiteType.FEED;
	private String name;
	private String nameEng;
	private String category;
	private String categoryEng;
	private String url;
	private boolean isAlertSupported;
	private boolean isAlertEnabledByDefault;
	private SimpleDateFormat dateFormat;
	private int sortOrder;
	
	
	/**
	 * Short form for sources in one language: the English names repeat name and category.
	 */
	public News(String name, String category, String url, boolean isAlertSupported, SimpleDateFormat dateFormat) {
		this(name, name, category, category, url, isAlertSupported, dateFormat);
	}
	
	/**
	 * Neither constructor sets isAlertEnabledByDefault or sortOrder, so they start as false and 0.
	 */
	public News(String name, String nameEng, String category, String categoryEng, String url, boolean isAlertSupported, SimpleDateFormat dateFormat) {
		this.name = name;
		this.nameEng = nameEng;
		this.category = category;
		this.categoryEng = categoryEng;
		this.url = url;
		this.isAlertSupported = isAlertSupported;
		this.dateFormat = dateFormat;
	}

	public int getSiteId() {
		return this.name.hashCode();
	}
	
	/**
	 * Hashes the url followed by the enum name, e.g. an empty url with FEED hashes "FEED"; two
	 * entries sharing url and site type get the same id whatever their names.
	 */
	public int getCategoryId() {
		return (this.url + this.siteType).hashCode();
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getNameEng() {
		return nameEng;
	}

	public void setNameEng(String nameEng) {
		this.nameEng = nameEng;
	}
	
	public String getCategory() {
		return category;
	}
	
	public void setCategory(String category) {
		this.category = category;
	}
	
	public String getCategoryEng() {
		return categoryEng;
	}

	public void setCategoryEng(String categoryEng) {
		this.categoryEng = categoryEng;
	}

	public String getUrl() {
		return url;
	}
	
	public void setUrl(String feed) {
		this.url = feed;
	}
	
	public SiteType getSiteType() {
		return siteType;
	}

	public News setSiteType(SiteType siteType) {
		this.siteType = siteType;
		return this;
	}

	public boolean isAlertSupported() {
		return isAlertSupported;
	}
	
	public void setAlertSupported(boolean isAlertSupported) {
		this.isAlertSupported = isAlertSupported;
	}

	public boolean isAlertEnabledByDefault() {
		return isAlertEnabledByDefault;
	}

	public News setAlertEnabledByDefault(boolean isAlertEnabledByDefault) {
		this.isAlertEnabledByDefault = isAlertEnabledByDefault;
		return this;
	}

	/**
	 * Returns the pattern string, not the formatter; a null dateFormat throws here.
	 */
	public String getDateFormat() {
		return dateFormat.toPattern();
	}
	
	public void setDateFormat(SimpleDateFormat dateFormat) {
		this.dateFormat = dateFormat;
	}
	
	public int getSortOrder() {
		return sortOrder;
	}

	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}

	@Override
	public String toString() {
		return getName();
	}
	
	@Override
	public boolean equals(Object o) {
		boolean isEquals = false;
		if (o instanceof News) {
			isEquals = getName().equals(((News) o).getName());
		}
		
		return isEquals;
	}
	
	@Override
	public int hashCode() {
		return getName().hashCode();
	}
}
