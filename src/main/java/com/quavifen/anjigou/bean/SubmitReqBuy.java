/*
 * Collects the form of a new or edited request-to-buy before it is submitted. Every field has a
 * getter and a setter, and the page fills them one by one. The login token travels inside the same
 * object.
 */
package com.quavifen.anjigou.bean;

import java.io.File;
import java.util.List;

/**
 * 发布/修改求购时提交的内容;req_id 为空表示新发布
 */
public class SubmitReqBuy {

    /**
     * The login token is sent as part of the form, so the form must be filled by a signed-in user.
     */
    private String token;
    private String req_id;
    private String title;
    /**
     * The category and material ids are strings even though they are ids, so send them as they are
     * without converting them.
     */
    private String cat_id;//分类 id
    private String texture_id;//材质 id
    /**
     * Quantity and price are free text from the form, so nothing here checks that they are
     * numbers.
     */
    private String goods_num;
    private String goods_price;
    private String contact;
    private String contact_number;
    private String content;
    /**
     * Holds references to local image files, not their contents, so the files must still exist
     * when the form is sent. Unlike SubmitOrder this class is not Serializable, so it cannot be
     * put into a Bundle as it is.
     */
    private List<File> images;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getReq_id() {
        return req_id;
    }

    public void setReq_id(String req_id) {
        this.req_id = req_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getTexture_id() {
        return texture_id;
    }

    public void setTexture_id(String texture_id) {
        this.texture_id = texture_id;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContact_number() {
        return contact_number;
    }

    public void setContact_number(String contact_number) {
        this.contact_number = contact_number;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<File> getImages() {
        return images;
    }

    public void setImages(List<File> images) {
        this.images = images;
    }
}
