/*
 * Supplies grid cells for a Product list held by reference. Each inflated cell keeps a ViewHolder
 * in its tag, so recycled cells skip findViewById. On every bind the image is sized to half the
 * screen width at a 7:10 height ratio, the ImageLoader starts loading the icon, the title is set
 * and the scale animation plays. setProducts swaps the list and notifies observers so the grid
 * redraws.
 */
package com.rensavio.laowa.model.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rensavio.laowa.R;
import com.rensavio.laowa.model.product.bean.Product;
import com.rensavio.laowa.util.AppConstants;
import com.rensavio.laowa.util.ImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Adapter showing products with the product item layout.
 */
public class ProductAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<Product> products;

	public ProductAdapter(Context context, ArrayList<Product> products) {
		this.context = context;
		this.products = products;
	}

	public void setProducts(ArrayList<Product> products) {
		this.products = products;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so nothing is drawn.
		return products != null ? products.size() : 0;
	}

	@Override
	public Object getItem(int i) {
		// With a null list a new empty Product is returned, so callers that cast to Product still
		// receive one.
		return products != null ? products.get(i) : new Product();
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_product, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.ipro_img);
			holder.title = (TextView) convertView.findViewById(R.id.ipro_title);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ViewGroup.LayoutParams lp = holder.icon
				.getLayoutParams();
		lp.width = AppConstants.SCREEN_WIDTH / 2;
		// Example: with SCREEN_WIDTH 1080 the width is 540 and the height is 540 * 7 / 10 = 378.
		// Integer division drops any remainder.
		lp.height = lp.width * 7 / 10;
		holder.icon
				.setLayoutParams(lp);
		ImageLoader.getInstance().displayImage(
				products.get(i).getmProIcon(), holder.icon,
				ImageOptions.SIMPLE_DISPLAY_OPTIONS);
		holder.title.setText(products.get(i).getmProTitle());
		// The animation restarts on every bind, including recycled cells while scrolling.
		convertView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale));
		return convertView;
	}

	class ViewHolder {
		private ImageView icon;
		private TextView title;
	}
}
