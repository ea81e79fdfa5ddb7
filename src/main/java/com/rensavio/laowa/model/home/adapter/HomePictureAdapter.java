/*
 * Binds a list of HomePicture entries to rows that reuse the item_home_activity layout but show
 * only a title and a wide image. As in the other list adapters, each new row is inflated once and
 * its child views are cached in a holder set as the tag. setPictures swaps the list and triggers a
 * rebind.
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
import com.rensavio.laowa.model.home.bean.HomePicture;
import com.rensavio.laowa.util.AppConstants;
import com.rensavio.laowa.util.ImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class HomePictureAdapter extends BaseAdapter {
    private ArrayList<HomePicture> pictures;
    private Context context;

    public HomePictureAdapter(Context context, ArrayList<HomePicture> pictures) {
        this.context = context;
        this.pictures = pictures;
    }

    public void setPictures(ArrayList<HomePicture> pictures) {
        this.pictures = pictures;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pictures != null ? pictures.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // A missing list yields a new empty HomePicture instead of null.
        return pictures != null ? pictures.get(position) : new HomePicture();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        PictureHolder holder;
        if (contentView == null) {
            holder = new PictureHolder();
            // The activity row layout is shared, so the same view ids are looked up here.
            contentView = LayoutInflater.from(context).inflate(R.layout.item_home_activity, null);
            holder.imageView = (ImageView) contentView.findViewById(R.id.ihome_acitivity_img);
            holder.timeView = (TextView) contentView.findViewById(R.id.ihome_acitivity_time);
            holder.titleView = (TextView) contentView.findViewById(R.id.ihome_acitivity_title);
            contentView.setTag(holder);
        }
        else {
            holder = (PictureHolder) contentView.getTag();
        }

        holder.titleView.setText(pictures.get(position).getTitle());
        // HomePicture has no times, so the time line is hidden on every bind. GONE also frees its
        // space in the layout.
        holder.timeView.setVisibility(View.GONE);

        // As in the activity rows, this cast needs the image's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.imageView.getLayoutParams();
        params.width = AppConstants.SCREEN_WIDTH;
        // The image takes the full screen width at a 20:13 ratio. A 1080-pixel screen gives 1080 *
        // 13 / 20 = 702 for the height.
        params.height = params.width * 13 / 20;
        holder.imageView.setLayoutParams(params);

        ImageLoader.getInstance().displayImage(pictures.get(position).getImage(), holder.imageView,
                ImageOptions.SIMPLE_DISPLAY_OPTIONS);

        return contentView;
    }

    class PictureHolder {
        private ImageView imageView;
        private TextView titleView, timeView;
    }
}
