/*
 * Adds a navigation drawer, the options menu and default font sizes on top of the commons
 * BaseActivity. A subclass calls addDrawer with its own items; the drawer lists them first, then a
 * header and eight settings entries. Clicks on settings entries go to onMenuClick with their menu
 * id, and every other click goes to the overridable onDrawerClick. isCrashStart lets a subclass
 * stop early when the shared NewsContext flags a crash start.
 */
package com.altarex.news.base;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.altarex.news.R;
import com.altarex.news.config.NewsConfiguration;
import com.altarex.news.config.NewsContext;
import com.altarex.news.pref.Preferences;
import com.altarex.news.util.Const;
import com.yottabrain.commons.analytics.Analytics;
import com.yottabrain.commons.list.CustomFontListAdapter;
import com.yottabrain.commons.list.ListViewContext;
import com.yottabrain.commons.list.view.RowLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends com.yottabrain.commons.base.BaseActivity {
	public DrawerLayout mDrawerLayout;
	public ListView mDrawerList;
	/**
	 * Set in addDrawer, as are the two public drawer fields; until then onOptionsItemSelected
	 * skips the toggle and defers to the superclass.
	 */
	private ActionBarDrawerToggle mDrawerToggle;
	
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		
	    MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.menu, menu);
	    return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Pass the event to ActionBarDrawerToggle, if it returns
	    // true, then it has handled the app icon touch event
	    if (mDrawerToggle != null && mDrawerToggle.onOptionsItemSelected(item)) {
	      return true;
	    }

	    return super.onOptionsItemSelected(item);
	}

	/**
	 * Settings is the only id handled here, and only when the superclass did not handle it; the
	 * method returns true in every case, so a caller cannot tell whether anything happened.
	 */
	public boolean onMenuClick(int id) {
		if (!super.onMenuClick(id)) {
			if (id == R.id.menu_settings) {
				showSettings();
			}
		}

		return true;
	}
	
	private void showSettings() {
        Intent settingsActivity = new Intent(getBaseContext(), Preferences.class);
        startActivity(settingsActivity);
        updateDisplay();
        Analytics.sendEvent(this, "Menu", "menu_settings", getScreen());
	}
	
	/**
	 * Maps a screen key to its default size: PAPER_SCREEN gives 45, CATEGORY_SCREEN 40,
	 * TITLE_SCREEN and DESCRIPTION_SCREEN keep 18, and any other key gets 0. key must not be null,
	 * because the first test calls key.equals on it.
	 */
	@Override
	protected int getDefaultFontSize(String key) {
		int size = 18;
		
		if (key.equals(Const.PAPER_SCREEN)) {
			size = 45;
		} else if (Const.CATEGORY_SCREEN.equals(key)) {
			size = 40;
		} else if (!Const.TITLE_SCREEN.equals(key) &&
					!Const.DESCRIPTION_SCREEN.equals(key)) {
			size = 0;
		}
		
		return size;
	}
	
	protected void addFragment(Fragment fragment) {
		// Insert the fragment by replacing any existing fragment
		FragmentManager fragmentManager = getFragmentManager();
		fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
	}

	protected <T> void addDrawer(final List<T> drawerItems) {
		addDrawer(drawerItems, null);
	}
	
	/**
	 * Requires drawer_layout and list_slidermenu in the current content view and an action bar,
	 * since getActionBar() is dereferenced. selected is looked up in drawerItems; because those
	 * items come first in the adapter list, that index is also the adapter position, e.g. the
	 * third caller item is position 2. A selected value not found in the list gives -1.
	 */
	protected <T> void addDrawer(final List<T> drawerItems, final Object selected) {
		mDrawerLayout = findViewById(R.id.drawer_layout);
		mDrawerList = findViewById(R.id.list_slidermenu);
		
		// Slide menu item click listener
	    class SlideMenuClickListener implements ListView.OnItemClickListener {
	        @Override
	        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	        	// Settings rows carry a menu id and go to onMenuClick; all other rows, caller
	        	// items included, go to onDrawerClick.
	        	Object item = parent.getItemAtPosition(position);
	        	if (item instanceof SettingsItem) {
	        		onMenuClick(((SettingsItem)item).menuId);
				} else {
					onDrawerClick(parent, view, position, id);
				}
	        	
	        	 // update selected item, then close the drawer
				mDrawerList.setItemChecked(position, true);
				mDrawerList.setSelection(position);
				mDrawerLayout.closeDrawer(mDrawerList);
	        }
	    }
	    
        mDrawerList.setOnItemClickListener(new SlideMenuClickListener());

    	// adding nav drawer items to array
        ArrayList<Object> navDrawerItems = new ArrayList<>();
        // Caller items must stay at the front so that indexOf on drawerItems matches the adapter
        // positions used at the end of this method.
        navDrawerItems.addAll(drawerItems);
        navDrawerItems.add(getDrawerHeader(getString(R.string.drawer_header_menu)));
        navDrawerItems.add(new SettingsItem(R.id.menu_settings, R.string.menu_settings));
        navDrawerItems.add(new SettingsItem(R.id.menu_increase_font, R.string.menu_increase_font));
        navDrawerItems.add(new SettingsItem(R.id.menu_decrease_font, R.string.menu_decrease_font));
        navDrawerItems.add(new SettingsItem(R.id.menu_change_font, R.string.menu_change_font));
        navDrawerItems.add(new SettingsItem(R.id.menu_feedback, R.string.menu_feedback));
        navDrawerItems.add(new SettingsItem(R.id.menu_share_this_app, R.string.menu_share_app));
        navDrawerItems.add(new SettingsItem(R.id.menu_rate_this_app, R.string.menu_rate_app));
        navDrawerItems.add(new SettingsItem(R.id.menu_about_app, R.string.menu_about_app));

        ListViewContext<Object> lvContext = new ListViewContext<>(this);
        lvContext.setTextViewFont(getFont());
        lvContext.setTextViewGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        lvContext.setRowLayout(new RowLayout<>(this, R.layout.drawer_list_item, R.id.drawerTitle));
        CustomFontListAdapter<Object> adapter = new CustomFontListAdapter<>(lvContext, navDrawerItems);
        mDrawerList.setAdapter(adapter);
        
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setHomeButtonEnabled(true);

      /*
       * If you want to open the drawer by swiping from the left-hand side, 
       * you can set the drawer listener to ActionBarDrawerToggle
       * as below
       */
      mDrawerToggle = new ActionBarDrawerToggle(
              this,
              mDrawerLayout,
              R.drawable.ic_navigation_drawer,
              R.string.app_name,
              R.string.app_name) {
          @Override
          public void onDrawerClosed(View view) {
              invalidateOptionsMenu(); 
          }

          @Override
          public void onDrawerOpened(View drawerView) {
              invalidateOptionsMenu();
          }
      };
      // syncState is posted so it runs on a later pass of the main thread, after addDrawer and the
      // rest of the current setup have returned.
      mDrawerLayout.post(new Runnable() {
          @Override
          public void run() {
              mDrawerToggle.syncState();
          }
      });
      
      mDrawerLayout.setDrawerListener(mDrawerToggle);

      // mark the selected item
      int selectedPosition = drawerItems.indexOf(selected);
      mDrawerList.setItemChecked(selectedPosition, true);
      mDrawerList.setSelection(selectedPosition);
	}
	
	/**
	 * Returns a disabled row centred on the given text, using the drawer_list_header layout.
	 */
	protected RowLayout<Object> getDrawerHeader(String text) {
		return new RowLayout<Object>(this, R.layout.drawer_list_header, R.id.drawerHeader)
				.setObject(text)
				.setTypeId(1)
				.setTextViewGravity(Gravity.CENTER)
				.setEnabled(false);
	}
	
	/**
	 * Empty hook for drawer clicks that are not settings entries; override it to react to the
	 * caller's own items. The row is still checked and the drawer closed afterwards.
	 */
	protected void onDrawerClick(AdapterView<?> parent, View view, int position, long id) {
		
	}
	
	/**
	 * Reads the crash-start flag from the shared NewsContext and finishes this activity when it is
	 * set. Callers should stop their own setup on true, since finish() does not end the current
	 * method. NewsContext.setNewsSite clears the flag.
	 */
	public boolean isCrashStart() {
		NewsContext newsContext = NewsConfiguration.getInstance(this).NEWS_MASTER.getCurrentContext();
		boolean isCrashStart = newsContext.isCrashStart();
		if (isCrashStart) {
			finish();
		}
		
		return isCrashStart;
	}
	
	/**
	 * An inner class so getString can resolve the label at construction. menuId holds a menu
	 * id for onMenuClick, not a string id.
	 */
	class SettingsItem {
		int menuId;
		String label;

		public SettingsItem(int id, int resId) {
			menuId = id;
			label = getString(resId);
		}
		
		@Override
		public String toString() {
			return label;
		}
	}
}
