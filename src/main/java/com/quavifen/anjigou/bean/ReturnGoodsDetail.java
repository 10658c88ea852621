/*
 * Holds one return record with an int id and status, order and return numbers, money and price
 * texts, goods details, descriptions, an invoice number and seven int button fields. The class
 * only stores and returns values, with no validation. Strings start null and ints start 0, so
 * unset numeric fields look the same as real zeros.
 */
package com.quavifen.anjigou.bean;

public class ReturnGoodsDetail {

    /**
     * id is an int and reads 0 until set.
     */
    private int id;

    /**
     * This getter appears before refuse_btn is declared further down. Java allows a method to use
     * a field declared later in the class.
     */
    public int getRefuse_btn() {
        return refuse_btn;
    }

    public void setRefuse_btn(int refuse_btn) {
        this.refuse_btn = refuse_btn;
    }

    /**
     * order_sn and return_sn are separate Strings, and nothing in this class relates one to the
     * other.
     */
    private String order_sn;
    private String return_sn;
    /**
     * status and is_receive are plain ints with no range check, and each reads 0 when never set.
     */
    private int status;
    private int is_receive;
    private String reason;
    /**
     * refund_money is text, as is goods_price. Neither is parsed or rounded here.
     */
    private String refund_money;



    private String describe;
    private String store_id;
    /**
     * goods_num and goods_id are ints here, unlike the String goods_num in ReturnApply.
     */
    private int goods_num;
    private int goods_id;
    private String goods_name;
    private String spec_key_name;
    private String goods_price;
    private String receivedesc;
    private String statusdesc;
    private String returndesc;
    private String thumb;

    /**
     * The seven *_btn fields are ints, not booleans, and the class does not limit them to 0 or 1.
     */
    private int refuse_btn;
    private int agree_btn;
    private int cancel_btn;
    private int upload_btn;
    private int receive_btn;
    private int shipping_btn;
    private int update_btn;
    private String invoice_no;
    /**
     * agree_btn's accessors come first among the getters; their order in the file has no effect.
     */
    public int getAgree_btn() {
        return agree_btn;
    }

    public void setAgree_btn(int agree_btn) {
        this.agree_btn = agree_btn;
    }

    public String getInvoice_no() {
        return invoice_no;
    }

    public void setInvoice_no(String invoice_no) {
        this.invoice_no = invoice_no;
    }

    public String getReturn_sn() {
        return return_sn;
    }

    public void setReturn_sn(String return_sn) {
        this.return_sn = return_sn;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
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

    public int getUpdate_btn() {
        return update_btn;
    }

    public void setUpdate_btn(int update_btn) {
        this.update_btn = update_btn;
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIs_receive() {
        return is_receive;
    }

    public void setIs_receive(int is_receive) {
        this.is_receive = is_receive;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRefund_money() {
        return refund_money;
    }

    public void setRefund_money(String refund_money) {
        this.refund_money = refund_money;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getSpec_key_name() {
        return spec_key_name;
    }

    public void setSpec_key_name(String spec_key_name) {
        this.spec_key_name = spec_key_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getReceivedesc() {
        return receivedesc;
    }

    public void setReceivedesc(String receivedesc) {
        this.receivedesc = receivedesc;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
