/*
 * Holds one course entry as three strings. CourseAdapter shows title as the row text and uses url
 * as the image address, and it does not read id.
 */
package com.rensavio.laowa.model.home.bean;

public class Course {
    private String title, id, url;

    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getUrl() {
        return url;
    }
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "Course{mTitle='" + title + '\'' + ", mId='" + id + '\'' + ", mUrl='" + url + '\'' + '}';
    }
}
