/*
 * A read-only pair of an int id and a name. A missing id key yields 0.
 */
package com.quavifen.anjigou.bean;

/**
 * 省份列表接口的一条:id 作为销售分析/销售榜单的 province 参数,name 显示在选择器里
 */
public class ProvinceBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
