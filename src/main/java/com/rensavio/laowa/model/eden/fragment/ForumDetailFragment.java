/*
 * Shows one forum post page in a web view. On attach it keeps the host activity, and in onCreate
 * it reads the post id from that activity's intent. Once the view exists, it wires the web view to
 * the activity and loads the page.
 */
package com.rensavio.laowa.model.eden.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rensavio.laowa.R;
import com.rensavio.laowa.util.IntentKeys;
import com.rensavio.laowa.util.fragment.CommonFragment;
import com.rensavio.laowa.util.view.MyWebView;

public class ForumDetailFragment extends CommonFragment {

    private Activity activity;

    private String forumId; //打开的帖子的ID

    private MyWebView webView;

    @Override
    public void onAttach(Activity ac) {
        super.onAttach(ac);

        // The host is EdenActivity (the forum tab) or ForumDetailActivity.
        activity = ac;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getStringExtra gives null when the intent carries no such extra, so forumId may be null.
        forumId = activity.getIntent().getStringExtra(IntentKeys.EXTRA_FORUM_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_forum_detail, container, false);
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(view);
    }

    private void initView(View view) {
        webView = (MyWebView) view.findViewById(R.id.forum_detail_web);
        // The activity is passed to the web view before loadUrl, so it is already set when loading
        // begins.
        webView.setActivity(activity);

        webView.loadUrl("http://www.site.example/");
    }

    @Override
    public void loadData() {

    }
}
