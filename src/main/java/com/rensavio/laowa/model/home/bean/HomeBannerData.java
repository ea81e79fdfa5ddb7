/*
 * Pairs a section title with the list of Banner entries that BannerAdapter turns into pager pages;
 * both fields stay null until set.
 */
package com.rensavio.laowa.model.home.bean;

import java.util.ArrayList;

public class HomeBannerData {
    private String title;
    private ArrayList<Banner> banners;

    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public ArrayList<Banner> getBanners() {
        return banners;
    }
    public void setBanners(ArrayList<Banner> banners) {
        this.banners = banners;
    }
}
