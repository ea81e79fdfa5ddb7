/*
 * Opens a tapped message in PcenterWebActivity: the row's Message is fetched from the list's
 * adapter at the clicked position, and its URL plus the message_detail_title string are passed as
 * extras under the IntentKeys names.
 */
package com.rensavio.laowa.model.pcenter.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.rensavio.laowa.R;
import com.rensavio.laowa.model.pcenter.activity.PcenterWebActivity;
import com.rensavio.laowa.model.pcenter.entity.Message;
import com.rensavio.laowa.util.IntentKeys;

class MyMessageItemClickListener implements AdapterView.OnItemClickListener {
	final MyMessageFragment fragment;

	MyMessageItemClickListener(MyMessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Adapter adapter = parent.getAdapter();
		Message message = (Message) adapter.getItem(position);
		Intent intent = new Intent(fragment.activity, PcenterWebActivity.class);

		intent.putExtra(IntentKeys.EXTRA_URL, message.getUrl());
		intent.putExtra(IntentKeys.EXTRA_TITLE, fragment.activity.getString(R.string.message_detail_title));
		// Started through the fragment rather than the activity, so the fragment's own
		// startActivity is used.
		fragment.startActivity(intent);
	}
}
