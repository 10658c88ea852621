package com.quavifen.anjigou.bean;

/**
 * 店铺订单发货编辑接口的返回;现有代码不读取其中的字段,只看是否成功
 */
public class ShipList {
}
