/*
 * Serializable Gson bean for one bargain. The numeric values are text and need parsing; for
 * example, end_time "90" means 90 seconds. Only nickname and photo have setters, so they are the
 * only fields changed after parsing.
 */
package com.quavifen.anjigou.bean;

import java.io.Serializable;

/**
 * 一次砍价的详情；经 Intent 传给分享页，nickname/photo 由本地从砍价记录补上。
 * 价格与时间都是数字文本，status "0" 砍价中、"1" 成功、"2"/"3" 结束。
 */
public class BarginInfo implements Serializable {
    /**
     * A fixed id keeps Intent copies compatible while the fields stay the same.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String gid;
    private String goods_name;
    private String thumb;
    private String spec_key_name;
    private String goods_num;
    private String buy_num;
    private String status;
    private String price;
    private String goods_price;
    private String bar_price;
    private String end_time;//剩余秒数
    /**
     * null after parsing unless it is set locally.
     */
    private String nickname;
    private String photo;

    public String getId() {
        return id;
    }

    public String getGid() {
        return gid;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getThumb() {
        return thumb;
    }

    public String getSpec_key_name() {
        return spec_key_name;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public String getBuy_num() {
        return buy_num;
    }

    public String getStatus() {
        return status;
    }

    public String getPrice() {
        return price;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getBar_price() {
        return bar_price;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhoto() {
        return photo;
    }

    /**
     * Set locally, just like nickname.
     */
    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
