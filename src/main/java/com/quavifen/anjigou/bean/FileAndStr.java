/*
 * Both values are fixed at construction and have no setters, so changing either one means building
 * a new instance.
 */
package com.quavifen.anjigou.bean;

import java.io.File;

/**
 * 一张待上传的图片：本地文件，及其原网址（新选的图片为空串）。
 */
public class FileAndStr {
    private File file;
    private String photo;

    public FileAndStr(File file, String photo) {
        this.file = file;
        this.photo = photo;
    }

    public File getFile() {
        return file;
    }

    public String getPhoto() {
        return photo;
    }
}
