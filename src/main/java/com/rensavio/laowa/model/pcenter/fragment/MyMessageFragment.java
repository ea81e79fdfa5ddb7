/*
 * Lists messages from the store server in a list view whose rows come from a MessageAdapter built
 * over the messages field. Loading starts in onCreate, before the view exists, and the result goes
 * to MyMessageSuccessListener or MyMessageErrorListener, each bound to this fragment; item taps go
 * to MyMessageItemClickListener.
 */
package com.rensavio.laowa.model.pcenter.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.rensavio.laowa.R;
import com.rensavio.laowa.model.pcenter.activity.MyMessageActivity;
import com.rensavio.laowa.model.pcenter.adapter.MessageAdapter;
import com.rensavio.laowa.model.pcenter.entity.Message;
import com.rensavio.laowa.model.pcenter.parser.MessageListParser;
import com.rensavio.laowa.net.HttpRequest;
import com.rensavio.laowa.net.RequestManager;
import com.rensavio.laowa.net.UrlBuilder;
import com.rensavio.laowa.util.AppConstants;
import com.rensavio.laowa.util.fragment.CommonFragment;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

import java.util.ArrayList;

public class MyMessageFragment extends CommonFragment {

	MyMessageActivity activity;
	ArrayList<Message> messages = new ArrayList<Message>();
	MessageAdapter adapter;
	private ListView listView;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast requires MyMessageActivity as host; any other activity throws
		// ClassCastException.
		this.activity = (MyMessageActivity) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startLoading(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_mymessage, container, false);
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
		setTitleText(R.string.pcenter_message);
		setBackButton(AppConstants.CURRENT_INDEX);
		listView = (ListView) view.findViewById(R.id.mymessage_list);
		// The adapter is created on each view creation, so a recreated view gets a new adapter
		// over the same messages field.
		adapter = new MessageAdapter(activity, messages);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MyMessageItemClickListener(this));
	}
	
	@Override
	public void loadData() {
		HttpRequest request = new HttpRequest();
		UrlBuilder urlBuilder = new UrlBuilder();
		// The request carries only the base address, with no user id or other parameter.
		urlBuilder
				.setBaseUrl("http://app.store.example/shop/mobile/index.php?m=default&c=appuser&a=xinxi");
		request.setUrlBuilder(urlBuilder);
		request.setParserName(MessageListParser.class.getName());
		RequestManager.sendRequest(activity, createSuccessListener(),
				createErrorListener(), request);
	}
	
	private Listener<Object> createSuccessListener() {
		return new MyMessageSuccessListener(this);
	}

	private ErrorListener createErrorListener() {
		return new MyMessageErrorListener(this);
	}
	
}
