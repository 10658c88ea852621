/*
 * Holds a user's profile header: name, avatar, follow state, the three counters and the post
 * categories shown as tabs. It has getters only.
 */
package com.quavifen.anjigou.bean;

import java.util.List;

/**
 * 个人主页的用户信息:发帖/粉丝/关注数和帖子分类
 */
public class UserBusiness {

    private String nickname;
    private String photo;
    private String is_follow;//"1" 已关注
    private String business;//发帖数
    /**
     * The fan and following counts are display strings, not ints.
     */
    private String fans;
    private String follow;
    /**
     * Each entry pairs a category id with its tab name. The cid is a string, as in the forum
     * lists.
     */
    private List<Catlist> catlist;

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public String getBusiness() {
        return business;
    }

    public String getFans() {
        return fans;
    }

    public String getFollow() {
        return follow;
    }

    public List<Catlist> getCatlist() {
        return catlist;
    }

    public static class Catlist {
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
