/*
 * Read-only two-level category tree for filters: each top-level name holds its subcategories, and
 * only the subcategories carry ids.
 */
package com.quavifen.anjigou.bean;

import java.util.List;

/**
 * 筛选用的商品分类：一级分类及其子分类。
 */
public class GoodSearchCategory {
    private String name;
    private List<Son> son;

    public String getName() {
        return name;
    }

    public List<Son> getSon() {
        return son;
    }

    /**
     * 子分类；id 是数字文本。
     */
    public static class Son {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
