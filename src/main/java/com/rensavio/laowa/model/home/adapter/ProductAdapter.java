/*
 * Binds a list of Product entries to rows that hold an icon and a title. The list is fixed at
 * construction, since no setter replaces it. The ImageLoader singleton is fetched once and reused
 * for every row. Each new row is inflated from item_home_product, and its views are cached in a
 * holder stored as the tag.
 */
package com.rensavio.laowa.model.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rensavio.laowa.R;
import com.rensavio.laowa.model.product.bean.Product;
import com.rensavio.laowa.util.AppConstants;
import com.rensavio.laowa.util.ImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ProductAdapter extends BaseAdapter {
    private ArrayList<Product> products;
    private Context context;
    private ImageLoader imageLoader;

    public ProductAdapter(Context context, ArrayList<Product> products) {
        this.context = context;
        this.products = products;
        this.imageLoader = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        return products != null ? products.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // With no list, this returns a new empty Product rather than null.
        return products != null ? products.get(position) : new Product();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        ProductHolder holder;
        if (contentView == null) {
            holder = new ProductHolder();
            contentView = LayoutInflater.from(context).inflate(R.layout.item_home_product, null);
            holder.imageView = (ImageView) contentView.findViewById(R.id.ihpro_img);
            holder.titleView = (TextView) contentView.findViewById(R.id.ihpro_title);

            contentView.setTag(holder);
        }
        else {
            holder = (ProductHolder) contentView.getTag();
        }

        /* the item box keeps a 3:2 width to height ratio */
        RelativeLayout relativeLayout = (RelativeLayout) contentView.findViewById(R.id.ihpro);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
        // The null check skips resizing when the box has no layout params yet.
        if (params != null) {
            // The width is half the screen less 48 pixels. For a 1080-pixel screen that is 492,
            // and the height is 492 * 2 / 3 = 328.
            params.width = AppConstants.SCREEN_WIDTH / 2 - 48;
            params.height = params.width * 2 / 3;
            relativeLayout.setLayoutParams(params);
        }

        imageLoader.displayImage(products.get(position).getmProIcon(), holder.imageView,
                ImageOptions.SIMPLE_DISPLAY_OPTIONS);
        holder.titleView.setText(products.get(position).getmProTitle());

        return contentView;
    }

    class ProductHolder {
        private ImageView imageView;
        private TextView titleView;
    }
}
