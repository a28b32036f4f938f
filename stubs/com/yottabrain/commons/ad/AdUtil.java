// A small stand-in for the maker's commons library (com.yottabrain.commons), not the real one.
package com.yottabrain.commons.ad;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Ad hooks without any ad network: a plain banner view and a placeholder interstitial screen.
 */
public class AdUtil {

    /**
     * Appends the ad row to the list.
     */
    public static <T> void addInterstitialActivity(List<T> list, T item) {
        list.add(item);
    }

    public static Intent getInterstitialActivity(Context context) {
        return new Intent(context, InterstitialActivity.class);
    }

    public static void addBanner(Context context, ViewGroup layout) {
        if (layout == null) {
            return;
        }
        TextView banner = new TextView(context);
        banner.setText("Advertisement");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.DKGRAY);
        banner.setBackgroundColor(Color.LTGRAY);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        banner.setPadding(pad, pad, pad, pad);
        layout.addView(banner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
