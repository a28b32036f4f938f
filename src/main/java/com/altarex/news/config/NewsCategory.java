package com.altarex.news.config;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * One category of a site: a feed, a web page, a YouTube channel or an app. The date pattern is kept
 * as text, as the category table stores it.
 */
public class NewsCategory {
	private int id;
	private String name;
	private String nameEng;
	private String url;
	private SiteType siteType = SiteType.FEED;
	private boolean isAlertSupported;
	private boolean isAlertEnabledByDefault;
	private String dateFormat;

	public NewsCategory() {
		super();
	}

	public NewsCategory(News news) {
		super();
		this.id = news.getCategoryId();
		this.name = news.getCategory();
		this.nameEng = news.getCategoryEng();
		this.url = news.getUrl();
		this.siteType = news.getSiteType();
		this.isAlertSupported = news.isAlertSupported();
		this.isAlertEnabledByDefault = news.isAlertEnabledByDefault();
		this.dateFormat = news.getDateFormat();
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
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

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public SiteType getSiteType() {
		return siteType;
	}

	public void setSiteType(SiteType siteType) {
		this.siteType = siteType;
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

	public void setAlertEnabledByDefault(boolean isAlertEnabledByDefault) {
		this.isAlertEnabledByDefault = isAlertEnabledByDefault;
	}

	public void setDateFormat(String dateFormat) {
		this.dateFormat = dateFormat;
	}

	/**
	 * The pattern of one of the shared PUBDATE_FORMATs gives that very object, so the parser can
	 * tell ATOM by identity. Any other pattern gives a new format.
	 */
	public SimpleDateFormat getDateFormatAsSdf() {
		if (dateFormat == null) {
			return null;
		}
		SimpleDateFormat[] shared = { NewsConfiguration.PUBDATE_FORMAT.RSS, NewsConfiguration.PUBDATE_FORMAT.ATOM,
				NewsConfiguration.PUBDATE_FORMAT.NONE };
		for (SimpleDateFormat format : shared) {
			if (format.toPattern().equals(dateFormat)) {
				return format;
			}
		}
		return new SimpleDateFormat(dateFormat, Locale.getDefault());
	}

	/**
	 * AdNewsCategory overrides this to return true.
	 */
	public boolean isAdSite() {
		return false;
	}

	@Override
	public String toString() {
		return name;
	}
}
