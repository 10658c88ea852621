/*
 * Gson bean that is also Serializable, so a whole comment with its replies can be put in an
 * Intent. Both levels have only getters.
 */
package com.quavifen.anjigou.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 文章的一条评论及其回复；整条经 Intent 传给 ForumCommentActivity。
 */
public class ArticleComment implements Serializable {
    /**
     * A fixed id keeps serialized copies readable after the class is rebuilt with the same fields.
     */
    private static final long serialVersionUID = 1L;

    private String cid;
    private String photo;
    private String nickname;
    private String content;
    private String addtime;
    /**
     * Gson fills a List field with an ArrayList, which is Serializable, so the replies travel in
     * the Intent too; the list is null when there are no replies.
     */
    private List<SubList> sublist;

    public String getCid() {
        return cid;
    }

    public String getPhoto() {
        return photo;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public String getAddtime() {
        return addtime;
    }

    public List<SubList> getSublist() {
        return sublist;
    }

    /**
     * 对评论的一条回复，to_name 为被回复人。
     */
    public static class SubList implements Serializable {
        /**
         * Must be Serializable as well, or writing the parent comment fails.
         */
        private static final long serialVersionUID = 1L;

        private String cid;
        private String photo;
        private String nickname;
        private String to_name;
        private String content;
        private String addtime;

        public String getCid() {
            return cid;
        }

        public String getPhoto() {
            return photo;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTo_name() {
            return to_name;
        }

        public String getContent() {
            return content;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
