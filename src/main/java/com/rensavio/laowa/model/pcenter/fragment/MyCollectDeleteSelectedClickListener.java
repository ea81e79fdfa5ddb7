package com.rensavio.laowa.model.pcenter.fragment;

import android.view.View;

/**
 * The deleteSelected dialog's click listener.
 */
class MyCollectDeleteSelectedClickListener implements View.OnClickListener {
    /** The associated fragment */
    final MyCollectFragment fragment;

    /**
     * The constructor
     * 
     * @param fragment the fragment
     */
    MyCollectDeleteSelectedClickListener(MyCollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Mode 1 marks this as a delete of the selected items, which the clear listener checks
        // when the reply comes back.
        fragment.dialog.dismiss();
        fragment.mode = 1;
        fragment.startLoading(fragment);
    }

}
