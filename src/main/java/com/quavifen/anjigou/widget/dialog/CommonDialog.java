/*
 * A confirm dialog whose title and optional content are set through chained calls, and whose two
 * buttons only forward taps to the registered OnCallBack. The layout is inflated and both buttons
 * are wired once, in the constructor. Neither button dismisses the dialog, so the callback has to
 * call dismiss() when it wants the dialog closed.
 */
package com.quavifen.anjigou.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.quavifen.anjigou.R;

/**
 * 通用确认框：标题、可选的内容、取消/确定两个按钮；按钮只回调 OnCallBack，关不关由调用方决定
 */
public class CommonDialog extends Dialog {

    private final TextView tvTitle;
    private final TextView tvContent;
    private OnCallBack onCallBack;

    public CommonDialog(Context context) {
        super(context);
        // This has to run before setContentView, because a window feature cannot be requested once
        // content is set. It removes the platform title bar, so only the layout's own title shows.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tvTitle = findViewById(R.id.tv_dialog_title);
        tvContent = findViewById(R.id.tv_dialog_content);
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, a tap does nothing and the dialog stays open.
                if (onCallBack != null) {
                    onCallBack.onCancel();
                }
            }
        });
        findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCallBack != null) {
                    onCallBack.onConfirm();
                }
            }
        });
    }

    public CommonDialog title(String title) {
        tvTitle.setText(title);
        return this;
    }

    /**
     * Only this call makes the content view visible, and nothing here hides it again, so a reused
     * dialog keeps its old content until it is overwritten.
     */
    public CommonDialog content(String content) {
        tvContent.setText(content);
        tvContent.setVisibility(View.VISIBLE);
        return this;
    }

    public void setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    public interface OnCallBack {
        void onCancel();

        void onConfirm();
    }
}
