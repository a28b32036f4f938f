/*
 * Maps news sites to and from the site table. add writes one row into a database the caller
 * supplies and does not open or close it. getAll opens its own connection, reads the rows in
 * sortOrder, and passes the cursor to getNewsSitesFromCursor, which turns each row into a
 * NewsSite.
 */
package com.altarex.news.ds;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.altarex.news.GlobalNewsApp;
import com.altarex.news.config.News;
import com.altarex.news.config.NewsSite;

import java.util.ArrayList;
import java.util.List;

public class SiteDs extends BaseDs {

    public SiteDs() {
        super(GlobalNewsApp.getAppContext());
    }

    /**
     * _id is taken from the site id rather than generated, so inserting an id that already exists
     * fails, and insert reports that by returning -1 instead of throwing.
     */
    public static void add(SQLiteDatabase db, News news) {
        ContentValues values = new ContentValues();
        values.put("_id", news.getSiteId());
        values.put("name", news.getName());
        values.put("nameEng", news.getNameEng());
        values.put("sortOrder", news.getSortOrder());
        // Inserting row
        db.insert("site", null, values);
    }

    public List<NewsSite> getAll() {
        // select all query
        String selectQuery = "SELECT  * FROM site ORDER BY sortOrder";
        Cursor c = null;
        open();
        try {
            c = db.rawQuery(selectQuery, null);
            return getNewsSitesFromCursor(c);
        } finally {
            if (c != null) {
                c.close();
            }
            close();
        }
    }

    /**
     * Copies only _id, name and nameEng, so sortOrder affects the order of the list but is not set
     * on the NewsSite objects. Any cursor with these three columns can be passed, and an empty
     * cursor gives an empty list.
     */
    public static List<NewsSite> getNewsSitesFromCursor(Cursor c) {
        List<NewsSite> list = new ArrayList<NewsSite>();
        if (c.moveToFirst()) {
            int index_id = c.getColumnIndexOrThrow("_id");
            int index_name = c.getColumnIndexOrThrow("name");
            int index_nameEng = c.getColumnIndexOrThrow("nameEng");
            do {
                NewsSite newsSite = new NewsSite();
                newsSite.setId(c.getInt(index_id));
                newsSite.setName(c.getString(index_name));
                newsSite.setNameEng(c.getString(index_nameEng));
                // Adding newsSite to list
                list.add(newsSite);
            } while (c.moveToNext());
        }
        return list;
    }


}
