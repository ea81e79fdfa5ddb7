package com.rensavio.laowa.model.home.fragment;

import android.os.Handler;
import android.os.Message;

/**
 * Builds the home banner and product views on the main thread once their data has arrived.
 */
class HomeFragmentHandler extends Handler {

	final HomeFragment fragment;
	HomeFragmentHandler(HomeFragment homeFragment) {
		this.fragment = homeFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// 加载banner
		case HomeFragment.bannerRequestWhat:
			// The banner message can be sent before banners are set; the null check skips building until
			// then.
			if (fragment.banners != null) {
				fragment.initBanner();
			}
			break;
		// 加载product
		case HomeFragment.productRequestWhat:
			if (fragment.products != null) {
				fragment.initProductGrid();
			}
			break;
		default:
			break;
		}
	}
}
