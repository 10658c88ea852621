/*
 * A name/value pair set once through the constructor and never changed afterwards, since it has
 * getters only.
 */
package com.quavifen.anjigou.bean;

/**
 * 商品参数/服务保障弹窗里的一行:参数名和参数值
 */
public class ParameterBean {

    private String name;
    private String value;

    public ParameterBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
