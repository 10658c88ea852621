/*
 * Read-only reply to a version check. version_code is an int, so it compares with the installed
 * code as a plain number.
 */
package com.quavifen.anjigou.bean;

/**
 * 版本检查的应答：服务器版本号高于本机时用 url 下载更新。
 */
public class CheckVersion {
    private int version_code;
    private String url;
    private int is_require;//是否强制更新

    public int getVersion_code() {
        return version_code;
    }

    public String getUrl() {
        return url;
    }

    public int getIs_require() {
        return is_require;
    }
}
