/*
 * Opens CourseDetailActivity for the tapped course, passing its id under EXTRA_ABOUT_ID, which
 * CourseDetailFragment reads in onCreate.
 */
package com.rensavio.laowa.model.home.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.rensavio.laowa.model.home.activity.CourseDetailActivity;
import com.rensavio.laowa.model.home.bean.Course;
import com.rensavio.laowa.util.IntentKeys;

/*********************************************************************************
 * 
 * item click listener
 * 
 *********************************************************************************/
class CourseItemClickListener implements AdapterView.OnItemClickListener {

    final CourseListFragment fragment;

    CourseItemClickListener(final CourseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is taken from the AdapterView's own adapter at the tapped position, so that
        // adapter must return Course objects or the cast fails.
        Course course = (Course) parent.getAdapter().getItem(position);
        
        // fragment.activity is the host kept in CourseListFragment.onAttach and serves as the
        // Intent's context.
        Intent intent = new Intent(fragment.activity,CourseDetailActivity.class);
        intent.putExtra(IntentKeys.EXTRA_ABOUT_ID, course.getId());
        fragment.startActivity(intent);

    }

}
