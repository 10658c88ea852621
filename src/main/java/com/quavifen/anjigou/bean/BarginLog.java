/*
 * Read-only Gson bean; price is text.
 */
package com.quavifen.anjigou.bean;

/**
 * 帮砍记录的一项；price 为砍掉的金额。
 */
public class BarginLog {
    private String nickname;
    private String photo;
    private String price;

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPrice() {
        return price;
    }
}
