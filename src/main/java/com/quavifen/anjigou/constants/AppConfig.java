/*
 * Shared string constants: a connectivity-change broadcast action, tag keys, a home data key and
 * the WeChat app id.
 */
package com.quavifen.anjigou.constants;

/**
 * 基础的参数配置
 */

public class AppConfig {

    /**
     * 手机网络广播变化
     */
    public static final String ANDROID_NET_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";

    /**
     * Each value is the tag name in lowercase; changing one changes the key every user of it
     * relies on.
     */
    public static final String TAG_PHONE = "phone";
    public static final String TAG_USER_INFO = "user_info";
    public static final String TAG_TOKEN = "token";
    public static final String TAG_POSITION = "position";
    public static final String TAG_SEARCH = "search";
    public static final String TAG_USER_TYPE = "user_type";
    /**
     * 首页数据
     */
    public static final String HOME_DATA = "HOME_DATA";

    /**
     * 微信的appId
     */
    public static final String WEIXIN_APPID = "YOUR_WEIXIN_APPID";

}
