/*
 * Renders the list once it has loaded. On dataLoadedWhat it shows the grid and hides the empty
 * text, then shows the empty state if products is null or empty, and otherwise binds the list. It
 * ignores other message codes.
 */
package com.rensavio.laowa.model.product.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ProductHandler extends Handler {
	final ProductFragment fragment;

	ProductHandler(ProductFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case ProductFragment.dataLoadedWhat:
			fragment.gridView.setVisibility(View.VISIBLE);
			fragment.emptyText.setVisibility(View.INVISIBLE);
			if (fragment.products == null || fragment.products.size() <= 0) {
				fragment.showEmptyState();
			} else {
				fragment.bindList();
			}
			break;
		}
	};
}
