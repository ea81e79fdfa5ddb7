/*
 * Turns reply text or a parsed JSON object into a result object.
 */
package com.rensavio.laowa.net.resolver;

import org.json.JSONObject;

public interface ResultParser {
    public Object parseString(String result);
    public Object parseJson(JSONObject jsonResult);
}
