/*
 * Plain data holder for one article entry: its id, title, author name, a map of author avatar
 * images, and whether the user has liked it.
 */
package com.rensavio.laowa.model.eden.bean;

import java.util.HashMap;

public class Enjoy {

    private String id; //美文id
    private String title; //美文标题
    private HashMap<String, String> photos; //美文的作者头像
    private String author; //美文作者名字
    private boolean liked; //美文是否是喜欢

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public HashMap<String, String> getPhotos() {
        return photos;
    }

    /**
     * Stores the given map itself, not a copy, so later changes by the caller show through here.
     */
    public void setPhotos(HashMap<String, String> photos) {
        this.photos = photos;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    /**
     * Builds a one-line debug string; fields left unset print as null.
     */
    @Override
    public String toString() {
        return "Enjoy{" +
                "mId='" + id + '\'' +
                ", mTitle='" + title + '\'' +
                ", mPhotos=" + photos +
                ", mAuthor='" + author + '\'' +
                ", isLike=" + liked +
                '}';
    }
}
