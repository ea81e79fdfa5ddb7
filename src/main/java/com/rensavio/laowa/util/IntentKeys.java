/*
 * Extra names for passing values between screens; sender and receiver must use the same constant,
 * since a mismatched key reads as absent.
 */
package com.rensavio.laowa.util;

/**
 * Intent 传值用的键
 */
public class IntentKeys {
	public static final String EXTRA_PRODUCT = "product";
	public static final String EXTRA_USER_ID = "user_id";
	public static final String EXTRA_URL = "url";
	public static final String EXTRA_TITLE = "title";
	public static final String EXTRA_ABOUT_ID = "about_id";
	public static final String EXTRA_PRODUCT_URL = "product_url";
	public static final String EXTRA_PHOTO_ID = "photo_id";
	public static final String EXTRA_FORUM_ID = "forum_id";
}
