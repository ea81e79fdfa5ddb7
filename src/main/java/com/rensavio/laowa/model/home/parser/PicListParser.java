/*
 * Turns a picture-set response into an ArrayList of image address strings, one per element of its
 * "data" array and in array order; parseString parses the text and hands the object to parseJson.
 */
package com.rensavio.laowa.model.home.parser;

import com.rensavio.laowa.net.resolver.ResultParser;
import com.rensavio.laowa.util.LaowaLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Maps the "data" array of a picture set to the list of its image addresses ("file_url", already
 * absolute).
 */
public class PicListParser implements ResultParser {

	@Override
	public Object parseJson(JSONObject json) {
		// The list is created before any check, so a null body or a missing "data" array gives an
		// empty list rather than null.
		ArrayList<String> paths = new ArrayList<String>();
		if (json != null) {
			JSONArray data = json.optJSONArray("data");
			if (data != null) {
				int length = data.length();
				for (int i = 0; i < length; i++) {
					JSONObject jsonObject = data.optJSONObject(i);
					paths.add(jsonObject.optString("file_url"));
				}

			}
		}
		return paths;
	}

	@Override
	public Object parseString(String string) {
		// Stays null when the text is not valid JSON; the error is printed and logged, and the
		// caller receives null.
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
