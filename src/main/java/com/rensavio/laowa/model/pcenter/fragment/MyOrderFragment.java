/*
 * Fragment whose loadData is empty, so loading sends no request.
 */
package com.rensavio.laowa.model.pcenter.fragment;

import com.rensavio.laowa.util.fragment.CommonFragment;

public class MyOrderFragment extends CommonFragment {
	
	@Override
	public void loadData() {
	}
	
}
