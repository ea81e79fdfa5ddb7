/*
 * Builds a HomeBannerData from a response, always with a banner list attached. parseJson checks
 * the result code first: code 0 fills banners from the data array, and any other code leaves the
 * list empty and keeps the server message as the title. parseString returns null for malformed
 * JSON.
 */
package com.rensavio.laowa.model.home.parser;

import com.rensavio.laowa.model.home.bean.Banner;
import com.rensavio.laowa.model.home.bean.HomeBannerData;
import com.rensavio.laowa.net.resolver.ResultParser;
import com.rensavio.laowa.util.LaowaLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BannerParser implements ResultParser {

	@Override
	public Object parseJson(JSONObject json) {
		HomeBannerData homeBannerData = new HomeBannerData();
		ArrayList<Banner> banners = new ArrayList<Banner>();
		if (json != null) {
			// optInt returns 0 when code is absent, so a response without a code is treated as
			// success.
			int code = json.optInt("code");
			String message = json.optString("message");
			if (code == 0) {
				JSONArray jsonArray = json.optJSONArray("data");
				if (jsonArray != null) {
					int length = jsonArray.length();
					for (int i = 0; i < length; i++) {
						JSONObject jsonObject = jsonArray.optJSONObject(i);
						Banner banner = new Banner();
						banner.setmId(jsonObject.optInt("id"));
						banner.setmImage("http://app.photo-store.example/app/" + jsonObject.optString("image"));
						banner.setmWeb(jsonObject.optString("urlpath"));
						banner.setmName(jsonObject.optString("title"));
						banners.add(banner);
					}
				}

			} else {
				// For example, {"code":1,"message":"busy"} yields title "busy" and an empty banner
				// list.
				homeBannerData.setTitle(message);
			}

		}
		homeBannerData.setBanners(banners);
		return homeBannerData;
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
