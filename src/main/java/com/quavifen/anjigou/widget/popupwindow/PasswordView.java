/*
 * A six-digit payment password entry, made of an inflated layout with an amount label, a cancel
 * icon, a forgot-password link, six password cells and a VirtualKeyboardView. Digits are collected
 * in a StringBuilder that only the keyboard callbacks change, and each cell shows a dot once its
 * digit exists. When the sixth digit arrives, the whole password goes to OnPasswordInputFinish.
 * The other controls are exposed through getters so the host can wire their clicks.
 */
package com.quavifen.anjigou.widget.popupwindow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavifen.anjigou.R;

/**
 * 6 位支付密码输入：金额、6 个密码格、忘记密码和数字键盘；输满 6 位时通过 OnPasswordInputFinish 交出密码
 */
public class PasswordView extends FrameLayout {

    private static final int PASSWORD_LENGTH = 6;

    private final TextView tvAmount;
    private final ImageView imgCancel;
    private final TextView tvForgetPwd;
    private final VirtualKeyboardView virtualKeyboardView;
    /**
     * The cells are taken from the first six children of ll_password, in order, so that container
     * must start with six TextViews.
     */
    private final TextView[] tvPasswords = new TextView[PASSWORD_LENGTH];
    /**
     * Its length is the number of filled cells: cell i shows a dot exactly when i is less than the
     * length.
     */
    private final StringBuilder password = new StringBuilder();
    private OnPasswordInputFinish onPasswordInputFinish;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_password, this, true);
        tvAmount = findViewById(R.id.tv_amount);
        imgCancel = findViewById(R.id.img_cancel);
        tvForgetPwd = findViewById(R.id.tv_forget_pwd);
        virtualKeyboardView = findViewById(R.id.virtual_keyboard_view);
        ViewGroup llPassword = findViewById(R.id.ll_password);
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            tvPasswords[i] = (TextView) llPassword.getChildAt(i);
        }
        virtualKeyboardView.setOnKeyClickListener(new VirtualKeyboardView.OnKeyClickListener() {
            @Override
            public void onDigit(String digit) {
                // Digits after the sixth are ignored, so the finish callback fires once per full
                // entry, unless a digit is deleted and typed again.
                if (password.length() == PASSWORD_LENGTH) {
                    return;
                }
                password.append(digit);
                // The new length minus one is the cell just filled; for example, the third digit
                // fills tvPasswords[2].
                tvPasswords[password.length() - 1].setText("●");
                // A callback set only after the sixth digit does not receive this entry.
                if (password.length() == PASSWORD_LENGTH && onPasswordInputFinish != null) {
                    onPasswordInputFinish.inputFinish(password.toString());
                }
            }

            @Override
            public void onDelete() {
                if (password.length() > 0) {
                    password.deleteCharAt(password.length() - 1);
                    // After the deletion, the length is the index of the cell that held the
                    // removed digit; for example, going from 6 to 5 clears tvPasswords[5].
                    tvPasswords[password.length()].setText("");
                }
            }
        });
    }

    public void setOnFinishInput(OnPasswordInputFinish onPasswordInputFinish) {
        this.onPasswordInputFinish = onPasswordInputFinish;
    }

    public TextView getAmount() {
        return tvAmount;
    }

    public ImageView getImgCancel() {
        return imgCancel;
    }

    public TextView getForgetPwd() {
        return tvForgetPwd;
    }

    public VirtualKeyboardView getVirtualKeyboardView() {
        return virtualKeyboardView;
    }
}
