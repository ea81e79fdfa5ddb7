/*
 * One page of the photo pager. newInstance puts the image resource and page position into the
 * arguments, onCreate reads them back, and onCreateView inflates a PhotoView with its progress
 * widgets. onCreateView then passes them, with this fragment's handler, to the resource to load
 * the image for that position. The tap listener is attached to the PhotoView so taps reach the
 * host, and resetZoom lets the adapter return a page to its normal scale.
 */
package com.rensavio.laowa.scale;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.rensavio.laowa.R;
import com.rensavio.laowa.scale.resource.BaseImageResource;
import com.uk.co.senab.photoview.PhotoView;

public class ImageScaleFragment extends Fragment {
	private static String TAG = ImageScaleFragment.class.getSimpleName();

	private int position;
	BaseImageResource resource;

	private com.uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener tapListener;
	ProgressBar progressBar;
	
	private LinearLayout loadingLayout;
	int unusedIndex;
	/**
	 * Given to displayImage in onCreateView and sent a delayed message from onDestroyView.
	 */
	public Handler handler = new ImageScaleHandler(this);

	public static ImageScaleFragment newInstance(BaseImageResource res,  com.uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener listener, int position) {
		ImageScaleFragment imageFragmentInstance = new ImageScaleFragment();

		Bundle args = new Bundle();
		// putSerializable requires the resource to be Serializable.
		args.putSerializable("resource", res);
		args.putInt("position", position);

		// The tap listener lives in a field, not the arguments; a fragment the system recreates
		// takes its host activity as the listener in onCreateView.
		imageFragmentInstance.setTapListener(listener);
		imageFragmentInstance.setArguments(args);

		return imageFragmentInstance;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onSaveInstanceState(savedInstanceState);

		Bundle arg = getArguments();
		if (arg != null) {
			// newInstance always sets these arguments, so onCreateView can rely on resource being
			// set.
			resource = (BaseImageResource) arg.getSerializable("resource");

			position = arg.getInt("position");
		}
	}

	@Override
	public void onDestroyView() {
		Message msg = new Message();
		msg.what = 3;
		// The message is handled 100 ms later, after super.onDestroyView has already run.
		handler.sendMessageDelayed(msg, 100l);
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		FrameLayout v = (FrameLayout) inflater.inflate(R.layout.photo_scale, container, false);

		loadingLayout = (LinearLayout) v.findViewById(R.id.loading_progress);
		progressBar = (ProgressBar) v.findViewById(R.id.img_progress);
		PhotoView iv = (PhotoView) v.findViewById(R.id.photoView);
		// Used only when no listener was set, for example on a fragment the system recreated; the
		// host activity is used if it implements the tap interface.
		if (tapListener == null && getActivity() instanceof com.uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener) {
			tapListener = (com.uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener) getActivity();
		}
		iv.setOnPhotoTapListener(tapListener);


		iv.setAllowScaleToImageSize(true);

		// Loading starts on each view creation, so a page rebuilt after leaving the offscreen
		// range loads its image again.
		resource.displayImage(getActivity(), iv, position, progressBar, handler, loadingLayout);
		Log.e(TAG, "addView>>" + iv.hashCode());
		return v;
	}

	public void setTapListener(com.uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener listener) {
		tapListener = listener;
	}

	/**
	 * If the image is zoomed into this method resets it back to 1.0 scale
	 */
	public void resetZoom() {
		View v = getView();
		if (v != null && v instanceof FrameLayout) {
			PhotoView mImage = (PhotoView) v.findViewById(R.id.photoView);

			// Turning zoom off and back on resets the view's scale; with no view yet, or a root
			// that is not a FrameLayout, nothing happens.
			mImage.setZoomable(false);
			mImage.setZoomable(true);
		}
	}


	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

}
