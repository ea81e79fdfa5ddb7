/*
 * Redraws the history grid when message 101 arrives, which the clear listener sends after storing
 * a new product list. The grid is made visible and the empty text hidden first. A null or empty
 * list then goes to showEmpty, and any other list is bound by setupAdapter. Other message codes
 * are ignored.
 */
package com.rensavio.laowa.model.pcenter.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class MyHistoryHandler extends Handler {
    /** The associated fragment */
    final MyHistoryFragment fragment;

    /**
     * The constructor
     * 
     * @param fragment the fragment
     */
    MyHistoryHandler(MyHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message inputMessage) {
        switch (inputMessage.what) {
        case 101:
            fragment.gridView.setVisibility(View.VISIBLE);
            fragment.emptyText.setVisibility(View.INVISIBLE);
            if ((fragment.products == null) || (fragment.products.size() <= 0)) {
                fragment.showEmpty();
                break;
            }
            fragment.setupAdapter();
            break;
        default:
            break;
        }
    }
}
