/*
 * Turns a JSON reply into a ResultInfo. parseString parses the text first and gives null for text
 * that isn't valid JSON. For example, {"code":200,"message":"ok"} gives code 200, message "ok" and
 * data "".
 */
package com.rensavio.laowa.parser;

import com.rensavio.laowa.model.ResultInfo;
import com.rensavio.laowa.net.resolver.ResultParser;
import com.rensavio.laowa.util.LaowaLog;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonResultParser implements ResultParser {
    @Override
    public Object parseJson(JSONObject json) {
        ResultInfo resultInfo = new ResultInfo();
        try {
            // A missing or non-integer "code" is logged and leaves the code at 0.
            resultInfo.setCode(json.getInt("code"));
        } catch (JSONException e) {
            LaowaLog.logDebug("laowa", "JSONException"+e.getMessage());
        }
        // optString gives "" when the key is absent and gives an object or array value as its JSON
        // text.
        resultInfo.setData(json.optString("data"));
        resultInfo.setMessage(json.optString("message"));
        return resultInfo;
    }

    @Override
    public Object parseString(String result) {
        Object object = null;
        try {
            object = parseJson(new JSONObject(result));
        } catch (JSONException e) {
            LaowaLog.logDebug("laowa", "JSONException"+e.getMessage());
        }
        return object;
    }
}
