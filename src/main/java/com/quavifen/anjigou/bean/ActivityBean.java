/*
 * Gson-filled container for the activity page. A parsed response carries every section object and
 * the coupon list together. Beans built with the constructor get sections through setters and
 * hasmore flags set locally. Section classes have only getters and hold each goods list plus a
 * "1"-means-open flag. The per-section hasmore flags have no counterpart in the JSON.
 */
package com.quavifen.anjigou.bean;

import java.util.List;

/**
 * 活动页的数据。服务器一次返回全部活动分区；ActivityPresenter 再按开启的分区各建一个
 * ActivityBean(itemType)，itemType 1~6 对应 拼团、砍价、降价促销、满减、团购、抽奖。
 */
public class ActivityBean {
    /**
     * Fixed at construction; there is no setter. Gson builds this class without calling the
     * constructor, because there is no no-arg constructor. So a bean parsed from the server has
     * itemType 0 unless the JSON carries the field.
     */
    private int itemType;
    private Flash_sale flash_sale;
    private Bargain bargain;
    private Reduce_buy reduce_buy;
    private Prom_goods prom_goods;
    private Group_goods group_goods;
    private LuckDraw luck_draw;
    /**
     * Only a getter exists, so the coupon list is present only on a bean parsed from the response.
     */
    private List<Coupon> couponlist;
    private boolean hasmore1;//以下 hasmore 由本地按条数算出，不来自服务器
    private boolean hasmore2;
    private boolean hasmore3;
    private boolean hasmore4;
    private boolean hasmore5;

    /**
     * The only constructor; beans built with it start with every section null and every hasmore
     * false.
     */
    public ActivityBean(int itemType) {
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }

    /**
     * Each section getter returns null when the response or the setter never supplied that
     * section, so callers check before reading into it.
     */
    public Flash_sale getFlash_sale() {
        return flash_sale;
    }

    public void setFlash_sale(Flash_sale flash_sale) {
        this.flash_sale = flash_sale;
    }

    public Bargain getBargain() {
        return bargain;
    }

    public void setBargain(Bargain bargain) {
        this.bargain = bargain;
    }

    public Reduce_buy getReduce_buy() {
        return reduce_buy;
    }

    public void setReduce_buy(Reduce_buy reduce_buy) {
        this.reduce_buy = reduce_buy;
    }

    public Prom_goods getProm_goods() {
        return prom_goods;
    }

    public void setProm_goods(Prom_goods prom_goods) {
        this.prom_goods = prom_goods;
    }

    public Group_goods getGroup_goods() {
        return group_goods;
    }

    public void setGroup_goods(Group_goods group_goods) {
        this.group_goods = group_goods;
    }

    public LuckDraw getLuck_draw() {
        return luck_draw;
    }

    public void setLuck_draw(LuckDraw luck_draw) {
        this.luck_draw = luck_draw;
    }

    public List<Coupon> getCouponlist() {
        return couponlist;
    }

    public boolean isHasmore1() {
        return hasmore1;
    }

    public void setHasmore1(boolean hasmore1) {
        this.hasmore1 = hasmore1;
    }

    public boolean isHasmore2() {
        return hasmore2;
    }

    public void setHasmore2(boolean hasmore2) {
        this.hasmore2 = hasmore2;
    }

    public boolean isHasmore3() {
        return hasmore3;
    }

    public void setHasmore3(boolean hasmore3) {
        this.hasmore3 = hasmore3;
    }

    public boolean isHasmore4() {
        return hasmore4;
    }

    public void setHasmore4(boolean hasmore4) {
        this.hasmore4 = hasmore4;
    }

    public boolean isHasmore5() {
        return hasmore5;
    }

    public void setHasmore5(boolean hasmore5) {
        this.hasmore5 = hasmore5;
    }

    /**
     * Read-only section bean; lists are null when the server omits them.
     */
    public static class Flash_sale {
        private List<ActivityData> flashsalelist;
        private String is_assemble;//"1" 表示活动开启

        public List<ActivityData> getFlashsalelist() {
            return flashsalelist;
        }

        public String getIs_assemble() {
            return is_assemble;
        }
    }

    /**
     * Same shape as Flash_sale: a goods list and an open flag.
     */
    public static class Bargain {
        private List<ActivityData> bargainlist;
        private String is_bargain;//"1" 表示活动开启

        public List<ActivityData> getBargainlist() {
            return bargainlist;
        }

        public String getIs_bargain() {
            return is_bargain;
        }
    }

    public static class Reduce_buy {
        private List<ActivityData> reducebuylist;
        private String is_reduction;//"1" 表示活动开启

        public List<ActivityData> getReducebuylist() {
            return reducebuylist;
        }

        public String getIs_reduction() {
            return is_reduction;
        }
    }

    /**
     * Besides the list and flag, it carries the description shown for the full-reduction offer.
     */
    public static class Prom_goods {
        private List<ActivityData> promGoodsinfo;
        private String is_full;//"1" 表示活动开启
        private String title;//满减说明

        public List<ActivityData> getPromGoodsinfo() {
            return promGoodsinfo;
        }

        public String getIs_full() {
            return is_full;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class Group_goods {
        private List<ActivityData> groupbuylist;
        private String is_group;//"1" 表示活动开启
        /**
         * An int, so a missing value reads as 0. For example, 3661 splits into 1 h 1 min 1 s.
         */
        private int end_time;//剩余秒数

        public List<ActivityData> getGroupbuylist() {
            return groupbuylist;
        }

        public String getIs_group() {
            return is_group;
        }

        public int getEnd_time() {
            return end_time;
        }
    }

    /**
     * 抽奖转盘：奖品 list 与中奖记录 loglist。
     */
    public static class LuckDraw {
        /**
         * Prize entries; only the name is mapped.
         */
        private List<Turntable> list;
        /**
         * Win records, each with a mobile number and a description as sent by the server.
         */
        private List<Loglist> loglist;
        private String is_turntable;//"1" 表示活动开启

        public List<Turntable> getList() {
            return list;
        }

        public List<Loglist> getLoglist() {
            return loglist;
        }

        public String getIs_turntable() {
            return is_turntable;
        }

        public static class Turntable {
            private String name;

            public String getName() {
                return name;
            }
        }

        public static class Loglist {
            private String mobile;
            private String desc;

            public String getMobile() {
                return mobile;
            }

            public String getDesc() {
                return desc;
            }
        }
    }

    /**
     * 可领取的优惠券；couponprice 是数字文本。
     */
    public static class Coupon {
        /**
         * Coupon id, as text.
         */
        private String cid;
        /**
         * Must be parsed before any arithmetic; for example "10.00" becomes 10.0.
         */
        private String couponprice;
        private String remark;

        public String getCid() {
            return cid;
        }

        public String getCouponprice() {
            return couponprice;
        }

        public String getRemark() {
            return remark;
        }
    }
}
