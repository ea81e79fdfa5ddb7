package com.rensavio.laowa.model.home.bean;

/**
 * One home banner page: image address, link and caption, as BannerParser fills them.
 */
public class Banner {
    /**
     * mId and mWeb can be set but not read back here; only image and name have getters.
     */
    private int mId;
    private String mImage, mWeb, mName;

    public void setmId(int mId) {
        this.mId = mId;
    }
    public String getmImage() {
        return mImage;
    }
    public void setmImage(String mImage) {
        this.mImage = mImage;
    }
    public void setmWeb(String mWeb) {
        this.mWeb = mWeb;
    }
    public String getmName() {
        return mName;
    }
    public void setmName(String mName) {
        this.mName = mName;
    }
}
