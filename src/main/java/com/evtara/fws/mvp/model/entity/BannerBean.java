/*
 * One banner: an image URL, a title and an int view type. The constructor sets them, but the
 * public fields stay writable.
 */
package com.evtara.fws.mvp.model.entity;

/**
 * 轮播图数据
 */
public class BannerBean {
    public String imageUrl;
    public String title;
    public int viewType;

    public BannerBean(String imageUrl, String title, int viewType) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.viewType = viewType;
    }
}
