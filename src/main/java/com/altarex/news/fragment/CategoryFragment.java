/*
 * Shows the categories of the current news site as a tappable list, with the site name as a
 * heading. After the view is inflated, onViewCreated adds the ad and builds the list, unless the
 * activity reports a crash start. updateDisplay reads the current site from NewsConfiguration,
 * styles the title with the activity's font and size, and binds the categories plus an ad entry to
 * the list. A tap hands the chosen category to the host activity, which must implement
 * OnNextScreenListener.
 */
package com.altarex.news.fragment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.altarex.news.R;
import com.altarex.news.ad.AdNewsCategory;
import com.altarex.news.base.BaseFragement;
import com.altarex.news.config.NewsCategory;
import com.altarex.news.config.NewsConfiguration;
import com.altarex.news.config.NewsSite;
import com.altarex.news.listener.OnNextScreenListener;
import com.yottabrain.commons.ad.AdUtil;
import com.yottabrain.commons.config.Font;
import com.yottabrain.commons.list.CustomFontListAdapter;
import com.yottabrain.commons.list.ListViewContext;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends BaseFragement {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        super.onCreateView(inflater, parent, savedInstanceState);
        return inflater.inflate(R.layout.fragment2_category, parent, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On a crash start, neither the ad nor the list is set up, so the screen stays empty.
        if (!baseActivity.isCrashStart()) {
            includeAd();
            updateDisplay();
        }
    }

    /**
     * Relies on getView(), so it can only run once the view exists; it rebuilds the title and
     * adapter from scratch each time it is called.
     */
    public void updateDisplay() {
        NewsSite newsSite = NewsConfiguration.getInstance(getActivity()).NEWS_MASTER.getCurrentContext().getNewsSite(getActivity());
        List<NewsCategory> selectedCategories = newsSite.getNewsCategories();
        Font font = baseActivity.getFont();
        int fontSize = baseActivity.getFontSize();
        // set the newspaper title
        TextView tv = getView().findViewById(R.id.categoryTitle);
        tv.setText(baseActivity.changeCharset(newsSite.getName()));
        tv.setTypeface(font.getTypeface());
        tv.setTextSize(fontSize);
        tv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

        // The copy lets AdUtil add its ad entry without changing the site's own category list.
        List<NewsCategory> listData = new ArrayList<NewsCategory>(selectedCategories);
        AdUtil.addInterstitialActivity(listData, new AdNewsCategory(getActivity()));

        ListViewContext<NewsCategory> context = new ListViewContext<NewsCategory>(getActivity());
        context.setTextViewFont(font);
        context.setTextViewFontSize(fontSize);
        context.setTextViewGravity(Gravity.CENTER);
        context.setTextViewBgColor(Color.WHITE);
        context.setTextViewTextColor(ColorStateList.valueOf(0xFF003366));
        CustomFontListAdapter<NewsCategory> adapter = new CustomFontListAdapter<NewsCategory>(context, listData);

        ListView itemlist = getView().findViewById(R.id.categoryList);
        itemlist.setAdapter(adapter);
        itemlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                final NewsCategory category = (NewsCategory) parent
                        .getItemAtPosition(position);
                ((OnNextScreenListener) getActivity()).onNextScreen(category);
            }
        });
        // Scrolls back to the top every time the display is rebuilt.
        itemlist.setSelection(0);

    }

    @Override
    protected ViewGroup getLayout() {
        return getView().findViewById(R.id.category_list_layout);
    }

}
