/*
 * Shows the stored user's browsing history in a grid and lets the user delete checked entries or
 * clear them all. One loadData method serves all three operations, picking endpoint and parser
 * from mode, and every request reports to the same success and error listener types. Editing is
 * driven through the CallbackRegistry callback onChanged: a non-zero flag turns on per-item
 * editing, and flag 0 gathers the checked products and asks for confirmation. The products list is
 * held here and handed to the adapter in setupAdapter, while selectedProducts tracks the products
 * whose select flag is set.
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
import android.widget.Toast;

import com.rensavio.laowa.R;
import com.rensavio.laowa.model.pcenter.activity.MyHistoryActivity;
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

public class MyHistoryFragment extends CommonFragment implements CallbackRegistry.Callback {

	MyHistoryActivity activity;
	int mode;// 0: load, 1: delete selected, 2: delete all
	GridView gridView;
	TextView emptyText;

	private ProductAdapter adapter;
	ArrayList<Product> products = new ArrayList<Product>();
	/**
	 * Products the user has checked; rebuilt from each product's select flag by collectSelected
	 * and emptied by exitEditMode.
	 */
	private ArrayList<Product> selectedProducts = new ArrayList<Product>();
	private final int requestCode = 101;
	Dialog dialog;
	private Product product;
	/**
	 * Public and created in the constructor, so it exists before any lifecycle call.
	 */
	public Handler handler;

	public MyHistoryFragment() {
		handler = new MyHistoryHandler(this);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast ties this fragment to MyHistoryActivity; attaching it to any other activity
		// throws ClassCastException.
		this.activity = (MyHistoryActivity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_collect, container, false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with removeListener in onDestroy; between the two, onChanged may arrive at any
		// time.
		CallbackRegistry.getInstance().addListener(this);
		// Loading starts in onCreate, before onViewCreated has found gridView and emptyText.
		startLoading(this);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews(view);
	}

	private void initViews(View view) {
		setTitleText(R.string.pcenter_history);
		setBackButton(AppConstants.CURRENT_INDEX);
		setRightButton(AppUtils.buildLinkText(activity,
				getString(R.string.pcenter_clear)));
		gridView = (GridView) view.findViewById(R.id.collect_list);
		emptyText = (TextView) view.findViewById(R.id.collect_text);
	}

	/**
	 * Builds the adapter over the products field and wires item clicks; enterEditMode and
	 * exitEditMode only touch the items once this has run.
	 */
	final void setupAdapter() {
		adapter = new ProductAdapter(activity, products);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new MyHistoryItemClickListener(this));
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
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
		// Mode 1 sends the comma-joined ids of selectedProducts as id and does not need a stored
		// user.
		if (mode == 1) {
			urlBuilder
					.setBaseUrl("http://app.store.example/shop/mobile/index.php?m=default&c=appuser&a=qjiludan");
			urlBuilder.addKey("id").addValue(joinSelectedIds());
			request.setUrlBuilder(urlBuilder);
			request.setParserName(RawJsonParser.class.getName());
			RequestManager.sendRequest(activity, createSuccessListener(),
					createErrorListener(), request);
		} else if (mode == 2) {
			urlBuilder
					.setBaseUrl("http://app.store.example/shop/mobile/index.php?m=default&c=appuser&a=qjilu");
			User user = AppPreferences.getInstance(activity).loadUser();
			// Clearing all is keyed on the stored user's id; with no user the request is skipped
			// and no message is shown.
			if (user != null) {
				urlBuilder.addKey("uid").addValue(user.getId() + "");
				request.setUrlBuilder(urlBuilder);
				request.setParserName(RawJsonParser.class.getName());
				RequestManager.sendRequest(activity, createSuccessListener(),
						createErrorListener(), request);
			}
		} else {
			// Any mode other than 1 or 2 loads the list; unlike mode 2, a missing user here shows
			// a login error toast.
			urlBuilder
					.setBaseUrl("http://app.store.example/shop/mobile/index.php?m=default&c=appuser&a=jilu");
			User user = AppPreferences.getInstance(activity).loadUser();
			if (user != null) {
				urlBuilder.addKey("uid").addValue(user.getId() + "");
				request.setUrlBuilder(urlBuilder);
				// Only the list load uses ProductListParser; both deletes use RawJsonParser.
				request.setParserName(ProductListParser.class.getName());
				RequestManager.sendRequest(activity, createSuccessListener(),
						createErrorListener(), request);
			} else {
				showToast(R.string.login_error, Toast.LENGTH_SHORT);
			}

		}
	}

	private Listener<Object> createSuccessListener() {
		// One success listener type serves all three modes, and each instance is bound to this
		// fragment.
		return new MyHistoryClearListener(this);
	}

	private ErrorListener createErrorListener() {
		return new MyHistoryErrorListener(this);
	}

	/**
	 * Hides the grid and shows emptyText with the no-history message; it needs the views, so it
	 * only works after initViews.
	 */
	final void showEmpty() {
		gridView.setVisibility(View.GONE);
		emptyText.setVisibility(View.VISIBLE);
		emptyText.setText(getResources().getString(R.string.history_no_content_text));
	}

	@Override
	public void onRefresh() {
		dialog = new Dialog(activity, R.style.MyDialog);
		// Confirm runs MyHistoryDeleteAllClickListener and cancel runs
		// MyHistoryCancelClickListener.
		dialog = DialogUtils.createTwoButtonDialog(activity, "清空足迹",
				"确认清空全部足迹？", activity.getString(R.string.confirm),
				new MyHistoryDeleteAllClickListener(this),
				activity.getString(R.string.cancel),
				new MyHistoryCancelClickListener(this));
		dialog.show();
	}

	@Override
	public void onChanged(int flag) {
		// Flag 0 ends editing and rebuilds the selection first, so the dialog reflects the current
		// checkboxes; any other flag starts editing.
		if (flag == 0) {
			collectSelected();
			if (selectedProducts != null && selectedProducts.size() > 0) {
				dialog = new Dialog(activity, R.style.MyDialog);
				dialog = DialogUtils.createTwoButtonDialog(activity, "清除足迹",
						"确认清除足迹？", activity.getString(R.string.confirm),
						new MyHistoryConfirmClickListener(this),
						activity.getString(R.string.cancel),
						new MyHistoryCancelClickListener(this));
				dialog.show();
			} else {
				setRightButton(AppUtils.buildLinkText(activity,
						getString(R.string.pcenter_clear)));
				exitEditMode();
			}

		} else {
			// The label reads finish while editing is on.
			setRightButton(AppUtils.buildLinkText(activity,
					getString(R.string.pcenter_finish)));
			enterEditMode();
		}
	}

	/**
	 * Joins the rids with commas and then drops the trailing one; for example, rids 4 and 9 give
	 * "4,9," and then "4,9". At least one product must be selected, because an empty string makes
	 * substring(0, -1) throw.
	 */
	private String joinSelectedIds() {
		String selectedIds = "";
		for (Product product : selectedProducts) {
			selectedIds += product.getmRid() + ",";
		}
		selectedIds = selectedIds.substring(0, selectedIds.length() - 1);
		return selectedIds;
	}

	/**
	 * Marks every product editable and redraws; does nothing until setupAdapter has created the
	 * adapter.
	 */
	private void enterEditMode() {
		if (adapter != null) {
			for (Product product : products) {
				product.setEditable(true);
			}
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Clears the editable flag on every product and redraws; the selection is emptied even when no
	 * adapter exists yet.
	 */
	final void exitEditMode() {
		if (adapter != null) {
			for (Product product : products) {
				product.setEditable(false);
			}
			adapter.notifyDataSetChanged();
		}
		selectedProducts.clear();
	}

	/**
	 * Brings selectedProducts in line with each product's select flag, adding newly checked
	 * products and removing unchecked ones; contains and remove rely on Product equality, and a
	 * product is never added twice.
	 */
	private void collectSelected() {
		if (products != null) {
			for (Product product : products) {
				if (product.isSelect()) {
					if (!selectedProducts.contains(product)) {
						selectedProducts.add(product);
					}
				} else {
					if (selectedProducts.contains(product)) {
						selectedProducts.remove(product);
					}
				}
			}
		}
	}

}
