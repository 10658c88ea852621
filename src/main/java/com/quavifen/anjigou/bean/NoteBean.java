/*
 * There are no getters, so the two fields are read only when Gson serializes the object by
 * reflection.
 */
package com.quavifen.anjigou.bean;

/**
 * 下单时每个店铺的买家备注;填写订单页把它们用 Gson 转成 JSON 作为 user_note 提交
 */
public class NoteBean {

    private String store_id;
    private String user_note;

    public NoteBean(String store_id, String user_note) {
        this.store_id = store_id;
        this.user_note = user_note;
    }
}
