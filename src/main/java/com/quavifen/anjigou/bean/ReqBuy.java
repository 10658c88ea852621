/*
 * One purchase request card: the author's nickname and photo, the title, text, thumbnail, time and
 * review status.
 */
package com.quavifen.anjigou.bean;

/**
 * 求购列表的一条
 */
public class ReqBuy {
    private int id;
    private String name;
    private String content;
    private String thumb;
    private String addtime;
    private String nickname;
    private String photo;
    /**
     * A string, so compare it with "0", "1" or "2" as text. Any other value matches none of the
     * three states.
     */
    private String status;//"0" 待审核,"1" 已通过,"2" 已拒绝

    public String getName() {
        return name;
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

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public String getStatus() {
        return status;
    }

    public int getId() {
        return id;
    }
}
