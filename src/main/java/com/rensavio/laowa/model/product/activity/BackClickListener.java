/*
 * Handles the header back icon of ProductDetailActivity. It steps the web view back through its
 * history, and closes the activity once no earlier page remains.
 */
package com.rensavio.laowa.model.product.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {

	final ProductDetailActivity detailActivity; 
	
	BackClickListener(ProductDetailActivity detailActivity) {
		super();
		this.detailActivity = detailActivity;  
	}

	@Override
	public void onClick(View v) { 
	
		if (detailActivity.webView.canGoBack()) {
			detailActivity.webView.goBack();
		} else {
			detailActivity.finish();
		}
	}

}
