/*
 * Handles an address delete reply: code 0 shows a success toast, refreshes the controller's
 * adapter and notifies its callback if set; any other code shows the server's message instead.
 */
package com.rensavio.laowa.model.pcenter.adapter;

import android.widget.Toast;

import com.rensavio.laowa.model.ResultInfo;
import com.rensavio.laowa.util.LaowaLog;
import com.rensavio.laowa.util.MessageToast;
import com.android.volley.Response;

class DeleteSuccessListener implements Response.Listener<Object> {

	final AddressItemController controller;
	
	DeleteSuccessListener(AddressItemController addressItemController) {
		this.controller = addressItemController;
	}
	
	@Override
	public void onResponse(Object response) {
		LaowaLog.logDebug(response.toString());
		// The cast assumes the response is a ResultInfo.
		ResultInfo result = (ResultInfo) response;
		if (result.getCode() == 0) {
			MessageToast.createToast(controller.fragment.getActivity(), "删除成功！", Toast.LENGTH_SHORT).show();
			controller.adapter.notifyDataSetChanged();
			// The callback is optional; without one only the adapter refresh happens.
			if (controller.adapter.getCallback() != null) {
				controller.adapter.getCallback().onAddressChanged();
			}
		} else
			MessageToast.createToast(controller.fragment.getActivity(), result.getMessage(), Toast.LENGTH_SHORT).show();
		
	}
}
