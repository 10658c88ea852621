/*
 * A mutable form model for the open-shop application. The page fills it field by field through
 * setters and then hands the whole object over for submission. Text fields are strings, region ids
 * included. The two certificate images are local File objects, not addresses. Nothing is validated
 * here, so any field can still be null or empty when it is submitted.
 */
package com.quavifen.anjigou.bean;

import java.io.File;

/**
 * 申请开店时填写的资料,由开店页填好后交给 OpenShopPresenter 提交
 */
public class StoreApply {

    private String company_name;
    /**
     * Region ids are stored as strings, while RegionList exposes them as ints, so a chosen id must
     * be converted when it is copied in.
     */
    private String province;//省 id
    private String city;//市 id
    private String district;//区 id
    private String address;
    /**
     * company_type and company_scale are free strings; no allowed values are defined here.
     */
    private String company_type;
    private String company_mobile;
    private String company_scale;
    private String contact;
    private String contact_number;
    /**
     * No format check happens here.
     */
    private String email;
    private String business_number;
    private String business_scope;
    /**
     * A file on the device, so it must still exist and be readable when the form is submitted.
     */
    private File business_img;//营业执照
    private File taxpayer_img;//纳税人证明

    public String getCompany_name() {
        return company_name;
    }

    /**
     * The setters only assign the value, with no trimming or checks, so an empty string is stored
     * as is.
     */
    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCompany_type() {
        return company_type;
    }

    public void setCompany_type(String company_type) {
        this.company_type = company_type;
    }

    public String getCompany_mobile() {
        return company_mobile;
    }

    public void setCompany_mobile(String company_mobile) {
        this.company_mobile = company_mobile;
    }

    public String getCompany_scale() {
        return company_scale;
    }

    public void setCompany_scale(String company_scale) {
        this.company_scale = company_scale;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBusiness_number() {
        return business_number;
    }

    public void setBusiness_number(String business_number) {
        this.business_number = business_number;
    }

    public String getBusiness_scope() {
        return business_scope;
    }

    public void setBusiness_scope(String business_scope) {
        this.business_scope = business_scope;
    }

    public File getBusiness_img() {
        return business_img;
    }

    public void setBusiness_img(File business_img) {
        this.business_img = business_img;
    }

    public File getTaxpayer_img() {
        return taxpayer_img;
    }

    public void setTaxpayer_img(File taxpayer_img) {
        this.taxpayer_img = taxpayer_img;
    }
}
