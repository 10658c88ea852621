// Stand-in for PictureSelector 2.x (com.luck.picture.lib), which the registry serves only as an androidx build; written from this app's calls.
package com.luck.picture.lib.config;

public class PictureMimeType {
    private static final int TYPE_IMAGE = 1;

    // 只选图片
    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
