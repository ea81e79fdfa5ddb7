package com.rensavio.laowa.scale;

import com.android.volley.Response;

import java.util.ArrayList;

/**
 * Volley success callback for ImageScaleActivity; stores the image addresses, then builds the
 * pager and gallery.
 */
class PicListResponseListener implements Response.Listener<Object> {

	final ImageScaleActivity activity;

	PicListResponseListener(ImageScaleActivity imageScaleActivity) {
		this.activity = imageScaleActivity;
	}

	/**
	 * The response must be an ArrayList of String from the request's parser; any other type throws
	 * ClassCastException.
	 */
	@Override
	public void onResponse(Object response) {
		activity.imagePaths = (ArrayList<String>) response;
		activity.reloadGallery();
	}
}
