// A small stand-in for the maker's commons library (com.yottabrain.commons), not the real one.
package com.yottabrain.commons.util;

import android.util.Log;

import com.altarex.news.config.NewsConfiguration;
import com.altarex.news.config.NewsType;
import com.altarex.news.rss.Rss;
import com.altarex.news.rss.RssItem;
import com.altarex.news.rss.RssReader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Channel videos and live streams from the public pages and feeds, without an API key. The base
 * address is the system property "youtube.url".
 */
public class YoutubeApi {
    private static final String TAG = "YoutubeApi";
    private static final Pattern WATCH_ID = Pattern.compile("/watch\\?(?:[^#\"'<>]*?[&;])?v=([A-Za-z0-9_-]+)");
    private static final Pattern CANONICAL = Pattern.compile("<link\\b[^>]*\\brel\\s*=\\s*[\"']canonical[\"'][^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern HREF = Pattern.compile("\\bhref\\s*=\\s*[\"']([^\"']*)[\"']", Pattern.CASE_INSENSITIVE);

    public static String baseUrl() {
        return System.getProperty("youtube.url", "https://www.youtube.com");
    }

    /**
     * The channel's latest videos, each with the video id as its link. Empty when the fetch fails.
     */
    public static List<RssItem> getVideos(String channelId) {
        List<RssItem> videos = new ArrayList<RssItem>();
        if (channelId == null) {
            return videos;
        }
        try {
            String url = baseUrl() + "/feeds/videos.xml?channel_id=" + URLEncoder.encode(channelId, "UTF-8");
            // The channel id stands in for the site name; the reader's " - site" title suffix is
            // taken off again below.
            Rss rss = RssReader.getFeed(channelId, url, NewsConfiguration.PUBDATE_FORMAT.ATOM);
            if (rss == null) {
                return videos;
            }
            Pattern suffix = Pattern.compile("\\s*-\\s*" + Pattern.quote(channelId) + "$");
            for (RssItem item : rss.getAllItems()) {
                String videoId = watchId(item.getLink());
                if (videoId == null) {
                    continue;
                }
                item.setLink(videoId);
                String title = suffix.matcher(item.getTitle()).replaceFirst("");
                if (item.getDescription().equals(item.getTitle())) {
                    // The reader copies the title into an empty description.
                    item.setDescription(title);
                }
                item.setTitle(title);
                item.setNewsType(NewsType.YOUTUBE);
                videos.add(item);
            }
        } catch (Exception e) {
            Log.w(TAG, "Unable to read the videos of " + channelId, e);
        }
        return videos;
    }

    /**
     * The id of the channel's current live stream, or null when it is not live or the page cannot
     * be read.
     */
    public static String getLiveStream(String channelId) {
        if (channelId == null) {
            return null;
        }
        HttpURLConnection conn = null;
        try {
            conn = RssReader.open(baseUrl() + "/channel/" + URLEncoder.encode(channelId, "UTF-8") + "/live");
            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    Matcher canonical = CANONICAL.matcher(line);
                    if (canonical.find()) {
                        Matcher href = HREF.matcher(canonical.group());
                        return href.find() ? watchId(href.group(1)) : null;
                    }
                }
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            Log.w(TAG, "Unable to read the live page of " + channelId, e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }

    private static String watchId(String url) {
        if (url == null) {
            return null;
        }
        Matcher m = WATCH_ID.matcher(url);
        return m.find() ? m.group(1) : null;
    }
}
