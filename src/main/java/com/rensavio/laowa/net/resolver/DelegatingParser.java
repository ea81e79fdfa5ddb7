/*
 * Forwards each parse call to whichever ResultParser was set last, so a parser must be set before
 * the first call.
 */
package com.rensavio.laowa.net.resolver;

import org.json.JSONObject;

public class DelegatingParser implements ResultParser {
    private ResultParser parser;

    public ResultParser getParser() {
        return parser;
    }

    public void setParser(ResultParser parser) {
        this.parser = parser;
    }

    @Override
    public Object parseJson(JSONObject jsonResult) {
        return parser.parseJson(jsonResult);
    }

    @Override
    public Object parseString(String result) {
        return parser.parseString(result);
    }
}
