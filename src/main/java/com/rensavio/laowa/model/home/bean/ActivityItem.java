/*
 * Holds one home-page activity entry as six strings, filled through its setters and read by
 * HomeActivityAdapter.
 */
package com.rensavio.laowa.model.home.bean;

public class ActivityItem {
    /**
     * startTime and endTime are passed to AppUtils.formatTimestamp, and a row shows a time span
     * only when both are non-blank. The adapter reads neither url nor id.
     */
    private String id, url, title, image, startTime, endTime;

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

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
    @Override
    public String toString() {
        // The output's labels are fixed strings, separate from the class and field names, so
        // renaming a field does not change them.
        return "HomeActivity{" +
                "mId='" + id + '\'' +
                ", mUrl='" + url + '\'' +
                ", mTitle='" + title + '\'' +
                ", mImage='" + image + '\'' +
                ", mStartTime='" + startTime + '\'' +
                ", mEndTime='" + endTime + '\'' +
                '}';
    }
}
