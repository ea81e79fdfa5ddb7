/*
 * ExpandableListView that stores a HeaderAdapter for its pinned group header; the adapter supplies
 * createHeaderView and updateHeader with a group position.
 */
package com.rensavio.laowa.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

/**
 * 分组标题固定在顶部的 ExpandableListView；标题由 HeaderAdapter 生成和更新
 */
public class PinnedHeaderExpandableListView extends ExpandableListView {
    private HeaderAdapter headerAdapter;

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnHeaderUpdateListener(HeaderAdapter headerAdapter) {
        // Holds one adapter; a later call replaces the earlier one.
        this.headerAdapter = headerAdapter;
    }

    public interface HeaderAdapter {
        View createHeaderView();

        void updateHeader(View headerView, int groupPosition);
    }
}
