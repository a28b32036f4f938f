/*
 * Builds the first screen, a list of every news site from NewsConfiguration, and hands the tapped
 * site to the host activity through OnNextScreenListener. Unlike the category screen, it always
 * adds the ad and the list, with no crash-start check. updateDisplay copies the sites, adds an ad
 * entry, styles the rows with the activity's font, and asks AppRater to show its prompt.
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

import com.altarex.news.R;
import com.altarex.news.ad.AdNewsSite;
import com.altarex.news.base.BaseFragement;
import com.altarex.news.config.NewsConfiguration;
import com.altarex.news.config.NewsSite;
import com.altarex.news.listener.OnNextScreenListener;
import com.yottabrain.commons.ad.AdUtil;
import com.yottabrain.commons.apprater.AppRater;
import com.yottabrain.commons.list.CustomFontListAdapter;
import com.yottabrain.commons.list.ListViewContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists all available news sites.
 */
public class SiteFragment extends BaseFragement {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        super.onCreateView(inflater, parent, savedInstanceState);
        return inflater.inflate(R.layout.fragment1_sites, parent, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        includeAd();
        updateDisplay();
    }

    public void updateDisplay() {
        List<NewsSite> newsSites = NewsConfiguration.getInstance(getActivity()).NEWS_MASTER.getNewsSites();
        // Copied so that the ad entry inserted by AdUtil does not change the site list held by
        // NewsConfiguration.
        List<NewsSite> listData = new ArrayList<NewsSite>(newsSites);
        AdUtil.addInterstitialActivity(listData, new AdNewsSite(getActivity()));

        ListViewContext<NewsSite> context = new ListViewContext<NewsSite>(getActivity());
        context.setTextViewFont(baseActivity.getFont());
        context.setTextViewFontSize(baseActivity.getFontSize());
        context.setTextViewGravity(Gravity.CENTER);
        context.setTextViewBgColor(Color.WHITE);
        context.setTextViewTextColor(ColorStateList.valueOf(0xFF003366));
        CustomFontListAdapter<NewsSite> adapter = new CustomFontListAdapter<NewsSite>(context, listData);

        ListView itemlist = getView().findViewById(R.id.paper_list);
        itemlist.setAdapter(adapter);

        itemlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                NewsSite newsSite = (NewsSite) parent.getItemAtPosition(position);
                // open the selected site
                ((OnNextScreenListener) getActivity()).onNextScreen(newsSite);
            }
        });

        itemlist.setSelection(0);

        // show the app rater prompt
        AppRater.show(getActivity());
    }


    @Override
    protected ViewGroup getLayout() {
        return getView().findViewById(R.id.site_list_layout);
    }

}
