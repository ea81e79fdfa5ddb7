/*
 * Volley success callback for MyMessageFragment: unless the fragment is detached, it posts
 * what-code 2307 to statusHandler, then stores the response as the fragment's message list and
 * passes that list to the adapter.
 */
package com.rensavio.laowa.model.pcenter.fragment;

import com.rensavio.laowa.model.pcenter.entity.Message;
import com.rensavio.laowa.util.LaowaLog;
import com.android.volley.Response;

import java.util.ArrayList;

class MyMessageSuccessListener implements Response.Listener<Object> {
	final MyMessageFragment fragment;

	MyMessageSuccessListener(MyMessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Object response) {
		LaowaLog.logDebug(response.toString());

		if (fragment.isDetached()) {
			return;
		}

		fragment.statusHandler.removeMessages(2307);
		fragment.statusHandler.sendEmptyMessage(2307);

		// Unchecked cast: the response must be an ArrayList of Message.
		fragment.messages = (ArrayList<Message>) response;
		fragment.adapter.setMessages(fragment.messages);
	}
}
