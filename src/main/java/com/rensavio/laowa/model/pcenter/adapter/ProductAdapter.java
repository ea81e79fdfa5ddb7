/*
 * Backs a grid of products, each cell showing an image loaded by the universal image loader, a
 * title and a checkbox. The checkbox is visible only for editable products, and its state is
 * written back to the product through ProductCheckListener. Each bind also resizes the cell to
 * half the screen width minus 48 with a 3:2 aspect.
 */
package com.rensavio.laowa.model.pcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rensavio.laowa.R;
import com.rensavio.laowa.model.product.bean.Product;
import com.rensavio.laowa.util.AppConstants;
import com.rensavio.laowa.util.ImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ProductAdapter extends BaseAdapter{

    private Context context;
    /**
     * Package-visible so ProductCheckListener can update selection on the shared product objects.
     */
    ArrayList<Product> products;
    private ImageLoader imageLoader;

    public ProductAdapter(Context context, ArrayList<Product> products) {
        this.context = context;
        this.products = products;
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        return products != null ? products.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // A blank Product stands in when the list is null.
        return products != null ? products.get(i) : new Product();
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ProductViewHolder viewHolder;
        if (view  == null) {
            viewHolder = new ProductViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_pcenter_product, null);
            viewHolder.productImage = (ImageView) view.findViewById(R.id.ihpro_img);
            viewHolder.productTitle = (TextView) view.findViewById(R.id.ihpro_title);
            viewHolder.productCheck = (CheckBox) view.findViewById(R.id.ihpro_check);
            view.setTag(viewHolder);
        }
        else
            viewHolder = (ProductViewHolder) view.getTag();

        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.ihpro);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
        // Skipped if the layout has no params yet.
        if (layoutParams != null) {
            // Example: with SCREEN_WIDTH 1080, width = 540 - 48 = 492 and height = 492 * 2 / 3 =
            // 328 in integer math.
            layoutParams.width = AppConstants.SCREEN_WIDTH / 2 - 48;
            layoutParams.height = layoutParams.width * 2 / 3;
            relativeLayout.setLayoutParams(layoutParams);
        }

        // INVISIBLE still reserves the checkbox's space.
        if (products.get(i).isEditable())
            viewHolder.productCheck.setVisibility(View.VISIBLE);
        else
            viewHolder.productCheck.setVisibility(View.INVISIBLE);

        // The listener is replaced before setChecked, so restoring a recycled view's state
        // triggers only the new listener, which writes the same value back to this product.
        viewHolder.productCheck.setOnCheckedChangeListener(new ProductCheckListener(this, i));
        viewHolder.productCheck.setChecked(products.get(i).isSelect());

        imageLoader.displayImage(products.get(i).getmProIcon(),
                viewHolder.productImage,
                ImageOptions.SIMPLE_DISPLAY_OPTIONS);
        viewHolder.productTitle.setText(products.get(i).getmProTitle());
        return view;
    }

    class ProductViewHolder {
        private ImageView productImage;
        private TextView productTitle;
        private CheckBox productCheck;
    }


}
