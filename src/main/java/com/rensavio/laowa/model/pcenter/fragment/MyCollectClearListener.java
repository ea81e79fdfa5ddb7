/*
 * Handles the server reply for the collect fragment. A HomeProductData reply replaces the
 * fragment's product list and asks its handler to redraw. Any other reply is read as a JSON delete
 * result: the message is toasted, the right button label is restored and edit mode ends. A zero
 * code then depends on fragment.mode, which the delete-selected (1) and delete-all (2) dialog
 * listeners set before calling startLoading: mode 1 resets to 0 and reloads, while mode 2 resets
 * to 0 and empties the list locally.
 */
package com.rensavio.laowa.model.pcenter.fragment;

import android.widget.Toast;

import com.rensavio.laowa.R;
import com.rensavio.laowa.model.ResultInfo;
import com.rensavio.laowa.model.home.bean.HomeProductData;
import com.rensavio.laowa.util.LaowaLog;
import com.rensavio.laowa.util.AppUtils;
import com.android.volley.Response;

import org.json.JSONObject;

class MyCollectClearListener implements Response.Listener<Object> {
    /** The associated fragment */
    final MyCollectFragment fragment;

    /**
     * The constructor
     * 
     * @param fragment the fragment
     */
    MyCollectClearListener(MyCollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object obj) {
        // Stops early once the fragment has no activity or is detached, because the later steps
        // need its activity, strings and views.
        if (fragment.getActivity() == null || fragment.isDetached()) {
            return;
        }
        // Removing before sending leaves at most one 2307 message queued on statusHandler, for
        // either reply type.
        fragment.statusHandler.removeMessages(2307);
        fragment.statusHandler.sendEmptyMessage(2307);
        if (obj instanceof HomeProductData) {
            fragment.products = ((HomeProductData) obj).getProducts();
            fragment.handler.removeMessages(101);
            fragment.handler.sendEmptyMessage(101);
        } else {
            JSONObject json = (JSONObject) obj;
            LaowaLog.logError(" clear object" + json.toString());
            ResultInfo result = new ResultInfo();
            // optInt gives 0 when "code" is absent, so a reply without a code passes the == 0
            // checks below.
            result.setCode(json.optInt("code"));
            result.setMessage(json.optString("message"));
            fragment.showToast(result.getMessage(), Toast.LENGTH_SHORT);
            fragment.setRightButton(AppUtils.buildLinkText(fragment.activity, fragment.getString(R.string.pcenter_clear)));
            fragment.exitEditMode();

            if (fragment.mode == 1) {
                if (result.getCode() == 0) {
                    fragment.mode = 0;
                    fragment.startLoading(fragment);
                }
            } else if (fragment.mode == 2) {
                if (result.getCode() == 0) {
                    fragment.mode = 0;
                    fragment.products.clear();
                    fragment.showEmpty();
                }
            }

        }
    }
}
