/*
 * Holds the values for a return request: rid, goods name, spec name, order amount, goods count,
 * thumb and a list of reason strings. Everything is stored and returned as is, with no checks.
 * Unlike the refund beans, goods_num here is a String.
 */
package com.quavifen.anjigou.bean;

import java.util.List;

public class ReturnApply {

    private String rid;
    private String goods_name;
    private String specname;
    private String order_amount;
    /**
     * goods_num is a String in this class, not an int. A caller must parse it before doing
     * arithmetic and handle null or non-numeric text.
     */
    private String goods_num;
    private String thumb;
    /**
     * refund_reason is null until set. The getter returns the stored list itself, so changes
     * through it affect this object.
     */
    private List<String> refund_reason;


    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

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

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public List<String> getRefund_reason() {
        return refund_reason;
    }

    public void setRefund_reason(List<String> refund_reason) {
        this.refund_reason = refund_reason;
    }
}
