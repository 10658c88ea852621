/*
 * Holds one forum post read from a list reply. Almost every field has only a getter, so the post
 * is fixed as received. The exceptions are the like count and the like and follow flags, which
 * have setters and can be rewritten on the same object after the matching request.
 */
package com.quavifen.anjigou.bean;

import java.util.List;

/**
 * 以商会友的一篇帖子；点赞与关注状态由本地跟着接口结果改写。
 */
public class BusinessList {
    private String id;
    private String uid;
    private String title;
    private String content;
    private String thumb;
    private String addtime;
    private String cat_name;
    private String photo;
    private String nickname;
    private String comment_num;
    private String click_num;
    /**
     * This is the only counter kept as an int and the only one with a setter, so a new count can
     * be written back without a reload, for example 5 becoming 6 after a like.
     */
    private int zan_num;
    private String is_zan;//"1" 已点赞
    private String is_follow;//"1" 已关注
    private String is_me;//"1" 是自己的帖子
    private List<String> images;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getThumb() {
        return thumb;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getCat_name() {
        return cat_name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getNickname() {
        return nickname;
    }

    public String getComment_num() {
        return comment_num;
    }

    public String getClick_num() {
        return click_num;
    }

    public int getZan_num() {
        return zan_num;
    }

    public void setZan_num(int zan_num) {
        this.zan_num = zan_num;
    }

    public String getIs_zan() {
        return is_zan;
    }

    public void setIs_zan(String is_zan) {
        this.is_zan = is_zan;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public String getIs_me() {
        return is_me;
    }

    public List<String> getImages() {
        return images;
    }
}
