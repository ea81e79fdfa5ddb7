/*
 * Writes a checkbox's new state into the selection flag of the product at the fixed position it
 * was created for.
 */
package com.rensavio.laowa.model.pcenter.adapter;

import android.widget.CompoundButton;

class ProductCheckListener implements CompoundButton.OnCheckedChangeListener {

	final ProductAdapter adapter;
	final int position;
	
	ProductCheckListener(ProductAdapter productAdapter, int position) {
		this.adapter = productAdapter;
		this.position = position;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		adapter.products.get(position).setSelect(isChecked);
	}
}
