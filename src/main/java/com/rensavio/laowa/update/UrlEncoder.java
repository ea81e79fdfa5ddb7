/*
 * Percent-encodes the unsafe parts of a url while leaving its punctuation intact.
 */
package com.rensavio.laowa.update;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlEncoder {

	/**
	 * 把地址中的空格和非 ASCII 字符按 UTF-8 编码，:/?&= 等字符保持不变
	 */
	public static String encode(String url) {
		StringBuffer sb = new StringBuffer();
		// Matches runs of characters outside printable ASCII 0x21-0x7E; each run is encoded as
		// UTF-8 and '+' becomes %20, so "a b" yields "a%20b".
		Matcher matcher = Pattern.compile("[^\\x21-\\x7e]+").matcher(url);
		try {
			while (matcher.find()) {
				matcher.appendReplacement(sb, URLEncoder.encode(matcher.group(), "UTF-8").replace("+", "%20"));
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		matcher.appendTail(sb);
		return sb.toString();
	}
}
