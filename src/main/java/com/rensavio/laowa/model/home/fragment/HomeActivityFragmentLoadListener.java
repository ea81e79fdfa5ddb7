/*
 * Stores a successful load's response as the fragment's activities, then posts status message 2307
 * and refreshWhat; nothing happens once the fragment lacks an activity or is detached.
 */
package com.rensavio.laowa.model.home.fragment;

import com.android.volley.Response;

import java.util.ArrayList;

class HomeActivityFragmentLoadListener implements Response.Listener<Object> {

	final HomeActivityFragment fragment;

	HomeActivityFragmentLoadListener(HomeActivityFragment homeActivityFragment) {
		this.fragment = homeActivityFragment;
	}

	@Override
	public void onResponse(Object response) {
		if (fragment.getActivity() == null || fragment.isDetached())
			return;
		// Throws ClassCastException if the response is not an ArrayList.
		fragment.activities = (ArrayList) response;
		fragment.statusHandler.removeMessages(2307);
		fragment.statusHandler.sendEmptyMessage(2307);
		fragment.handler.removeMessages(HomeActivityFragment.refreshWhat);
		fragment.handler.sendEmptyMessage(HomeActivityFragment.refreshWhat);
	}

}
