/*
 * Paging view exposing a page count and current position, with one global-layout listener created
 * per instance.
 */
package com.rensavio.laowa.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 引导页的横向翻页控件，CircleFlowIndicator 显示它的页数和位置
 */
public class ViewFlow extends View {
    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewFlowLayoutListener(this);
    int currentPosition;
    private int viewsCount;

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getViewsCount() {
        return viewsCount;
    }

    public void setSelection(int position) {
        // Stores the index only; nothing is redrawn or notified here.
        currentPosition = position;
    }

    public interface ViewSwitchListener {
        void onSwitched(View view, int position);
    }
}
