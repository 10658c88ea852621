/*
 * A team member row holding avatar, nickname, registration time and distribut_money. All values
 * are strings behind getters only.
 */
package com.quavifen.anjigou.bean;

/**
 * 我的团队成员
 */
public class MyTeam {

    private String head_pic;
    private String nickname;
    private String reg_time;
    private String distribut_money;

    public String getHead_pic() {
        return head_pic;
    }

    public String getNickname() {
        return nickname;
    }

    public String getReg_time() {
        return reg_time;
    }

    public String getDistribut_money() {
        return distribut_money;
    }
}
