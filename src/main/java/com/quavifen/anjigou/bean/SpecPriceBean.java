/*
 * Describes one item's price, stock and cart data, together with an optional nested Prom holding
 * promotion values. Only the outer price is a double and cartid an int; store_count and every Prom
 * field are strings, so arithmetic on them needs parsing by the caller. Nothing here computes one
 * value from another, and each field is set and read on its own.
 */
package com.quavifen.anjigou.bean;

public class SpecPriceBean {

    private String gid;
    private String item_id;
    private String prom_type;
    private String goodssn;
    private String thumb;
    /**
     * Defaults to 0.0 when never set, which cannot be told apart from a real zero price.
     */
    private double price;
    /**
     * A string, so a stock check such as store_count greater than zero requires parsing first, and
     * a non-numeric value would make Integer.parseInt throw.
     */
    private String store_count;
    /**
     * Defaults to 0 when never set.
     */
    private int cartid;
    /**
     * Null when no Prom was set, so callers must check before reading its fields.
     */
    private Prom prom;

    public String getGoodssn() {
        return goodssn;
    }

    public void setGoodssn(String goodssn) {
        this.goodssn = goodssn;
    }

    public int getCartid() {
        return cartid;
    }

    public void setCartid(int cartid) {
        this.cartid = cartid;
    }

    public Prom getProm() {
        return prom;
    }

    public void setProm(Prom prom) {
        this.prom = prom;
    }

    public String getProm_type() {
        return prom_type;
    }

    public void setProm_type(String prom_type) {
        this.prom_type = prom_type;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }


    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getStore_count() {
        return store_count;
    }

    public void setStore_count(String store_count) {
        this.store_count = store_count;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }


    /**
     * A non-static inner class, so each instance keeps a hidden reference to its enclosing
     * SpecPriceBean and can only be created from outside as outer.new Prom().
     */
    public class Prom {

        /**
         * All twelve values are strings that stay null until set; none is parsed, validated or
         * compared here.
         */
        private String rate;
        private String buylimit;
        private String groupnum;
        private String endtime;
        private String goodsnum;
        private String endprice;
        private String buynum;
        /**
         * Separate from the outer double price: setting one leaves the other unchanged, so the two
         * can disagree.
         */
        private String price;
        private String costprice;
        private String promprice;
        private String condition;
        private String expression;

        public String getCondition() {
            return condition;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }

        public String getExpression() {
            return expression;
        }

        public void setExpression(String expression) {
            this.expression = expression;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCostprice() {
            return costprice;
        }

        public void setCostprice(String costprice) {
            this.costprice = costprice;
        }


        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getGroupnum() {
            return groupnum;
        }

        public void setGroupnum(String groupnum) {
            this.groupnum = groupnum;
        }

        public String getPromprice() {
            return promprice;
        }

        public void setPromprice(String promprice) {
            this.promprice = promprice;
        }

        public String getBuylimit() {
            return buylimit;
        }

        public void setBuylimit(String buylimit) {
            this.buylimit = buylimit;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getEndprice() {
            return endprice;
        }

        public void setEndprice(String endprice) {
            this.endprice = endprice;
        }

        public String getGoodsnum() {
            return goodsnum;
        }

        public void setGoodsnum(String goodsnum) {
            this.goodsnum = goodsnum;
        }

        public String getBuynum() {
            return buynum;
        }

        public void setBuynum(String buynum) {
            this.buynum = buynum;
        }
    }
}
