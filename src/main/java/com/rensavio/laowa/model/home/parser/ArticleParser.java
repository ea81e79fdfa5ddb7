/*
 * Converts a response into an ArrayList of Course beans, one per entry of the data array, taking
 * title, article_id and file_url. parseString parses the text and delegates to parseJson,
 * returning null instead of a list when the JSON is malformed.
 */
package com.rensavio.laowa.model.home.parser;

import com.rensavio.laowa.model.home.bean.Course;
import com.rensavio.laowa.net.resolver.ResultParser;
import com.rensavio.laowa.util.LaowaLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArticleParser implements ResultParser {

	@Override
	public Object parseJson(JSONObject json) {
		ArrayList<Course> courseList = new ArrayList<Course>();
		if (json != null) {
			JSONArray data = json.optJSONArray("data");
			if (data != null) {
				int length = data.length();
				for (int i = 0; i < length; i++) {
					Course course = new Course();
					JSONObject jsonObject = data.optJSONObject(i);
					course.setTitle(jsonObject.optString("title"));
					course.setId(jsonObject.optString("article_id"));
					// Unlike the id and title, the file path is stored as a full address by
					// prefixing the shop host path.
					course.setUrl("http://app.photo-store.example/shop/" + jsonObject.optString("file_url"));
					courseList.add(course);
				}

			}
		}
		return courseList;
	}

	@Override
	public Object parseString(String string) {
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
