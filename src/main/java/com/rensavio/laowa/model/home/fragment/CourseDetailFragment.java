/*
 * Shows one course's detail as HTML in a WebView. onAttach keeps the host CourseDetailActivity,
 * onCreate reads the course id from its intent and calls startLoading, and loadData sends that id
 * in a POST request parsed by JsonResultParser. On success, CourseDetailLoadSuccessListener posts
 * status message 2307 on statusHandler and loads the returned data into webView. On failure,
 * CourseDetailLoadErrorListener logs the error and posts 2310. The lifecycle order matters:
 * activity must be set in onAttach before onCreate reads it, and webView must exist before a
 * success response arrives.
 */
package com.rensavio.laowa.model.home.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.rensavio.laowa.R;
import com.rensavio.laowa.model.home.activity.CourseDetailActivity;
import com.rensavio.laowa.net.HttpRequest;
import com.rensavio.laowa.net.RequestManager;
import com.rensavio.laowa.net.UrlBuilder;
import com.rensavio.laowa.parser.JsonResultParser;
import com.rensavio.laowa.util.AppConstants;
import com.rensavio.laowa.util.IntentKeys;
import com.rensavio.laowa.util.fragment.CommonFragment;
import com.android.volley.Response;

public class CourseDetailFragment extends CommonFragment {

    /**
     * Package-visible so CourseDetailLoadSuccessListener can load the HTML into it. It stays null
     * until onViewCreated runs initViews.
     */
    WebView          webView;
    private String   courseId;
    private CourseDetailActivity activity;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onAttach runs before onCreate, so activity is already set here. The id is the value
        // CourseItemClickListener put under EXTRA_ABOUT_ID.
        courseId = activity.getIntent().getStringExtra(
                IntentKeys.EXTRA_ABOUT_ID);
        startLoading(this);
    }

    @Override
    public void onAttach(Activity activity1) {
        super.onAttach(activity1);
        this.activity = (CourseDetailActivity) activity1;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_course_detail, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view);
    }

    private void initViews(View view) {
        setBackButton(AppConstants.CURRENT_INDEX);
        setTitleText(R.string.home_course);

        webView = (WebView) view
                .findViewById(R.id.course_web);
    }

    @Override
    public void loadData() {
        HttpRequest courseReq = new HttpRequest();

        UrlBuilder builder = new UrlBuilder();
        builder.setBaseUrl(
                "http://app.store.example/shop/mobile/index.php?m=default&c=appuser&a=xiang");
        // The course id travels as the articleid parameter. Unlike the list screens, this request
        // is switched to POST.
        builder.addKey("articleid").addValue(courseId);
        courseReq.setUrlBuilder(builder);
        courseReq.usePost();
        courseReq.setParserName(JsonResultParser.class.getName());
        RequestManager.sendRequest(getActivity(), createSuccessListener(),
                createErrorListener(), courseReq);
    }

    /**
     * Each call makes a new listener bound to this fragment, so each request has its own pair.
     */
    private Response.Listener<Object> createSuccessListener() {
        return new CourseDetailLoadSuccessListener(this);
    }

    private Response.ErrorListener createErrorListener() {
        return new CourseDetailLoadErrorListener(this);
    }

    @Override
    public void onResume() {

        super.onResume();

    }

}
