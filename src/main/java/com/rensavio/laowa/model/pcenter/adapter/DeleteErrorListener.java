/*
 * Logs the message of a failed address delete request and changes no UI state.
 */
package com.rensavio.laowa.model.pcenter.adapter;

import com.rensavio.laowa.util.LaowaLog;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class DeleteErrorListener implements Response.ErrorListener {

	/**
	 * Controller that issued the delete request.
	 */
	final AddressItemController controller;
	
	DeleteErrorListener(AddressItemController addressItemController) {
		this.controller = addressItemController;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		LaowaLog.logError(" data failed to load" + error.getMessage());
	}
}
