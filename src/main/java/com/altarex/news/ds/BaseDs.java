/*
 * Gives each data source its own NewsDb helper; subclasses call open to set db before running
 * queries and close afterwards.
 */
package com.altarex.news.ds;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.altarex.news.db.NewsDb;

public class BaseDs {
    private NewsDb newsDb;
    protected SQLiteDatabase db;

    public BaseDs(Context context) {
        newsDb = new NewsDb(context);
    }

    public void open() throws SQLException {
        db = newsDb.getWritableDatabase();
    }

    public void close() {
        if (null != newsDb)
            newsDb.close();
    }
}
