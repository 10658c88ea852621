/*
 * The tracking history of one parcel, as a list of ShipData records, each holding a text and a
 * time string.
 */
package com.quavifen.anjigou.bean;

import java.util.List;

/**
 * 一个包裹的物流轨迹,data 为各条跟踪记录(最新的在前)
 */
public class Shipping {

    /**
     * Null when no data key is returned; guard before showing the trace.
     */
    private List<ShipData> data;

    public List<ShipData> getData() {
        return data;
    }

    public static class ShipData {
        private String context;//跟踪内容
        private String ftime;//时间

        public String getContext() {
            return context;
        }

        public String getFtime() {
            return ftime;
        }
    }
}
