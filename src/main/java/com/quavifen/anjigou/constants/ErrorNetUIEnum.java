/*
 * Three plain constants with no fields or methods; callers decide what each layout choice shows.
 */
package com.quavifen.anjigou.constants;

public enum ErrorNetUIEnum {
    /**
     * 无网络的时候，显示TopBar
     */
    TopBar,

    /**
     * 无网络的时候，显示TopBar和Tab2
     */
    TopBarTab,

    /**
     * 无网络的时候，显示TopBar和底部的按钮
     */
    TopBarBottomButton,

}
