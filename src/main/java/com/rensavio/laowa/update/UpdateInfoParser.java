/*
 * Turns a version-check response into an UpdateInfo through UpdateInfo.fromJson.
 */
package com.rensavio.laowa.update;

import com.rensavio.laowa.net.resolver.ResultParser;
import com.rensavio.laowa.util.LaowaLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 版本检查的解析器：把服务器的版本信息转成 UpdateInfo
 */
public class UpdateInfoParser implements ResultParser {

	@Override
	public Object parseJson(JSONObject json) {
		return UpdateInfo.fromJson(json);
	}

	@Override
	public Object parseString(String result) {
		Object object = null;
		try {
			// Text that is not valid JSON leaves object null; the error message is logged rather
			// than thrown.
			object = parseJson(new JSONObject(result));
		} catch (JSONException e) {
			LaowaLog.logError(e.getMessage());
		}
		return object;
	}
}
