/*
 * Full-screen image viewer. onCreate takes an item id from the saved state, or else from the
 * launching intent, and sends a request for that item's picture list; separate success and error
 * listener classes handle the reply with this activity. Once imagePaths holds paths, reloadGallery
 * makes one blank gallery entry per path and calls setupPager. setupPager wraps the paths in an
 * HTTP image resource, binds the bottom gallery and a PhotoPagerAdapter to the DragViewPager, and
 * sets up the page listener. Tapping a photo fades the mask layer in or out, and the id is saved
 * so a recreated activity asks again.
 */
package com.rensavio.laowa.scale;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.rensavio.laowa.R;
import com.rensavio.laowa.net.HttpRequest;
import com.rensavio.laowa.net.RequestManager;
import com.rensavio.laowa.net.UrlBuilder;
import com.rensavio.laowa.scale.resource.BaseImageResource;
import com.rensavio.laowa.scale.resource.ResourceType;
import com.rensavio.laowa.util.AppConstants;
import com.rensavio.laowa.util.AppUtils;
import com.rensavio.laowa.util.IntentKeys;
import com.android.volley.Response;

import java.util.ArrayList;
import java.util.List;

public class ImageScaleActivity extends FragmentActivity implements com.uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener {

	DragViewPager pager;

	private ImageView headerLeftButton;

	/**
	 * 遮罩层
	 */
	private View maskLayer;

	/**
	 * 底部底部Gallery
	 */
	Gallery gallery;
	GalleryAdapter galleryAdapter;
	private boolean galleryHidden = false;

	private BaseImageResource resource;

	private PhotoPagerAdapter photoAdapter;

	/**
	 * Package-visible; reloadGallery does nothing while this list is empty.
	 */
	ArrayList<String> imagePaths = new ArrayList<String>();

	private ArrayList<GalleryData> galleryItems = new ArrayList<GalleryData>();

	private RelativeLayout footer;

	/**
	 * Written to the saved state so a recreated activity can repeat the request for the same item.
	 */
	private String itemId = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_fullscreen);

		// A non-blank saved id wins; a blank or missing saved id falls back to the intent extra.
		if (savedInstanceState != null && !AppUtils.isBlank(savedInstanceState.getString(IntentKeys.EXTRA_PHOTO_ID))) {

			itemId = savedInstanceState.getString(IntentKeys.EXTRA_PHOTO_ID);

			if (!AppUtils.isBlank(itemId)) {
				requestImageList(itemId);
			}

		} else {
			itemId = getIntent().getStringExtra(IntentKeys.EXTRA_PHOTO_ID);

			if (!AppUtils.isBlank(itemId)) {
				requestImageList(itemId);
			}
		}
	}

	final void reloadGallery() {
		if (imagePaths != null && imagePaths.size() > 0) {
			int size = imagePaths.size();
			// Cleared first so repeated calls, as from onConfigurationChanged, don't pile up
			// entries; for example, 3 paths always give exactly 3 blank items.
			galleryItems.clear();
			for (int i = 0; i < size; i++) {
				galleryItems.add(new GalleryData("", ""));
			}
			setupPager(imagePaths);
		}
	}

	/**
	 * Looks up the views and builds new adapters on every call, so it can safely run again after a
	 * configuration change.
	 */
	private void setupPager(List<?> paths) {

		ResourceType type = ResourceType.RES_HTTP;

		resource = com.rensavio.laowa.scale.resource.ImageResourceFactory.getInstance(this).createResource(type, paths);

		gallery = (Gallery) findViewById(R.id.gallery_bottom);
		maskLayer = findViewById(R.id.pager_mask_layer);

		headerLeftButton = (ImageView) findViewById(R.id.iv_pager_header_left);
		headerLeftButton.setOnClickListener(new HeaderLeftClickListener(this));

		footer = (RelativeLayout) findViewById(R.id.pager_footer);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) footer.getLayoutParams();
		// Footer and gallery each get a fifth of the screen height; for example, 1920 gives 384.
		params.height = AppConstants.SCREEN_HEIGHT / 5;
		Log.d("height", params.height + "");
		footer.setLayoutParams(params);

		pager = (DragViewPager) findViewById(R.id.pager);

		// 设定适配器
		galleryAdapter = new GalleryAdapter(this, galleryItems, pager);

		// When hidden, the gallery gets neither an adapter nor a selection listener.
		if (galleryHidden || galleryItems == null) {
			footer.setVisibility(View.GONE);
		}
		else {
			footer.setVisibility(View.VISIBLE);

			gallery.getLayoutParams().height = AppConstants.SCREEN_HEIGHT / 5;
			gallery.setAdapter(galleryAdapter);

			gallery.setOnItemSelectedListener(new GalleryItemSelectedListener(this));
		}

		maskLayer.setVisibility(View.VISIBLE);
		photoAdapter = new PhotoPagerAdapter(getSupportFragmentManager(), resource);
		photoAdapter.setTapListener(this);
		// The adapter has to be in place before onConfigurationChanged calls setCurrentItem.
		pager.setAdapter(photoAdapter);

		// Keeps four pages on each side of the current one alive, so up to nine page fragments can
		// exist at once.
		pager.setOffscreenPageLimit(4);

		// Set after the adapter; DragViewPager wraps this listener so PhotoPagerAdapter also
		// receives onPageSelected.
		pager.setOnPageChangeListener(new PhotoPageChangeListener(this));
	}

	@Override
	public void onPhotoTap(View view, float x, float y) {
		// isShown is also false when an ancestor is hidden, and in that case the mask is made
		// visible.
		if (maskLayer.isShown()) {
			maskLayer.setVisibility(View.INVISIBLE);
			maskLayer.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
		} else {
			maskLayer.setVisibility(View.VISIBLE);
			maskLayer.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	private void requestImageList(String id) {

		HttpRequest request = new HttpRequest();
		UrlBuilder urlBuilder = new UrlBuilder();
		urlBuilder.setBaseUrl("http://api.example/shop/mobile/index.php?m=default&c=appuser&a=piclist");
		urlBuilder.addKey("id").addValue(id);
		request.setUrlBuilder(urlBuilder);
		request.setParserName(com.rensavio.laowa.model.home.parser.PicListParser.class.getName());

		/**
		 * 发送请求获取数据
		 */
		RequestManager.sendRequest(ImageScaleActivity.this, createSuccessListener(), createErrorListener(), request);
	}

	private Response.Listener<Object> createSuccessListener() {
		return new PicListResponseListener(this);
	}

	private Response.ErrorListener createErrorListener() {
		return new PicListErrorListener(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// itemId may be null if neither the saved state nor the intent supplied one.
		outState.putString(IntentKeys.EXTRA_PHOTO_ID, itemId);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// Rebuilds the pager and gallery from the paths already loaded, without a new request, and
		// returns to the page shown before.
		int current = pager != null ? pager.getCurrentItem() : 0;
		reloadGallery();
		// pager stays null until setupPager has run, so before the list arrives nothing is
		// rebuilt.
		if (pager != null) {
			pager.setCurrentItem(current, false);
		}

	}
}
