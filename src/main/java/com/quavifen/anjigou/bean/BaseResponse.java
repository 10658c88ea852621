/*
 * Generic envelope that Gson fills for each ApiServer call; T is the bean type the call declares.
 */
package com.quavifen.anjigou.bean;

/**
 * 接口返回的统一结构：errcode 为 "1" 表示成功，message 为提示语，data 为数据
 */
public class BaseResponse<T> {
    /**
     * Public fields, so code can read or set them without the getters.
     */
    public String errcode;
    public String message;
    /**
     * null when the server sends no data, even when errcode is "1".
     */
    public T data;

    public String getErrcode() {
        return errcode;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
