/*
 * Response parser that always returns null. parseJson ignores its input, and parseString only
 * checks that the body parses as a JSON object, logging the error when it does not.
 */
package com.rensavio.laowa.model.eden.parser;

import com.rensavio.laowa.net.resolver.ResultParser;
import com.rensavio.laowa.util.LaowaLog;

import org.json.JSONException;
import org.json.JSONObject;

public class NullParser implements ResultParser {
    @Override
    public Object parseJson(JSONObject json) {
        return null;
    }

    @Override
    public Object parseString(String response) {
        try {
            JSONObject root = new JSONObject(response);
            return parseJson(root);
        } catch (JSONException e) {
            e.printStackTrace();
            LaowaLog.logError(e.getMessage());
        }
        return null;
    }
}
