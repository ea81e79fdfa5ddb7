/*
 * Turns reply text into an object using a parser named by class.
 */
package com.rensavio.laowa.net.resolver;

public interface Resolver {
    public Object resolve(String parserName, String result);
}
