/*
 * Lists plain strings in bare black TextViews and exposes a Filter that does not narrow anything:
 * filtering returns the whole items list, then tells observers it changed, or invalidates when the
 * list is empty.
 */
package com.rensavio.laowa.model.pcenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class StringListAdapter extends BaseAdapter implements Filterable{
	private Context context;
	/**
	 * Public and mutable; getCount and getItem treat null as empty.
	 */
	public List<String> items;
	
	private StringFilter	filter;

	public StringListAdapter (Context context) {
		this.context = context;
		this.items = new ArrayList<String>();
	}
	
	public StringListAdapter(Context context, List<String> items) {
		this.context = context;
		this.items = items;
	}
	
	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions double as ids.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView textView = null;
		// New views are built in code when nothing is recycled; reused views keep the styling set
		// here.
		if (convertView == null) {
			textView = new TextView(context);
			textView.setTextColor(Color.BLACK);
			textView.setTextSize(16); 
			// Padding is left 10, top 0, right 0, bottom 10 pixels.
			textView.setPadding(10, 0, 0, 10);
		} else {
			textView = (TextView) convertView;
		}
        
		textView.setText(items.get(position));
		return textView;
	}

	@Override
	public Filter getFilter() {
		if(filter == null){
			// Created lazily and reused for every later call.
			filter = new StringFilter ();
		}
		return filter;
	}
	
	private class StringFilter extends Filter{

		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			// 执行过滤操作
			FilterResults results = new FilterResults();
			// A null list is replaced with an empty one, so this also repairs items for later
			// calls.
			if (items == null)
				items = new ArrayList<String>();
			results.values = items;
			results.count = items.size();
			return results;
		}

		@Override
		protected void publishResults(CharSequence constraint,
				FilterResults results) {
			// 更新界面
			if (results.count > 0) {
				notifyDataSetChanged();
			} else {
				notifyDataSetInvalidated();
			}
		}
	}
}
