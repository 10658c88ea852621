/*
 * Holds a category label and a selection flag, both set together by the only constructor. No
 * no-argument constructor exists, so every instance needs both values when it is created.
 */
package com.quavifen.anjigou.bean;

public class Cate{
        public Cate(String cate, boolean selcet) {
            this.cate = cate;
            isSelcet = selcet;
        }

        private String cate;
        private boolean isSelcet;

        public String getCate() {
            return cate;
        }

        public void setCate(String cate) {
            this.cate = cate;
        }

        public boolean isSelcet() {
            return isSelcet;
        }

        public void setSelcet(boolean selcet) {
            isSelcet = selcet;
        }
    }
