/*
 * Reads and updates the single currentContext row, _id 1, that NewsDb seeds to record the selected
 * site and category. Each setter updates one column of that row. Each getter joins the row to the
 * site or category table and maps the result with the matching static mapper from SiteDs or
 * CategoryDs. Every public method opens the connection first and closes it in finally.
 */
package com.altarex.news.ds;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.altarex.news.GlobalNewsApp;
import com.altarex.news.config.NewsCategory;
import com.altarex.news.config.NewsSite;
import com.altarex.news.db.NewsDBContract;

import java.util.List;

public class CurrentContextDs extends BaseDs {
    /**
     * Joins the selection row to its site, and the bound argument picks the selection row by its
     * _id.
     */
    private final static String SITE_SELECT_QUERY = "SELECT * FROM " + NewsDBContract.CurrentContext.TABLE_NAME
            + " cc INNER JOIN "
            + NewsDBContract.Site.TABLE_NAME
            + " s ON "
            + "cc." + NewsDBContract.CurrentContext.SITE_ID + "=" + "s." + NewsDBContract.Site._ID
            + " WHERE " + "cc." + NewsDBContract.CurrentContext._ID + "=?";

    private final static String CATEGORY_SELECT_QUERY = "SELECT * FROM " + NewsDBContract.CurrentContext.TABLE_NAME
            + " cc INNER JOIN "
            + NewsDBContract.Category.TABLE_NAME
            + " cat ON "
            + "cc." + NewsDBContract.CurrentContext.CATEGORY_ID + "=" + "cat." + NewsDBContract.Category._ID
            + " WHERE " + "cc." + NewsDBContract.CurrentContext._ID + "=?";

    private final static String SHOW_ALL = "SELECT * FROM " + NewsDBContract.CurrentContext.TABLE_NAME;

    public CurrentContextDs() {
        super(GlobalNewsApp.getAppContext());
    }

    /**
     * Updates only site_id, so choosing a site leaves the selected category unchanged.
     */
    public void setCurrentSite(NewsSite newsSite) {
        ContentValues values = new ContentValues();
        values.put(NewsDBContract.CurrentContext.SITE_ID, newsSite.getId());
        open();
        try {
            db.update(NewsDBContract.CurrentContext.TABLE_NAME, values, NewsDBContract.CurrentContext._ID + "=?",
                    new String[] {"1"});
        } finally {
            close();
        }
    }

    public NewsSite getCurrentSite() {
        open();
        try {
            Cursor cursor = db.rawQuery(SITE_SELECT_QUERY, new String[]{"1"});
            List<NewsSite> siteList = SiteDs.getNewsSitesFromCursor(cursor);
            // get(0) throws IndexOutOfBoundsException when the join finds no row, for example when
            // site_id matches no site.
            return siteList.get(0);
        } finally {
            close();
        }
    }

    /**
     * Uses db without opening it, so it works only between an open and a close call; it logs
     * columns 0 to 2 of each row.
     */
    protected void printAll() {
        Cursor cursor = db.rawQuery(SHOW_ALL, null);
        if (cursor.moveToFirst()) {
            do {
                Log.d("AltaRex", cursor.getString(0) + " | " + cursor.getString(1) + " | "
                        + cursor.getString(2));
            } while (cursor.moveToNext());
        } else {
            Log.w("AltaRex", "There are no records in current context!!!!");
        }
    }

    public void setCurrentCategory(NewsCategory newsCategory) {
        ContentValues values = new ContentValues();
        values.put(NewsDBContract.CurrentContext.CATEGORY_ID, newsCategory.getId());
        open();
        try {
            db.update(NewsDBContract.CurrentContext.TABLE_NAME, values, NewsDBContract.CurrentContext._ID + "=?",
                    new String[] {"1"});
        } finally {
            close();
        }
    }

    public NewsCategory getCurrentCategory() {
        open();
        try {
            Cursor cursor = db.rawQuery(CATEGORY_SELECT_QUERY, new String[]{"1"});
            List<NewsCategory> categoryList = CategoryDs.getCategoryFromCursor(cursor);
            // As with the site getter, an empty join result makes get(0) throw
            // IndexOutOfBoundsException.
            return categoryList.get(0);
        } finally {
            close();
        }
    }
}
