/*
 * Read-only user entry. is_follow is text with no setter, so a later follow or unfollow is not
 * recorded on this object.
 */
package com.quavifen.anjigou.bean;

/**
 * 关注或粉丝列表的一项。
 */
public class Fans {
    private String uid;
    private String photo;
    private String nickname;
    private String is_follow;//"1" 已关注

    public String getUid() {
        return uid;
    }

    public String getPhoto() {
        return photo;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIs_follow() {
        return is_follow;
    }
}
