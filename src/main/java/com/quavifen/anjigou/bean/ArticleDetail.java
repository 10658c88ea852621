/*
 * Read-only Gson bean; content is handed over as HTML text.
 */
package com.quavifen.anjigou.bean;

/**
 * 一篇文章（协议、说明等），content 为 HTML。
 */
public class ArticleDetail {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
