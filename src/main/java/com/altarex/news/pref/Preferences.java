package com.altarex.news.pref;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import com.altarex.news.R;
import com.altarex.news.config.NewsCategory;
import com.altarex.news.config.NewsConfiguration;
import com.altarex.news.config.NewsMaster;
import com.altarex.news.config.NewsSite;
import com.altarex.news.ds.NewsArchiveDs;
import com.altarex.news.util.Const;
import com.altarex.news.util.MyAsyncTask;
import com.yottabrain.commons.util.AppUtil;

import java.util.List;

/**
 * The type Preferences.
 */
public class Preferences extends PreferenceActivity {

    /**
     * Intervals in milliseconds: 15, 30, 60 and 120 minutes. 900000 is the smallest value
     * getAlertInterval keeps. These must line up one to one with the entries defined in the XML.
     */
    private static final String alertIntervalValues[] = { "900000", "1800000", "3600000", "7200000" };

    /*
     * (non-Javadoc)
     * @see android.preference.PreferenceActivity#onCreate(android.os.Bundle)
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addPreferencesFromResource(R.xml.preferences);

        // Populate Alert Intervals
        ListPreference alertIntervalPref = (ListPreference) findPreference("alertInterval");
        alertIntervalPref.setEntryValues(alertIntervalValues);

        // Disable Alert On/Off Option if meta-data is set to false
        CheckBoxPreference isAlertNews = (CheckBoxPreference) findPreference("isAlertNews");
        // When the manifest meta-data flag is false, the alert switch is unchecked and locked.
        if (!AppUtil.getMetaData(this).getBoolean(Const.META_DATA.isAlertEnabled.name())) {
            isAlertNews.setChecked(false);
            isAlertNews.setEnabled(false);
        }

        // Fill the per-paper alert settings on first click
        final PreferenceScreen newPaperList = (PreferenceScreen) findPreference("newsAlertPapers");
        newPaperList.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

            @Override
            public boolean onPreferenceClick(Preference preference) {
                boolean isHandled = false;
                // The screen holds at most one preference until it is filled. The listener goes
                // once the filling starts, so later clicks add no duplicate sites. Returning true
                // consumes the filling click, so the sub-screen opens on a later click.
                if (newPaperList.getPreferenceCount() <= 1) {
                    isHandled = true;
                    newPaperList.setOnPreferenceClickListener(null);
                    MyAsyncTask<Void, Void, Void> task = new MyAsyncTask<Void, Void, Void>() {
                        @Override
                        protected Void doInBackground(Void... params) {
                            // Runs in doInBackground, so the list is built while the click has
                            // already returned. Each paper joins the screen on the main thread.
                            List<NewsSite> newsSites = NewsConfiguration.getInstance(Preferences.this).NEWS_MASTER.getNewsSites();
                            for (NewsSite newsSite : newsSites) {
                                final PreferenceScreen paper = getPreferenceManager().createPreferenceScreen(Preferences.this);

                                String name = newsSite.getName();
                                String nameEng = newsSite.getNameEng();
                                paper.setTitle(name);
                                if (!name.equals(nameEng)) {
                                    paper.setSummary(nameEng);
                                }

                                boolean isAtLeastOneCheckboxAdded = false;
                                for (NewsCategory newsCategory : newsSite.getNewsCategories()) {
                                    if (newsCategory.isAlertSupported()) {
                                        String key = NewsMaster.getAlertKey(newsSite, newsCategory);
                                        CheckBoxPreference categoryCheckBox = new CheckBoxPreference(Preferences.this);
                                        categoryCheckBox.setKey(key);
                                        name = newsCategory.getName();
                                        nameEng = newsCategory.getNameEng();
                                        categoryCheckBox.setTitle(name);
                                        if (!name.equals(nameEng)) {
                                            categoryCheckBox.setSummary(nameEng);
                                        }
                                        // Same default rule as NewsNotifier: checked only while no
                                        // value is stored for the key.
                                        if (newsCategory.isAlertEnabledByDefault() && !PreferenceUtil.contains(Preferences.this, key)) {
                                            categoryCheckBox.setChecked(true);
                                        }
                                        paper.addPreference(categoryCheckBox);
                                        isAtLeastOneCheckboxAdded = true;
                                    }
                                }
                                // Sites with no alert-supported categories are left out of the
                                // list.
                                if (isAtLeastOneCheckboxAdded) {
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            newPaperList.addPreference(paper);
                                        }
                                    });
                                }
                            }
                            return null;
                        }
                    };
                    task.execute();
                }
                return isHandled;
            }
        });

        // Clear News Cache
        PreferenceScreen clearCache = (PreferenceScreen) findPreference("clearCache");
        // The count is read once, when the screen is created, and is not refreshed after clearing.
        clearCache.setTitle("Number of news in Cache: " + new NewsArchiveDs().getCount());
        clearCache.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

            @Override
            public boolean onPreferenceClick(Preference preference) {
                new AlertDialog.Builder(Preferences.this).setMessage(R.string.ask_clear_cache)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Clean Local News Archive
                                new NewsArchiveDs().deleteAll();
                            }
                        }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // do nothing
                            }
                        }).setIcon(android.R.drawable.ic_dialog_alert).show();
                // Returning false keeps the default click handling.
                return false;
            }
        });

    }
}
