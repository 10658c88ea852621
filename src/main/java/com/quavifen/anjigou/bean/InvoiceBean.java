/*
 * Carries thirteen String values describing invoice settings. Twelve of them are filled at once by
 * the constructor, and store_id is filled separately through its setter. No method validates or
 * converts anything, so values such as is_invoice and invoice_rate stay as whatever text was
 * supplied, null included. The class has no no-argument constructor, so every instance must be
 * built with all twelve constructor arguments.
 */
package com.quavifen.anjigou.bean;

public class InvoiceBean {
    /**
     * store_id is not a constructor parameter. It stays null until setStore_id is called after
     * construction.
     */
    private String store_id;
    /**
     * is_invoice is a String, not a boolean, and the class puts no limit on its text.
     */
    private String is_invoice;

    private String company_address;
    private String invoice_content;
    private String company_bank_num;
    /**
     * invoice_title_type and invoice_type here are plain Strings. InvoiceType in this package
     * lists Invoice_title_type and Invoice_type entries with ids, but nothing in this class links
     * the two.
     */
    private String invoice_title_type;

    private String invoice_title;
    private String company_tel;
    private String taxpayer;
    private String invoice_desc;
    private String invoice_type;

    private String company_open_bank;
    /**
     * invoice_rate is text; no numeric conversion happens in this class.
     */
    private String invoice_rate;
    /**
     * Copies twelve Strings, in this exact order, straight into the fields of the same names. All
     * twelve parameters share the type String, so swapping two arguments still compiles. For
     * example, passing company_tel's value in invoice_title's position stores each in the other's
     * field. Callers must match the order exactly.
     */
    public InvoiceBean(String is_invoice, String company_address, String invoice_content, String company_bank_num, String invoice_title_type, String invoice_title, String company_tel, String taxpayer, String invoice_desc, String invoice_type, String company_open_bank, String invoice_rate) {
        this.is_invoice = is_invoice;
        this.company_address = company_address;
        this.invoice_content = invoice_content;
        this.company_bank_num = company_bank_num;
        this.invoice_title_type = invoice_title_type;
        this.invoice_title = invoice_title;
        this.company_tel = company_tel;
        this.taxpayer = taxpayer;
        this.invoice_desc = invoice_desc;
        this.invoice_type = invoice_type;
        this.company_open_bank = company_open_bank;
        this.invoice_rate = invoice_rate;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getIs_invoice() {
        return is_invoice;
    }

    public void setIs_invoice(String is_invoice) {
        this.is_invoice = is_invoice;
    }

    public String getCompany_address() {
        return company_address;
    }

    public void setCompany_address(String company_address) {
        this.company_address = company_address;
    }

    public String getInvoice_content() {
        return invoice_content;
    }

    public void setInvoice_content(String invoice_content) {
        this.invoice_content = invoice_content;
    }

    public String getCompany_bank_num() {
        return company_bank_num;
    }

    public void setCompany_bank_num(String company_bank_num) {
        this.company_bank_num = company_bank_num;
    }

    public String getInvoice_title_type() {
        return invoice_title_type;
    }

    public void setInvoice_title_type(String invoice_title_type) {
        this.invoice_title_type = invoice_title_type;
    }

    public String getInvoice_title() {
        return invoice_title;
    }

    public void setInvoice_title(String invoice_title) {
        this.invoice_title = invoice_title;
    }

    public String getCompany_tel() {
        return company_tel;
    }

    public void setCompany_tel(String company_tel) {
        this.company_tel = company_tel;
    }

    public String getTaxpayer() {
        return taxpayer;
    }

    public void setTaxpayer(String taxpayer) {
        this.taxpayer = taxpayer;
    }

    public String getInvoice_desc() {
        return invoice_desc;
    }

    public void setInvoice_desc(String invoice_desc) {
        this.invoice_desc = invoice_desc;
    }

    public String getInvoice_type() {
        return invoice_type;
    }

    public void setInvoice_type(String invoice_type) {
        this.invoice_type = invoice_type;
    }

    public String getCompany_open_bank() {
        return company_open_bank;
    }

    public void setCompany_open_bank(String company_open_bank) {
        this.company_open_bank = company_open_bank;
    }

    public String getInvoice_rate() {
        return invoice_rate;
    }

    public void setInvoice_rate(String invoice_rate) {
        this.invoice_rate = invoice_rate;
    }
}
