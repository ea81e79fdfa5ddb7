/*
 * Turns the forum category JSON into a three-level tree. Each object in the data array becomes a
 * SuperGroup. Its child array yields ForumGroups listed under the SuperGroup's fid, and each
 * child's tchild array yields ForumItems listed under that ForumGroup's fid. The result is a map
 * with key 0 for the top-level list, 1 for the second-level map and 2 for the leaf map.
 */
package com.rensavio.laowa.model.eden.parser;

import com.rensavio.laowa.model.eden.bean.ForumGroup;
import com.rensavio.laowa.model.eden.bean.ForumItem;
import com.rensavio.laowa.model.eden.bean.SuperGroup;
import com.rensavio.laowa.net.resolver.ResultParser;
import com.rensavio.laowa.util.LaowaLog;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ForumListParser implements ResultParser {

    @Override
    public Object parseJson(JSONObject json) {

        ArrayList<SuperGroup> groups = new ArrayList<>();//第一个元素
        HashMap<String, ArrayList<ForumGroup>> subGroupMap = new HashMap<>();//第二个元素
        HashMap<String, ArrayList<ForumItem>> leafMap = new HashMap<>();//第三个元素

        // A null object or a missing data array still yields all three containers, just empty.
        if (json != null) {
            JSONArray dataArray = json.optJSONArray("data");
            if (dataArray != null) {


                int size = dataArray.length();
                // Example: data [{fid 1, child [{fid 10, tchild [{fid 100}]}]}] gives groups [1],
                // subGroupMap {1: [10]} and leafMap {10: [100]}.
                for (int i = 0; i < size; i++) {
                    SuperGroup superGroup = new SuperGroup();
                    JSONObject obj = dataArray.optJSONObject(i);
                    superGroup.setId(obj.optString("fid"));
                    superGroup.setName(obj.optString("name"));
                    groups.add(superGroup);

                    JSONArray childArray = obj.optJSONArray("child");
                    ArrayList<ForumGroup> forumGroups = new ArrayList<>();
                    if (childArray != null) {

                        int childSize = childArray.length();
                        for (int j = 0; j < childSize; j++) {

                            ForumGroup secondGroup = new ForumGroup();
                            JSONObject child = childArray.optJSONObject(j);
                            secondGroup.setId(child.optString("fid"));
                            secondGroup.setName(child.optString("name"));
                            secondGroup.setSuperGroupId(child.optString("fup"));

                            forumGroups.add(secondGroup);

                            ArrayList<ForumItem> forumItems = new ArrayList<>();
                            JSONArray tchildArray = child.optJSONArray("tchild");
                            if (tchildArray != null) {

                                int tchildSize = tchildArray.length();
                                for (int k = 0; k < tchildSize; k++) {
                                    ForumItem item = new ForumItem();
                                    JSONObject tchild = tchildArray.optJSONObject(k);
                                    item.setId(tchild.optString("fid"));
                                    item.setName(tchild.optString("name"));
                                    item.setGroupId(tchild.optString("fup"));
                                    forumItems.add(item);
                                }

                                // A second-level group without a tchild array gets no leafMap
                                // entry, while an empty tchild array gets an empty list.
                                leafMap.put(secondGroup.getId(), forumItems);
                            }


                        }

                        // Likewise, a top-level item without a child array is still in groups but
                        // has no subGroupMap entry. A repeated fid overwrites the earlier list.
                        subGroupMap.put(superGroup.getId(), forumGroups);
                    }
                }
            }
        }

        HashMap<Integer, Object> resultMap = new HashMap<>();
        resultMap.put(0, groups);
        resultMap.put(1, subGroupMap);
        resultMap.put(2, leafMap);

        return resultMap;
    }

    /**
     * Wraps the raw body in a JSONObject and delegates to parseJson. Text that is not a JSON
     * object is logged and yields null instead of the map.
     */
    @Override
    public Object parseString(String response) {
        try {
            JSONObject root = new JSONObject(response);
            return parseJson(root);
        } catch (JSONException e) {
            e.printStackTrace();
            LaowaLog.logError(e.getMessage());
        }

        return null;
    }
}
