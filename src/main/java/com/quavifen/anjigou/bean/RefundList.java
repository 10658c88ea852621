/*
 * Holds one entry of a refund listing: five int button fields, goods and store texts, status and
 * return descriptions, and int refund id, type, goods count and store type. The class only stores
 * and returns these values. Strings start null and ints start 0, so an unset id or count is
 * indistinguishable from a real 0.
 */
package com.quavifen.anjigou.bean;


public class RefundList {

    /**
     * The *_btn values are plain ints with no range check; this class does not enforce what 0 or
     * any other number means.
     */
    private int cancel_btn;
    private int upload_btn;
    private int receive_btn;
    private int update_btn;
    private int shipping_btn;
    private String goods_name;
    private String specname;
    /**
     * goods_price is text while goods_num is an int. A line total therefore needs the price parsed
     * first; for example, "12.50" with goods_num 2 gives 25.00.
     */
    private String goods_price;
    private String store_name;
    private String statusdesc;
    private String returndesc;
    /**
     * refundid, type and store_type read 0 until set. A caller cannot tell a missing value from a
     * genuine 0.
     */
    private int refundid;
    private int type;
    private int goods_num;
    private int store_type;
    /**
     * thumb is declared last but its accessors sit among the other String accessors, which has no
     * effect on behaviour.
     */
    private String thumb;

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getSpecname() {
        return specname;
    }

    public void setSpecname(String specname) {
        this.specname = specname;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getStatusdesc() {
        return statusdesc;
    }

    public void setStatusdesc(String statusdesc) {
        this.statusdesc = statusdesc;
    }

    public String getReturndesc() {
        return returndesc;
    }

    public void setReturndesc(String returndesc) {
        this.returndesc = returndesc;
    }

    public int getStore_type() {
        return store_type;
    }

    public void setStore_type(int store_type) {
        this.store_type = store_type;
    }

    public int getRefundid() {
        return refundid;
    }

    public void setRefundid(int refundid) {
        this.refundid = refundid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public int getCancel_btn() {
        return cancel_btn;
    }

    public void setCancel_btn(int cancel_btn) {
        this.cancel_btn = cancel_btn;
    }

    public int getUpload_btn() {
        return upload_btn;
    }

    public void setUpload_btn(int upload_btn) {
        this.upload_btn = upload_btn;
    }

    public int getReceive_btn() {
        return receive_btn;
    }

    public void setReceive_btn(int receive_btn) {
        this.receive_btn = receive_btn;
    }

    public int getUpdate_btn() {
        return update_btn;
    }

    public void setUpdate_btn(int update_btn) {
        this.update_btn = update_btn;
    }

    public int getShipping_btn() {
        return shipping_btn;
    }

    public void setShipping_btn(int shipping_btn) {
        this.shipping_btn = shipping_btn;
    }
}
