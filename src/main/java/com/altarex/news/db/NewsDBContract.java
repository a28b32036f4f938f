/*
 * Defines the table and column names shared by NewsDb's schema SQL and the data source classes'
 * queries, with one nested holder per table. Each holder inherits _ID from BaseColumns, which
 * NewsDb declares as an auto-increment integer primary key.
 */
package com.altarex.news.db;

import android.provider.BaseColumns;

public class NewsDBContract {
    // To prevent someone from accidentally instantiating the contract class,
    // make the constructor private.
    private NewsDBContract() {
    }

    /* Inner class that defines the table contents */
    public static abstract class NewsArchive implements BaseColumns {
        /**
         * NewsDb puts a unique index on refId, so two items with the same refId cannot both be
         * stored, and plain indexes on categoryId, hide and unread.
         */
        public static final String TABLE_NAME = "newsArchive";
        public static final String REF_ID = "refId";
        public static final String CATEGORY_ID = "categoryId";
        public static final String TITLE = "title";
        public static final String DESCRIPTION = "description";
        public static final String PUBDATE_STRING = "pubdateStr";
        public static final String LINK = "link";
        public static final String HIDE = "hide";
        public static final String BATCH_ID = "batch";
        public static final String ALERT_BATCH = "alert_batch";
        public static final String IS_UNREAD = "unread";
        public static final String NEWS_TYPE = "newstype";

    }

    /**
     * Records the selected site and category; NewsDb seeds one row with _id 1, and
     * CurrentContextDs reads and updates only that row.
     */
    public static abstract class CurrentContext implements BaseColumns {
        public static final String TABLE_NAME = "currentContext";
        public static final String SITE_ID = "site_id";
        public static final String CATEGORY_ID = "category_id";
    }

    /**
     * siteId links to Site._id, siteType holds a SiteType enum name, and dateParsable and
     * defaultAlert hold booleans stored as integers.
     */
    public static abstract class Category implements BaseColumns {
        public static final String TABLE_NAME = "category";
        public static final String SITE_ID = "siteId";
        public static final String NAME = "name";
        public static final String NAME_ENG = "nameEng";
        public static final String URL = "url";
        public static final String SITE_TYPE = "siteType";
        public static final String DATE_PARSABLE = "dateParsable";
        public static final String DATE_FORMAT = "dateFormat";
        public static final String DEFAULT_ALERT = "defaultAlert";
        public static final String SORT_ORDER = "sortOrder";
    }

    /**
     * Each distinct configured site name gets one row when the database is created.
     */
    public static abstract class Site implements BaseColumns {
        public static final String TABLE_NAME = "site";
        public static final String NAME = "name";
        public static final String NAME_ENG = "nameEng";
        public static final String SORT_ORDER = "sortOrder";
    }
}
