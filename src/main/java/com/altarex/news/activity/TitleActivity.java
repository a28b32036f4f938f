/*
 * Hosts the list of news titles for the current category, with a drawer of the current site's
 * categories for switching. In alert mode the drawer stays empty. Any intent extras, such as the
 * alert batch, are handed to the fragment as its arguments.
 */
package com.altarex.news.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.altarex.news.R;
import com.altarex.news.base.BaseActivity;
import com.altarex.news.config.NewsCategory;
import com.altarex.news.config.NewsConfiguration;
import com.altarex.news.fragment.TitleFragment;
import com.altarex.news.util.Const;

import java.util.ArrayList;
import java.util.List;

public class TitleActivity extends BaseActivity {

	private TitleFragment fragment;
	private boolean isAlert;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// On a crash start nothing is set up, leaving fragment null.
		if (isCrashStart()) {
			return;
		}
		Intent intent = getIntent();
		if (intent != null) {
			isAlert = intent.getBooleanExtra(Const.IS_ALERT, false);
		}
		setContentView(R.layout.activity_for_fragment);
		List<Object> list = new ArrayList<>();
		if (!isAlert) {
			list.add(getDrawerHeader(getString(R.string.drawer_header_sections)));
			list.addAll(NewsConfiguration.getInstance(this).NEWS_MASTER.getCurrentContext().getNewsSite(this).getNewsCategories());
		}
		addDrawer(list);
		fragment = new TitleFragment();
		if (intent != null && intent.getExtras() != null) {
			fragment.setArguments(intent.getExtras());
		}
		addFragment(fragment);
	}

	@Override
	protected void onDrawerClick(AdapterView<?> parent, View view, int position, long id) {
		NewsConfiguration.getInstance(this).NEWS_MASTER.getCurrentContext().setNewsCategory(this, (NewsCategory) parent.getItemAtPosition(position));
		// Each drawer pick stores the category and swaps in a fresh fragment without arguments, so
		// extras from the launching intent are not carried over.
		addFragment(fragment = new TitleFragment());
	}

	@Override
	protected void updateDisplay() {
		fragment.updateDisplay();
	}

	@Override
	protected String getScreen() {
		return Const.TITLE_SCREEN;
	}
}
