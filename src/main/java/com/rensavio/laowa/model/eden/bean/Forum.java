/*
 * Data holder for one forum post: its id, author avatar, author nickname, post text, posting time
 * as an unparsed string, and the list of image references.
 */
package com.rensavio.laowa.model.eden.bean;

import java.util.ArrayList;

public class Forum {

    private String id;//帖子id
    private String header;//作者头像
    private String name;//作者昵称
    private String content;//帖子内容
    private String time;//帖子发表的时间
    private ArrayList<String> images;//帖子图片

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    /**
     * Time is stored as given, with no parsing or format check, so any ordering or display
     * formatting is left to the reader.
     */
    public void setTime(String time) {
        this.time = time;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    /**
     * Keeps the caller's list itself, so adding to it afterwards changes this post's images.
     */
    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    @Override
    public String toString() {
        return "Forum{" +
                "mId='" + id + '\'' +
                ", mHeader='" + header + '\'' +
                ", mName='" + name + '\'' +
                ", mContent='" + content + '\'' +
                ", mTime='" + time + '\'' +
                ", mImages=" + images +
                '}';
    }
}
