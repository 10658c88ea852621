/*
 * Setup data for the post editor, reusing BusinessBean.Catlist for the category choices.
 */
package com.quavifen.anjigou.bean;

import java.util.List;

/**
 * 发帖页初始数据（showBusiness 的应答）：可选的帖子分类，编辑时还有原帖内容 business。
 */
public class ShowBusiness {
    private List<BusinessBean.Catlist> catlist;
    /**
     * Only expected when editing, so check it for null before prefilling the form.
     */
    private Business business;

    public List<BusinessBean.Catlist> getCatlist() {
        return catlist;
    }

    public Business getBusiness() {
        return business;
    }

    public static class Business {
        /**
         * A string here, unlike the int cat_id in ShowReqBuy.Req_buy.
         */
        private String cat_id;
        private String title;
        private String content;
        private List<String> images;//图片地址

        public String getCat_id() {
            return cat_id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImages() {
            return images;
        }
    }
}
