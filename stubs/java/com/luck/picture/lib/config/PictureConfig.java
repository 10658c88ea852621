// Stand-in for PictureSelector 2.x (com.luck.picture.lib), which the registry serves only as an androidx build; written from this app's calls.
package com.luck.picture.lib.config;

public class PictureConfig {
    // 单选
    public static final int SINGLE = 1;
    // 多选
    public static final int MULTIPLE = 2;
}
