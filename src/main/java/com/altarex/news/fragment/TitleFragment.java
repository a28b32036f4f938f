/*
 * Shows the headline list for the current news category, either as unread alerts taken from the
 * local archive or as live items fetched from an RSS feed or a YouTube channel. After the view is
 * created, the fragment arguments choose the mode. updateDisplay then builds the adapter over
 * rssItemList, and that same list is set on the shared current news context. Fetched items are
 * stored in the archive and, if not already there, inserted at the top of the list in arrival
 * order, with positionCounter tracking the insert slot. Row buttons call back into nextScreen and
 * onDeleteNews.
 */
package com.altarex.news.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.altarex.news.R;
import com.altarex.news.activity.DescriptionActivity;
import com.altarex.news.activity.nav.ScreenNavigator;
import com.altarex.news.base.BaseFragement;
import com.altarex.news.callback.TitleFragmentCallback;
import com.altarex.news.config.NewsCategory;
import com.altarex.news.config.NewsConfiguration;
import com.altarex.news.config.NewsContext;
import com.altarex.news.config.NewsType;
import com.altarex.news.config.SiteType;
import com.altarex.news.ds.NewsArchiveDs;
import com.altarex.news.list.view.NewsRowLayout;
import com.altarex.news.rss.Rss;
import com.altarex.news.rss.RssItem;
import com.altarex.news.rss.RssReader;
import com.altarex.news.util.Const;
import com.altarex.news.util.MyAsyncTask;
import com.altarex.news.util.PositionCounter;
import com.yottabrain.commons.config.Font;
import com.yottabrain.commons.list.CustomFontListAdapter;
import com.yottabrain.commons.list.ListViewContext;
import com.yottabrain.commons.util.YoutubeApi;

import java.util.ArrayList;
import java.util.List;

public class TitleFragment extends BaseFragement implements TitleFragmentCallback {
	
	/**
	 * The list handed to the adapter in updateDisplay and set on the current news context in
	 * onViewCreated.
	 */
	private List<RssItem> rssItemList;
	
	private CustomFontListAdapter<RssItem> adapter;
	private TextView feedtitle;
	private ProgressBar progressBar;
	private NewsCategory newsCategory;
	private MyAsyncTask<Void, RssItem, Rss> myAsyncTask;
	/**
	 * Index where the next fetched item is inserted. It is reset to 0 at the start of each fetch,
	 * advanced after each insert and lowered when a row above it is deleted, so fresh items stay
	 * grouped at the top.
	 */
	private PositionCounter positionCounter;
	private boolean isAlert;
	/**
	 * -1 means no batch. initArgs overwrites it whenever arguments exist, and Bundle.getLong gives
	 * 0 for a missing key.
	 */
	private long alertBatch;
	
	
	public TitleFragment() {
		rssItemList = new ArrayList<RssItem>();
		positionCounter = new PositionCounter();
		alertBatch = -1;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		return inflater.inflate(R.layout.fragment3_title, container, false);
	}
	
	@Override 
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initArgs();
		// Alert screens always load; normal screens load only when the activity does not report a
		// crash start.
		if (isAlert || (!baseActivity.isCrashStart())) {
			feedtitle = getView().findViewById(R.id.feedtitle);
			progressBar = getView().findViewById(R.id.titleProgressBar); 
			includeAd();
			// Must run before either pull method, because both add to the adapter it creates.
			updateDisplay();
			NewsContext currentContext = NewsConfiguration.getInstance(getActivity()).NEWS_MASTER.getCurrentContext();
			currentContext.setRssItemList(rssItemList);
			if (isAlert) {
				pullAlertNews();
			} else {
				pullSelectedNews();
			}
		}
	}
	
	protected void initArgs() {
		if (getArguments() != null) {
			isAlert = getArguments().getBoolean(Const.IS_ALERT);
			alertBatch = getArguments().getLong(Const.ALERT_BATCH);
		}
	}
	
	private void pullAlertNews() {
		feedtitle.setVisibility(View.GONE);
		NewsArchiveDs ds = new NewsArchiveDs();
		// A batch of 0 or less, which includes the Bundle default, shows every unread item; a
		// positive batch shows only that batch.
		if (alertBatch <= 0) {
			adapter.addAll(ds.getUnread());
		} else {
			adapter.addAll(ds.getUnread(alertBatch));
		}
		progressBar.setVisibility(View.GONE);
		// Marking happens after the items are in the adapter, so this screen still shows them.
		ds.markAllRead();
	}
	
	protected void pullSelectedNews() {
		NewsContext currentContext = NewsConfiguration.getInstance(getActivity()).NEWS_MASTER.getCurrentContext();
		final String paperName = currentContext.getNewsSite(getActivity()).getName();
		newsCategory = currentContext.getNewsCategory(getActivity());
		// Archived items for the category are shown first and then marked read. The title shows
		// the "getting news" text until fresh items arrive.
		adapter.addAll(new NewsArchiveDs().get(newsCategory));
		new NewsArchiveDs().markAsRead(newsCategory);
		feedtitle.setText(baseActivity.changeCharset(paperName + getString(R.string.gettingNews)));
		if (newsCategory.getSiteType() == SiteType.YOUTUBE) {
			pullYoutubeVideos(paperName);
		} else {
			pullRssFeed(paperName);
		}
	}
	
	private void pullYoutubeVideos(final String paperName) {
		final String youtubeChannelId = newsCategory.getUrl();
		new AsyncTask<Void, Void, List<RssItem>>() {
			
			@Override
			protected List<RssItem> doInBackground(Void... params) {
				// Restarts the insert slot so this fetch's videos go in from the top.
				positionCounter.set(0);
				return YoutubeApi.getVideos(youtubeChannelId);
			}
			
			@Override 
			protected void onPostExecute(List<RssItem> rssItemList) {
				super.onPostExecute(rssItemList);
				feedtitle.setText(baseActivity.changeCharset(paperName));
				for (RssItem rssItem : rssItemList) {
					addNewsItem(rssItem);
				}
				progressBar.setVisibility(View.GONE);
			}
		}.execute();
	}
	
	private void pullRssFeed(final String paperName){
		final String url = newsCategory.getUrl();
		myAsyncTask = new MyAsyncTask<Void, RssItem, Rss>() {
			
			private boolean isFirstTime = true;
			// Seconds since the epoch, shared by every item of this fetch; for example, 12345678
			// ms becomes batch 12345.
			private long batchId = System.currentTimeMillis()/1000;
			@Override
			protected Rss doInBackground(
					Void... params) {
				positionCounter.set(0);
				// The reader is given the task itself so it can publish parsed items as progress;
				// only the first element of each update is used.
				return RssReader.getFeed(paperName, url, newsCategory.getDateFormatAsSdf(), this);
			}
			
            @Override 
            protected void onProgressUpdate(RssItem... rssItemArray) {
            	super.onProgressUpdate(rssItemArray);
            	// The first arriving item replaces the "getting news" text with the paper name.
            	if (isFirstTime) {
            		feedtitle.setText(baseActivity.changeCharset(paperName));
            		isFirstTime = false;
            	}
            	rssItemArray[0].setBatchId(batchId);
            	addNewsItem(rssItemArray[0]);
            }
            @Override 
            protected void onPostExecute(Rss rss) {
            	super.onPostExecute(rss);
            	progressBar.setVisibility(View.GONE);
            	// A null feed shows the no-connection message and an empty feed shows the no-news
            	// message; otherwise the paper name set during progress stays.
            	if (rss == null) {
            		feedtitle.setText(baseActivity.changeCharset(baseActivity.getString(R.string.unableToConnectToInternet)));
                } else {
                    List<RssItem> rssItemList = rss.getAllItems();
                    if (rssItemList == null || rssItemList.size() == 0) {
                    	feedtitle.setText(baseActivity.changeCharset(baseActivity.getString(R.string.noNews)));
                    } 
                }
            }
		};
        myAsyncTask.execute();	
	}
	
	private void addNewsItem(RssItem rssItem) {
		NewsArchiveDs ds = new NewsArchiveDs();
		// Items already in the archive are skipped entirely, so a re-fetched feed does not
		// duplicate rows loaded from the archive; an id of -1 after add keeps the item off the
		// list.
		if (!ds.isNewsExists(rssItem)) {
			ds.add(newsCategory, rssItem);
			if (rssItem.getId() != -1) { 
				int size = adapter.getCount();
				// Clamps the slot to a valid insert index; for example, a counter of 5 with 3 rows
				// inserts at 3.
				if (positionCounter.get() > size) {
					positionCounter.set(size);
				}
				rssItem.setNew(true);
				adapter.insert(rssItem, positionCounter.get());
				positionCounter.increase();
			}
		}
	}
		
	
	public void updateDisplay(){
		Font font =baseActivity.getFont();
		int fontSize =baseActivity.getFontSize();
		feedtitle.setTypeface(font.getTypeface()); 
		feedtitle.setTextSize(fontSize);
		feedtitle.setGravity(Gravity.CENTER);
		ListViewContext<RssItem> lvContext = 
				new ListViewContext<RssItem>(getActivity());
		lvContext.setTextViewFont(font);
		lvContext.setTextViewFontSize(fontSize);
		lvContext.setTextViewGravity(Gravity.START | Gravity.CENTER_VERTICAL);
		lvContext.setAlternateColorTextView(false) ;
		// NewsRowLayout looks up this key to route delete and details clicks back to this
		// fragment.
		lvContext.getCustomArgMap().put(TitleFragmentCallback.CALLBACK, this);
		lvContext.setRowLayout(
				new NewsRowLayout<RssItem>(getActivity(), 
						R.layout.news_item_textview, 
						R.id.newsTitle));
		adapter = new CustomFontListAdapter<RssItem>(lvContext, rssItemList);
		ListView itemlist = getView().findViewById(R.id.itemlist);
		itemlist.setSelection(0);
        itemlist.setAdapter(adapter);
	}
	 
	@Override 
	public void nextScreen(RssItem rssItem) {
		// YouTube items open in the video screen by link; other items are set as the context's
		// current item before DescriptionActivity starts.
		if (rssItem.getNewsType() == NewsType.YOUTUBE) {
			ScreenNavigator.navigateToYoutubeVideoActivity(rssItem.getLink(), getActivity());
		} else {
			NewsConfiguration.getInstance(getActivity()).
				NEWS_MASTER.getCurrentContext().setRssItem(rssItem);
			Intent itemintent=new Intent(getActivity(), DescriptionActivity.class);
			startActivity(itemintent);
		}
	}
	
	@Override 
	protected ViewGroup getLayout() {
		return getView().findViewById(R.id.title_list_layout);
	}
	
	@Override 
	public void onDestroy() {
		super.onDestroy();
		if (myAsyncTask != null) {
			myAsyncTask.isStopProcess = true;
		}
	}


	@Override
	public void onDeleteNews(RssItem rssItem) {
		// The item is hidden in the archive and its row removed. If the row sat above the insert
		// slot, the slot moves up one; for example, with counter 3, deleting row 1 leaves 2.
		new NewsArchiveDs().hide(rssItem);
		int removePosition = adapter.getPosition(rssItem);
		if (removePosition < positionCounter.get()) {
			positionCounter.decrease();
		} 
		adapter.remove(rssItem); 
	}
}
