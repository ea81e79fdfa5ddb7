/*
 * Applies a refresh to HomeActivityFragment. For refreshWhat, it resets the list to visible and
 * the empty view to gone. It then hands the fragment's activities to the adapter, or calls
 * showEmptyView when there are none.
 */
package com.rensavio.laowa.model.home.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class HomeActivityHandler extends Handler {

    final HomeActivityFragment fragment;

    HomeActivityHandler(final HomeActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

        // data refresh succeeds
        case HomeActivityFragment.refreshWhat:
            fragment.listView.setVisibility(View.VISIBLE);
            fragment.emptyView.setVisibility(View.GONE);
            // With 0 items, showEmptyView undoes the reset above, leaving the list INVISIBLE and
            // the text VISIBLE.
            if (fragment.activities.size() > 0) {
                fragment.adapter.setActivities(fragment.activities);
            } else {
                // no activity available now, the emptyView shows up
                fragment.showEmptyView();
            } 
            break;

        default:
            break;
        }
    }

}
