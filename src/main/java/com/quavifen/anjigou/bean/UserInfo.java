/*
 * Wraps a user's data in two parts, read through getBasic and getSupplier. Callers must check
 * getSupplier for null before reading any store count. UserComm keeps the current instance and can
 * store it as JSON.
 */
package com.quavifen.anjigou.bean;

/**
 * 用户信息: basic 是买家的基本信息和各种计数, supplier 是开店后的店铺信息(没开店时为 null)
 */
public class UserInfo {

    private Basic basic;
    /**
     * Only the store side has supplier_status and finish_count; the other counts share their names
     * with Basic but sit in a separate object.
     */
    private Supplier supplier;

    public Basic getBasic() {
        return basic;
    }

    public Supplier getSupplier() {
        return supplier;
    }

    public static class Basic {
        private String nickname;
        private String photo;
        private String sex;
        private String mobile;
        /**
         * Balance, frozen money and points are strings, so parse them before adding or comparing.
         */
        private String user_money;
        private String frozen_money;
        private String pay_points;
        private String collect_count;
        private String coupon_count;
        /**
         * Like the other counters, the unread notice count is a string; a badge can show it
         * directly, but it must be parsed to be tested against zero.
         */
        private String notice_count;
        private String is_pay_passwd;//0:否;1:是
        private String not_pay_count;//待付款
        private String not_shipping_count;//待发货
        private String not_confirm_count;//待收货
        private String not_comment_count;//待评论
        private String after_sale_count;//售后

        public String getNickname() {
            return nickname;
        }

        public String getPhoto() {
            return photo;
        }

        public String getSex() {
            return sex;
        }

        public String getMobile() {
            return mobile;
        }

        public String getUser_money() {
            return user_money;
        }

        public String getFrozen_money() {
            return frozen_money;
        }

        public String getPay_points() {
            return pay_points;
        }

        public String getCollect_count() {
            return collect_count;
        }

        public String getCoupon_count() {
            return coupon_count;
        }

        public String getNotice_count() {
            return notice_count;
        }

        public String getIs_pay_passwd() {
            return is_pay_passwd;
        }

        public String getNot_pay_count() {
            return not_pay_count;
        }

        public String getNot_shipping_count() {
            return not_shipping_count;
        }

        public String getNot_confirm_count() {
            return not_confirm_count;
        }

        public String getNot_comment_count() {
            return not_comment_count;
        }

        public String getAfter_sale_count() {
            return after_sale_count;
        }
    }

    /**
     * Holds the seller's view of the store: review status and order counts by stage. It is present
     * only once a store has been opened.
     */
    public static class Supplier {
        private String supplier_status;//0:审核中;1:通过;2:未通过
        private String not_pay_count;
        private String not_shipping_count;
        private String not_confirm_count;
        /**
         * Holds completed orders, a count that has no match in Basic.
         */
        private String finish_count;
        private String after_sale_count;

        public String getSupplier_status() {
            return supplier_status;
        }

        public String getNot_pay_count() {
            return not_pay_count;
        }

        public String getNot_shipping_count() {
            return not_shipping_count;
        }

        public String getNot_confirm_count() {
            return not_confirm_count;
        }

        public String getFinish_count() {
            return finish_count;
        }

        public String getAfter_sale_count() {
            return after_sale_count;
        }
    }
}
