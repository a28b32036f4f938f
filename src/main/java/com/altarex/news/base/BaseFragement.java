package com.altarex.news.base;

import android.app.Fragment;
import android.content.Context;
import android.view.ViewGroup;

import com.yottabrain.commons.ad.AdUtil;

/**
 * Base of the list fragments: keeps the BaseActivity it is attached to and shows the ad in the
 * layout each fragment gives.
 */
public abstract class BaseFragement extends Fragment {
	protected BaseActivity baseActivity;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		baseActivity = (BaseActivity) context;
	}

	protected abstract ViewGroup getLayout();

	public void includeAd() {
		AdUtil.addBanner(baseActivity, getLayout());
	}
}
