/*
 * Holds one picture entry as three strings. HomePictureAdapter shows title as the row text and
 * uses image as the image address, and it does not read id.
 */
package com.rensavio.laowa.model.home.bean;

public class HomePicture {
    private String id, title, image;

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
    public String getImage() {
        return image;
    }
    public void setImage(String image) {
        this.image = image;
    }
    @Override
    public String toString() {
        // The output labels are fixed strings, independent of the field names.
        return "HomePicture{" +
                "mId='" + id + '\'' +
                ", mTitle='" + title + '\'' +
                ", mImage='" + image + '\'' +
                '}';
    }
}
