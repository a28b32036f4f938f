/*
 * Fetches a feed and turns its XML into an Rss. getFeed opens the address through open, which
 * follows redirects itself, then walks XmlPullParser events and hands each start tag, text and end
 * tag to RssXmlPullParserHandler, capped at NewsConfiguration.MAX_PULL_NEWS_COUNT items. The
 * handler stops the walk early by throwing MaxItemsFetchedSAXException or
 * ProcessInteruptedSAXException, and those paths still return the items gathered so far. Any other
 * failure is logged and gives null. The stream and connection are closed in every case.
 */
package com.altarex.news.rss;

import android.util.Log;
import android.util.Xml;

import com.altarex.news.config.NewsConfiguration;
import com.altarex.news.util.MyAsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;

import org.xmlpull.v1.XmlPullParser;

/**
 * Fetches an RSS or Atom feed over HTTP and runs it through RssXmlPullParserHandler. Returns null
 * when the feed cannot be fetched or parsed.
 */
public class RssReader {
    private static final String TAG = "RssReader";
    private static final int MAX_REDIRECTS = 5;

    /**
     * Without a task, nothing is published while reading and nothing can interrupt it.
     */
    public static Rss getFeed(String siteName, String url, SimpleDateFormat dateFormat) {
        return getFeed(siteName, url, dateFormat, null);
    }

    /**
     * Items are published to task as they are read; a stopped task ends the read early.
     */
    public static Rss getFeed(String siteName, String url, SimpleDateFormat dateFormat, MyAsyncTask<Void, RssItem, Rss> task) {
        // The handler is built before the try, so the early-stop catch can still read its partial
        // feed.
        RssXmlPullParserHandler handler = new RssXmlPullParserHandler(siteName, NewsConfiguration.MAX_PULL_NEWS_COUNT, dateFormat, task);
        HttpURLConnection conn = null;
        InputStream in = null;
        try {
            conn = open(url);
            in = conn.getInputStream();
            XmlPullParser xpp = Xml.newPullParser();
            // With namespaces processed, element names reach the handler as local names, with
            // their namespace kept apart.
            xpp.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            // A null encoding makes the parser take the charset from the XML declaration or the
            // stream itself.
            xpp.setInput(in, null);

            handler.startDocument();
            // The first next() moves past START_DOCUMENT. Event types other than the three handled
            // ones are skipped.
            int event = xpp.next();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    handler.startElement(xpp);
                } else if (event == XmlPullParser.TEXT) {
                    handler.characters(xpp);
                } else if (event == XmlPullParser.END_TAG) {
                    handler.endElement(xpp);
                }
                event = xpp.next();
            }
            handler.endDocument();
            return handler.getFeed();
        } catch (RssXmlPullParserHandler.MaxItemsFetchedSAXException
                | RssXmlPullParserHandler.ProcessInteruptedSAXException e) {
            // Hitting the item cap or an interruption is a normal end here, so the items read
            // before the stop are returned.
            return handler.getFeed();
        } catch (Exception e) {
            Log.w(TAG, "Unable to read the feed " + url, e);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // ignore
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Opens the url and follows redirects, including http to https ones that HttpURLConnection
     * leaves alone. Throws unless the final answer is 2xx.
     */
    public static HttpURLConnection open(String url) throws IOException {
        URL current = new URL(url);
        // i runs from 0 to MAX_REDIRECTS, which allows the first request plus five redirect hops,
        // six requests in all.
        for (int i = 0; i <= MAX_REDIRECTS; i++) {
            HttpURLConnection conn = (HttpURLConnection) current.openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(20000);
            // The connection still follows same-protocol redirects itself. Only redirects it
            // refuses, such as http to https, come back here as 3xx codes.
            conn.setInstanceFollowRedirects(true);
            int code = conn.getResponseCode();
            if (code >= 200 && code < 300) {
                return conn;
            }
            String location = conn.getHeaderField("Location");
            conn.disconnect();
            // Non-3xx failures throw, and so does a 3xx without Location, such as 304. For
            // example, 404 throws, while 301 with Location "/x" continues.
            if (code < 300 || code >= 400 || location == null) {
                throw new IOException("HTTP " + code + " for " + current);
            }
            // A relative Location is resolved against the current address, so "/x" keeps the same
            // host.
            current = new URL(current, location);
        }
        throw new IOException("Too many redirects for " + url);
    }
}
