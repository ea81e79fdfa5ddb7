/*
 * Reacts to refreshWhat by showing the list view and hiding the empty view, then hands pictures to
 * the adapter or calls showEmptyView when the list is empty.
 */
package com.rensavio.laowa.model.home.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Shows the picture list on the main thread when message refreshWhat arrives.
 */
class HomePicturesFragmentHandler extends Handler {
	
	final HomePicturesFragment fragment;
	HomePicturesFragmentHandler(HomePicturesFragment homePicturesFragment) {
		this.fragment = homePicturesFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case HomePicturesFragment.refreshWhat:
			fragment.listView.setVisibility(View.VISIBLE);
			fragment.emptyView.setVisibility(View.GONE);
			// No null check here, so pictures must already be set when refreshWhat arrives.
			if (fragment.pictures.size() > 0) {
				fragment.adapter.setPictures(fragment.pictures);
			} else
				fragment.showEmptyView();
			break;
		default:
			break;
		}
	}
}
