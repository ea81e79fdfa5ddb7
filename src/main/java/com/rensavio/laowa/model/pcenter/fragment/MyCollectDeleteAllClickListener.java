package com.rensavio.laowa.model.pcenter.fragment;

import android.view.View;

/**
 * The deleteAll dialog's click listener.
 */
class MyCollectDeleteAllClickListener implements View.OnClickListener {
    /** The associated fragment */
    final MyCollectFragment fragment;

    /**
     * The constructor
     * 
     * @param fragment the fragment
     */
    MyCollectDeleteAllClickListener(MyCollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the request so it cannot be clicked twice. Mode 2 tells
        // the clear listener to empty the whole list when it succeeds.
        fragment.dialog.dismiss();
        fragment.mode = 2;
        fragment.startLoading(fragment);
    }

}
