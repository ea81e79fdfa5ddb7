/*
 * Favourites grid: the fragment registers with CallbackRegistry in onCreate and starts loading at
 * once, and mode decides what loadData sends, the user's list (0), removal of the checked records
 * by rid (1) or removal of all the user's favourites (2). Every reply goes to
 * MyCollectClearListener and every failure to MyCollectErrorListener. onChanged drives edit mode:
 * a non-zero flag makes all products editable, flag 0 gathers the checked ones and asks to delete
 * them, or leaves edit mode if none are checked. onRefresh asks to clear everything.
 */
package com.rensavio.laowa.model.pcenter.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.rensavio.laowa.R;
import com.rensavio.laowa.model.pcenter.activity.MyCollectActivity;
import com.rensavio.laowa.model.pcenter.adapter.ProductAdapter;
import com.rensavio.laowa.model.pcenter.entity.User;
import com.rensavio.laowa.model.pcenter.parser.ProductListParser;
import com.rensavio.laowa.model.pcenter.parser.RawJsonParser;
import com.rensavio.laowa.model.product.bean.Product;
import com.rensavio.laowa.net.HttpRequest;
import com.rensavio.laowa.net.RequestManager;
import com.rensavio.laowa.net.UrlBuilder;
import com.rensavio.laowa.util.AppConstants;
import com.rensavio.laowa.util.AppPreferences;
import com.rensavio.laowa.util.AppUtils;
import com.rensavio.laowa.util.CallbackRegistry;
import com.rensavio.laowa.util.DialogUtils;
import com.rensavio.laowa.util.fragment.CommonFragment;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

import java.util.ArrayList;

public class MyCollectFragment extends CommonFragment implements CallbackRegistry.Callback {

	MyCollectActivity activity;
	int mode;// 0: load, 1: delete selected, 2: delete all
	GridView gridView;
	TextView emptyText;

	private ProductAdapter adapter;
	/**
	 * Handed to ProductAdapter by initAdapter; setEditable and collectSelected walk it.
	 */
	ArrayList<Product> products = new ArrayList<Product>();
	/**
	 * Snapshot of the checked products taken by collectSelected; joinSelectedIds reads it for mode
	 * 1 and exitEditMode empties it.
	 */
	private ArrayList<Product> selectedProducts = new ArrayList<Product>();
	Dialog dialog;
	/**
	 * Created in the constructor as a CollectHandler bound to this fragment, so it exists before
	 * onAttach.
	 */
	public Handler handler;

	public MyCollectFragment() {
		handler = new CollectHandler(this);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = (MyCollectActivity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_collect, container, false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered before the first load so onChanged calls reach this fragment; onDestroy
		// removes it, keeping the registry from holding a destroyed fragment.
		CallbackRegistry.getInstance().addListener(this);
		// mode is still 0 at this point, so the first request fetches the list.
		startLoading(this);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews(view);
	}

	private void initViews(View view) {
		setTitleText(R.string.pcenter_collect);
		setBackButton(AppConstants.CURRENT_INDEX);
		setRightButton(AppUtils.buildLinkText(activity,
				getString(R.string.pcenter_clear)));
		gridView = (GridView) view.findViewById(R.id.collect_list);
		emptyText = (TextView) view.findViewById(R.id.collect_text);
	}

	/**
	 * Each call builds a new adapter over products and attaches the item click listener again.
	 */
	final void initAdapter() {
		adapter = new ProductAdapter(activity, products);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new MyCollectItemClickListener(this));
	}

	@Override
	public void onDestroy() {
		CallbackRegistry.getInstance().removeListener(this);
		super.onDestroy();
	}

	@Override
	public void loadData() {
		HttpRequest request = new HttpRequest();
		UrlBuilder urlBuilder = new UrlBuilder();
		// Read for every mode, though only modes 0 and 2 send its id as uid.
		User user = AppPreferences.getInstance(activity).loadUser();
		if (mode == 1) {
			urlBuilder
					.setBaseUrl("http://app.store.example/shop/mobile/index.php?m=default&c=appuser&a=qshoucangdan");
			urlBuilder.addKey("id").addValue(joinSelectedIds());
			// Delete replies stay a raw JSONObject, while the list mode parses into products with
			// ProductListParser.
			request.setParserName(RawJsonParser.class.getName());
		} else if (mode == 2) {
			urlBuilder
					.setBaseUrl("http://app.store.example/shop/mobile/index.php?m=default&c=appuser&a=qshoucang");
			urlBuilder.addKey("uid").addValue(user.getId() + "");
			request.setParserName(RawJsonParser.class.getName());
		} else {
			urlBuilder
					.setBaseUrl("http://app.store.example/shop/mobile/index.php?m=default&c=appuser&a=shoucang");
			urlBuilder.addKey("uid").addValue(user.getId() + "");
			request.setParserName(ProductListParser.class.getName());
		}
		request.setUrlBuilder(urlBuilder);
		RequestManager.sendRequest(activity, createSuccessListener(),
				createErrorListener(), request);
	}

	private Listener<Object> createSuccessListener() {
		return new MyCollectClearListener(this);
	}

	private ErrorListener createErrorListener() {
		return new MyCollectErrorListener(this);
	}

	/**
	 * Swaps the grid for the empty-state text; nothing in this method shows the grid again.
	 */
	final void showEmpty() {
		gridView.setVisibility(View.GONE);
		emptyText.setVisibility(View.VISIBLE);
		emptyText.setText(R.string.collect_no_content_text);
	}

	@Override
	public void onRefresh() {
		dialog = DialogUtils.createTwoButtonDialog(activity, "清空收藏",
				"确认清空全部收藏？", activity.getString(R.string.confirm),
				new MyCollectDeleteAllClickListener(this),
				activity.getString(R.string.cancel),
				new MyCollectCancelClickListener(this));
		dialog.show();
	}

	@Override
	public void onChanged(int flag) {
		// Flag 0 ends an edit pass: the checked products decide between a delete prompt and simply
		// leaving edit mode.
		if (flag == 0) {
			collectSelected();
			if (selectedProducts.size() > 0) {
				dialog = DialogUtils.createTwoButtonDialog(activity, "删除收藏",
						"确认删除所选收藏？", activity.getString(R.string.confirm),
						new MyCollectDeleteSelectedClickListener(this),
						activity.getString(R.string.cancel),
						new MyCollectCloseClickListener(this));
				dialog.show();
			} else {
				// Nothing checked, so no request is sent: the label goes back to clear and every
				// product leaves edit mode.
				setRightButton(AppUtils.buildLinkText(activity,
						getString(R.string.pcenter_clear)));
				exitEditMode();
			}
		} else {
			// Any non-zero flag switches the label to finish and marks every product editable.
			setRightButton(AppUtils.buildLinkText(activity,
					getString(R.string.pcenter_finish)));
			setEditable(true);
		}
	}

	/**
	 * Appends each rid with a trailing comma and drops the last character, so records 12 and 15
	 * give "12,15"; it expects at least one selected product, which onChanged checks before
	 * offering deletion.
	 */
	private String joinSelectedIds() {
		String selectedIds = "";
		for (Product product : selectedProducts) {
			selectedIds += product.getmRid() + ",";
		}
		return selectedIds.substring(0, selectedIds.length() - 1);
	}

	/**
	 * Turns editing off for every product and empties the snapshot of checked ones.
	 */
	final void exitEditMode() {
		setEditable(false);
		selectedProducts.clear();
	}

	// 列表为空时没有adapter
	private void setEditable(boolean editable) {
		for (Product product : products) {
			product.setEditable(editable);
		}
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Clears first, so repeated calls never keep products from an earlier pass; the snapshot
	 * follows the grid's order.
	 */
	private void collectSelected() {
		selectedProducts.clear();
		for (Product product : products) {
			if (product.isSelect()) {
				selectedProducts.add(product);
			}
		}
	}
}
