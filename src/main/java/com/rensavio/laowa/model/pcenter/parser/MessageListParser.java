/*
 * Builds an ArrayList of Message objects, one per "data" element and in order; parseString parses
 * the text first and returns null, after logging, if it is not valid JSON.
 */
package com.rensavio.laowa.model.pcenter.parser;

import com.rensavio.laowa.model.pcenter.entity.Message;
import com.rensavio.laowa.net.resolver.ResultParser;
import com.rensavio.laowa.util.LaowaLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息列表："data"数组的每项取name和url。
 */
public class MessageListParser implements ResultParser {

	@Override
	public Object parseJson(JSONObject json) {
		ArrayList<Message> messages = new ArrayList<Message>();
		// Without a "data" array the list comes back empty, never null.
		JSONArray data = json.optJSONArray("data");
		if (data != null) {
			for (int i = 0; i < data.length(); i++) {
				JSONObject jsonObject = data.optJSONObject(i);
				Message message = new Message();
				// optString turns a missing name or url into an empty string, so each Message gets
				// non-null fields.
				message.setName(jsonObject.optString("name"));
				message.setUrl(jsonObject.optString("url"));
				messages.add(message);
			}
		}
		return messages;
	}

	@Override
	public Object parseString(String string) {
		Object object = null;
		try {
			object = parseJson(new JSONObject(string));
		} catch (JSONException e) {
			LaowaLog.logError(e.getMessage());
		}
		return object;
	}
}
