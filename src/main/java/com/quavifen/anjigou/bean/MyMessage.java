/*
 * One message entry. It has getters only, so it is read-only after deserialization, and a key
 * missing from the response leaves its field null.
 */
package com.quavifen.anjigou.bean;

/**
 * 消息列表的一条。item_type 1-3 指向帖子(item_id),4 指向发送者(uid)的主页
 */
public class MyMessage {

    private String mid;
    private String title;
    private String content;
    private String photo;
    /**
     * A preformatted time string; nothing here parses it.
     */
    private String send_time;
    private String is_read;//"1" 已读
    /**
     * Kept as a string, so it is compared as text. item_id is the target for types 1 to 3 and uid
     * for type 4, so only one of the two matters for a given message.
     */
    private String item_type;
    private String item_id;
    private String uid;

    public String getMid() {
        return mid;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPhoto() {
        return photo;
    }

    public String getSend_time() {
        return send_time;
    }

    public String getIs_read() {
        return is_read;
    }

    public String getItem_type() {
        return item_type;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getUid() {
        return uid;
    }
}
