/*
 * Produces a HomeProductData whose product list is always set, possibly empty. When code is 0,
 * each data entry becomes a Product with id, rid, thumbnail, url and short name; otherwise the
 * message becomes the title and no products are read. parseString returns null if the text cannot
 * be parsed.
 */
package com.rensavio.laowa.model.home.parser;

import com.rensavio.laowa.model.home.bean.HomeProductData;
import com.rensavio.laowa.model.product.bean.Product;
import com.rensavio.laowa.net.resolver.ResultParser;
import com.rensavio.laowa.util.LaowaLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductListParser implements ResultParser {

	@Override
	public Object parseJson(JSONObject json) {
		HomeProductData homeProductData = new HomeProductData();
		ArrayList<Product> products = new ArrayList<Product>();
		if (json != null) {
			// A missing code reads as 0 through optInt, which counts as success.
			int code = json.optInt("code");
			String message = json.optString("message");
			if (code == 0) {
				JSONArray jsonArray = json.optJSONArray("data");
				if (jsonArray != null) {
					int length = jsonArray.length();
					for (int i = 0; i < length; i++) {
						JSONObject jsonObject = jsonArray.optJSONObject(i);
						Product product = new Product();
						// All product fields, including the ids, are read as strings, so a numeric
						// id such as 7 arrives as "7".
						product.setmId(jsonObject.optString("id"));
						product.setmRid(jsonObject.optString("rid"));
						product.setmProIcon(jsonObject.optString("thumb"));
						product.setmUrl(jsonObject.optString("url"));
						product.setmProTitle(jsonObject.optString("short_name"));
						products.add(product);
					}
				}

			} else {
				homeProductData.setTitle(message);
			}

		}
		homeProductData.setProducts(products);
		return homeProductData;
	}

	@Override
	public Object parseString(String string) {
		Object object = null;
		try {
			JSONObject json = new JSONObject(string);
			object = parseJson(json);
		} catch (JSONException e) {
			e.printStackTrace();
			LaowaLog.logError(e.getMessage());
		}
		return object;
	}

}
