package com.rensavio.laowa.model.pcenter.parser;

import com.rensavio.laowa.model.home.bean.HomeProductData;
import com.rensavio.laowa.model.product.bean.Product;
import com.rensavio.laowa.net.resolver.ResultParser;
import com.rensavio.laowa.util.LaowaLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 足迹、收藏列表：与首页的ProductListParser相同，另取每项的记录id（rid），删除时用。
 */
public class ProductListParser implements ResultParser {

	@Override
	public Object parseJson(JSONObject json) {
		HomeProductData homeProductData = new HomeProductData();
		ArrayList<Product> products = new ArrayList<Product>();
		if (json.optInt("code") == 0) {
			JSONArray jsonArray = json.optJSONArray("data");
			if (jsonArray != null) {
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject = jsonArray.optJSONObject(i);
					Product product = new Product();
					product.setmId(jsonObject.optString("id"));
					product.setmRid(jsonObject.optString("rid"));
					product.setmProIcon(jsonObject.optString("thumb"));
					product.setmUrl(jsonObject.optString("url"));
					product.setmProTitle(jsonObject.optString("short_name"));
					products.add(product);
				}
			}
		}
		homeProductData.setProducts(products);
		return homeProductData;
	}

	@Override
	public Object parseString(String string) {
		Object object = null;
		try {
			object = parseJson(new JSONObject(string));
		} catch (JSONException e) {
			LaowaLog.logError(e.getMessage());
		}
		return object;
	}
}
