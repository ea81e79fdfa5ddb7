/*
 * Shows the about screen as four tabs whose contents come from server articles. On creation it
 * starts a POST request, and ArticleListParser turns the response into AboutType entries.
 * AboutUsResponseListener stores those entries in articles and then calls setupTabs. setupTabs
 * looks up each tab's article id by title and hands it to that tab's fragment in a Bundle.
 * setupTabs uses the views found by bindViews in onViewCreated, so the view must exist before the
 * response is handled.
 */
package com.rensavio.laowa.model.about.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rensavio.laowa.R;
import com.rensavio.laowa.model.about.activity.AboutUsActivity;
import com.rensavio.laowa.model.about.parser.ArticleListParser;
import com.rensavio.laowa.model.about.type.AboutType;
import com.rensavio.laowa.net.HttpRequest;
import com.rensavio.laowa.net.RequestManager;
import com.rensavio.laowa.net.UrlBuilder;
import com.rensavio.laowa.util.LaowaLog;
import com.rensavio.laowa.util.fragment.CommonFragment;
import com.rensavio.laowa.util.tab.ScrollingTabView;
import com.rensavio.laowa.util.tab.TabAdapter;
import com.rensavio.laowa.util.tab.TabHelper;
import com.android.volley.Response;

import java.util.ArrayList;

/**
 * 关于我们画面用Fragment
 */
public class AboutUsFragment extends CommonFragment {
	
	private View rootView;
	private ViewPager viewPager;
	private ScrollingTabView tabContainer;
	private TabAdapter tabAdapter;
	private TabHelper tabHelper;
	private TextView titleView;
	
	// 栏目标题（与服务器返回的文章标题对应）
	private String[] tabTitles = {
					"\u957f\u5e9a\u5149\u5b66",
					"\u8054\u7cfb\u6211\u4eec",
					"\u62db\u8058\u4fe1\u606f",
					"\u7ecf\u9500\u5546\u67e5\u8be2"
			};
	
	/**
	 * Set in onAttach. Because of the cast there, this fragment can only be attached to an
	 * AboutUsActivity; any other host throws ClassCastException.
	 */
	AboutUsActivity activity;
	/**
	 * Starts empty, so getArticleIdByTitle returns null until AboutUsResponseListener replaces the
	 * whole list with the parsed response.
	 */
	ArrayList<AboutType> articles = new ArrayList<AboutType>();

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = (AboutUsActivity)activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_aboutus, container, false);
		return rootView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Loading starts here, before onCreateView has built any view. The tabs are only built
		// later, when the response arrives.
		super.onCreate(savedInstanceState);
		// 画面表示时，加载数据
		startLoading(this);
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
		bindViews();
	}

	/**
	 * Reads from rootView, which onCreateView set. The header title view found here is also handed
	 * to TabAdapter in setupTabs.
	 */
	private void bindViews() {
		titleView = (TextView)rootView.findViewById(R.id.header_title);
		tabContainer = (ScrollingTabView) rootView.findViewById(R.id.about_tab_container);
		viewPager = (ViewPager) rootView.findViewById(R.id.about_viewpager);
	}

	/**
	 * Builds a POST request to the category endpoint and names ArticleListParser so the body
	 * becomes a list of AboutType. It sends the request with listeners bound to this fragment. The
	 * request uses the activity field as its context, so onAttach must already have run.
	 */
	@Override
	public void loadData() {
		HttpRequest request = new HttpRequest();
		UrlBuilder builder = new UrlBuilder();
		builder.setBaseUrl("http://app.shop.example/shop/mobile/index.php?m=default&c=appuser&a=category");
		request.setUrlBuilder(builder);
		request.usePost();
		request.setParserName(ArticleListParser.class.getName());
		RequestManager.sendRequest(activity, createSuccessListener(), createErrorListener(), request);
		
	}

	private Response.Listener<Object> createSuccessListener() {
		return new AboutUsResponseListener(this);
	}

	private Response.ErrorListener createErrorListener() {
		return new AboutUsErrorListener(this);
	}

	/**
	 * Finds an id by building a probe that holds only the title and searching with contains and
	 * indexOf. This works because AboutType.equals compares trimmed titles only; for example, a
	 * server title with a trailing space still matches the tab title. With duplicate titles the
	 * first match wins, and no match returns null. A matched entry whose id is null yields the
	 * text "null" because of the + "" concatenation.
	 */
	private String getArticleIdByTitle(String name) {
		LaowaLog.logError("about","about name is -=-="+name);
		String id = null;
		AboutType type = new AboutType();
		type.setTitle(name);
		if (articles.contains(type)){
			id = articles.get(articles.indexOf(type)).getArticleId()+"";
			LaowaLog.logError("about",id);
		}
		return id;
	}
	
	/**
	 * Called by AboutUsResponseListener once articles is filled, and builds a new TabHelper and
	 * TabAdapter on each call. It adds four tabs in a fixed order, each Bundle keyed by the tab's
	 * index as a string, "0" to "3". CompanyFragment, OfferMessageFragment and SearchFragment read
	 * keys "0", "2" and "3" in their onResume.
	 */
	final void setupTabs() {
		tabHelper = new TabHelper(activity, tabContainer);
		tabAdapter = new TabAdapter(activity, viewPager, tabHelper, titleView, 0);
		
		// 公司介绍
		Bundle bundleCompany = new Bundle();
		// When no article title matches, null is stored here, and the child fragment then reads
		// null for this key.
		bundleCompany.putString("0",getArticleIdByTitle(tabTitles[0]));
		tabAdapter.addTab(tabHelper.newTab()
									   .setCustomView(LayoutInflater.from(activity).inflate(R.layout.tab_about_company, null))
									   .setBackgroundResource(R.drawable.eden_tab),
						  CompanyFragment.class,
						  bundleCompany);
		
		// 联系我们
		Bundle bundleContact = new Bundle();
		bundleContact.putString("1",getArticleIdByTitle(tabTitles[1]));
		tabAdapter.addTab(tabHelper.newTab()
									   .setCustomView(LayoutInflater.from(activity).inflate(R.layout.tab_about_contact, null))
									   .setBackgroundResource(R.drawable.eden_tab),
						  ContactUsFragment.class,
						  bundleContact);

		// 招聘信息
		Bundle bundleOffer = new Bundle();
		bundleOffer.putString("2",getArticleIdByTitle(tabTitles[2]));
		tabAdapter.addTab(tabHelper.newTab()
									   .setCustomView(LayoutInflater.from(activity).inflate(R.layout.tab_about_message, null))
									   .setBackgroundResource(R.drawable.eden_tab),
						  OfferMessageFragment.class,
						  bundleOffer);

		// 经销商查询
		Bundle bundleSearch = new Bundle();
		bundleSearch.putString("3",getArticleIdByTitle(tabTitles[3]));
		tabAdapter.addTab(tabHelper.newTab()
							  .setCustomView(LayoutInflater.from(activity).inflate(R.layout.tab_about_search, null))
							  .setBackgroundResource(R.drawable.eden_tab),
				 SearchFragment.class,
				 bundleSearch);

	}

}
