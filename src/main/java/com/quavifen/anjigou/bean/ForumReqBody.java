/*
 * Unlike the reply beans around it, every field has a setter, so callers fill the body one field
 * at a time before it is sent.
 */
package com.quavifen.anjigou.bean;

import java.io.File;
import java.util.List;

/**
 * 发帖或改帖的请求内容；id 为空串表示新帖。
 */
public class ForumReqBody {
    private String token;
    private String id;
    private String title;
    private String cat_id;
    private String content;
    /**
     * Images are local files, not addresses. setImages keeps a reference to the list passed in, so
     * later changes to that list also show up here.
     */
    private List<File> images;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<File> getImages() {
        return images;
    }

    public void setImages(List<File> images) {
        this.images = images;
    }
}
