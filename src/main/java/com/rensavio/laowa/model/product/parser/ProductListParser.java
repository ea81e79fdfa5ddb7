/*
 * Turns the product list JSON into an ArrayList of Product; ProductFragment names this class as
 * its request parser. It maps name, id, thumb, shop_price and url from each element of the data
 * array. parseJson returns an empty list when the object or data array is absent, and parseString
 * returns null when the text is not valid JSON.
 */
package com.rensavio.laowa.model.product.parser;

import com.rensavio.laowa.model.product.bean.Product;
import com.rensavio.laowa.net.resolver.ResultParser;
import com.rensavio.laowa.util.LaowaLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductListParser implements ResultParser {

	@Override
	public Object parseJson(JSONObject jsonObject) {
		LaowaLog.logError("dbg", jsonObject.toString());
		ArrayList<Product> products = new ArrayList<Product>();
		if (jsonObject != null) {
			JSONArray jsonArray = jsonObject.optJSONArray("data");
			if (jsonArray != null) {
				int count = jsonArray.length();
				for(int i = 0;i<count;i++) {
					Product entry = new Product();
					JSONObject itemJson = jsonArray.optJSONObject(i);
					entry.setmProTitle(itemJson.optString("name"));
					entry.setmId(itemJson.optString("id"));
					// Unlike in GoodsListParser, the thumb value is stored unchanged.
					entry.setmProIcon(itemJson.optString("thumb"));
					entry.setmProPrice(itemJson.optString("shop_price"));
					entry.setmUrl(itemJson.optString("url"));
					products.add(entry);
				}
			}
			
		}
		return products;
	}

	@Override
	public Object parseString(String responseJson) {
		try {
			JSONObject jsobj = new JSONObject(responseJson);
			return parseJson(jsobj);
		} catch (JSONException e) {
			LaowaLog.logDebug("dbg", "JSONException" + e.getMessage());
		}
		return null;
	}

}
