/*
 * Binds a list of Course entries to list rows that each show a title and a square image. getView
 * inflates item_course once for each new row and caches the row's two child views in a holder
 * stored as the view's tag, so recycled rows skip the lookups. setCourses swaps the whole list and
 * triggers a rebind.
 */
package com.rensavio.laowa.model.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rensavio.laowa.R;
import com.rensavio.laowa.model.home.bean.Course;
import com.rensavio.laowa.util.AppConstants;
import com.rensavio.laowa.util.ImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class CourseAdapter extends BaseAdapter {
    private ArrayList<Course> courses;
    private Context context;

    public CourseAdapter(Context context, ArrayList<Course> courses) {
        this.context = context;
        this.courses = courses;
    }

    /**
     * Keeps the given list itself rather than a copy. notifyDataSetChanged makes the attached list
     * re-read getCount and redraw its visible rows. Passing null leaves zero rows.
     */
    public void setCourses(ArrayList<Course> courses) {
        this.courses = courses;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return courses != null ? courses.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // With no list, this returns a fresh empty Course instead of null.
        return courses != null ? courses.get(position) : new Course();
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        CourseHolder holder;

        if (contentView == null) {
            holder = new CourseHolder();
            contentView = LayoutInflater.from(context).inflate(R.layout.item_course, null);
            holder.titleView = (TextView) contentView.findViewById(R.id.icourse_text);
            holder.imageView = (ImageView) contentView.findViewById(R.id.icourse_img);

            contentView.setTag(holder);
        }
        else {
            holder = (CourseHolder) contentView.getTag();
        }

        ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
        // The side is 40 percent of the screen width, multiplied before dividing so that integer
        // division loses less. For a 1080-pixel screen, 1080 * 4 / 10 gives 432, and the height
        // copies it to make a square.
        params.width = AppConstants.SCREEN_WIDTH * 4 / 10;
        params.height = params.width;
        holder.imageView.setLayoutParams(params);

        holder.titleView.setText(courses.get(position).getTitle());
        ImageLoader.getInstance().displayImage(courses.get(position).getUrl(), holder.imageView,
                ImageOptions.SIMPLE_DISPLAY_OPTIONS);

        return contentView;
    }

    class CourseHolder {
        private TextView titleView;
        private ImageView imageView;
    }
}
