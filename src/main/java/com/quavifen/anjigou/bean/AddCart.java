package com.quavifen.anjigou.bean;

/**
 * 加入购物车的应答；现有代码只把它交给 onAddCart，不读其中字段。
 */
public class AddCart {
}
