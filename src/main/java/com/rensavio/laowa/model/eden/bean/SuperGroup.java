/*
 * Top level of the forum category tree, holding only an id and a name. Its id is the key under
 * which ForumListParser stores its second-level groups in subGroupMap.
 */
package com.rensavio.laowa.model.eden.bean;

public class SuperGroup {
    //顶级元素 对应的大级的group

    private String id;//根group的id
    private String name;//根group的名称

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "ForumGroup{" +
                "mId='" + id + '\'' +
                ", mName='" + name + '\'' +
                '}';
    }
}
