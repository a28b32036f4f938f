/*
 * Creates and versions the app's SQLite database through SQLiteOpenHelper. onCreate builds the
 * four tables and their indexes, then seeds site and category rows from a configuration class
 * loaded by name at runtime, plus a single current-context row. onUpgrade and onDowngrade both
 * drop every table and rebuild it, so any version change discards stored news and the current
 * selection. The helper opens the database lazily, when a caller such as BaseDs.open asks for it.
 */
package com.altarex.news.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.altarex.news.config.News;
import com.altarex.news.config.NewsConfiguration;
import com.altarex.news.ds.CategoryDs;
import com.altarex.news.ds.SiteDs;
import com.yottabrain.commons.analytics.Analytics;

import java.util.HashSet;
import java.util.Set;

public class NewsDb extends SQLiteOpenHelper {

    /**
     * Used only to pass to Analytics.sendException when onCreate cannot load the configuration.
     */
    private Context context;
    // If you change the database schema, you must increment the database version.
    public static final int DATABASE_VERSION = 11;
    /**
     * Changing the file name starts a fresh database instead of upgrading the existing one.
     */
    public static final String DATABASE_NAME = "news.db";

    /**
     * The type suffixes begin with a space so they can be appended directly after a column name.
     */
    private static final String TEXT_TYPE = " TEXT";
    private static final String INTEGER_TYPE = " INTEGER";
    private static final String COMMA = ",";
    private static final String SQL_CREATE_SITE =
            "CREATE TABLE " + NewsDBContract.Site.TABLE_NAME + " (" +
                    NewsDBContract.Site._ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    NewsDBContract.Site.NAME + TEXT_TYPE + COMMA +
                    NewsDBContract.Site.NAME_ENG + TEXT_TYPE + COMMA +
                    NewsDBContract.Site.SORT_ORDER + INTEGER_TYPE + ")";

    private static final String SQL_DELETE_SITE =
            "DROP TABLE IF EXISTS " + NewsDBContract.Site.TABLE_NAME;

    private static final String SQL_CREATE_CATEGORY =
            "CREATE TABLE " + NewsDBContract.Category.TABLE_NAME + " (" +
                    NewsDBContract.Category._ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    NewsDBContract.Category.SITE_ID + INTEGER_TYPE + COMMA +
                    NewsDBContract.Category.NAME + TEXT_TYPE + COMMA +
                    NewsDBContract.Category.NAME_ENG + TEXT_TYPE + COMMA +
                    NewsDBContract.Category.URL + TEXT_TYPE + COMMA +
                    NewsDBContract.Category.SITE_TYPE + TEXT_TYPE + COMMA +
                    NewsDBContract.Category.DATE_PARSABLE + INTEGER_TYPE + COMMA +
                    NewsDBContract.Category.DATE_FORMAT + TEXT_TYPE + COMMA +
                    NewsDBContract.Category.DEFAULT_ALERT + INTEGER_TYPE + COMMA +
                    NewsDBContract.Category.SORT_ORDER + INTEGER_TYPE + ")";

    private static final String SQL_DELETE_CATEGORY =
            "DROP TABLE IF EXISTS " + NewsDBContract.Category.TABLE_NAME;

    private static final String SQL_CREATE_CURRENT_CONTEXT =
            "CREATE TABLE " + NewsDBContract.CurrentContext.TABLE_NAME + " (" +
                    NewsDBContract.CurrentContext._ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    NewsDBContract.CurrentContext.SITE_ID + INTEGER_TYPE + COMMA +
                    NewsDBContract.CurrentContext.CATEGORY_ID + INTEGER_TYPE + ")";

    private static final String SQL_DELETE_CURRENT_CONTEXT =
            "DROP TABLE IF EXISTS " + NewsDBContract.CurrentContext.TABLE_NAME;

    private static final String SQL_CREATE_NEWS_ARCHIVE =
            "CREATE TABLE " + NewsDBContract.NewsArchive.TABLE_NAME + " (" +
                    NewsDBContract.NewsArchive._ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    NewsDBContract.NewsArchive.REF_ID + TEXT_TYPE + COMMA +
                    NewsDBContract.NewsArchive.CATEGORY_ID + INTEGER_TYPE + COMMA +
                    NewsDBContract.NewsArchive.TITLE + TEXT_TYPE + COMMA +
                    NewsDBContract.NewsArchive.DESCRIPTION + COMMA +
                    NewsDBContract.NewsArchive.PUBDATE_STRING + TEXT_TYPE + COMMA +
                    NewsDBContract.NewsArchive.LINK + TEXT_TYPE + COMMA +
                    NewsDBContract.NewsArchive.HIDE + INTEGER_TYPE + COMMA +
                    NewsDBContract.NewsArchive.IS_UNREAD + INTEGER_TYPE + COMMA +
                    NewsDBContract.NewsArchive.BATCH_ID + INTEGER_TYPE + COMMA +
                    NewsDBContract.NewsArchive.ALERT_BATCH + INTEGER_TYPE + COMMA +
                    NewsDBContract.NewsArchive.NEWS_TYPE + TEXT_TYPE + ")";

    /**
     * Because the index is unique, inserting a second row with an existing refId violates the
     * constraint and fails.
     */
    private static final String SQL_CREATE_NEWS_ARCHIVE_INDEX_1 =
            "CREATE UNIQUE INDEX idx_refid ON newsArchive (refId);";

    private static final String SQL_CREATE_NEWS_ARCHIVE_INDEX_2 =
            "CREATE INDEX idx_catid ON newsArchive (categoryId);";

    private static final String SQL_CREATE_NEWS_ARCHIVE_INDEX_3 =
            "CREATE INDEX idx_hide ON newsArchive (hide);";

    private static final String SQL_CREATE_NEWS_ARCHIVE_INDEX_4 =
            "CREATE INDEX idx_unread ON newsArchive (unread);";

    private static final String SQL_CREATE_NEWS_ARCHIVE_INDEX_5 =
            "CREATE INDEX idx_alrtbtch ON newsArchive (alert_batch);";

    private static final String SQL_DELETE_NEWS_ARCHIVE =
            "DROP TABLE IF EXISTS " + NewsDBContract.NewsArchive.TABLE_NAME;

    public NewsDb(Context context) {
        // Passes no cursor factory; the helper creates or opens the file only when a readable or
        // writable database is first requested.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_SITE);
        db.execSQL(SQL_CREATE_CATEGORY);
        db.execSQL(SQL_CREATE_CURRENT_CONTEXT);
        db.execSQL(SQL_CREATE_NEWS_ARCHIVE);
        // The indexes are created after the newsArchive table because they refer to its columns.
        db.execSQL(SQL_CREATE_NEWS_ARCHIVE_INDEX_1);
        db.execSQL(SQL_CREATE_NEWS_ARCHIVE_INDEX_2);
        db.execSQL(SQL_CREATE_NEWS_ARCHIVE_INDEX_3);
        db.execSQL(SQL_CREATE_NEWS_ARCHIVE_INDEX_4);
        News[] configuredSites = null;
        try {
            // The class is found by name, so it must be present in the build, have a public
            // no-argument constructor and implement NewsConfiguration; any failure here is logged
            // and reported.
            Class<?> newsConfigClazz =
                    Class.forName("com.altarex.config.MasterConfiguration");
            NewsConfiguration newsConfig = (NewsConfiguration) newsConfigClazz.newInstance();
            configuredSites = newsConfig.getNewsFeedConfig();
        } catch (Exception e) {
            Log.e("AltaRex", "Error creating db", e);
            Analytics.sendException(context, "NewsDb", e, false);
        }
        // sortOrder follows configuration order starting at 1, so the third entry gets 3; it is
        // set on the entry before both inserts, and CategoryDs.add stores it as the category's
        // sortOrder.
        int sortOrder = 0;
        Set<String> dupSet = new HashSet<String>();
        for (News feedConfig : configuredSites) {
            sortOrder++;
            feedConfig.setSortOrder(sortOrder);
            // Entries may share a site name, and only the first entry with a given name adds a
            // site row, while every entry adds a category row: for entries named A, A, B there are
            // two sites and three categories.
            if (!dupSet.contains(feedConfig.getName())) {
                dupSet.add(feedConfig.getName());
                SiteDs.add(db, feedConfig);
            }
            // The category's _id comes from the configuration's category id rather than from
            // auto-increment.
            CategoryDs.add(db, feedConfig);
        }
        //Initialize with default configuration
        db.execSQL("INSERT INTO currentContext VALUES (1, 1, 1)");
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops all four tables; onCreate then rebuilds them and reseeds from configuration, so no
        // rows survive a version change.
        db.execSQL(SQL_DELETE_SITE);
        db.execSQL(SQL_DELETE_CATEGORY);
        db.execSQL(SQL_DELETE_CURRENT_CONTEXT);
        db.execSQL(SQL_DELETE_NEWS_ARCHIVE);
        onCreate(db);
    }

    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A downgrade is handled like an upgrade, with the database dropped and recreated at this
        // helper's version, instead of the helper's default failure.
        onUpgrade(db, oldVersion, newVersion);
    }
}
