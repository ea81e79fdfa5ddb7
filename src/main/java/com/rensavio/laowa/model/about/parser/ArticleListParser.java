/*
 * Turns the article-list response into an ArrayList of AboutType. parseString builds a JSONObject
 * and hands it to parseJson. parseJson then reads article_id and title from each element of the
 * data array, in array order.
 */
package com.rensavio.laowa.model.about.parser;

import com.rensavio.laowa.model.about.type.AboutType;
import com.rensavio.laowa.net.resolver.ResultParser;
import com.rensavio.laowa.util.LaowaLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArticleListParser implements ResultParser{

	@Override
	public Object parseJson(JSONObject json) {
		// A null json or a missing or non-array data field yields an empty list, never null.
		ArrayList<AboutType> aboutList = new ArrayList<AboutType>();
		if (json != null) {
			JSONArray array = json.optJSONArray("data");

			if (array != null) {
				int length = array.length();
				for (int i = 0; i < length; i++) {
					JSONObject object = array.optJSONObject(i);
					AboutType type = new AboutType();
					// optString gives an empty string for a missing key, so a missing key leaves
					// an empty id or title.
					type.setArticleId(object.optString("article_id"));
					type.setTitle(object.optString("title"));

					aboutList.add(type);
				}
			}
		}
		return aboutList;
	}

	@Override
	public Object parseString(String json) {

		JSONObject obj;
		try {
			obj = new JSONObject(json);
			return parseJson(obj);
		} catch (JSONException e) {
			e.printStackTrace();
			LaowaLog.logError(e.getMessage());
		}
		
		// Only text that fails to parse as a JSON object ends up here, so the caller receives null
		// here instead of an empty list.
		return null;
	}

}
