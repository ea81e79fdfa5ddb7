/*
 * Stores a successful pictures response on the fragment and posts status message 2307 plus
 * refreshWhat, doing nothing when the fragment has no activity or is detached.
 */
package com.rensavio.laowa.model.home.fragment;

import com.android.volley.Response;

import java.util.ArrayList;

class HomePicturesLoadListener implements Response.Listener<Object> {

	final HomePicturesFragment fragment;

	HomePicturesLoadListener(HomePicturesFragment homePicturesFragment) {
		this.fragment = homePicturesFragment;
	}

	@Override
	public void onResponse(Object response) {
		if (fragment.getActivity() == null || fragment.isDetached())
			return;
		// The list must be stored before refreshWhat is sent, since the handler reads it.
		fragment.pictures = (ArrayList) response;
		// Each remove-then-send pair keeps a single pending copy of that message.
		fragment.statusHandler.removeMessages(2307);
		fragment.statusHandler.sendEmptyMessage(2307);
		fragment.handler.removeMessages(HomePicturesFragment.refreshWhat);
		fragment.handler.sendEmptyMessage(HomePicturesFragment.refreshWhat);
	}
}
