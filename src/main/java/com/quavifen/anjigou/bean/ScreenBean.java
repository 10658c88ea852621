/*
 * A checkable category. id and name are set once through the constructor, and isChecked changes
 * only through setChecked.
 */
package com.quavifen.anjigou.bean;

/**
 * 筛选弹窗/店铺分类里的一个可勾选的分类
 */
public class ScreenBean {

    private int id;
    private String name;
    /**
     * Not passed to the constructor, so a freshly built list starts with nothing ticked.
     */
    private boolean isChecked;

    public ScreenBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
