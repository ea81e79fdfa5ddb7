/*
 * Second-level expandable adapter in which each ForumGroup is a group row and its children are the
 * ForumItems that childrenByParent lists under that group's id. ForumGroupAdapter builds one
 * instance per nested list, passing the ForumGroups of a single SuperGroup together with the
 * shared item map. Group and child rows are inflated once and then reused through holder objects
 * stored in the view tags.
 */
package com.rensavio.laowa.model.eden.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.rensavio.laowa.R;
import com.rensavio.laowa.model.eden.bean.ForumGroup;
import com.rensavio.laowa.model.eden.bean.ForumItem;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * adapter of item
 */
public class ForumChildAdapter extends BaseExpandableListAdapter {
    private Context context;
    private ArrayList<ForumGroup> groups;
    /**
     * Keyed by ForumGroup id; a group whose id has no entry here has no children.
     */
    private HashMap<String, ArrayList<ForumItem>> childrenByParent;

    public ForumChildAdapter(Context context, ArrayList<ForumGroup> groups,
                             HashMap<String, ArrayList<ForumItem>> childrenByParent) {
        this.context = context;
        this.groups = groups;
        this.childrenByParent = childrenByParent;
    }

    @Override
    public int getGroupCount() {
        return (groups != null)?groups.size():0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if(childrenByParent != null) {
            // A group whose id is missing from the map reports 0 children instead of failing.
            ArrayList<ForumItem> list = childrenByParent.get(groups.get(groupPosition).getId());
            if(list != null)
                return list.size();
            else
                return 0;
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // With no group list, an empty ForumGroup is returned instead of null.
        return (groups != null)?groups.get(groupPosition):new ForumGroup();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return (childrenByParent!=null)? childrenByParent.get(groups.get(groupPosition).getId()).get(childPosition):
                new ForumItem();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups: child 0 of every group has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        // Only a fresh row is inflated and tagged with a new holder; a recycled convertView
        // already carries its GroupHolder, so findViewById runs once per row view.
        if (convertView == null) {
            holder = new GroupHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_group, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.igroup_text);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        holder.titleView.setText(groups.get(groupPosition).getName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        // Same holder reuse as getGroupView, but with the item_child layout.
        if (convertView == null) {
            holder = new ChildHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_child, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.ichild_text);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        // The title is set only when this group has an item list in the map.
        if(childrenByParent != null) {
            ArrayList<ForumItem> list =childrenByParent.get(groups.get(groupPosition).getId());
            if(list!=null) {
                ForumItem child = childrenByParent.get(groups.get(groupPosition).getId()).get(childPosition);
                holder.titleView.setText(child.getName());
            }
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row is selectable, which lets the nested list deliver child clicks to
        // ChildClickListener.
        return true;
    }

    /**
     * Caches the looked-up title view so that recycled rows can skip findViewById.
     */
    class GroupHolder {
        private TextView titleView;
    }

    class ChildHolder {
        private TextView titleView;
    }
}
