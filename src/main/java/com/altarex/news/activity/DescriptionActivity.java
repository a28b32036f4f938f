/*
 * Displays one news item's title, publication date and HTML description in the user's chosen font,
 * with a link to the full article and a share button. An item passed in the intent marks a widget
 * launch. That item is shown as it is, is marked read in the archive if new, and the previous/next
 * buttons and swipes are disabled. Otherwise the item comes from the shared current context, and
 * buttons or swipes move the context's cursor before redrawing. updateDisplay finishes the
 * activity whenever no item is available.
 */
package com.altarex.news.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.altarex.news.R;
import com.altarex.news.activity.nav.ScreenNavigator;
import com.altarex.news.base.BaseActivity;
import com.altarex.news.config.NewsConfiguration;
import com.altarex.news.ds.NewsArchiveDs;
import com.altarex.news.rss.RssItem;
import com.altarex.news.util.Const;
import com.yottabrain.commons.analytics.Analytics;
import com.yottabrain.commons.graphic.EmptyImageGetter;
import com.yottabrain.commons.swipe.OnSwipeTouchListener;
import com.yottabrain.commons.util.DialogUtil;

public class DescriptionActivity extends BaseActivity {

	/**
	 * Shared by all instances; it is passed to Html.fromHtml for every description's image tags.
	 */
	private static final EmptyImageGetter EMPTY_IMAGE_GETTER = new EmptyImageGetter();

	private RssItem rssItem;
	private TextView tvNewsDescription;
	private TextView tvNewsTitle;
	private TextView tvMoreNewsLink;
	private ImageButton shareButton;
	/**
	 * True only when the intent carried an RssItem; it decides whether rssItem stays fixed or is
	 * reread from the current context on each redraw.
	 */
	private boolean isFromWidget;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent != null) {
			rssItem = (RssItem) intent.getSerializableExtra(Const.RSS_ITEM);
			if (rssItem != null) {
				isFromWidget = true;
				if (rssItem.isNew()) {
					// Marking as read is posted to the main-thread queue, so it runs after
					// onCreate returns rather than inline.
					new Handler().post(new Runnable() {
						public void run() {
							(new NewsArchiveDs()).markAsRead(rssItem);
						}
					});
				}
			}
		}
		// The crash-start check applies only to normal launches, so a widget tap still shows its
		// item.
		if (!isFromWidget) {
			if (NewsConfiguration.getInstance(this).NEWS_MASTER.getCurrentContext().isCrashStart()) {
				finish();// Do not show on crash start.
				return;
			}
		}
		setContentView(R.layout.show_description);

		includeAd();

		tvNewsTitle = findViewById(R.id.newsTitle);

		tvNewsDescription = findViewById(R.id.newsDescription);

		tvMoreNewsLink = findViewById(R.id.moreNewsLink);
		tvMoreNewsLink.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
		tvMoreNewsLink.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				nextScreen();
			}
		});

		tvNewsDescription.setOnTouchListener(new OnSwipeTouchListener(this) {
			@Override
			public boolean onSwipeRight() {
				// A widget launch has no list to move through, like its hidden buttons.
				if (!isFromWidget) {
					prevNews();
				}
				return false;
			}

			@Override
			public boolean onSwipeLeft() {
				if (!isFromWidget) {
					nextNews();
				}
				return false;
			}
		});

		shareButton = findViewById(R.id.shareButton);

		shareButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				DialogUtil.showShareDialog(DescriptionActivity.this, "Share this news using", rssItem.getTitle(),
						rssItem.getLink());
			}
		});

		ImageButton prevButton = findViewById(R.id.prevButton);
		prevButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// Exceptions from moving the cursor are reported to analytics instead of crashing
				// the activity.
				try {
					prevNews();
				} catch (Exception e) {
					Analytics.sendException(DescriptionActivity.this, "BaseActivity", e, false);
				}
			}
		});

		ImageButton nextButton = findViewById(R.id.nextButton);
		nextButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				try {
					nextNews();
				} catch (Exception e) {
					Analytics.sendException(DescriptionActivity.this, "BaseActivity", e, false);
				}
			}
		});

		if (isFromWidget) {
			prevButton.setVisibility(View.GONE);
			nextButton.setVisibility(View.GONE);
		}
		updateDisplay();
	}

	private void prevNews() {
		rssItem = NewsConfiguration.getInstance(this).NEWS_MASTER.getCurrentContext().moveToPrevRSSItem();
		updateDisplay();
	}

	private void nextNews() {
		rssItem = NewsConfiguration.getInstance(this).NEWS_MASTER.getCurrentContext().moveToNextRSSItem();
		updateDisplay();
	}

	@Override
	protected synchronized void updateDisplay() {
		// In normal mode the context's current item is reread on every call, so prevNews and
		// nextNews only need to move the cursor.
		if (!isFromWidget) {
			rssItem = NewsConfiguration.getInstance(this).NEWS_MASTER.getCurrentContext().getRssItem();
		}

		// A null item, whether the context has no current item or the widget intent carried none,
		// closes the screen.
		if (rssItem == null) {
			finish();
		} else {
			tvNewsTitle.setTypeface(getFont().getTypeface());
			tvNewsTitle.setTextSize(getFontSize());
			tvNewsTitle.setText(changeCharset(rssItem.getTitle()));

			tvNewsDescription.setTypeface(getFont().getTypeface());
			tvNewsDescription.setTextSize(getFontSize());
			// The date is prepended as small grey italic HTML so both parts render in one
			// TextView, separated by two line breaks.
			String description = "<i><small><font color='grey'>" + rssItem.getPubDate()
					+ "</font></small></i><br/><br/>" + rssItem.getDescription();
			tvNewsDescription.setText(Html.fromHtml(changeCharset(description), EMPTY_IMAGE_GETTER, null));

			// The full-news link is hidden when the item has no link or only the
			// "javascript:void(0)" placeholder.
			if (rssItem.getLink() != null && !"javascript:void(0)".equals(rssItem.getLink())) {
				tvMoreNewsLink.setVisibility(View.VISIBLE);
				tvMoreNewsLink.setTypeface(getFont().getTypeface());
				tvMoreNewsLink.setTextSize(getFontSize());
				tvMoreNewsLink.setText(changeCharset(getString(R.string.fullNews)));
			} else {
				tvMoreNewsLink.setVisibility(View.GONE);
			}
		}
	}

	private void nextScreen() {
		// Only reachable through the link view, which is visible only when the item has a usable
		// link.
		ScreenNavigator.navigateToWebActivity(rssItem, this);
	}

	@Override
	protected String getScreen() {
		return Const.DESCRIPTION_SCREEN;
	}

	@Override
	protected ViewGroup getLayout() {
		return findViewById(R.id.show_description_layout);
	}
}
