/*
 * Full-height bottom popup for entering a payment password, showing the amount either as points or
 * as a yuan price depending on type. When the password view reports a finished input, a background
 * thread waits 500 ms, then closes the popup on the activity's UI thread and passes the password
 * to pwdCallBack. The cancel icon and the keyboard's back area simply close it. The
 * forgot-password link closes it only when a forgetCallBack is set, after calling that callback.
 */
package com.quavifen.anjigou.widget.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.quavifen.anjigou.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class PayPwdPoppupView extends BottomPopupView {
    private PasswordView pwdView;
    private Context mContext;
    /**
     * Needed because dismiss and the password callback must run on the UI thread, while the delay
     * runs on a plain Thread.
     */
    private Activity mActivity;
    /**
     * "0" selects the currency display and any other value shows price as points; it must not be
     * null, since onCreate calls equals on it.
     */
    private final String type;
    String price;

    public PayPwdPoppupView(@NonNull Context context,Activity activity,String price,String type) {
        super(context);
        this.mContext=context;
        this.mActivity=activity;
        this.price=price;
        this.type=type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        pwdView = findViewById(R.id.pwd_view);
        if(!type.equals("0")){
            //积分
            pwdView.getAmount().setText(price+"积分");
        }else {
            //金额
            pwdView.getAmount().setText("\u00a5"+price);
        }
        pwdView.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish(final String pwd) {
                // Sleeping on a separate thread keeps the UI responsive during the 500 ms pause;
                // the result is posted back with runOnUiThread because dismiss touches views.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismiss();
                                if(pwdCallBack!=null){
                                    pwdCallBack.onCallBack(pwd);
                                }

                            }
                        });
                    }
                }).start();
            }
        });
        pwdView.getImgCancel().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        pwdView.getVirtualKeyboardView().getLayoutBack().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        pwdView.getForgetPwd().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no forgetCallBack set, the link does nothing, not even close the popup.
                if(forgetCallBack!=null){
                    forgetCallBack.onCallBack();
                    dismiss();
                }
            }
        });
    }

    @Override
    protected int getMaxHeight() {
        // Both this and getMinimumHeight return the full window height, so the popup fills the
        // screen.
        return (int) (XPopupUtils.getWindowHeight(getContext())*1f);
    }

    @Override
    public int getMinimumHeight() {
        return (int) (XPopupUtils.getWindowHeight(getContext())*1f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_enter_password;
    }

    ForgetCallBack forgetCallBack;
    public void setForgetCallBack(ForgetCallBack forgetCallBack) {
        this.forgetCallBack = forgetCallBack;
    }

    PwdCallBack pwdCallBack;
    public void setPwdCallBack(PwdCallBack pwdCallBack){
        this.pwdCallBack=pwdCallBack;
    }

    public interface PwdCallBack{
        void onCallBack(String pwd);
    }

    public interface ForgetCallBack {
        void onCallBack();
    }

}
