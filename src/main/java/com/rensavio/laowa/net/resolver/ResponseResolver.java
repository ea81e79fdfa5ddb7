/*
 * Resolves reply text with a parser class picked by name, through one shared instance. getInstance
 * creates that instance lazily under a lock. resolve is synchronized because every call swaps the
 * parser in the shared DelegatingParser and then parses, and the two steps must not interleave
 * between threads.
 */
package com.rensavio.laowa.net.resolver;

import android.text.TextUtils;

import com.rensavio.laowa.util.LaowaLog;

public class ResponseResolver implements Resolver {
    private static ResponseResolver instance;
    DelegatingParser delegate = new DelegatingParser();
    private static Object lock = new Object();

    private ResponseResolver() {
    }

    public static ResponseResolver getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ResponseResolver();
                }
            }
        }
        return instance;
    }

    @Override
    public synchronized Object resolve(String parserName, String result) {
        try {
            // A null name, an empty body or the literal text "null" gives null; ApiRequest
            // delivers that as a ParseError.
            if ((parserName == null) || TextUtils.isEmpty(result)
                    || result.equals("null"))
                return null;
            // 按类名反射创建解析器，失败时沿用上一次设置的解析器
            Class inClass = Class.forName(parserName);
            // Needs a public no-argument constructor; a class that isn't a ResultParser throws
            // ClassCastException out of this method.
            ResultParser p = (ResultParser) inClass.newInstance();
            delegate.setParser(p);
        } catch (InstantiationException e) {
            LaowaLog.logDebug("laowa", "InstantiationException"+e.getMessage());
        } catch (IllegalAccessException e) {
            LaowaLog.logDebug("laowa", "IllegalAccessException"+e.getMessage());
        } catch (ClassNotFoundException e) {
            LaowaLog.logDebug("laowa", "ClassNotFoundException"+e.getMessage());
        }
        // If loading failed and no parser was ever set, the delegate throws here, and ApiRequest
        // turns that into a ParseError.
        return delegate.parseString(result);
    }
}
