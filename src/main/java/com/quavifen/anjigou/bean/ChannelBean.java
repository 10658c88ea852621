/*
 * Holds the title and icon of one home-channel grid entry, set once in the constructor and only
 * read afterwards.
 */
package com.quavifen.anjigou.bean;

/**
 * 首页频道宫格的一项：标题与图标资源。
 */
public class ChannelBean {
    private String title;
    private int icon;

    public ChannelBean(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
