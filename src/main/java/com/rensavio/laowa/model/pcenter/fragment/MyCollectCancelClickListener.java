package com.rensavio.laowa.model.pcenter.fragment;

import android.view.View;

/**
 * Dismisses the fragment's dialog.
 */
class MyCollectCancelClickListener implements View.OnClickListener {
    /** The associated fragment */
    final MyCollectFragment fragment;

    /**
     * The constructor
     * 
     * @param fragment the fragment
     */
    MyCollectCancelClickListener(MyCollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Closes the dialog without changing the mode, so no delete is sent.
        fragment.dialog.dismiss();
    }

}
