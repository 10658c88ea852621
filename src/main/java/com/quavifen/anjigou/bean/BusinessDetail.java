/*
 * Pairs a BusinessList object with a comment count stored as a String. Both fields start null and
 * change only through their setters.
 */
package com.quavifen.anjigou.bean;


public class BusinessDetail {


    private BusinessList business;
    private String commentcount;

    public String getCommentcount() {
        return commentcount;
    }

    public void setCommentcount(String commentcount) {
        this.commentcount = commentcount;
    }

    public BusinessList getBusiness() {
        return business;
    }

    public void setBusiness(BusinessList business) {
        this.business = business;
    }

}
