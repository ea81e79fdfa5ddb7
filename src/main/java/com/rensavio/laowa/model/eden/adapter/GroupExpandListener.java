/*
 * Expand handler for a nested forum list: whenever one group in the list opens, it collapses all
 * the others in that same list.
 */
package com.rensavio.laowa.model.eden.adapter;

import android.widget.ExpandableListView;

import com.rensavio.laowa.util.view.MyExpandableListView;

class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    final ForumGroupAdapter adapter;
    final MyExpandableListView listView;
    GroupExpandListener(ForumGroupAdapter adapter, MyExpandableListView listView) {
        this.adapter = adapter;
        this.listView = listView;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // keep only one group expanded at a time
        int len = listView.getExpandableListAdapter().getGroupCount();

        for (int i = 0; i < len; i++) {
            if (groupPosition != i) {
                listView.collapseGroup(i);
            }
        }
    }
}
