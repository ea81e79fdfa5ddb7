/*
 * Top-level expandable adapter for the forum list: each SuperGroup is a group row, and its single
 * child row is a newly built MyExpandableListView backed by a ForumChildAdapter over that
 * SuperGroup's ForumGroups. groupsByParent maps a SuperGroup id to its ForumGroups, and
 * itemsByParent maps a ForumGroup id to its ForumItems. The item map is shared with every nested
 * adapter and is also read by GroupClickListener. The click and expand listeners attached to each
 * nested list reach back into this adapter for its context and item map.
 */
package com.rensavio.laowa.model.eden.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.rensavio.laowa.R;
import com.rensavio.laowa.model.eden.bean.ForumGroup;
import com.rensavio.laowa.model.eden.bean.ForumItem;
import com.rensavio.laowa.model.eden.bean.SuperGroup;
import com.rensavio.laowa.util.view.MyExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;

public class ForumGroupAdapter extends BaseExpandableListAdapter{
    /**
     * Package-visible so that the listeners in this package can start activities with it.
     */
    Context context;
    private ArrayList<SuperGroup> groups;
    private HashMap<String, ArrayList<ForumGroup>> groupsByParent;
    HashMap<String, ArrayList<ForumItem>> itemsByParent;
    /**
     * Replaced on every getChildView call; the click and expand listeners act on their own list's
     * adapter instead.
     */

    ForumChildAdapter childAdapter;

    public ForumGroupAdapter(Context context, ArrayList<SuperGroup> groups,
                             HashMap<String, ArrayList<ForumGroup>> groupsByParent,
                             HashMap<String, ArrayList<ForumItem>> itemsByParent) {
        this.context = context;
        this.groups = groups;
        this.groupsByParent = groupsByParent;
        this.itemsByParent = itemsByParent;
    }
    /**
     * Replaces all three data sets together, then notifies observers so the outer list asks again
     * for its rows.
     */
    public void updateData(ArrayList<SuperGroup> groups,
            HashMap<String, ArrayList<ForumGroup>> groupsByParent,
            HashMap<String, ArrayList<ForumItem>> itemsByParent) {
        this.groups = groups;
        this.groupsByParent = groupsByParent;
        this.itemsByParent = itemsByParent;
        this.notifyDataSetChanged();
    }
    @Override
    public int getGroupCount() {
        return (groups!=null)?groups.size():0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // each super group holds a single nested list view
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Falls back to an empty SuperGroup when there is no data.
        return (groups!=null)?groups.get(groupPosition):new SuperGroup();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return (groupsByParent!=null)?
                groupsByParent.get(groups.get(groupPosition).getId()).get(childPosition):
                new ForumGroup();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Ids are plain positions, so they change whenever the data is reordered or replaced; they are
     * not stable.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        SuperGroupHolder holder;
        // Group rows use the usual holder reuse; the title is left unset while groups is null.
        if (convertView == null) {
            holder = new SuperGroupHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_supergroup, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.isuper_group_text);
            convertView.setTag(holder);
        } else {
            holder = (SuperGroupHolder) convertView.getTag();
        }
        if (groups!=null)
            holder.titleView.setText(groups.get(groupPosition).getName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // convertView is ignored, so each call builds a new list view with new listeners; for
        // example, scrolling a group back into view builds another list and another
        // ForumChildAdapter.
        MyExpandableListView listView = createListView();
        // The nested adapter receives only this SuperGroup's ForumGroups but the whole item map,
        // which it looks up by ForumGroup id.
        childAdapter = new ForumChildAdapter(context, groupsByParent.get(groups.get(groupPosition).getId()), itemsByParent);
        listView.setAdapter(childAdapter);
        listView.setOnGroupClickListener(new GroupClickListener(this, listView));

        listView.setOnChildClickListener(new ChildClickListener(this));
        listView.setOnGroupExpandListener(new GroupExpandListener(this, listView));

        return listView;
    }

    public MyExpandableListView createListView() {
        MyExpandableListView listView = new MyExpandableListView(context);
        // The nested list's height is set to the px_120 dimension, truncated to whole pixels by
        // the int cast.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int)context.getResources().getDimension(R.dimen.px_120));
        listView.setLayoutParams(params);
        listView.setBackgroundColor(context.getResources().getColor(android.R.color.white));
        listView.setPadding(0,0,0,0);
        listView.setDividerHeight(1);
        // A null indicator hides the expand arrow on the nested group rows.
        listView.setGroupIndicator(null);
        return listView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class SuperGroupHolder {
        private TextView titleView;
    }
}
