/*
 * Click handler for a forum item row inside a nested list: it fetches the clicked ForumItem from
 * that list's own adapter and opens ForumDetailActivity with the item's id under EXTRA_FORUM_ID,
 * using the outer ForumGroupAdapter's context.
 */
package com.rensavio.laowa.model.eden.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.rensavio.laowa.model.eden.activity.ForumDetailActivity;
import com.rensavio.laowa.model.eden.bean.ForumItem;
import com.rensavio.laowa.util.IntentKeys;

class ChildClickListener implements ExpandableListView.OnChildClickListener{
    final ForumGroupAdapter adapter;
    ChildClickListener(ForumGroupAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        ForumItem child =  (ForumItem)parent.getExpandableListAdapter().getChild(groupPosition, childPosition);

        Intent intent = new Intent(adapter.context, ForumDetailActivity.class);
        intent.putExtra(IntentKeys.EXTRA_FORUM_ID, child.getId());
        adapter.context.startActivity(intent);

        // Returning false leaves the click unconsumed, so the list's default child-click handling
        // still runs.
        return false;
    }
}
