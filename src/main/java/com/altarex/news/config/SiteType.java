/*
 * Kinds of source a News can be; News defaults to FEED.
 */
package com.altarex.news.config;

public enum SiteType {
	FEED,
	WEB,
	ANDROID_APP,
	YOUTUBE_LIVE,
	YOUTUBE;
}
