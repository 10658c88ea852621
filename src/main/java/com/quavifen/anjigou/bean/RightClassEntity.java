/*
 * Adapts third-level categories to the SectionEntity of BaseRecyclerViewAdapterHelper, so one list
 * can mix header rows and item rows.
 */
package com.quavifen.anjigou.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 分类页右侧列表的一项:头部行只有 header(二级分类名),其余行的 t 是三级分类
 */
public class RightClassEntity extends SectionEntity<GoodsCategory.Second.Son> {

    /**
     * Header row: header is set and t stays null.
     */
    public RightClassEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * Item row: isHeader is false and header is null.
     */
    public RightClassEntity(GoodsCategory.Second.Son son) {
        super(son);
    }
}
