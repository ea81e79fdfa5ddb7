/*
 * Binds a list of ActivityItem entries to rows that show a title, an optional time span and a wide
 * image. getView inflates item_home_activity once for each new row and keeps its three child views
 * in a holder stored as the tag, so recycled rows reuse them. setActivities replaces the list and
 * asks the attached view to rebind.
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
import com.rensavio.laowa.model.home.bean.ActivityItem;
import com.rensavio.laowa.util.AppConstants;
import com.rensavio.laowa.util.AppUtils;
import com.rensavio.laowa.util.ImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class HomeActivityAdapter extends BaseAdapter {
    private ArrayList<ActivityItem> activities;
    private Context context;

    public HomeActivityAdapter(Context context, ArrayList<ActivityItem> activities) {
        this.context = context;
        this.activities = activities;
    }

    /**
     * Stores the passed list as it is; null leaves the adapter reporting zero rows.
     */
    public void setActivities(ArrayList<ActivityItem> activities) {
        this.activities = activities;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return activities != null ? activities.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // A missing list yields a new empty ActivityItem rather than null.
        return activities != null ? activities.get(position) : new ActivityItem();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        ActivityHolder holder;
        if (contentView == null) {
            holder = new ActivityHolder();
            contentView = LayoutInflater.from(context).inflate(R.layout.item_home_activity, null);
            holder.imageView = (ImageView) contentView.findViewById(R.id.ihome_acitivity_img);
            holder.timeView = (TextView) contentView.findViewById(R.id.ihome_acitivity_time);
            holder.titleView = (TextView) contentView.findViewById(R.id.ihome_acitivity_title);
            contentView.setTag(holder);
        }
        else {
            holder = (ActivityHolder) contentView.getTag();
        }

        holder.titleView.setText(activities.get(position).getTitle());
        // The time text is set only when both times are non-blank. Otherwise it is cleared, so a
        // recycled row does not keep the previous row's text.
        if (!AppUtils.isBlank(activities.get(position).getStartTime())
                && !AppUtils.isBlank(activities.get(position).getEndTime())) {
            // Both times go through AppUtils.formatTimestamp with a null first argument. The row
            // then shows a label, the formatted start, a joining word and the formatted end.
            holder.timeView.setText("活动时间：" + AppUtils.formatTimestamp(null, activities.get(position).getStartTime()) + "至"
                    + AppUtils.formatTimestamp(null, activities.get(position).getEndTime()));
        } else {
            holder.timeView.setText("");
        }

        // The cast requires the image's parent in item_home_activity to be a RelativeLayout; any
        // other parent makes it throw ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.imageView.getLayoutParams();
        params.width = AppConstants.SCREEN_WIDTH;
        // The image spans the screen at a 9:4 ratio. For a 1080-pixel screen the height is 1080 *
        // 4 / 9 = 480.
        params.height = params.width * 4 / 9;
        holder.imageView.setLayoutParams(params);

        ImageLoader.getInstance().displayImage(activities.get(position).getImage(), holder.imageView,
                ImageOptions.SIMPLE_DISPLAY_OPTIONS);

        return contentView;
    }

    class ActivityHolder {
        private ImageView imageView;
        private TextView titleView, timeView;
    }
}
