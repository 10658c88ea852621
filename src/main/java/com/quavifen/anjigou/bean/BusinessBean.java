/*
 * Read-only Gson bean; the tab list is null when the response omits it.
 */
package com.quavifen.anjigou.bean;

import java.util.List;

/**
 * 以商会友首页的数据（getBusiness 的应答），交给 ForumView.onBusinessSuccess：帖子分类，每个分类一个标签页。
 */
public class BusinessBean {
    private List<Catlist> catlist;

    public List<Catlist> getCatlist() {
        return catlist;
    }

    /**
     * 帖子分类：cid 为帖子列表的分类 id，name 为标签名。
     */
    public static class Catlist {
        /**
         * Text id passed on when the posts of a tab are requested.
         */
        private String cid;
        private String name;

        public String getCid() {
            return cid;
        }

        public String getName() {
            return name;
        }
    }
}
