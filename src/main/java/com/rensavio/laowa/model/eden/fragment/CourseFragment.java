/*
 * Course tab of the Eden pager; its loadData does nothing.
 */
package com.rensavio.laowa.model.eden.fragment;

import com.rensavio.laowa.util.fragment.CommonFragment;

public class CourseFragment extends CommonFragment {

    @Override
    public void loadData() {

    }
}
