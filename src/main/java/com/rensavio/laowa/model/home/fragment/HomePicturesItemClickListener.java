/*
 * Opens the image scale screen for a tapped picture, passing only the picture's id as an extra.
 */
package com.rensavio.laowa.model.home.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.rensavio.laowa.model.home.bean.HomePicture;
import com.rensavio.laowa.scale.ImageScaleActivity;
import com.rensavio.laowa.util.IntentKeys;

class HomePicturesItemClickListener implements AdapterView.OnItemClickListener {

	final HomePicturesFragment fragment;
	
	HomePicturesItemClickListener(HomePicturesFragment homePicturesFragment) {
		this.fragment = homePicturesFragment;
	}
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		// The cast assumes the list adapter holds HomePicture items.
		HomePicture picture = (HomePicture) adapterView.getAdapter().getItem(position);
		Intent intent = new Intent(fragment.activity, ImageScaleActivity.class);
		intent.putExtra(IntentKeys.EXTRA_PHOTO_ID, picture.getId());
		// Started through the fragment's activity field rather than the fragment itself.
		fragment.activity.startActivity(intent);
	}
}
