/*
 * Handles both home requests with one listener: after reporting success via status message 2307,
 * it checks the response type, stores banners or products on the fragment, and posts the matching
 * what to its handler.
 */
package com.rensavio.laowa.model.home.fragment;

import com.rensavio.laowa.model.home.bean.HomeBannerData;
import com.rensavio.laowa.model.home.bean.HomeProductData;
import com.android.volley.Response;

class HomeFragmentLoadListener implements Response.Listener<Object> {

	final HomeFragment fragment;
	
	HomeFragmentLoadListener(HomeFragment homeFragment) {
		this.fragment = homeFragment;
	}
	
	@Override
	public void onResponse(Object response) {
		if (fragment.getActivity() == null || fragment.isDetached())
			return;
		fragment.statusHandler.removeMessages(2307);
		fragment.statusHandler.sendEmptyMessage(2307);
		// Any other response type still triggers 2307 but stores nothing and posts no build
		// message.
		if (response instanceof HomeBannerData) {
			fragment.banners = ((HomeBannerData)response).getBanners();
			fragment.handler.removeMessages(HomeFragment.bannerRequestWhat);
			fragment.handler.sendEmptyMessage(HomeFragment.bannerRequestWhat);
		} else if (response instanceof HomeProductData) {
			fragment.products = ((HomeProductData)response).getProducts();
			fragment.handler.removeMessages(HomeFragment.productRequestWhat);
			fragment.handler.sendEmptyMessage(HomeFragment.productRequestWhat);
		}
	}

}
