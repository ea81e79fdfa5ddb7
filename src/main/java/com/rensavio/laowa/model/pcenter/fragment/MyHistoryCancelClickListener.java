package com.rensavio.laowa.model.pcenter.fragment;

import android.view.View;

/**
 * Dismisses the fragment's dialog.
 */
class MyHistoryCancelClickListener implements View.OnClickListener {
    /** The associated fragment */
    final MyHistoryFragment fragment;

    /**
     * The constructor
     * 
     * @param fragment the fragment
     */
    MyHistoryCancelClickListener(MyHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Closes the dialog only. No request is sent and the mode is unchanged.
        fragment.dialog.dismiss();
    }

}
