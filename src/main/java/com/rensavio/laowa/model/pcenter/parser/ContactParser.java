/*
 * Maps the response's "data" object to a HashMap keyed 1, 2 and 3 from its phone, mobile and qq
 * fields.
 */
package com.rensavio.laowa.model.pcenter.parser;

import com.rensavio.laowa.net.resolver.ResultParser;
import com.rensavio.laowa.util.LaowaLog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客服联系方式：1-座机，2-电话，3-QQ。
 */
public class ContactParser implements ResultParser {

	@Override
	public Object parseJson(JSONObject json) {
		HashMap<Integer, String> contactInfo = new HashMap<Integer, String>();
		// A missing "data" object gives an empty map; when present, all three keys are set, and
		// absent fields become empty strings through optString.
		JSONObject data = json.optJSONObject("data");
		if (data != null) {
			contactInfo.put(1, data.optString("phone"));
			contactInfo.put(2, data.optString("mobile"));
			contactInfo.put(3, data.optString("qq"));
		}
		return contactInfo;
	}

	@Override
	public Object parseString(String string) {
		// Stays null when the text is not valid JSON; only the message is logged.
		Object object = null;
		try {
			object = parseJson(new JSONObject(string));
		} catch (JSONException e) {
			LaowaLog.logError(e.getMessage());
		}
		return object;
	}
}
