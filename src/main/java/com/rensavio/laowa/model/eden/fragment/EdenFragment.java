/*
 * Builds the Eden screen: a scrolling tab strip tied to a ViewPager through TabAdapter, with four
 * tabs for the wonderful, course, enjoy and forum fragments in that order. The host is cast to
 * EdenActivity on attach. That reference feeds the TabHelper, the adapter and the inflater for
 * each tab's custom view, so the fragment works only inside that activity.
 */
package com.rensavio.laowa.model.eden.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rensavio.laowa.R;
import com.rensavio.laowa.model.eden.activity.EdenActivity;
import com.rensavio.laowa.util.fragment.CommonFragment;
import com.rensavio.laowa.util.tab.ScrollingTabView;
import com.rensavio.laowa.util.tab.TabAdapter;
import com.rensavio.laowa.util.tab.TabHelper;

public class EdenFragment extends CommonFragment {

    private ScrollingTabView tabView;
    private ViewPager viewPager;

    private TabAdapter mAdapter;

    private EdenActivity activity;

    @Override
    public void onAttach(Activity ac) {
        super.onAttach(ac);

        // Any other host activity throws ClassCastException here.
        activity = (EdenActivity) ac;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_eden, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View view) {
        TextView headerTitle = (TextView) view.findViewById(R.id.header_title);

        tabView = (ScrollingTabView) view.findViewById(R.id.eden_tab_container);
        viewPager = (ViewPager) view.findViewById(R.id.eden_viewpager);

        TabHelper tabHelper = new TabHelper(activity, tabView);
        // The header title view is handed to the adapter along with the pager and the tab helper.
        mAdapter = new TabAdapter(activity, viewPager, tabHelper, headerTitle, 1);
        // Tabs appear in the order they are added. Each custom view is inflated with no parent, so
        // its root layout attributes are not applied, and all four tabs share the eden_tab
        // background.
        mAdapter.addTab(tabHelper.newTab().setCustomView(LayoutInflater.from(activity).inflate(R.layout.tab_eden_wonderful, null)).setBackgroundResource(R.drawable.eden_tab), WonderfulFragment.class, null);
        mAdapter.addTab(tabHelper.newTab().setCustomView(LayoutInflater.from(activity).inflate(R.layout.tab_eden_course, null)).setBackgroundResource(R.drawable.eden_tab), CourseFragment.class, null);
        mAdapter.addTab(tabHelper.newTab().setCustomView(LayoutInflater.from(activity).inflate(R.layout.tab_eden_enjoy, null)).setBackgroundResource(R.drawable.eden_tab), EnjoyFragment.class, null);
        mAdapter.addTab(tabHelper.newTab().setCustomView(LayoutInflater.from(activity).inflate(R.layout.tab_eden_forum, null)).setBackgroundResource(R.drawable.eden_tab), ForumFragment.class, null);

    }

    @Override
    public void loadData() {

    }
}
