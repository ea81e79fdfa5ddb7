/*
 * Shows one web page in a MyWebView, taking its address and title from the host activity's intent
 * extras. The extras are read in onCreate, after onAttach has stored the activity, and used in
 * onViewCreated to set the title and load the page. loadData does nothing, since the page is
 * loaded straight into the web view.
 */
package com.rensavio.laowa.model.pcenter.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rensavio.laowa.R;
import com.rensavio.laowa.model.pcenter.activity.PcenterWebActivity;
import com.rensavio.laowa.util.AppConstants;
import com.rensavio.laowa.util.IntentKeys;
import com.rensavio.laowa.util.fragment.CommonFragment;
import com.rensavio.laowa.util.view.MyWebView;

public class PcenterWebFragment extends CommonFragment {

	PcenterWebActivity activity;
	private String url, title;
	MyWebView webView;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast requires PcenterWebActivity as host, which also supplies the intent read in
		// onCreate.
		this.activity = (PcenterWebActivity) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		url = activity.getIntent().getStringExtra(IntentKeys.EXTRA_URL);
		title = activity.getIntent().getStringExtra(IntentKeys.EXTRA_TITLE);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater
				.inflate(R.layout.fragment_product_detail, container, false);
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
		initWebView(view);
	}

	private void initWebView(View view) {
		setTitleText(title);
		// Back goes through PcenterWebBackClickListener instead of the plain back button.
		setLeftButton(AppConstants.CURRENT_INDEX, new PcenterWebBackClickListener(this));
		webView = (MyWebView) view.findViewById(R.id.pro_detail_web);
		// The view is given the activity before loadUrl is called.
		webView.setActivity(activity);
		webView.loadUrl(url);
	}

	@Override
	public void loadData() {
	}
}
