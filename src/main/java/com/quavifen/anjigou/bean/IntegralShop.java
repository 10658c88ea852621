/*
 * Wraps the points mall reply; getAd returns the nested ad, which holds only an image address.
 */
package com.quavifen.anjigou.bean;

/**
 * 积分商城首页数据,目前只用到顶部的广告图
 */
public class IntegralShop {

    private Ad ad;

    public Ad getAd() {
        return ad;
    }

    public static class Ad {
        private String thumb;

        public String getThumb() {
            return thumb;
        }
    }
}
