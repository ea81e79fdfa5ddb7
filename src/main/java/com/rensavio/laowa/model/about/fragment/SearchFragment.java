/*
 * Shows the dealer-search page in a WebView. onResume takes the article id from argument key "3",
 * or "10" when there are no arguments. It then either redisplays html or starts a request handled
 * by SearchResponseListener and SearchErrorListener. The request is built in the same way as the
 * other detail tabs.
 */
package com.rensavio.laowa.model.about.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.rensavio.laowa.R;
import com.rensavio.laowa.net.HttpRequest;
import com.rensavio.laowa.net.RequestManager;
import com.rensavio.laowa.net.UrlBuilder;
import com.rensavio.laowa.parser.JsonResultParser;
import com.rensavio.laowa.util.LaowaLog;
import com.rensavio.laowa.util.fragment.CommonFragment;
import com.android.volley.Response;

/**
 * 经销商查询画面
 */
public class SearchFragment extends CommonFragment {

	WebView webView;
	/**
	 * Package-visible. When non-null, onResume displays this text instead of sending a request.
	 */
	String html = null;
	private String articleId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View fragmentView = inflater.inflate(R.layout.fragment_about_search_web, container, false);
		return fragmentView;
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
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		bindViews(view);
	}

	private void bindViews(View view) {
		webView = (WebView) view.findViewById(R.id.about_search_web);

	}

	@Override
	public void loadData() {

		// Sends articleId as the articleid parameter, so onResume must assign articleId before
		// loading starts. JsonResultParser is named as the response parser.
		HttpRequest request = new HttpRequest();
		UrlBuilder builder = new UrlBuilder();
		builder.setBaseUrl("http://app.shop.example/shop/mobile/index.php?m=default&c=appuser&a=xiang");
		builder.addKey("articleid").addValue(articleId);
		request.setUrlBuilder(builder);
		request.usePost();
		request.setParserName(JsonResultParser.class.getName());
		RequestManager.sendRequest(getActivity(), createSuccessListener(), createErrorListener(), request);
	}

	private Response.Listener<Object> createSuccessListener() {
		return new SearchResponseListener(this);
	}

	private Response.ErrorListener createErrorListener() {
		return new SearchErrorListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();

		Bundle args = getArguments();
		if (args != null){
			LaowaLog.logError("about",args.toString());
			// If the arguments exist but lack key "3", or AboutUsFragment stored null there,
			// articleId becomes null.
			articleId =args.getString("3");
		}else{
			articleId ="10";
		}
		// articleId is already assigned at this point, which matters because loadData reads it.
		if (html != null) {
			webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
		} else {
			// 画面表示时，加载数据
			startLoading(this);
		}
	}
}
