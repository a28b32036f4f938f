/*
 * lookup returns WEB for any name valueOf rejects, null and "youtube" included.
 */
package com.altarex.news.config;

public enum NewsType {
	YOUTUBE, WEB;

	public static NewsType lookup(String typeName) {
		NewsType type;

		try {
			type = NewsType.valueOf(typeName);
		} catch (Exception e) {
			type = WEB;
		}

		return type;
	}
}
