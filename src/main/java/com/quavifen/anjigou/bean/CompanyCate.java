/*
 * Read-only id and name pair for one company type choice; the id is kept as text.
 */
package com.quavifen.anjigou.bean;

/**
 * 开店时可选的公司类型。
 */
public class CompanyCate {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
