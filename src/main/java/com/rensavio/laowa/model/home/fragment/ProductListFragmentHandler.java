/*
 * Reacts to refreshWhat by showing the grid and hiding the empty text, then builds the adapter
 * when products has items or calls showEmptyView when it is null or empty.
 */
package com.rensavio.laowa.model.home.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Shows the product grid on the main thread when message refreshWhat arrives.
 */
class ProductListFragmentHandler extends Handler {
	
	final ProductListFragment fragment;
	ProductListFragmentHandler(ProductListFragment productListFragment) {
		this.fragment = productListFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case ProductListFragment.refreshWhat:
			fragment.gridView.setVisibility(View.VISIBLE);
			// INVISIBLE keeps the text's layout space, unlike GONE.
			fragment.emptyText.setVisibility(View.INVISIBLE);
			if (fragment.products != null && fragment.products.size() > 0) {
				fragment.initAdapter();
			} else
				fragment.showEmptyView();
			break;
		default:
			break;
		}
	}
}
