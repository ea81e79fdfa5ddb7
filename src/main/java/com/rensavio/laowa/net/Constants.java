/*
 * Shared names for reply fields and codes.
 */
package com.rensavio.laowa.net;

public class Constants {
    public static final String KEY_DATA = "data";
    public static final int CODE_OK = 200;
    public static final int DEFAULT_CODE = 0;
}
