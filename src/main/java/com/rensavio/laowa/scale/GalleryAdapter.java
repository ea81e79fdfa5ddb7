/*
 * Adapter for the bottom gallery: one row per GalleryData, inflated from gallery_item1 and
 * recycled through a GalleryHolder kept in the row's tag.
 */
package com.rensavio.laowa.scale;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rensavio.laowa.R;

import java.util.ArrayList;

/**
 * 底部Gallery适配器: one item per image, showing its title and its number; the pager follows the
 * selected item through GalleryItemSelectedListener.
 */
public class GalleryAdapter extends BaseAdapter {

	private Context context;

	private ArrayList<GalleryData> items;

	public GalleryAdapter(Context context, ArrayList<GalleryData> items, DragViewPager pager) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids hold only while the list is unchanged.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GalleryHolder holder;
		// A new row inflates the layout and caches its two TextViews in a holder set as the tag; a
		// recycled row reads the holder back instead of looking the views up again.
		if (convertView == null) {
			holder = new GalleryHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.gallery_item1, parent, false);
			holder.titleView = (TextView) convertView.findViewById(R.id.title_gallery);
			holder.numView = (TextView) convertView.findViewById(R.id.num_gallery);
			convertView.setTag(holder);
		}
		else {
			holder = (GalleryHolder) convertView.getTag();
		}

		holder.titleView.setText(items.get(position).getTitle());
		// The number comes from the position and is 1-based, so position 0 shows "1".
		holder.numView.setText(String.valueOf(position + 1));

		return convertView;
	}

	/**
	 * Holds one row's two TextViews, attached to the row with setTag.
	 */
	class GalleryHolder {
		private TextView titleView;
		private TextView numView;
	}
}
