/*
 * Turns a JSON response into an ArrayList of ActivityItem beans: parseString builds a JSONObject
 * and hands it to parseJson, which walks the data array. parseJson returns an empty list for a
 * null object or a missing array, while parseString returns null when the text is not valid JSON.
 */
package com.rensavio.laowa.model.home.parser;

import com.rensavio.laowa.model.home.bean.ActivityItem;
import com.rensavio.laowa.net.resolver.ResultParser;
import com.rensavio.laowa.util.LaowaLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Maps the "data" array to a list of ActivityItem beans without checking any result code.
 */
public class ActivityParser implements ResultParser {

	@Override
	public Object parseJson(JSONObject json) {
		ArrayList<ActivityItem> homeActivityList = new ArrayList<ActivityItem>();
		if (json != null) {
			JSONArray data = json.optJSONArray("data");
			if (data != null) {
				int length = data.length();
				for (int i = 0; i < length; i++) {
					ActivityItem homeActivity = new ActivityItem();
					JSONObject jsonObject = data.optJSONObject(i);
					homeActivity.setId(jsonObject.optString("act_id"));
					homeActivity.setEndTime(jsonObject.optString("end_time"));
					// optString yields an empty string for a missing key, so an item without
					// act_banner still gets an image made of the fixed prefix alone.
					homeActivity.setImage("http://app.photo-store.example/shop/mobile/" + jsonObject.optString("act_banner"));
					homeActivity.setStartTime(jsonObject.optString("start_time"));
					homeActivity.setTitle(jsonObject.optString("act_name"));
					homeActivity.setUrl("http://app.photo-store.example" + jsonObject.optString("url"));
					homeActivityList.add(homeActivity);
				}

			}
		}
		return homeActivityList;
	}

	@Override
	public Object parseString(String string) {
		// Stays null if parsing fails, so callers can tell malformed text apart from an empty
		// list.
		Object object = null;
		try {
			JSONObject json = new JSONObject(string);
			object = parseJson(json);
		} catch (JSONException e) {
			e.printStackTrace();
			LaowaLog.logError(e.getMessage());
		}
		return object;
	}
}
