/*
 * One spec group and its options. item_id identifies an option and item is its label.
 */
package com.quavifen.anjigou.bean;

import java.util.List;

/**
 * 商品的一组规格(如颜色),spec 为这组里可选的规格项
 */
public class SpecBean {

    private String name;
    private List<Spec> spec;

    public String getName() {
        return name;
    }

    public List<Spec> getSpec() {
        return spec;
    }

    public static class Spec {
        /**
         * Kept as a string, so option ids are compared as text.
         */
        private String item_id;
        private String item;//规格项名称

        public String getItem_id() {
            return item_id;
        }

        public String getItem() {
            return item;
        }
    }
}
