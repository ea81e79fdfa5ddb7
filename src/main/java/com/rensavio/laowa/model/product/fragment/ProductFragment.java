/*
 * Shows products in a grid. loadData sends the list request through RequestManager with
 * ProductListParser as its parser. ProductResponseListener stores the parsed list in products and
 * posts dataLoadedWhat to listHandler, and ProductHandler then binds the grid or shows the empty
 * text. ProductErrorListener handles failures. The fields are package-visible because these helper
 * classes read and write them directly.
 */
package com.rensavio.laowa.model.product.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.rensavio.laowa.R;
import com.rensavio.laowa.model.product.activity.ProductActivity;
import com.rensavio.laowa.model.product.adapter.ProductListAdapter;
import com.rensavio.laowa.model.product.bean.Product;
import com.rensavio.laowa.model.product.parser.ProductListParser;
import com.rensavio.laowa.net.HttpRequest;
import com.rensavio.laowa.net.RequestManager;
import com.rensavio.laowa.net.UrlBuilder;
import com.rensavio.laowa.util.fragment.CommonFragment;
import com.android.volley.Response;

import java.util.ArrayList;

public class ProductFragment extends CommonFragment {

	ProductActivity activity;
	GridView gridView;
	/**
	 * Starts empty, and the response listener replaces it wholesale rather than appending to it.
	 */
	ArrayList<Product> products = new ArrayList<Product>();
	TextView emptyText;
	private ProductListAdapter adapter;
	
	// message's what
	static final int dataLoadedWhat = 101;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = (ProductActivity) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startLoading(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_product, container, false);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews(view);
	}

	private void initViews(View view) {
		setTitleText(R.string.tab_product);
		gridView = (GridView) view.findViewById(R.id.product_list);
		emptyText = (TextView) view.findViewById(R.id.product_text);
	}

	@Override
	public void loadData() {
		HttpRequest request = new HttpRequest();
		UrlBuilder builder = new UrlBuilder();
		builder.setBaseUrl("http://shop.example/shop/mobile/index.php?m=default&c=index&a=index_goods&type=best&page=1");
		request.setUrlBuilder(builder);
		
		// The parser's output, an ArrayList of Product, is what ProductResponseListener casts the
		// response to.
		request.setParserName(ProductListParser.class.getName());
		RequestManager.sendRequest(
				activity, createSuccessListener(), createErrorListener(),
				request);
	}

	private Response.Listener<Object> createSuccessListener() {
		return new ProductResponseListener(this);
	}

	private Response.ErrorListener createErrorListener() {
		return new ProductErrorListener(this);
	}
	
	
	/**
	 * Each call builds a fresh adapter over the current products list and sets the item click
	 * handler that opens the detail page.
	 */
	final void bindList() {
		adapter = new ProductListAdapter(activity, products);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new ProductItemClickListener(this));
	}

	/**
	 * Hides the grid and shows the no-content text in its place.
	 */
	final void showEmptyState() {
		gridView.setVisibility(View.GONE);
		emptyText.setVisibility(View.VISIBLE);
		emptyText.setText(getResources().getString(
				R.string.product_no_content_text));
	}
	
	/**
	 * Built with the no-argument Handler constructor, so it binds to the looper of the thread that
	 * creates the fragment; bindList and showEmptyState run there.
	 */
	public Handler listHandler = new ProductHandler(this);
	
}
