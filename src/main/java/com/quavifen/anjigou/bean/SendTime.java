/*
 * Holds an id and four descriptive strings with plain getters and setters. Only the default
 * constructor exists, so every field stays null until its setter is called, and nothing checks or
 * formats the values.
 */
package com.quavifen.anjigou.bean;

public class SendTime {

    /**
     * Kept as a String, not a number, so any numeric comparison needs parsing by the caller.
     */
    private String id;
    private String give_time_desc;
    private String good_status_desc;
    private String return_money_reason_desc;//退款理由描述
    private String exchange_goods_reason_desc;//换货理由描述

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGive_time_desc() {
        return give_time_desc;
    }

    public void setGive_time_desc(String give_time_desc) {
        this.give_time_desc = give_time_desc;
    }

    public String getGood_status_desc() {
        return good_status_desc;
    }

    public void setGood_status_desc(String good_status_desc) {
        this.good_status_desc = good_status_desc;
    }

    public String getReturn_money_reason_desc() {
        return return_money_reason_desc;
    }

    public void setReturn_money_reason_desc(String return_money_reason_desc) {
        this.return_money_reason_desc = return_money_reason_desc;
    }

    public String getExchange_goods_reason_desc() {
        return exchange_goods_reason_desc;
    }

    public void setExchange_goods_reason_desc(String exchange_goods_reason_desc) {
        this.exchange_goods_reason_desc = exchange_goods_reason_desc;
    }
}
