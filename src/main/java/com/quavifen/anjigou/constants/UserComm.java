/*
 * Keeps the signed-in user in one static field that any class can read. SetUserInfo replaces it
 * and can also store it as JSON.
 */
package com.quavifen.anjigou.constants;

import com.google.gson.Gson;
import com.quavifen.anjigou.bean.UserInfo;
import com.quavifen.anjigou.util.SpUtils;

/**
 * 当前登录用户的信息
 */
public class UserComm {
    public static UserInfo userInfo;

    /**
     * Always replaces the in-memory user. It writes the Gson JSON to SpUtils under TAG_USER_INFO
     * only when save is true, so a call with save false is lost when the process ends.
     */
    public static void SetUserInfo(UserInfo info, boolean save) {
        userInfo = info;
        if (save) {
            SpUtils.setParam(AppConfig.TAG_USER_INFO, new Gson().toJson(info));
        }
    }
}
