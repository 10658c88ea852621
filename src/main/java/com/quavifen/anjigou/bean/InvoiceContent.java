/*
 * Carries invoice choices from one screen to another as a plain mutable holder. Every field is
 * text with a getter and a setter, and nothing here checks that the fields fit together. Fields
 * that are never set stay null, so the receiving side has to allow for any subset being filled.
 */
package com.quavifen.anjigou.bean;

/**
 * 开票页选好的发票信息,通过 RxBus 事件 18 带回填写订单页
 */
public class InvoiceContent {

    private String invoice_type;//发票类型
    /**
     * The rate is a percent held as text, so "6" means 6 percent. Working out a tax amount needs
     * parsing, for example 100.00 at "6" giving 6.00.
     */
    private String invoice_rate;//税率(%)
    private String invoice_desc;//类型说明
    private String type;//抬头类型
    private String look;//发票抬头
    private String shuihao;//纳税人识别号
    private String mingxi;//发票内容
    /**
     * The company details from here down have no format checks; each setter stores any text,
     * including an empty one.
     */
    private String address;//单位地址
    private String phone;//单位电话
    private String bankName;//开户银行
    private String bankNo;//银行账号

    public String getInvoice_type() {
        return invoice_type;
    }

    public void setInvoice_type(String invoice_type) {
        this.invoice_type = invoice_type;
    }

    public String getInvoice_rate() {
        return invoice_rate;
    }

    public void setInvoice_rate(String invoice_rate) {
        this.invoice_rate = invoice_rate;
    }

    public String getInvoice_desc() {
        return invoice_desc;
    }

    public void setInvoice_desc(String invoice_desc) {
        this.invoice_desc = invoice_desc;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLook() {
        return look;
    }

    public void setLook(String look) {
        this.look = look;
    }

    public String getShuihao() {
        return shuihao;
    }

    public void setShuihao(String shuihao) {
        this.shuihao = shuihao;
    }

    public String getMingxi() {
        return mingxi;
    }

    public void setMingxi(String mingxi) {
        this.mingxi = mingxi;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }
}
