/*
 * Forum tab that lists the category tree in a pinned-header expandable list. onCreate starts
 * loading before any view exists. loadData sends a request whose result ForumListParser turns into
 * a top-level list plus two maps. ForumLoadListener writes those into this fragment's fields,
 * refreshes the adapter and registers this fragment as the header updater, while failures go to
 * ForumErrorListener. The fragment also supplies the pinned header view and labels it with the
 * super group name.
 */
package com.rensavio.laowa.model.eden.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.rensavio.laowa.R;
import com.rensavio.laowa.model.eden.adapter.ForumChildAdapter;
import com.rensavio.laowa.model.eden.adapter.ForumGroupAdapter;
import com.rensavio.laowa.model.eden.activity.EdenActivity;
import com.rensavio.laowa.model.eden.bean.ForumGroup;
import com.rensavio.laowa.model.eden.bean.ForumItem;
import com.rensavio.laowa.model.eden.bean.SuperGroup;
import com.rensavio.laowa.model.eden.parser.ForumListParser;
import com.rensavio.laowa.net.HttpRequest;
import com.rensavio.laowa.net.RequestManager;
import com.rensavio.laowa.net.UrlBuilder;
import com.rensavio.laowa.util.fragment.CommonFragment;
import com.rensavio.laowa.util.view.PinnedHeaderExpandableListView;
import com.android.volley.Response;

import java.util.ArrayList;
import java.util.HashMap;

public class ForumFragment extends CommonFragment implements
        ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener, PinnedHeaderExpandableListView.HeaderAdapter {

    private EdenActivity activity;

    PinnedHeaderExpandableListView listView;
    ForumGroupAdapter adapter;
    private ForumChildAdapter childAdapter;

    /**
     * These three fields stay null until a response succeeds. They are package-visible so
     * ForumLoadListener can assign them directly.
     */
    ArrayList<SuperGroup> groups = null;
    HashMap<String, ArrayList<ForumGroup>> subGroupMap = null;
    HashMap<String, ArrayList<ForumItem>> leafMap = null;

    @Override
    public void onAttach(Activity ac) {
        super.onAttach(ac);

        // The cast ties this tab to EdenActivity, whose reference feeds the adapter, the request
        // and the header inflater.
        activity = (EdenActivity) ac;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startLoading(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_forum, container, false);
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

        setTitleText(R.string.eden_forum);
        listView = (PinnedHeaderExpandableListView) view.findViewById(R.id.expandablelist);
        // On a first pass the three data fields may still be null, so the adapter can start
        // without data; it is refreshed later through updateData.
        adapter = new ForumGroupAdapter(activity, groups, subGroupMap, leafMap);
        listView.setAdapter(adapter);
        listView.setOnChildClickListener(this);
        listView.setOnGroupClickListener(this);

        //展开第一个
        listView.expandGroup(0);
    }

    @Override
    public void loadData() {

        HttpRequest request = new HttpRequest();
        UrlBuilder urlBuilder = new UrlBuilder();
        urlBuilder.setBaseUrl("http://www.site.example/app.php?a=cate");
        request.setUrlBuilder(urlBuilder);

        // The parser is named by class rather than passed as an instance. Its result is the map
        // keyed 0, 1 and 2 that ForumLoadListener unpacks.
        request.setParserName(ForumListParser.class.getName());
        RequestManager.sendRequest(activity, createSuccessListener(), createErrorListener(), request);
    }

    private Response.Listener<Object> createSuccessListener() {
        return new ForumLoadListener(this);
    }

    private Response.ErrorListener createErrorListener() {
        return new ForumErrorListener(this);
    }

    /**
     * Both click handlers return false, which marks the click as unhandled, so the list's default
     * behaviour, such as expanding or collapsing a group, still runs.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        return false;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return false;
    }

    @Override
    public View createHeaderView() {
        View header = activity.getLayoutInflater().inflate(
                R.layout.item_supergroup, null);
        // Inflating with a null parent drops the layout's own params, so width and height are set
        // here explicitly.
        header.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));

        return header;
    }

    @Override
    public void updateHeader(View headerView, int groupPosition) {
        // The cast assumes the adapter's groups are SuperGroup objects, which holds once
        // ForumLoadListener has bound the parsed list.
        SuperGroup data = (SuperGroup) adapter.getGroup(groupPosition);
        ((TextView) headerView.findViewById(R.id.isuper_group_text)).setText(data.getName());
    }
}
