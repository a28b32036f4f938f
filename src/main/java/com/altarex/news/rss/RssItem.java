/*
 * Holds one feed entry: its text fields, three possible date fields, batch and display flags, and
 * a news type. The setters clean up input as it arrives, so the title is never null and never
 * holds newlines. Identity depends on content. hashCode uses the title, falling back to the link
 * and then the description, and both equals and getRefId rely on that value.
 */
package com.altarex.news.rss;

import android.text.TextUtils;
import android.util.Log;

import com.altarex.news.config.NewsType;
import com.altarex.news.util.Const;
import com.yottabrain.commons.util.TextUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RssItem implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * getPubDate uses this format for its fallback, and the parser rewrites parsed dates into it,
     * so every display date shares this pattern in the device locale.
     */
    public final static SimpleDateFormat DISPLAY_DATE_FORMATTER = new SimpleDateFormat("EEE, dd MMM yyyy hh:mm a z", Locale.getDefault());
    /**
     * Default link; because hashCode checks the link right after the title, untitled items that
     * keep this default all share one hash.
     */
    public final static String EMPTY_LINK = "javascript:void(0)";

	private long id;
    private long batchId;

	private String title = "";
	private String description = "";
	private String link = EMPTY_LINK;
    private String category = "";
    private String pubdate = "";
    private String dcDate = "";
    /**
     * Starts as null, unlike the other text fields; getPubDate treats null and empty the same way.
     */
    private String lastBuildDate = null;

    private boolean isNew;
    private boolean isHide;
    private NewsType newsType = NewsType.WEB;

    public long getId()
    {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

    public String getRefId() {
        return "" + hashCode();
    }

	public String getTitle()
    {
		return title;
	}

	/**
	 * Null becomes empty; otherwise newlines become spaces before the shared whitespace cleanup.
	 */
	public void setTitle(String title) {
        if (title == null) {
            this.title = "";
        }
        else {
            title = title.replace('\n', ' ');
            this.title = TextUtil.removeWhiteSpaces(title);
        }
	}

	public String getDescription()
	{
        return description == null ? "" : description;
    }

	public void setDescription(String description) {
		this.description = description;
	}

	public String getLink()
	{
		return link;
	}

	public void setLink(String link) {
        // Null is stored as given and replaces the default link; any other value goes through the
        // URL whitespace cleanup.
        this.link = (link == null) ? link : TextUtil.removeWhiteSpaceInUrl(link);
	}

	public String getCategory()
	{
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setPubDate(String pubdate) {
		this.pubdate = pubdate;
	}

	/**
	 * Returns the first non-empty value of pubDate, dc:date and lastBuildDate. If none is set, it
	 * formats the current time, so the result is never empty but can change between calls.
	 */
	public String getPubDate()
    {
        if (!TextUtils.isEmpty(pubdate))
            return pubdate;
        else if (!TextUtils.isEmpty(dcDate))
            return dcDate;
        else if (!TextUtils.isEmpty(lastBuildDate))
            return lastBuildDate;
        else
            return DISPLAY_DATE_FORMATTER.format(new Date());
    }

    public String getDcDate() {
        return dcDate;
    }

    public void setDcDate(String dcDate) {
        this.dcDate = dcDate;
    }

    public void setLastBuildDate(String lastBuildDate)
    {
        this.lastBuildDate = lastBuildDate;
    }

    public String getLastBuildDate()
    {
        return lastBuildDate;
    }

    public boolean isNew()
    {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public boolean isHide() {
        return isHide;
    }

    public void setHide(boolean hide) {
        isHide = hide;
    }

    public long getBatchId() {
        return batchId;
    }

    public void setBatchId(long batchId) {
        this.batchId = batchId;
    }

    public NewsType getNewsType() {
        return newsType;
    }

    public void setNewsType(NewsType newsType) {
        this.newsType = newsType;
    }

    @Override
    public String toString()
    {
        // A title longer than MAX_TITLE_SIZE is cut: a 250-character title becomes its first 200
        // characters, trimmed, followed by an ellipsis.
        return title == null ? "" : (title.length() > Const.MAX_TITLE_SIZE) ? title.substring(0, Const.MAX_TITLE_SIZE).trim() + "..." : title.trim();
    }

    @Override
    public boolean equals(Object o)
    {
        // Equality rests only on hashCode, so any two items whose chosen field hashes alike are
        // equal.
        return o != null && (o instanceof RssItem) && o.hashCode() == hashCode();
    }

    @Override
    public int hashCode()
    {
        // Zero when title, link and description are all empty or null; otherwise the first
        // non-empty field in that order decides the code.
        int code = 0;
        if (!TextUtils.isEmpty(title)) {
            Log.d("AltaRex", "Hashcode by title: " + title);
            code = title.hashCode();
        }
        else if (!TextUtils.isEmpty(link)) {
            code = link.hashCode();
        }
        else if (!TextUtils.isEmpty(description)) {
            code = description.hashCode();
        }
        return code;
    }
}
