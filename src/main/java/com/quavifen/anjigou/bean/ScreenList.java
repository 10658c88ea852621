/*
 * A checkable, expandable list entry for a multi-type recycler adapter. It holds a title name and
 * id, a list of ScreenBean children, and three boolean flags that callers set and read. No method
 * here changes one field in response to another, so keeping isChecked, unwind and haveCheckItem
 * consistent with the children is up to the caller.
 */
package com.quavifen.anjigou.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ScreenList implements MultiItemEntity {
    public static final int TITLE_SHOW = 2;
    private int type;
    private int id;
    private String titlename;
    private boolean isChecked;
    private boolean unwind;
    /**
     * Null until setTitleList is called, since no constructor sets it.
     */
    private List<ScreenBean> TitleList;
    private boolean haveCheckItem;

    public boolean isHaveCheckItem() {
        return haveCheckItem;
    }

    public void setHaveCheckItem(boolean haveCheckItem) {
        this.haveCheckItem = haveCheckItem;
    }

    public ScreenList() {
    }

    /**
     * Leaves every flag false and TitleList null.
     */
    public ScreenList(int type, int id, String titlename) {
        this.type = type;
        this.id = id;
        this.titlename = titlename;
    }

    public ScreenList(int type, int id, String titlename, boolean isChecked) {
        this.type = type;
        this.id = id;
        this.titlename = titlename;
        this.isChecked = isChecked;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isUnwind() {
        return unwind;
    }

    public void setUnwind(boolean unwind) {
        this.unwind = unwind;
    }

    public List<ScreenBean> getTitleList() {
        return TitleList;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitleList(List<ScreenBean> titleList) {
        TitleList = titleList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitlename() {
        return titlename;
    }

    public void setTitlename(String titlename) {
        this.titlename = titlename;
    }

    public static int getTitleShow() {
        return TITLE_SHOW;
    }

    /**
     * Always reports TITLE_SHOW (2), whatever the type field holds, so every instance has the same
     * view type in the adapter.
     */
    @Override
    public int getItemType() {
        return TITLE_SHOW;
    }
}
