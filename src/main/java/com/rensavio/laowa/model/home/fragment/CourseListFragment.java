/*
 * Lists courses in a ListView and opens a course's detail when one is tapped. onAttach keeps the
 * host CourserListActivity, onCreate calls startLoading, and initViews binds a CourseAdapter to
 * the courses list and installs CourseItemClickListener. loadData sends a request parsed by
 * ArticleParser. CourseListLoadSuccessListener replaces courses with the parsed list and hands it
 * to the adapter, while CourseListLoadErrorListener logs and posts status message 2310.
 */
package com.rensavio.laowa.model.home.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.rensavio.laowa.R;
import com.rensavio.laowa.model.home.activity.CourserListActivity;
import com.rensavio.laowa.model.home.parser.ArticleParser;
import com.rensavio.laowa.model.home.adapter.CourseAdapter;
import com.rensavio.laowa.model.home.bean.Course;
import com.rensavio.laowa.net.HttpRequest;
import com.rensavio.laowa.net.RequestManager;
import com.rensavio.laowa.net.UrlBuilder;
import com.rensavio.laowa.util.AppConstants;
import com.rensavio.laowa.util.fragment.CommonFragment;
import com.android.volley.Response;

import java.util.ArrayList;

public class CourseListFragment extends CommonFragment {
    /*********************************************************************************
     * 
     * member fields
     * 
     *********************************************************************************/
    private ListView                   listView;
    /**
     * Starts empty so the adapter has a list to show before the first response. The success
     * listener swaps in a new list object rather than filling this one.
     */
    ArrayList<Course>                  courses      = new ArrayList<Course>();
    /**
     * Created in initViews. The success listener calls setCourses on it, so it must exist before a
     * response is delivered.
     */
    CourseAdapter                      adapter;

    /**
     * Package-visible so CourseItemClickListener can use it as the Intent context.
     */
    CourserListActivity                activity;

    @Override
    public void onAttach(Activity activity1) {
        super.onAttach(activity1);
        this.activity = (CourserListActivity) activity1;

    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startLoading(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup viewGroup,
            final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_course, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view);
    }

    private void initViews(View view) {

        setTitleText(R.string.home_course);
        setBackButton(AppConstants.CURRENT_INDEX);

        listView = (ListView) view.findViewById(R.id.home_course_list);
        // The adapter receives the host activity as context and the current, possibly still empty,
        // courses list.
        adapter = new CourseAdapter(activity, courses);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new CourseItemClickListener(this));
    }

    @Override
    public void loadData() {

        HttpRequest courseReq = new HttpRequest();

        UrlBuilder builder = new UrlBuilder();
        builder.setBaseUrl("http://app.store.example/shop/mobile/index.php?m=default&c=appuser&a=artlist&cate=14");
        courseReq.setUrlBuilder(builder);

        courseReq.setParserName(ArticleParser.class.getName());

        // The host activity is the request context. Unlike the detail request, no keys are added
        // to the builder and no method is switched.
        RequestManager.sendRequest(activity, createSuccessListener(),
                createErrorListener(), courseReq);
    }

    private Response.Listener<Object> createSuccessListener() {
        return new CourseListLoadSuccessListener(this);
    }

    private Response.ErrorListener createErrorListener() {
        return new CourseListLoadErrorListener(this);
    }
}
