/*
 * Stores fetched RSS items in the newsArchive table and reads them back as RssItem lists for
 * display, unread alerts and counts. Every public method opens the inherited db connection itself
 * and closes it in a finally block, after first closing any cursor or statement it made, so
 * callers never manage the connection. Listing queries sort newest batch first and by ascending
 * _id within a batch, and all of them pass through getRssItems to build items.
 * markAndGetAlertBatch and getUnread(long) are meant to be used as a pair: the first stamps the
 * currently unread rows and the second reads them back by that stamp.
 */
package com.altarex.news.ds;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteStatement;

import com.altarex.news.GlobalNewsApp;
import com.altarex.news.config.NewsCategory;
import com.altarex.news.config.NewsType;
import com.altarex.news.rss.RssItem;
import com.yottabrain.commons.analytics.Analytics;

import java.util.ArrayList;
import java.util.List;

/**
 * The news archive stores the fetched news items.
 * Only the last MAX_ARCHIVE items per category are kept.
 */
public class NewsArchiveDs extends BaseDs {
    private static final String UNREAD_COUNT_QUERY = "SELECT count(1) FROM newsArchive WHERE unread=1";
    private static final String DELETE_ALL = "DELETE FROM newsArchive";
    private static final String SELECT_ALL_UNREAD = "SELECT * FROM newsArchive WHERE unread=1 ORDER BY batch DESC,_id ASC";
    private static final String SELECT_ALERT = "SELECT * FROM newsArchive WHERE unread=1 OR alert_batch = %s ORDER BY batch DESC,_id ASC";
    private static final String SELECT_BY_CATEGORY = "SELECT  * FROM newsArchive WHERE categoryId=? AND hide=0 ORDER BY batch DESC,_id ASC LIMIT ?";
    private static final String SELECT_ALL = "SELECT * FROM newsArchive WHERE hide=0 ORDER BY batch DESC,_id ASC";
    private static final String ALL_COUNT_QUERY = "SELECT count(1) FROM newsArchive";
    /**
     * Keeps only the 250 rows with the highest _id in a category, so trimming follows insertion
     * order rather than batch.
     */
    private static final String DELETE_TOPN_BY_CATEGORY = "DELETE FROM newsArchive WHERE categoryId=? AND _id NOT IN (SELECT _id FROM newsArchive WHERE categoryId=? ORDER BY _id DESC LIMIT 250)";
    /**
     * deleteOld does not read this value; its limit is written into DELETE_TOPN_BY_CATEGORY.
     */
    private static final int MAX_ARCHIVE = 250;

    public NewsArchiveDs() {
        super(GlobalNewsApp.getAppContext());
    }

    /**
     * Inserts a row without checking for duplicates, so callers use isNewsExists first to avoid
     * storing the same refId twice. New rows always start visible, and their unread flag comes
     * from rssItem.isNew().
     */
    public void add(NewsCategory category, RssItem rssItem) {
        open();
        try {
            ContentValues values = new ContentValues();
            values.put("refId", rssItem.getRefId());
            values.put("categoryId", category.getId());
            values.put("title", rssItem.getTitle());
            values.put("description", rssItem.getDescription());
            values.put("pubdateStr", rssItem.getPubDate());
            values.put("link", rssItem.getLink());
            values.put("hide", 0);
            values.put("unread", rssItem.isNew());
            values.put("batch", rssItem.getBatchId());
            values.put("newstype", rssItem.getNewsType().name());
            // Inserting row
            long id = db.insert("newsArchive", null, values);
            // SQLiteDatabase.insert returns -1 on failure, and that value is stored as the item's
            // id in that case.
            rssItem.setId(id);
        } finally {
            close();
        }
    }


    /**
     * The refId match covers the whole table, so an item already stored under any category counts
     * as existing.
     */
    public synchronized boolean isNewsExists(RssItem rssItem) {
        open();
        try {
            long count = DatabaseUtils
                    .queryNumEntries(db, "newsArchive", "refId=?", new String[]{rssItem.getRefId()});
            return count > 0;
        } finally {
            close();
        }
    }

    /**
     * Defaults to the 50 newest visible items of the category.
     */
    public List<RssItem> get(NewsCategory category) {
        return get(category, 50);
    }

    public List<RssItem> get(NewsCategory category, int howMany) {
        Cursor c = null;
        open();
        try {
            // howMany is bound as a string to the LIMIT placeholder, and SQLite applies it as a
            // number.
            c = db.rawQuery(SELECT_BY_CATEGORY, new String[]{String.valueOf(category.getId()), String.valueOf(howMany)});
            return getRssItems(c);
        } finally {
            if (c != null) {
                c.close();
            }
            close();
        }
    }

    /**
     * Hidden rows are not filtered out here, but hide() also clears unread, so rows hidden that
     * way never appear.
     */
    public List<RssItem> getUnread() {
        Cursor c = null;
        open();
        try {
            c = db.rawQuery(SELECT_ALL_UNREAD, null);
            return getRssItems(c);
        } finally {
            if (c != null) {
                c.close();
            }
            close();
        }
    }

    /**
     * Returns rows that are still unread plus rows stamped with alertBatch by
     * markAndGetAlertBatch, so stamped items stay in the result even after they have been marked
     * read.
     */
    public List<RssItem> getUnread(long alertBatch) {
        Cursor c = null;
        open();
        try {
            c = db.rawQuery(String.format(SELECT_ALERT, alertBatch), null);
            return getRssItems(c);
        } finally {
            if (c != null) {
                c.close();
            }
            close();
        }
    }

    public List<RssItem> getAll() {
        Cursor c = null;
        open();
        try {
            c = db.rawQuery(SELECT_ALL, null);
            return getRssItems(c);
        } finally {
            if (c != null) {
                c.close();
            }
            close();
        }
    }

    /**
     * Unlike the markAsRead overloads, any database exception here reaches the caller.
     */
    public void markAllRead() {
        ContentValues values = new ContentValues();
        values.put("unread", 0);
        open();
        try {
            db.update("newsArchive", values, "unread=1", null);
        } finally {
            close();
        }
    }

    /**
     * Failures are reported to Analytics and swallowed, so the caller cannot tell whether the row
     * was updated.
     */
    public void markAsRead(RssItem item) {
        try {
            ContentValues values = new ContentValues();
            values.put("unread", 0);
            // updating row
            open();
            db.update("newsArchive", values, "_id=?", new String[]{String.valueOf(item.getId())});
        } catch (Exception e) {
            Analytics.sendException("Error in marking the news as read", e, false);
        } finally {
            close();
        }

    }

    /**
     * Clears unread on every row of the category, including hidden rows.
     */
    public void markAsRead(NewsCategory newsCategory) {
        try {
            ContentValues values = new ContentValues();
            values.put("unread", 0);
            // updating row
            open();
            db.update("newsArchive", values, "categoryId=?", new String[]{String.valueOf(newsCategory.getId())});
        } catch (Exception e) {
            Analytics.sendException("Error in marking the news as read", e, false);
        } finally {
            close();
        }
    }

    /**
     * The stamp is the current time in whole seconds, for example 5,432,100 ms becomes 5,432. Only
     * rows unread at that moment get it. The value is returned even if the update failed, and pass
     * it to getUnread(long) to read those rows back.
     */
    public long markAndGetAlertBatch() {
        long alertBatch = System.currentTimeMillis() / 1000;
        try {
            ContentValues values = new ContentValues();
            values.put("alert_batch", alertBatch);
            // updating row
            open();
            db.update("newsArchive", values, "unread=1", null);
        } catch (Exception e) {
            Analytics.sendException("Error in marking the news as read", e, false);
        } finally {
            close();
        }
        return alertBatch;
    }

    /**
     * Rebuilds items from any cursor that has the archive columns, and returns an empty list when
     * there are no rows. refId and categoryId are not read back, so items from here carry neither.
     */
    protected List<RssItem> getRssItems(Cursor c) {
        // looping through all rows and adding to list
        List<RssItem> rssList = new ArrayList<RssItem>();
        if (c.moveToFirst()) {
            int index_id = c.getColumnIndexOrThrow("_id");
            int index_title = c.getColumnIndexOrThrow("title");
            int index_desc = c.getColumnIndexOrThrow("description");
            int index_date = c.getColumnIndexOrThrow("pubdateStr");
            int index_link = c.getColumnIndexOrThrow("link");
            int index_hide = c.getColumnIndexOrThrow("hide");
            int index_batch = c.getColumnIndexOrThrow("batch");
            int index_unread = c.getColumnIndexOrThrow("unread");
            int index_newstype = c.getColumnIndexOrThrow("newstype");
            do {
                RssItem rssItem = new RssItem();
                rssItem.setId(c.getLong(index_id));
                rssItem.setTitle(c.getString(index_title));
                rssItem.setDescription(c.getString(index_desc));
                rssItem.setPubDate(c.getString(index_date));
                rssItem.setLink(c.getString(index_link));
                rssItem.setHide(c.getInt(index_hide) == 1);
                // batch is read as an int even though it is stored from getBatchId().
                rssItem.setBatchId(c.getInt(index_batch));
                rssItem.setNew(c.getInt(index_unread) == 1);
                rssItem.setNewsType(NewsType.lookup(c.getString(index_newstype)));
                // Adding rssItem to list
                rssList.add(rssItem);
            } while (c.moveToNext());
        }
        return rssList;
    }

    /**
     * Counts unread rows across all categories, hidden or not.
     */
    public long getUnreadCount() {
        SQLiteStatement statement = null;
        open();
        try {
            statement = db.compileStatement(UNREAD_COUNT_QUERY);
            return statement.simpleQueryForLong();
        } finally {
            if (statement != null)
                statement.close();
            close();
        }
    }

    public long getCount() {
        SQLiteStatement statement = null;
        open();
        try {
            statement = db.compileStatement(ALL_COUNT_QUERY);
            return statement.simpleQueryForLong();
        } finally {
            if (statement != null)
                statement.close();
            close();
        }
    }

    /**
     * Matches on refId, so every stored copy of the story is hidden and marked read, not just the
     * row behind this item's id.
     */
    public void hide(RssItem rssItem) {
        ContentValues values = new ContentValues();
        values.put("hide", 1);
        values.put("unread", 0);
        // updating row
        open();
        try {
            db.update("newsArchive", values, "refId=?", new String[]{rssItem.getRefId()});
        } finally {
            close();
        }
    }

    /**
     * For example, a category with 260 rows loses its 10 lowest _id rows, and one with 250 rows or
     * fewer is left unchanged.
     */
    public void deleteOld(int categoryId) {
        open();
        try {
            db.execSQL(DELETE_TOPN_BY_CATEGORY, new String[]{String.valueOf(categoryId), String.valueOf(categoryId)});
        } finally {
            close();
        }
    }

    public void deleteAll() {
        open();
        try {
            db.execSQL(DELETE_ALL);
        } finally {
            close();
        }
    }
}
