/*
 * Handler that refreshes MyCollectFragment's collection view on what-code 101: it shows the grid
 * and hides the empty text, then builds the adapter if products has entries or calls showEmpty
 * when products is null or empty.
 */
package com.rensavio.laowa.model.pcenter.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class CollectHandler extends Handler {
	final MyCollectFragment fragment;

	CollectHandler(MyCollectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 101:
			fragment.gridView.setVisibility(View.VISIBLE);
			fragment.emptyText.setVisibility(View.INVISIBLE);

			if (fragment.products != null && fragment.products.size() > 0) {
				fragment.initAdapter();
			} else {
				fragment.showEmpty();
			}
			break;
		}
	}
}
