/*
 * Holds the values of a single refund record: identifiers, money, reason and description texts,
 * images, goods details, status texts and five int button fields. The class only stores and
 * returns them, with no validation or conversion. Strings and the images list are null until set,
 * and the int fields read 0. Callers therefore need to handle null text and must not treat 0 as
 * proof a value was supplied.
 */
package com.quavifen.anjigou.bean;

import java.util.List;

public class RefundDetail {
    private String return_sn;
    private String reasondesc;
    /**
     * refund_money is text, so a caller must parse it before doing any arithmetic; the class never
     * rounds it.
     */
    private String refund_money;
    private String describe;
    private String refuse_reason;
    /**
     * images is null until set, and getImages returns the stored list itself. Editing the returned
     * list therefore changes this object's contents too.
     */
    private List<String> images;
    private String specname;
    private String thumb;
    private String goods_name;
    /**
     * The *_btn fields are ints rather than booleans. The class does not restrict them to 0 or 1,
     * and each reads 0 when never set.
     */
    private int receive_btn;
    private int shipping_btn;
    private int update_btn;
    /**
     * The status, receive and return descriptions are free text, and nothing here derives them
     * from the int fields.
     */
    private String statusdesc;
    private String receivedesc;
    private String returndesc;
    private int cancel_btn;
    private int upload_btn;
    private String invoice_no;
    /**
     * invoice_no's accessors appear first even though the field is declared last. Order in the
     * file has no effect on behaviour.
     */
    public String getInvoice_no() {
        return invoice_no;
    }

    public void setInvoice_no(String invoice_no) {
        this.invoice_no = invoice_no;
    }

    public int getUpdate_btn() {
        return update_btn;
    }

    public void setUpdate_btn(int update_btn) {
        this.update_btn = update_btn;
    }


    public String getReturn_sn() {
        return return_sn;
    }

    public void setReturn_sn(String return_sn) {
        this.return_sn = return_sn;
    }

    public String getRefund_money() {
        return refund_money;
    }

    public void setRefund_money(String refund_money) {
        this.refund_money = refund_money;
    }

    public String getReasondesc() {
        return reasondesc;
    }

    public void setReasondesc(String reasondesc) {
        this.reasondesc = reasondesc;
    }

    public String getRefuse_reason() {
        return refuse_reason;
    }

    public void setRefuse_reason(String refuse_reason) {
        this.refuse_reason = refuse_reason;
    }


    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    /**
     * The getter returns the same list reference that was stored, not a new list.
     */
    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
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


    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getReceivedesc() {
        return receivedesc;
    }

    public void setReceivedesc(String receivedesc) {
        this.receivedesc = receivedesc;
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

    public int getShipping_btn() {
        return shipping_btn;
    }

    public void setShipping_btn(int shipping_btn) {
        this.shipping_btn = shipping_btn;
    }

}
