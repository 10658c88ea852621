/*
 * A time range option; id is a string key and time_desc is its label.
 */
package com.quavifen.anjigou.bean;

/**
 * 订单搜索的时间范围选项
 */
public class SelectTime {

    private String id;
    private String time_desc;

    public String getId() {
        return id;
    }

    public String getTime_desc() {
        return time_desc;
    }
}
