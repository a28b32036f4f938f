/*
 * Shows the categories of the currently selected news site, with a drawer that lists every site so
 * the user can switch. If the site has only one category, this screen is skipped: that category is
 * opened directly and the activity finishes. Picking a category stores it in the shared current
 * context. It is then routed by its site type to a web view, an app-store dialog, a live stream,
 * or the title list. For ad sites, an interstitial ad activity is started in place of the title
 * list.
 */
package com.altarex.news.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.altarex.news.R;
import com.altarex.news.activity.nav.ScreenNavigator;
import com.altarex.news.base.BaseActivity;
import com.altarex.news.config.NewsCategory;
import com.altarex.news.config.NewsConfiguration;
import com.altarex.news.config.NewsSite;
import com.altarex.news.config.SiteType;
import com.altarex.news.fragment.CategoryFragment;
import com.altarex.news.listener.OnNextScreenListener;
import com.altarex.news.util.Const;
import com.yottabrain.commons.ad.AdUtil;
import com.yottabrain.commons.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class CategoryActivity extends BaseActivity implements OnNextScreenListener<NewsCategory> {

	private CategoryFragment fragment;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// On a crash start no layout or fragment is created, so the fragment field stays null.
		if (isCrashStart()) {
			return;
		}
		setContentView(R.layout.activity_for_fragment);
		if (isSingleCategory()) {
			// Opening the only category starts the next screen, and finish then drops this
			// activity, so back navigation never returns to an empty category page.
			onNextScreen(NewsConfiguration.getInstance(this).NEWS_MASTER.getCurrentContext().getNewsSite(this)
					.getNewsCategories().get(0));
			finish(); // no category page.
		} else {
			List<Object> list = new ArrayList<>();
			// The drawer list mixes a header object with NewsSite entries, and addDrawer also
			// receives the current site.
			list.add(getDrawerHeader(getString(R.string.drawer_header_newspapers)));
			list.addAll(NewsConfiguration.getInstance(this).NEWS_MASTER.getNewsSites());
			NewsSite selected = NewsConfiguration.getInstance(this).NEWS_MASTER.getCurrentContext().getNewsSite(this);
			addDrawer(list, selected);
			addFragment(fragment = new CategoryFragment());
		}
	}

	private boolean isSingleCategory() {
		return NewsConfiguration.getInstance(this).NEWS_MASTER.getCurrentContext().getNewsSite(this).isSingleCategory();
	}

	@Override
	protected void updateDisplay() {
		fragment.updateDisplay();
	}

	@Override
	protected void onDrawerClick(AdapterView<?> parent, View view, int position, long id) {
		// The clicked item is cast to NewsSite, so this handler relies on only site rows being
		// delivered to it.
		NewsConfiguration.getInstance(this).NEWS_MASTER.getCurrentContext().setNewsSite(this,
				(NewsSite) parent.getItemAtPosition(position));
		// For a single-category site the list is not refreshed after switching.
		if (!isSingleCategory()) {
			updateDisplay();
		}
	}

	@Override
	protected String getScreen() {
		return Const.CATEGORY_SCREEN;
	}

	@Override
	public void onNextScreen(NewsCategory newsCategory) {
		// The category is stored in the shared current context before any navigation, so screens
		// opened from here can read it there.
		NewsConfiguration.getInstance(this).NEWS_MASTER.getCurrentContext().setNewsCategory(this, newsCategory);
		if (SiteType.WEB == newsCategory.getSiteType()) {
			ScreenNavigator.navigateToWebActivity(newsCategory.getUrl(), this);
		} else if (SiteType.ANDROID_APP == newsCategory.getSiteType()) {
			DialogUtil.showAppStore(this, newsCategory.getUrl());
		} else if (SiteType.YOUTUBE_LIVE == newsCategory.getSiteType()) {
			ScreenNavigator.navigateToYoutubeLiveStreamActivity(newsCategory.getUrl(), this);
		} else {
			Intent intent;
			if (newsCategory.isAdSite()) {
				intent = AdUtil.getInterstitialActivity(this);
			} else {
				intent = new Intent(this, TitleActivity.class);
			}
			startActivityForResult(intent, 0);
		}
	}
}
