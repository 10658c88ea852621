/*
 * Holds one summary row: a year_month label with its order count and total money as strings, plus
 * two lists of Integer values. No code ties the lists to the scalar fields or checks that the two
 * lists have equal length.
 */
package com.quavifen.anjigou.bean;

import java.util.List;

public class StoreSellerBean {

    private String year_month;
    private String order_count;
    private String order_total_money;
    /**
     * The setters store the caller's list itself, not a copy, so later changes to that list show
     * through the getters.
     */
    private List<Integer> order_count_list;
    private List<Integer> order_total_money_list;

    public List<Integer> getOrder_count_list() {
        return order_count_list;
    }

    public void setOrder_count_list(List<Integer> order_count_list) {
        this.order_count_list = order_count_list;
    }

    public List<Integer> getOrder_total_money_list() {
        return order_total_money_list;
    }

    public void setOrder_total_money_list(List<Integer> order_total_money_list) {
        this.order_total_money_list = order_total_money_list;
    }

    public String getYear_month() {
        return year_month;
    }

    public void setYear_month(String year_month) {
        this.year_month = year_month;
    }

    public String getOrder_count() {
        return order_count;
    }

    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }

    public String getOrder_total_money() {
        return order_total_money;
    }

    public void setOrder_total_money(String order_total_money) {
        this.order_total_money = order_total_money;
    }
}
