/*
 * Reads and writes category rows. The static add is used during database creation with the
 * caller's SQLiteDatabase. get and getAllIds open this instance's connection, run one query, and
 * close both the cursor and the connection in finally. getCategoryFromCursor maps any cursor
 * carrying the category columns into NewsCategory objects, and CurrentContextDs also uses it on
 * its joined query.
 */
package com.altarex.news.ds;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.altarex.news.GlobalNewsApp;
import com.altarex.news.config.News;
import com.altarex.news.config.NewsCategory;
import com.altarex.news.config.NewsSite;
import com.altarex.news.config.SiteType;
import com.altarex.news.db.NewsDBContract;

import java.util.ArrayList;
import java.util.List;

public class CategoryDs extends BaseDs {

    public CategoryDs() {
        super(GlobalNewsApp.getAppContext());
    }

    /**
     * Builds one row from a configuration entry: booleans go in as integers and the site type as
     * its enum name, which getCategoryFromCursor turns back into a SiteType with valueOf.
     */
    public static void add(SQLiteDatabase db, News feedConfig) {
        ContentValues values = new ContentValues();
        values.put(NewsDBContract.Category._ID, feedConfig.getCategoryId());
        values.put(NewsDBContract.Category.SITE_ID, feedConfig.getSiteId());
        values.put(NewsDBContract.Category.NAME, feedConfig.getCategory());
        values.put(NewsDBContract.Category.NAME_ENG, feedConfig.getCategoryEng());
        values.put(NewsDBContract.Category.URL, feedConfig.getUrl());
        values.put(NewsDBContract.Category.SITE_TYPE, feedConfig.getSiteType().name());
        // The alert-supported flag is stored in the dateParsable column, and getCategoryFromCursor
        // reads that column back into setAlertSupported.
        values.put(NewsDBContract.Category.DATE_PARSABLE, feedConfig.isAlertSupported());
        values.put(NewsDBContract.Category.DATE_FORMAT, feedConfig.getDateFormat());
        values.put(NewsDBContract.Category.DEFAULT_ALERT, feedConfig.isAlertEnabledByDefault());
        values.put(NewsDBContract.Category.SORT_ORDER, feedConfig.getSortOrder());
        db.insert(NewsDBContract.Category.TABLE_NAME, null, values);
    }

    /**
     * Selects the categories of one site in sortOrder; the site id is bound as a string argument.
     */
    private final static String SELECT_BY_SITE = "SELECT  * FROM " + NewsDBContract.Category.TABLE_NAME + " WHERE " +
            NewsDBContract.Category.SITE_ID + " = ?" + " ORDER BY " + NewsDBContract.Category.SORT_ORDER;

    private final static String SELECT_ALL_IDS = "SELECT " + NewsDBContract.Category._ID + " FROM " + NewsDBContract.Category.TABLE_NAME + " ORDER BY " + NewsDBContract.Category.SORT_ORDER;

    /**
     * Returns an empty list when the site has no categories.
     */
    public List<NewsCategory> get(NewsSite site) {
        open();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(SELECT_BY_SITE, new String[]{String.valueOf(site.getId())});
            return getCategoryFromCursor(cursor);
        } finally {
            if (null != cursor)
                cursor.close();
            close();
        }
    }

    /**
     * Returns every category id in sortOrder, or an empty list when the table has no rows;
     * DbMaintenanceManager uses it to visit each category.
     */
    public List<Integer> getAllIds() {
        open();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(SELECT_ALL_IDS, null);
            List<Integer> categoryIdList = new ArrayList<Integer>();
            // moveToFirst is false on an empty result, so the do-while body runs only when at
            // least one row exists.
            if (cursor.moveToFirst()) {
                int idCol = cursor.getColumnIndexOrThrow(NewsDBContract.Category._ID);
                do {
                    categoryIdList.add(cursor.getInt(idCol));
                } while (cursor.moveToNext());
            }
            return categoryIdList;
        } finally {
            if (null != cursor)
                cursor.close();
            close();
        }
    }

    /**
     * Leaves the cursor open, since the caller owns it, and reads from the first row to the last
     * whatever the cursor's current position. Column indexes are looked up once by name, so extra
     * joined columns are ignored.
     */
    public static List<NewsCategory> getCategoryFromCursor(Cursor cursor) {
        NewsCategory category;
        List<NewsCategory> categoryList = new ArrayList<NewsCategory>();
        if (cursor.moveToFirst()) {
            int idColumn = cursor.getColumnIndexOrThrow(NewsDBContract.Category._ID);
            int nameColumn = cursor.getColumnIndexOrThrow(NewsDBContract.Category.NAME);
            int nameEngColumn = cursor.getColumnIndexOrThrow(NewsDBContract.Category.NAME_ENG);
            int urlColumn = cursor.getColumnIndexOrThrow(NewsDBContract.Category.URL);
            int siteTypeColumn = cursor.getColumnIndexOrThrow(NewsDBContract.Category.SITE_TYPE);
            int alertPossibleColumn = cursor.getColumnIndexOrThrow(NewsDBContract.Category.DATE_PARSABLE);
            int dateFmtColumn = cursor.getColumnIndexOrThrow(NewsDBContract.Category.DATE_FORMAT);
            int alertActiveDefaultColumn = cursor.getColumnIndexOrThrow(NewsDBContract.Category.DEFAULT_ALERT);
            do {
                category = new NewsCategory();
                category.setId(cursor.getInt(idColumn));
                category.setName(cursor.getString(nameColumn));
                category.setNameEng(cursor.getString(nameEngColumn));
                category.setUrl(cursor.getString(urlColumn));
                // SiteType.valueOf throws IllegalArgumentException when a stored name matches no
                // enum constant.
                category.setSiteType(SiteType.valueOf(cursor.getString(siteTypeColumn)));
                category.setAlertSupported(cursor.getInt(alertPossibleColumn) != 0);
                category.setAlertEnabledByDefault(cursor.getInt(alertActiveDefaultColumn) != 0);
                category.setDateFormat(cursor.getString(dateFmtColumn));
                categoryList.add(category);
            } while (cursor.moveToNext());
        }

        return categoryList;
    }
}
