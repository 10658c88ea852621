/*
 * Gson-filled bean for one page of account records; there are only getters, so anything the
 * response omits reads as null.
 */
package com.quavifen.anjigou.bean;

import java.util.List;

/**
 * 账户明细的一页：余额或积分的变动记录，按 tid 区分种类。
 */
public class AccountLog {
    /**
     * null when the response has no list.
     */
    private List<Accounts> list;

    public List<Accounts> getList() {
        return list;
    }

    /**
     * 一条变动记录；金额与积分都是文本。
     */
    public static class Accounts {
        private String desc;
        private String change_time;
        private String user_money;//"0.00" 表示本条只变动了积分
        /**
         * Points changed by this record, as text.
         */
        private String pay_points;

        public String getDesc() {
            return desc;
        }

        public String getChange_time() {
            return change_time;
        }

        public String getUser_money() {
            return user_money;
        }

        public String getPay_points() {
            return pay_points;
        }
    }
}
