/*
 * Shows one product's page in a MyWebView. onCreate reads the Product and user id from the
 * launching intent, and initViews sets the header, wires the back icon to BackClickListener and
 * loads the product URL with a uid parameter. When a later activity returns result code 10008 and
 * a user is stored, the page reloads with that user's id.
 */
package com.rensavio.laowa.model.product.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rensavio.laowa.R;
import com.rensavio.laowa.model.pcenter.entity.User;
import com.rensavio.laowa.model.product.bean.Product;
import com.rensavio.laowa.model.product.fragment.ProductDetailFragment;
import com.rensavio.laowa.util.AppPreferences;
import com.rensavio.laowa.util.IntentKeys;
import com.rensavio.laowa.util.activities.BaseActivity;
import com.rensavio.laowa.util.view.MyWebView;
import com.umeng.analytics.MobclickAgent;

public class ProductDetailActivity extends BaseActivity {

	private Product product;
	/**
	 * Package-visible so that BackClickListener can walk its history.
	 */
	MyWebView webView;
	private int userId;
	private ProductDetailFragment detailFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_product_detail);
		product = (Product) getIntent().getSerializableExtra(
				IntentKeys.EXTRA_PRODUCT);
		// Defaults to 0 when the launcher added no user id, which ProductItemClickListener does
		// when no user is stored; the URL then carries uid=0.
		userId = getIntent().getIntExtra(IntentKeys.EXTRA_USER_ID, 0);
		initViews();
	}

	private void addDetailFragment() {
		detailFragment = (ProductDetailFragment) Fragment.instantiate(this,
				ProductDetailFragment.class.getName());
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		fragmentTransaction.add(android.R.id.content, detailFragment);
		fragmentTransaction.commit();
	}

	private void initViews() { 
		TextView titleText = (TextView) findViewById(R.id.header_title);
		titleText.setText(R.string.product_detail_title);
		ImageView back = (ImageView) findViewById(R.id.header_left_icon);
		back.setVisibility(View.VISIBLE);
		back.setOnClickListener(new BackClickListener(this));

		
		webView = (MyWebView) findViewById(R.id.pro_detail_web);
		webView.setActivity(this);
		// The user id is joined with an ampersand, so the product URL must already hold a query
		// string; for example, a URL ending in ?id=5 with user 42 loads ?id=5&uid=42.
		webView.loadUrl(product.getmUrl() + "&uid=" + userId);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the result code is checked; the request code is ignored.
		if (resultCode == 10008) {
			User user = AppPreferences.getInstance(this).loadUser();
			if (user != null) {
				userId = user.getId();
				webView.goBack();
				webView.loadUrl(product.getmUrl() + "&uid=" + userId);
			}
		}
	}
}
