/*
 * Holds the number of open groups for a product and one page of those groups. count is a separate
 * total, so it can be larger than the size of the page list.
 */
package com.quavifen.anjigou.bean;

import java.util.List;

/**
 * 商品正在进行的拼团：count 为正在拼团的团数，flashsalelist 为其中一页。
 */
public class FlashSaleList {
    private int count;
    private List<FlashSale> flashsalelist;

    public int getCount() {
        return count;
    }

    public List<FlashSale> getFlashsalelist() {
        return flashsalelist;
    }

    /**
     * 一个进行中的团；list 为成员头像，diff 为还差人数，end_time 为剩余秒数。
     */
    public static class FlashSale {
        private int id;
        /**
         * This is an int here, while FlashInfo carries the leader's uid as text.
         */
        private int kt_user_id;
        private int is_already;//1 表示自己已在团中
        private String nickname;
        private int diff;
        /**
         * The remaining seconds arrive as text, so a countdown must parse them first, for example
         * "90" becoming 90.
         */
        private String end_time;
        private List<String> list;

        public int getId() {
            return id;
        }

        public int getKt_user_id() {
            return kt_user_id;
        }

        public int getIs_already() {
            return is_already;
        }

        public String getNickname() {
            return nickname;
        }

        public int getDiff() {
            return diff;
        }

        public String getEnd_time() {
            return end_time;
        }

        public List<String> getList() {
            return list;
        }
    }
}
