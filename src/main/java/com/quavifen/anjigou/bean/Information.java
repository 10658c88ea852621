/*
 * Read-only summary of one article for a list row; every field is text, the id and addtime
 * included, with getters only.
 */
package com.quavifen.anjigou.bean;

/**
 * 资讯/文章列表的一条
 */
public class Information {

    private String id;
    private String title;
    private String subtitle;
    private String thumb;
    private String addtime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getThumb() {
        return thumb;
    }

    public String getAddtime() {
        return addtime;
    }
}
