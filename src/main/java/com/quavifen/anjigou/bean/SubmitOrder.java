/*
 * Carries what the payment page needs to pay one order: order number, amount due, remaining
 * seconds and source. Every field has a setter, so it can be assembled by hand as well as filled
 * from a response.
 */
package com.quavifen.anjigou.bean;

import java.io.Serializable;

/**
 * 待支付的订单:下单接口返回,或由订单列表/详情组装,经 Bundle 传给支付页
 */
public class SubmitOrder implements Serializable {

    private String ordersn;
    private String money;//应付金额
    /**
     * The seconds value is a string, so parse it before starting a countdown.
     */
    private String time;//剩余支付时间(秒)
    private String source;//支付来源

    public String getOrdersn() {
        return ordersn;
    }

    public void setOrdersn(String ordersn) {
        this.ordersn = ordersn;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
