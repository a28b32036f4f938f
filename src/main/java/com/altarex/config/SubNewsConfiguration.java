/*
 * Extends the news configuration with three public date formats tied to the device's default
 * locale, and supplies two bundled font files as the custom fonts.
 */
package com.altarex.config;

import android.content.Context;

import com.altarex.news.config.NewsConfiguration;
import com.yottabrain.commons.config.Font;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class SubNewsConfiguration extends NewsConfiguration {

    /**
     * SimpleDateFormat is not thread-safe, so these shared instances should only be used from one
     * thread at a time.
     */
    public SimpleDateFormat VAARTHA = new SimpleDateFormat("EEEE, MMMM dd, yyyy hh:mm a", Locale.getDefault());
    public SimpleDateFormat VAARTHA2 = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
    public SimpleDateFormat ANDHRAPRABHA = new SimpleDateFormat("MMM dd yyyy hh:mma", Locale.getDefault());

    @Override
    public Font[] getCustomFonts(Context context) {
        return new Font[] {new Font(context, "fonts/sree-krushnadevaraya.ttf", true), new Font(context, "fonts/NTR.ttf", true)};
    }
}
