/*
 * Pairs a drawable resource id with a label for one grid cell; both are fixed at construction and
 * have no setters.
 */
package com.quavifen.anjigou.bean;

/**
 * “我的”页买家宫格的一项：图标资源与标题，点击按标题分派。
 */
public class BuyerItem {
    private int icon;
    private String title;

    public BuyerItem(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
