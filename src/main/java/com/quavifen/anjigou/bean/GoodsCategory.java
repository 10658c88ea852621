/*
 * Holds the category page: the top-level categories and the grouped subcategories for the current
 * one. Top-level entries carry a local selected flag so one choice can be highlighted. Ids here
 * are ints, unlike the text ids in GoodSearchCategory.
 */
package com.quavifen.anjigou.bean;

import java.util.List;

/**
 * 分类页的数据：左侧一级分类 first，右侧按二级分类分组的 second。
 */
public class GoodsCategory {
    private List<First> first;
    private List<Second> second;

    public List<First> getFirst() {
        return first;
    }

    public List<Second> getSecond() {
        return second;
    }

    /**
     * 左侧的一级分类（id 即再次请求分类时的 cid）；selected 只在本地标记当前选中项。
     */
    public static class First {
        private int id;
        private String name;
        /**
         * Starts false. setSelected changes only this entry, so clearing the previous choice is up
         * to the caller.
         */
        private boolean selected;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * 右侧的一组：组名与其下的分类。
     */
    public static class Second {
        private String name;
        private List<Son> son;

        public String getName() {
            return name;
        }

        public List<Son> getSon() {
            return son;
        }

        /**
         * Leaf category with an int id, a name and a picture address, all read-only.
         */
        public static class Son {
            private int id;
            private String name;
            private String thumb;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getThumb() {
                return thumb;
            }
        }
    }
}
