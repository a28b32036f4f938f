/*
 * Builds each row of the headline list by extending a generic row layout with a toolbar holding
 * the publication date, a new-item marker, and share, delete, details and link buttons. getView
 * finds these extra views, stores them in the NewsViewHolder that is the view's tag, and styles
 * the "full news" link with the list font. fillView then binds one RssItem, colouring the toolbar
 * by its new flag and attaching listeners. Delete and details clicks go to the
 * TitleFragmentCallback stored in the list context's custom argument map, while tapping the title,
 * date or marker switches between headline and HTML description.
 */
package com.altarex.news.list.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altarex.news.R;
import com.altarex.news.activity.nav.ScreenNavigator;
import com.altarex.news.callback.TitleFragmentCallback;
import com.altarex.news.config.NewsType;
import com.altarex.news.rss.RssItem;
import com.yottabrain.commons.graphic.EmptyImageGetter;
import com.yottabrain.commons.list.ListViewContext;
import com.yottabrain.commons.list.ViewHolder;
import com.yottabrain.commons.list.view.RowLayout;
import com.yottabrain.commons.util.DialogUtil;

public class NewsRowLayout<T> extends RowLayout<T> {
	
	/**
	 * Shared by all rows as the image getter for Html.fromHtml when a description is expanded.
	 */
	private static final EmptyImageGetter EMPTY_IMAGE_GETTER = new EmptyImageGetter();

	public NewsRowLayout(Context context, int rowLayout, int textViewLayout) {
		super(context, rowLayout, textViewLayout);
	}
	
	@Override
	public View getView(final ListViewContext<T> lvContext, int position, View convertView, ViewGroup parent, T obj) {
		View view = super.getView(lvContext, position, convertView, parent, obj);
		// Relies on the base class tagging the view with a holder from getViewHolder, which here
		// always returns a NewsViewHolder.
		final NewsViewHolder<T> holder = (NewsViewHolder<T>) view.getTag();
		// These lookups run on every getView call, whether the view is recycled or new.
		holder.itemToolbar = view.findViewById(R.id.itemToolbar);
		holder.newsPubdate = view.findViewById(R.id.newsPubdate);
		holder.gotoDescripton = view.findViewById(R.id.gotoDescripton);
        holder.shareNews = view.findViewById(R.id.shareNews); 
        holder.deleteNewsItem = view.findViewById(R.id.deleteNewsItem); 
        holder.newNewsFlag = view.findViewById(R.id.newNewsFlag); 
        holder.gotoNewsLink = view.findViewById(R.id.gotoNewsLink); 
        holder.moreNewsLink = view.findViewById(R.id.moreNewsLink); 
        holder.moreNewsLink.setTypeface(lvContext.getTextViewFont().getTypeface());
        holder.moreNewsLink.setTextSize(lvContext.getTextViewFontSize());
        holder.moreNewsLink.setText(lvContext.getContext().getString(R.string.fullNews));
        holder.moreNewsLink.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
		return view;
	}	
	
	@Override
	public void fillView(final ListViewContext<T> lvContext, 
			ViewHolder<T> holder, int position, 
			View convertView, ViewGroup parent, T obj) {
		super.fillView(lvContext, holder, position, convertView, parent, obj);
		NewsViewHolder<T> newsHolder = (NewsViewHolder<T>) holder;
		final RssItem rssItem = (RssItem) obj;
		newsHolder.newsPubdate.setText(rssItem.getPubDate());
		newsHolder.moreNewsLink.setText(lvContext.getContext().getString(R.string.fullNews));
		// A recycled row may still show a previous item's expanded link, so the link is hidden on
		// every bind; the new toggle made below starts collapsed.
		newsHolder.moreNewsLink.setVisibility(View.GONE);
		
		final DescriptionToggle descriptionToggle = new DescriptionToggle(rssItem, lvContext, newsHolder);
		newsHolder.tv.setOnClickListener(descriptionToggle);
		newsHolder.newNewsFlag.setOnClickListener(descriptionToggle);
		newsHolder.newsPubdate.setOnClickListener(descriptionToggle);
		
		// New items get a light green toolbar and the online marker; read items get a light orange
		// toolbar and the invisible marker.
		if (rssItem.isNew()) {
			newsHolder.itemToolbar.setBackgroundColor(Color.rgb(224, 255, 233));
			newsHolder.newNewsFlag.setImageDrawable(lvContext.getContext().getResources().getDrawable(R.drawable.presence_online));
		} else {
			newsHolder.itemToolbar.setBackgroundColor(Color.rgb(255, 236, 224));
			newsHolder.newNewsFlag.setImageDrawable(lvContext.getContext().getResources().getDrawable(android.R.drawable.presence_invisible));
		}
		
		newsHolder.deleteNewsItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// TitleFragment registers itself under this key in updateDisplay; without that
				// entry the callback is null.
				TitleFragmentCallback callback = (TitleFragmentCallback) lvContext.getCustomArgMap().get(TitleFragmentCallback.CALLBACK);
				callback.onDeleteNews(rssItem);
			}
		});
		
		newsHolder.shareNews.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				DialogUtil.showShareDialog(view.getContext(), 
						"Share this news using", rssItem.getTitle(), rssItem.getLink());
			}
		});
		
		newsHolder.gotoDescripton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				TitleFragmentCallback callback = (TitleFragmentCallback) lvContext.getCustomArgMap().get(TitleFragmentCallback.CALLBACK);
				callback.nextScreen(rssItem);
			}
		});
		
		// One listener serves both the link icon and the expanded "full news" text.
		NewsLinkClickListener newsLinkClickListener = new NewsLinkClickListener(rssItem, lvContext);
		newsHolder.gotoNewsLink.setOnClickListener(newsLinkClickListener);
		newsHolder.moreNewsLink.setOnClickListener(newsLinkClickListener);
	}
	
	@Override
	public ViewHolder<T> getViewHolder(T obj) {
		return new NewsViewHolder<T>(obj);
	}
	
	/**
	 * Fields are set in getView and read in fillView and the click listeners.
	 */
	static class NewsViewHolder<T> extends ViewHolder<T> {
		TextView newsPubdate;
		LinearLayout itemToolbar;
		ImageView gotoDescripton; 
		ImageView shareNews;
		ImageView deleteNewsItem;
		ImageView newNewsFlag;
		ImageView gotoNewsLink;
		TextView moreNewsLink;
		public NewsViewHolder(T obj) {
			super(obj);
		}
	}
	
	
	private final class DescriptionToggle implements View.OnClickListener {
		/**
		 * False while the headline is shown; each click flips it.
		 */
		private boolean toggle;
		private final RssItem rssItem;
		private final NewsViewHolder<T> newsHolder;
		private final ListViewContext<T> lvContext;
		private DescriptionToggle(RssItem rssItem, 
				ListViewContext<T> lvContext, NewsViewHolder<T> newsHolder) {
			this.rssItem = rssItem;
			this.lvContext = lvContext;
			this.newsHolder = newsHolder;
		}
		@Override
		public void onClick(View v) {
			// Every tap marks the item read in the model and the row, so a later rebind also shows
			// it as read.
			rssItem.setNew(false);
			newsHolder.newNewsFlag.setImageDrawable(lvContext.getContext()
					.getResources().getDrawable(R.drawable.presence_invisible));
			newsHolder.itemToolbar.setBackgroundColor(Color.rgb(255, 236, 224));
			if (toggle) {
				newsHolder.tv.setText(rssItem.getTitle());
				newsHolder.moreNewsLink.setVisibility(View.GONE);
			} else {
				newsHolder.tv.setText(Html.fromHtml(rssItem.getDescription(), EMPTY_IMAGE_GETTER, null));
				// A javascript:void(0) link is a no-op, so the "full news" link stays hidden for
				// it.
				if ("javascript:void(0)".equals(rssItem.getLink())) {
					newsHolder.moreNewsLink.setVisibility(View.GONE);
				} else {
					newsHolder.moreNewsLink.setVisibility(View.VISIBLE);
				}
			}
			toggle = !toggle;
		}
	}
	
	private final class NewsLinkClickListener implements View.OnClickListener {
		private final RssItem rssItem;
		private final ListViewContext<T> lvContext;
		private NewsLinkClickListener(RssItem rssItem, ListViewContext<T> lvContext) {
			this.rssItem = rssItem;
			this.lvContext = lvContext;
		}
		@Override
		public void onClick(View v) {
			// YouTube items open the video screen with their link; all others open the web screen
			// with the whole item.
			if (rssItem.getNewsType() == NewsType.YOUTUBE ) {
				ScreenNavigator.navigateToYoutubeVideoActivity(rssItem.getLink(), 
						lvContext.getContext());
			} else {
				ScreenNavigator.navigateToWebActivity(rssItem, lvContext.getContext());	
			}
		}
	}
}
