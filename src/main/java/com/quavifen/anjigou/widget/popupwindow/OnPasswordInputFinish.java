/*
 * Receives the entered password when input finishes; PayPwdPoppupView registers one on its
 * password view.
 */
package com.quavifen.anjigou.widget.popupwindow;

public interface OnPasswordInputFinish {
    void inputFinish(String pwd);
}
