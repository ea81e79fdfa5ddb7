/*
 * Reads the data array of a response into an ArrayList of HomePicture beans holding id, image and
 * title; a null object or a missing array gives an empty list, and parseString gives null when the
 * text is not valid JSON.
 */
package com.rensavio.laowa.model.home.parser;

import com.rensavio.laowa.model.home.bean.HomePicture;
import com.rensavio.laowa.net.resolver.ResultParser;
import com.rensavio.laowa.util.LaowaLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PictureParser implements ResultParser {

	@Override
	public Object parseJson(JSONObject json) {
		ArrayList<HomePicture> homePictureList = new ArrayList<HomePicture>();
		if (json != null) {
			JSONArray data = json.optJSONArray("data");
			if (data != null) {
				int length = data.length();
				for (int i = 0; i < length; i++) {
					HomePicture homePicture = new HomePicture();
					JSONObject jsonObject = data.optJSONObject(i);
					homePicture.setId(jsonObject.optString("article_id"));
					// file_url is kept exactly as sent, with no host prefix added, so the image
					// value is whatever the server returned.
					homePicture.setImage(jsonObject.optString("file_url"));
					homePicture.setTitle(jsonObject.optString("title"));
					homePictureList.add(homePicture);
				}

			}
		}
		return homePictureList;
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
