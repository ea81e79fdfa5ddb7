/*
 * Fragment form of the product detail page, and only valid when it is attached to
 * ProductDetailActivity. In onCreate it reads the Product and user id from the host's intent, and
 * it inflates the detail layout. Once the view exists, it points its MyWebView at the host and a
 * LoadingLayout, then loads the product URL, adding the uid parameter only for a nonzero user id.
 */
package com.rensavio.laowa.model.product.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rensavio.laowa.R;
import com.rensavio.laowa.model.product.activity.ProductDetailActivity;
import com.rensavio.laowa.model.product.bean.Product;
import com.rensavio.laowa.util.AppConstants;
import com.rensavio.laowa.util.IntentKeys;
import com.rensavio.laowa.util.LaowaLog;
import com.rensavio.laowa.util.fragment.CommonFragment;
import com.rensavio.laowa.util.view.LoadingLayout;
import com.rensavio.laowa.util.view.MyWebView;

public class ProductDetailFragment extends CommonFragment {

	private Product product;
	private ProductDetailActivity activity;
	private MyWebView webView;
	private int userId;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// This cast throws ClassCastException if any other activity hosts the fragment.
		this.activity = (ProductDetailActivity) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onAttach runs before onCreate, so activity is already set when the intent is read.
		product = (Product) this.activity.getIntent().getSerializableExtra(IntentKeys.EXTRA_PRODUCT);
		userId = this.activity.getIntent().getIntExtra(IntentKeys.EXTRA_USER_ID, 0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_product_detail, container,
				false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews(view);
	}

	private void initViews(View view) {
		setTitleText(R.string.product_detail_title);
		setBackButton(AppConstants.CURRENT_INDEX);
		webView = (MyWebView) view.findViewById(R.id.pro_detail_web);
		webView.setActivity(activity);
		LoadingLayout loadingLayout = (LoadingLayout) view.findViewById(R.id.loading_layout);
		LaowaLog.logError("dbg", loadingLayout == null? "false" : "true");
		webView.setmLoadingLayout(loadingLayout);
		// 0 is the intent default, used when no user is stored, so in that case the bare URL loads
		// without a uid.
		if (userId != 0)
			webView.loadUrl(product.getmUrl() + "&uid=" + userId);
		else
			webView.loadUrl(product.getmUrl());
	}

	@Override
	public void loadData() {

	}
}
