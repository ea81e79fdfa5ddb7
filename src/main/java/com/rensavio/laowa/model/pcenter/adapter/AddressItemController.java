/*
 * Handles a tap on an address row's delete label; the click creates a Dialog styled MyDialog from
 * the fragment's activity. deleteAddress posts an HttpRequest with a fresh UrlBuilder through
 * RequestManager, routing success and error to DeleteSuccessListener and DeleteErrorListener,
 * which read this controller's fragment and adapter.
 */
package com.rensavio.laowa.model.pcenter.adapter;

import android.app.Dialog;
import android.view.View;

import com.rensavio.laowa.R;
import com.rensavio.laowa.model.pcenter.fragment.AddressManageFragment;
import com.rensavio.laowa.net.HttpRequest;
import com.rensavio.laowa.net.RequestManager;
import com.rensavio.laowa.net.UrlBuilder;
import com.android.volley.Response;

public class AddressItemController implements View.OnClickListener{

    private String phone;
    /**
     * Package-visible so the delete listeners can reach the activity and adapter.
     */
    AddressManageFragment fragment;
    AddressAdapter adapter;

    @Override
    public void onClick(View view) {
        Dialog dialog = new Dialog(fragment.getActivity(), R.style.MyDialog);
    }

    private void deleteAddress() {
        HttpRequest request = new HttpRequest();
        UrlBuilder urlBuilder = new UrlBuilder();
        request.setUrlBuilder(urlBuilder);
        request.usePost();
        RequestManager.sendRequest(fragment.getActivity(), createSuccessListener(), createErrorListener(), request);
    }

    private Response.Listener<Object> createSuccessListener() {
        return new DeleteSuccessListener(this);
    }

    private Response.ErrorListener createErrorListener() {
        return new DeleteErrorListener(this);
    }

}
