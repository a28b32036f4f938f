/*
 * Small stand-in for the maker's commons library (com.yottabrain.commons), which no registry
 * serves; written from this project's callers, not the real library.
 */
package com.yottabrain.commons.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.yottabrain.commons.R;
import com.yottabrain.commons.ad.AdUtil;
import com.yottabrain.commons.config.Configuration;
import com.yottabrain.commons.config.Font;
import com.yottabrain.commons.util.DialogUtil;

/**
 * Menu handling and the font and font size of each screen, kept in preferences under the
 * screen's name.
 */
public abstract class BaseActivity extends Activity {
	private static final int FONT_SIZE_STEP = 2;

	private Font[] fonts;

	/**
	 * Redraws the screen, as after a font change.
	 */
	protected abstract void updateDisplay();

	/**
	 * The screen's name, under which its font and size are kept.
	 */
	protected abstract String getScreen();

	/**
	 * The layout that takes the ad banner; none by default.
	 */
	protected ViewGroup getLayout() {
		return null;
	}

	protected int getDefaultFontSize(String key) {
		return 0;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return onMenuClick(item.getItemId()) || super.onOptionsItemSelected(item);
	}

	/**
	 * Handles the common menu ids and tells whether it did.
	 */
	public boolean onMenuClick(int id) {
		if (id == R.id.menu_increase_font) {
			setFontSize(getFontSize() + FONT_SIZE_STEP);
		} else if (id == R.id.menu_decrease_font) {
			setFontSize(getFontSize() - FONT_SIZE_STEP);
		} else if (id == R.id.menu_change_font) {
			getDisplayPreferences().edit().putInt("font_" + getScreen(), (getFontIndex() + 1) % getFonts().length).apply();
			updateDisplay();
		} else if (id == R.id.menu_feedback) {
			Intent feedback = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
			feedback.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " feedback");
			startActivity(Intent.createChooser(feedback, getString(R.string.menu_feedback)));
		} else if (id == R.id.menu_share_this_app) {
			DialogUtil.showShareDialog(this, getString(R.string.menu_share_app), getString(R.string.app_name),
					DialogUtil.getStoreUrl(getPackageName()));
		} else if (id == R.id.menu_rate_this_app) {
			DialogUtil.showAppStore(this, getPackageName());
		} else if (id == R.id.menu_about_app) {
			new AlertDialog.Builder(this).setTitle(R.string.menu_about_app)
					.setMessage(getString(R.string.app_name) + " " + getVersionName())
					.setPositiveButton(android.R.string.ok, null).show();
		} else {
			return false;
		}
		return true;
	}

	/**
	 * The system font, then each of the configuration's custom fonts.
	 */
	private Font[] getFonts() {
		if (fonts == null) {
			// The app's configuration class, as its NewsConfiguration names it.
			Font[] custom = Configuration.getInstance(this, "com.altarex.config.MasterConfiguration").getCustomFonts(this);
			fonts = new Font[custom.length + 1];
			fonts[0] = Font.SYSTEM;
			System.arraycopy(custom, 0, fonts, 1, custom.length);
		}
		return fonts;
	}

	private int getFontIndex() {
		return getDisplayPreferences().getInt("font_" + getScreen(), 0);
	}

	public Font getFont() {
		return getFonts()[getFontIndex() % getFonts().length];
	}

	public int getFontSize() {
		return getDisplayPreferences().getInt("fontSize_" + getScreen(), getDefaultFontSize(getScreen()));
	}

	private void setFontSize(int size) {
		getDisplayPreferences().edit().putInt("fontSize_" + getScreen(), size).apply();
		updateDisplay();
	}

	/**
	 * Every font the app gives is Unicode, so the text shows as it is.
	 */
	public String changeCharset(String text) {
		return text;
	}

	public void includeAd() {
		AdUtil.addBanner(this, getLayout());
	}

	private SharedPreferences getDisplayPreferences() {
		return getSharedPreferences("display", MODE_PRIVATE);
	}

	private String getVersionName() {
		try {
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
