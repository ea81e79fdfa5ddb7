/*
 * On the first global layout pass, removes the ViewFlow's stored layoutListener and calls
 * setSelection with currentPosition, so the selection is applied once the view has real sizes.
 */
package com.rensavio.laowa.util.view;

import android.view.ViewTreeObserver;

class ViewFlowLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ViewFlow viewFlow;

    ViewFlowLayoutListener(ViewFlow viewFlow) {
        this.viewFlow = viewFlow;
    }

    @Override
    public void onGlobalLayout() {
        // removeOnGlobalLayoutListener exists only from API 16 on.
        viewFlow.getViewTreeObserver().removeOnGlobalLayoutListener(viewFlow.layoutListener);
        viewFlow.setSelection(viewFlow.currentPosition);
    }
}
