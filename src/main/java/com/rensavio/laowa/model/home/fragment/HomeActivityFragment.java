/*
 * Lists activity items and shows a text message instead when there are none. onAttach keeps the
 * host HomeActivitiesActivity, onCreate calls startLoading, and initViews binds a
 * HomeActivityAdapter to the activities list with HomeActivityItemClickListener for taps. loadData
 * sends a request parsed by ActivityParser to HomeActivityFragmentLoadListener and
 * HomeActivityFragmentErrorListener. The visible state changes on handler: when
 * HomeActivityHandler receives refreshWhat, it either hands activities to the adapter or calls
 * showEmptyView when the list is empty.
 */
package com.rensavio.laowa.model.home.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.rensavio.laowa.R;
import com.rensavio.laowa.model.home.parser.ActivityParser;
import com.rensavio.laowa.model.home.activity.HomeActivitiesActivity;
import com.rensavio.laowa.model.home.adapter.HomeActivityAdapter;
import com.rensavio.laowa.model.home.bean.ActivityItem;
import com.rensavio.laowa.net.HttpRequest;
import com.rensavio.laowa.net.RequestManager;
import com.rensavio.laowa.net.UrlBuilder;
import com.rensavio.laowa.util.AppConstants;
import com.rensavio.laowa.util.fragment.CommonFragment;
import com.android.volley.Response;

import java.util.ArrayList;

public class HomeActivityFragment extends CommonFragment {

    ListView                      listView;
    TextView                      emptyView;
    /**
     * Read by HomeActivityHandler on refreshWhat. Its size decides between filling the adapter and
     * showing the empty view.
     */
    ArrayList<ActivityItem>       activities   = new ArrayList<ActivityItem>();
    HomeActivityAdapter           adapter;
    HomeActivitiesActivity        activity;

    /**
     * The one message code HomeActivityHandler acts on; it ignores every other code.
     */
    static final int              refreshWhat  = 0x101;

    @Override
    public void onAttach(Activity activity1) {
        super.onAttach(activity1);
        this.activity = (HomeActivitiesActivity) activity1;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startLoading(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup viewGroup,
            final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_activity, viewGroup, false);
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

        initViews(view);
    }

    private void initViews(View view) {
        setTitleText(R.string.home_activity);
        setBackButton(AppConstants.CURRENT_INDEX);

        // Both views come from the same layout, and only one of them is left visible after a
        // refresh.
        emptyView = (TextView) view.findViewById(R.id.home_activity_no_content);
        listView = (ListView) view.findViewById(R.id.activity_list);
        adapter = new HomeActivityAdapter(activity, activities);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new HomeActivityItemClickListener(this));
    }

    @Override
    public void loadData() {

        HttpRequest activityReq = new HttpRequest();

        UrlBuilder builder = new UrlBuilder();
        builder.setBaseUrl("http://app.store.example/shop/mobile/index.php?m=default&c=appuser&a=activity");
        activityReq.setUrlBuilder(builder);

        // ActivityParser decides the type of the response object the load listener receives.
        activityReq.setParserName(ActivityParser.class.getName());

        RequestManager.sendRequest(activity, createSuccessListener(),
                createErrorListener(), activityReq);
    }

    private Response.Listener<Object> createSuccessListener() {
        return new HomeActivityFragmentLoadListener(this);
    }

    private Response.ErrorListener createErrorListener() {
        return new HomeActivityFragmentErrorListener(this);
    }

    /**
     * Created with the fragment object. HomeActivityHandler calls Handler's no-argument
     * constructor, which ties it to the Looper of the constructing thread, so its messages run on
     * that thread.
     */
    Handler handler = new HomeActivityHandler(this);

    /**
     * INVISIBLE keeps the list's space in the layout while the text shows. HomeActivityHandler
     * makes the list visible just before calling this, so this call sets the final state.
     */
    final void showEmptyView() {
        listView.setVisibility(View.INVISIBLE);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setText(R.string.home_activity_no_content);
    }

}
