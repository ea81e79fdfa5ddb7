/*
 * Builds a URL from a base and from query keys and values added in two separate lists that are
 * paired by index. The URL is assembled again on every toString call, so it shows any later
 * additions. With an empty base it returns an empty string.
 */
package com.rensavio.laowa.net;

import android.net.Uri;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class UrlBuilder {
    /**
     * Paired with keys by position: the value at index i goes with the key at index i.
     */
    private List<String> values = new ArrayList<>();
    private List<String> keys = new ArrayList<>();
    private String baseUrl;

    public UrlBuilder addKey(String key) {
        keys.add(key);
        return this;
    }

    public UrlBuilder addValue(String value) {
        values.add(value);
        return this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public String toString() {
        return new UrlAssembler().build();
    }

    private class UrlAssembler {
        Uri.Builder builder = null;

        public String build() {
            String buildUrl = "";
            if (!TextUtils.isEmpty(baseUrl)) {
                builder = Uri.parse(baseUrl).buildUpon();
            } else {
                return buildUrl;
            }
            // 键和值按添加顺序一一对应，数量不一致时不拼接参数
            if (values.size() >= 1 && values.size() == keys.size()) {
                for (int i = 0; i < keys.size(); i++) {
                    builder.appendQueryParameter(keys.get(i), values.get(i));
                }

            }
            try {
                buildUrl = new String(builder.toString().getBytes(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            return buildUrl;
        }
    }


}
