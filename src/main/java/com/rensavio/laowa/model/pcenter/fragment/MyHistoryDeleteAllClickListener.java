package com.rensavio.laowa.model.pcenter.fragment;

import android.view.View;

/**
 * The deleteAll dialog's click listener.
 */
class MyHistoryDeleteAllClickListener implements View.OnClickListener {
    /** The associated fragment */
    final MyHistoryFragment fragment;

    /**
     * The constructor
     * 
     * @param fragment the fragment
     */
    MyHistoryDeleteAllClickListener(MyHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Mode 2 asks the clear listener to empty the whole list once the server returns code 0.
        fragment.dialog.dismiss();
        fragment.mode = 2;
        fragment.startLoading(fragment);
    }

}
