/*
 * Takes a parsed course list. Unless the fragment is detached, it reposts message 2307 on
 * statusHandler, then stores the list in the fragment and gives it to the adapter.
 */
package com.rensavio.laowa.model.home.fragment;

import com.rensavio.laowa.model.home.bean.Course;
import com.rensavio.laowa.util.LaowaLog;
import com.android.volley.Response;

import java.util.ArrayList;

class CourseListLoadSuccessListener implements Response.Listener<Object> {

    final CourseListFragment fragment;

    CourseListLoadSuccessListener(final CourseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        LaowaLog.logDebug(response.toString());
        if (fragment.isDetached()) {
            return;
        }
        fragment.statusHandler
                .removeMessages(2307);
        fragment.statusHandler
                .sendEmptyMessage(2307);

        // This unchecked cast relies on ArticleParser, set by CourseListFragment.loadData,
        // producing an ArrayList of Course.
        fragment.courses = (ArrayList<Course>) response;

        fragment.adapter.setCourses(fragment.courses);

    }
}
