/*
 * Robolectric tests of SiteActivity's menu and drawer. Font size and font changes redraw the site
 * list rows and persist into a new activity. Menu items start the feedback, share and rate Intents
 * and show the about dialog. The drawer starts with a disabled header row followed by settings
 * rows. The rate offer appears on the third launch and not again once accepted.
 */
package com.altarex.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.altarex.news.activity.SiteActivity;
import com.altarex.news.pref.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * Idling after setup lets posted work, such as the site list and dialogs, settle before the
	 * checks.
	 */
	private static SiteActivity start() {
		SiteActivity activity = Robolectric.buildActivity(SiteActivity.class).setup().get();
		TestSupport.idle();
		return activity;
	}

	private static TextView firstRow(SiteActivity activity) {
		ListView list = activity.findViewById(R.id.paper_list);
		// The row is rendered fresh through the adapter, so it shows the current size and
		// typeface, not a cached view.
		return (TextView) list.getAdapter().getView(0, null, list);
	}

	@Test
	public void fontSizeAndFontRedrawTheScreenAndPersist() {
		SiteActivity activity = start();
		float size = firstRow(activity).getTextSize();
		// One increase and two decreases leave the size one step below where it started.
		shadowOf(activity).clickMenuItem(R.id.menu_increase_font);
		assertTrue(firstRow(activity).getTextSize() > size);
		shadowOf(activity).clickMenuItem(R.id.menu_decrease_font);
		shadowOf(activity).clickMenuItem(R.id.menu_decrease_font);
		assertTrue(firstRow(activity).getTextSize() < size);

		assertEquals(Typeface.DEFAULT, firstRow(activity).getTypeface());
		shadowOf(activity).clickMenuItem(R.id.menu_change_font);
		assertNotEquals(Typeface.DEFAULT, firstRow(activity).getTypeface());

		// A new activity reads the stored settings, so size 43 and the changed font prove both
		// were saved.
		SiteActivity again = start();
		assertEquals(43, again.getFontSize());
		assertNotEquals(Typeface.DEFAULT, firstRow(again).getTypeface());
	}

	@Test
	public void menuStartsFeedbackShareRateAndAbout() {
		SiteActivity activity = start();
		shadowOf(activity).clickMenuItem(R.id.menu_feedback);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		// Feedback opens a chooser wrapping a SENDTO Intent.
		assertEquals(Intent.ACTION_SENDTO, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

		shadowOf(activity).clickMenuItem(R.id.menu_share_this_app);
		Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		// The share text carries the app's package name, and the rate Intent's address ends in id=
		// plus that name.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("com.altarex.news"));

		shadowOf(activity).clickMenuItem(R.id.menu_rate_this_app);
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertTrue(rate.getDataString().endsWith("id=com.altarex.news"));

		shadowOf(activity).clickMenuItem(R.id.menu_about_app);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void drawerHeaderIsALabelAndSettingsRowsActAsTheMenu() {
		SiteActivity activity = start();
		ListView drawer = activity.findViewById(R.id.list_slidermenu);
		ListAdapter rows = drawer.getAdapter();
		// Row 0 is a label that cannot be clicked. Clicks start from row 1.
		assertFalse(rows.isEnabled(0));
		assertEquals(activity.getString(R.string.drawer_header_menu), ((TextView) rows.getView(0, null, drawer)).getText().toString());

		// Row 1 opens Preferences, and row 2 changes the font size, which becomes 47 here.
		drawer.performItemClick(null, 1, 1);
		assertEquals(Preferences.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		drawer.performItemClick(null, 2, 2);
		assertEquals(47, activity.getFontSize());
	}

	@Test
	public void rateOfferComesOnTheThirdLaunchAndNotAgainOnceAnswered() {
		start();
		start();
		// The first two launches show no dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		SiteActivity third = start();
		AlertDialog offer = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(offer);
		// Accepting the offer starts a VIEW Intent.
		offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestSupport.idle();
		assertEquals(Intent.ACTION_VIEW, shadowOf(third).getNextStartedActivity().getAction());

		// Clearing the recorded dialog makes the null check on the fourth launch meaningful.
		ShadowAlertDialog.reset();
		start();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
