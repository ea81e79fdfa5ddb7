/*
 * Supplies list rows for a Product list held by reference. Each inflated row keeps a ViewHolder in
 * its tag, so recycled rows skip findViewById. On every bind the image height is fixed from the
 * screen width, the ImageLoader starts loading the icon, the title is set and the scale animation
 * plays. Unlike ProductAdapter it leaves the image width as the layout gives it. setProducts swaps
 * the list and notifies observers so the list redraws.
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
 * Adapter showing products with the list item layout.
 */
public class ProductListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<Product> products;

    public ProductListAdapter(Context context, ArrayList<Product> products) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_product_list, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.ipro_img);
            holder.title = (TextView) convertView.findViewById(R.id.ipro_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ViewGroup.LayoutParams lp = holder.icon.getLayoutParams();
        // Halving comes first, so an odd width truncates early. Example: SCREEN_WIDTH 1081 gives
        // 540, then 540 * 7 / 10 = 378.
        lp.height = (AppConstants.SCREEN_WIDTH / 2) * 7 / 10;
        holder.icon.setLayoutParams(lp);
        ImageLoader.getInstance().displayImage(products.get(i).getmProIcon(), holder.icon, ImageOptions.SIMPLE_DISPLAY_OPTIONS);
        holder.title.setText(products.get(i).getmProTitle());
        // The animation restarts on every bind, including recycled rows while scrolling.
        convertView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale));
        return convertView;
    }

    class ViewHolder {
        private ImageView icon;
        private TextView title;
    }
}
