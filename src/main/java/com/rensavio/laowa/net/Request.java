/*
 * The method and URL that a request supplies.
 */
package com.rensavio.laowa.net;

public interface Request {
    public int getMethod();

    public String getUrl();
}
