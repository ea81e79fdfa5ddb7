/*
 * Group click handler for a nested forum list: it collapses the clicked ForumGroup if it is open,
 * refreshes that list's adapter, and opens ForumDetailActivity for the group when the shared item
 * map has no entry for its id.
 */
package com.rensavio.laowa.model.eden.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.rensavio.laowa.model.eden.activity.ForumDetailActivity;
import com.rensavio.laowa.model.eden.bean.ForumGroup;
import com.rensavio.laowa.model.eden.bean.ForumItem;
import com.rensavio.laowa.util.IntentKeys;
import com.rensavio.laowa.util.view.MyExpandableListView;

import java.util.ArrayList;

class GroupClickListener implements ExpandableListView.OnGroupClickListener{
    final ForumGroupAdapter adapter;
    final MyExpandableListView listView;
    GroupClickListener(ForumGroupAdapter adapter, MyExpandableListView listView) {
        this.adapter = adapter;
        this.listView = listView;
    }
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // The cast relies on the clicked list being backed by a ForumChildAdapter, whose groups
        // are ForumGroups.
        ForumGroup group = (ForumGroup)parent.getExpandableListAdapter().getGroup(groupPosition);
        if (parent.isGroupExpanded(groupPosition)){
            listView.collapseGroup(groupPosition);
        }

        // Refreshes this list's own adapter, not the one built by the latest getChildView.
        ((ForumChildAdapter) parent.getExpandableListAdapter()).notifyDataSetChanged();


        // a group without items opens its detail page directly
        ArrayList<ForumItem> items = adapter.itemsByParent.get(group.getId());
        // Only a missing (null) entry opens the page; a group mapped to an empty list does not.
        if(items == null) {
            Intent intent = new Intent(adapter.context, ForumDetailActivity.class);
            intent.putExtra(IntentKeys.EXTRA_FORUM_ID, group.getId());
            adapter.context.startActivity(intent);
        }

        // Returning false leaves the click to the list's default group handling.
        return false;
    }
}
