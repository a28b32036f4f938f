/*
 * A news site with display and English names whose categories load from CategoryDs on first
 * request and are then cached. Equality and hash use the name, and equals also accepts a News with
 * the same name.
 */
package com.altarex.news.config;

import com.altarex.news.ds.CategoryDs;

import java.util.List;

public class NewsSite {
	private int id;
	private String name;
	private String nameEng;
	private boolean isAdSite;
	
	private List<NewsCategory> newsCategories;
	
	public NewsSite() {
		super();
	}
	
	/**
	 * Copies only the names; id stays 0 and categories load lazily.
	 */
	public NewsSite(News news) {
		super();
		this.name = news.getName();
		this.nameEng = news.getNameEng();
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
	
	public List<NewsCategory> getNewsCategories() {
		if (newsCategories == null) {
			newsCategories = new CategoryDs().get(this);
		}
		
		return newsCategories;
	}
	
	public void setNewsCategories(List<NewsCategory> newsCategories) {
		this.newsCategories = newsCategories;
	}
	
	/**
	 * Calling this triggers the category load if it has not happened yet.
	 */
	public boolean isSingleCategory() {
        return getNewsCategories().size() == 1;
	}
	
	public boolean isAdSite() {
		return isAdSite;
	}
	
	@Override
	public String toString() {
		return name;
	}
	
	@Override
	public boolean equals(Object o) {
		boolean isEquals = false;
		if (o instanceof NewsSite) {
			isEquals = name.equals(((NewsSite) o).getName());
		} else if (o instanceof News) {
			isEquals = name.equals(((News) o).getName());
		}
		
		return isEquals;
	}
	
	@Override
	public int hashCode() {
		return name.hashCode();
	}
}
