/*
 * Second level of the three-level forum category tree. ForumListParser builds one for each entry
 * of a top-level item's child array and takes its parent id from that entry's fup value.
 */
package com.rensavio.laowa.model.eden.bean;

public class ForumGroup {
    //次级元素 二级的child

    private String id;//子级的id
    /**
     * Grouping in subGroupMap uses the enclosing top-level fid, not this value.
     */
    private String superGroupId;//子级的parent id
    private String name;//子级的名称

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSuperGroupId() {
        return superGroupId;
    }

    public void setSuperGroupId(String superGroupId) {
        this.superGroupId = superGroupId;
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
                ", mSuperGroupId='" + superGroupId + '\'' +
                ", mName='" + name + '\'' +
                '}';
    }
}
