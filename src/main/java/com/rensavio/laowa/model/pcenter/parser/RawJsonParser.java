/*
 * Passes the parsed JSONObject through untouched; parseString returns null, after logging, when
 * the text is not valid JSON.
 */
package com.rensavio.laowa.model.pcenter.parser;

import com.rensavio.laowa.net.resolver.ResultParser;
import com.rensavio.laowa.util.LaowaLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 原样返回JSONObject（删除足迹、收藏的结果由监听器读取code和message）。
 */
public class RawJsonParser implements ResultParser {

	@Override
	public Object parseJson(JSONObject json) {
		return json;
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
