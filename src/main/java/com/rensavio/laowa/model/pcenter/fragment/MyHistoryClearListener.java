/*
 * Handles the server reply for the history fragment. A HomeProductData reply replaces the
 * fragment's product list and queues message 101 for MyHistoryHandler to redraw. Any other reply
 * is read as a JSON delete result: the message is toasted, the right button label is restored and
 * edit mode ends. A zero code then depends on fragment.mode (the delete-all dialog listener sets 2
 * before startLoading): mode 1 resets to 0 and reloads, while mode 2 resets to 0 and clears the
 * list locally.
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

class MyHistoryClearListener implements Response.Listener<Object> {
    /** The associated fragment */
    final MyHistoryFragment fragment;

    /**
     * The constructor
     * 
     * @param fragment the fragment
     */
    MyHistoryClearListener(MyHistoryFragment fragment) {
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
