/*
 * Wraps one page of product reviews and the text of the review count. Each review nests an
 * optional seller reply and a list of image addresses. Every member has only a getter, so a page
 * cannot be edited after parsing.
 */
package com.quavifen.anjigou.bean;

import java.util.List;

/**
 * 商品评价的一页与评价数文本。
 */
public class CommentList {
    private List<Comments> commentlist;
    private String commenttext;

    public List<Comments> getCommentlist() {
        return commentlist;
    }

    public String getCommenttext() {
        return commenttext;
    }

    /**
     * 一条商品评价；reply 为商家回复，没有时为 null。
     */
    public static class Comments {
        private String photo;
        private String nickname;
        /**
         * This is a float, so half steps such as 4.5 are kept, unlike the text rank in
         * GoodsDetailBean.Comment.
         */
        private float rank;
        private String addtime;
        private String specname;
        private String content;
        private Reply reply;
        /**
         * Holds image addresses in the order received; no default list is set here.
         */
        private List<String> img;

        public String getPhoto() {
            return photo;
        }

        public String getNickname() {
            return nickname;
        }

        public float getRank() {
            return rank;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getSpecname() {
            return specname;
        }

        public String getContent() {
            return content;
        }

        public Reply getReply() {
            return reply;
        }

        public List<String> getImg() {
            return img;
        }

        /**
         * Holds the seller's reply time and text, both read-only text.
         */
        public static class Reply {
            private String addtime;
            private String content;

            public String getAddtime() {
                return addtime;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
