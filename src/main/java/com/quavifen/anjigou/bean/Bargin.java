/*
 * Holds only the id of the new bargain, as text.
 */
package com.quavifen.anjigou.bean;

/**
 * 发起砍价的应答。
 */
public class Bargin {
    private String bar_id;

    public String getBar_id() {
        return bar_id;
    }
}
