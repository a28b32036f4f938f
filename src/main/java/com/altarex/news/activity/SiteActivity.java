/*
 * Entry screen that lists news sites. On creation it schedules the alert alarm and database
 * maintenance and registers the preference listener. With a single configured site and no alert,
 * that site is opened directly and this screen finishes. When launched with the alert flag, the
 * site list is still built, and the title list is then opened immediately for a batch of alert
 * items whose id comes from the archive.
 */
package com.altarex.news.activity;

import android.content.Intent;
import android.os.Bundle;

import com.altarex.news.R;
import com.altarex.news.base.BaseActivity;
import com.altarex.news.config.NewsConfiguration;
import com.altarex.news.config.NewsSite;
import com.altarex.news.db.DbMaintenanceManager;
import com.altarex.news.ds.NewsArchiveDs;
import com.altarex.news.fragment.SiteFragment;
import com.altarex.news.listener.OnNextScreenListener;
import com.altarex.news.notifier.AlertAlarmReceiver;
import com.altarex.news.pref.SharedPreferenceChangeListener;
import com.altarex.news.util.Const;
import com.yottabrain.commons.ad.AdUtil;

import java.util.ArrayList;

public class SiteActivity extends BaseActivity implements OnNextScreenListener<NewsSite> {
	private SiteFragment fragment;
	private boolean isAlert;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.activity_for_fragment);
		// These three calls run on every creation, before any branch, including the single-site
		// path that finishes at once.
		AlertAlarmReceiver.schedule(this);
		DbMaintenanceManager.schedule(this);
		SharedPreferenceChangeListener.register(this);

		Intent intent = getIntent();
		if (intent != null) {
			isAlert = intent.getBooleanExtra(Const.IS_ALERT, false);
		}
		if (!isAlert && NewsConfiguration.getInstance(this).NEWS_MASTER.isSingleSite()) {
			onNextScreen(NewsConfiguration.getInstance(this).NEWS_MASTER.getNewsSites().get(0));
			finish(); // only one site exist, no site page.
		} else {
			addDrawer(new ArrayList<>());
			addFragment(fragment = new SiteFragment());
			if (isAlert) {
				// Called with null here because the alert branch never reads the site.
				onNextScreen(null);
				// Clearing the flag and the extra makes later site picks take the normal path, and
				// keeps this intent from being read as an alert again.
				isAlert = false;
				intent.removeExtra(Const.IS_ALERT); // remove the key
			}
		}
	}

	@Override
	protected void updateDisplay() {
		fragment.updateDisplay();
	}

	@Override
	protected String getScreen() {
		return Const.PAPER_SCREEN;
	}

	@Override
	public void onNextScreen(final NewsSite paper) {
		Intent intent;
		if (isAlert) {
			long alertBatch = (new NewsArchiveDs()).markAndGetAlertBatch();
			intent = new Intent(this, TitleActivity.class);
			intent.putExtra(Const.ALERT_BATCH, alertBatch);
			// The copy happens before onCreate removes the alert extra, so TitleActivity still
			// sees the flag and leaves its section drawer empty.
			intent.putExtras(getIntent());
		} else {
			NewsConfiguration.getInstance(this).NEWS_MASTER.getCurrentContext().setNewsSite(this, paper);
			// Assumes a non-null site here; only the alert path passes null.
			if (paper.isAdSite()) {
				intent = AdUtil.getInterstitialActivity(this);
			} else {
				intent = new Intent(this, CategoryActivity.class);
			}
		}
		startActivityForResult(intent, 0);
	}
}
