package com.rensavio.laowa.model.pcenter.fragment;

import android.view.View;

/**
 * Dismisses the fragment's dialog.
 */
class MyCollectCloseClickListener implements View.OnClickListener {
    /** The associated fragment */
    final MyCollectFragment fragment;

    /**
     * The constructor
     * 
     * @param fragment the fragment
     */
    MyCollectCloseClickListener(MyCollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Only closes the dialog. Mode and selection are left unchanged.
        fragment.dialog.dismiss();
    }

}
