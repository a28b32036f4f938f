package com.altarex.news.config;

import android.content.Context;

import com.yottabrain.commons.analytics.Analytics;
import com.yottabrain.commons.config.Configuration;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class NewsConfiguration extends Configuration {
	//USE for pull news count
	public static final int MAX_PULL_NEWS_COUNT = -1;
	/**
	 * These instances are shared statics. SimpleDateFormat holds mutable state, so parse with them
	 * from one thread at a time.
	 */
	public interface PUBDATE_FORMAT {
		/**
		 * Built with the English locale, as feeds write day and month names in English. ATOM's
		 * offset is "Z" or "+0530"; the parser drops the colon of "+05:30".
		 */
		SimpleDateFormat RSS = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.ENGLISH);
		SimpleDateFormat ATOM = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXX", Locale.ENGLISH);
		SimpleDateFormat NONE = new SimpleDateFormat();
	}
	
	public NewsMaster NEWS_MASTER;
	
	public static synchronized NewsConfiguration getInstance(Context appContext) {
		// The commons Configuration builds the instance from this class name, and the cast
		// requires that class to extend NewsConfiguration.
		return (NewsConfiguration)Configuration.getInstance(appContext, "com.altarex.config.MasterConfiguration");
	}
	
	public News[] getNewsFeedConfig() {
		return null;
	}
	
	@Override
	protected void init(Context appContext) {
		super.init(appContext);
		// If building NewsMaster fails, the error is only reported and NEWS_MASTER stays null.
		try {
			NEWS_MASTER = new NewsMaster(appContext);
		} catch (Exception e) {
			Analytics.sendException(appContext, "NewsConfiguration", e, false);
		}
	}
}
