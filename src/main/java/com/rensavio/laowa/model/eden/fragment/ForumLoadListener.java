/*
 * Volley success callback for the forum category request. It posts status message 2307, unpacks
 * the parsed map into the fragment's three data fields, pushes them into the adapter, and then
 * turns on pinned-header updates.
 */
package com.rensavio.laowa.model.eden.fragment;

import com.rensavio.laowa.model.eden.bean.ForumGroup;
import com.rensavio.laowa.model.eden.bean.ForumItem;
import com.rensavio.laowa.model.eden.bean.SuperGroup;
import com.android.volley.Response;

import java.util.ArrayList;
import java.util.HashMap;

class ForumLoadListener implements Response.Listener<Object> {

    final ForumFragment fragment;

    ForumLoadListener(ForumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        if (fragment.getActivity() == null || fragment.isDetached()) return;

        fragment.statusHandler.removeMessages(2307);
        fragment.statusHandler.sendEmptyMessage(2307);
        HashMap<Integer, Object> resultMap = (HashMap<Integer, Object>)response;

        // Keys 0, 1 and 2 match the order in which ForumListParser fills its result map; the casts
        // are unchecked.
        fragment.groups = (ArrayList<SuperGroup>)resultMap.get(0);
        fragment.subGroupMap = (HashMap<String, ArrayList<ForumGroup>>) resultMap.get(1);
        fragment.leafMap = (HashMap<String, ArrayList<ForumItem>>) resultMap.get(2);

        //显示到listview
        fragment.adapter.updateData(fragment.groups, fragment.subGroupMap, fragment.leafMap);//需要重新绑定数据

        // The listener is registered only after the data is bound, so updateHeader reads groups
        // that are already present.
        fragment.listView.setOnHeaderUpdateListener(fragment);
    }
}
