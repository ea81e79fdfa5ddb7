/*
 * Leaf of the forum category tree. ForumListParser fills one per tchild entry, and the list of
 * them is stored in leafMap under the fid of the second-level group that contains them.
 */
package com.rensavio.laowa.model.eden.bean;

public class ForumItem {
    //最子级元素 叶子

    private String id;//子级的id
    private String groupId;//子级的parent id
    private String name;//子级的名称

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "ForumChild{" +
                "mId='" + id + '\'' +
                ", mGroupId='" + groupId + '\'' +
                ", mName='" + name + '\'' +
                '}';
    }
}
