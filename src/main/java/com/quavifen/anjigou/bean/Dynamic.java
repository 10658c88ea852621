/*
 * Read-only chart data: a label list, a date axis and a list of series whose values are ints.
 * Nothing here checks that the lists have matching lengths, so lining them up is left to the chart
 * code.
 */
package com.quavifen.anjigou.bean;

import java.util.List;

/**
 * 首页行情图的数据：分类名 cate、横轴日期 date，series 与 cate 一一对应。
 */
public class Dynamic {
    private List<String> cate;
    private List<String> date;
    private List<Seris> series;

    public List<String> getCate() {
        return cate;
    }

    public List<String> getDate() {
        return date;
    }

    public List<Seris> getSeries() {
        return series;
    }

    /**
     * 一条折线，data 与 date 一一对应。
     */
    public static class Seris {
        private List<Integer> data;

        public List<Integer> getData() {
            return data;
        }
    }
}
