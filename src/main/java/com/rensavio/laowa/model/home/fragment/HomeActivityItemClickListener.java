/*
 * Opens ProductListActivity for the tapped activity item, passing the item's URL under
 * EXTRA_PRODUCT_URL.
 */
package com.rensavio.laowa.model.home.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.rensavio.laowa.model.home.activity.ProductListActivity;
import com.rensavio.laowa.model.home.bean.ActivityItem;
import com.rensavio.laowa.util.IntentKeys;

class HomeActivityItemClickListener implements AdapterView.OnItemClickListener {

    final HomeActivityFragment fragment;

    HomeActivityItemClickListener(final HomeActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ActivityItem activity = (ActivityItem) parent.getAdapter().getItem(
                position);
        Intent intent = new Intent(fragment.activity, ProductListActivity.class);
        // ProductListFragment reads this extra as categoryUrl. A non-null value makes it request
        // that URL with GoodsListParser and show the activity product title.
        intent.putExtra(IntentKeys.EXTRA_PRODUCT_URL, activity.getUrl());
        fragment.startActivity(intent);
    }

}
