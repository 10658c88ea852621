/*
 * A modal dialog that shows an optional title, optionally loads a page from a URL in an embedded
 * web view, and offers two buttons whose clicks go to a listener. Callers set the title, URL and
 * button labels through chained setters, then show the dialog. On first show, onCreate finds the
 * views, applies the stored values once, and wires the buttons. The AgentWeb wrapper around the
 * web view is shared state: show resumes its lifecycle and dismiss destroys it, and both skip this
 * when no URL was loaded.
 */
package com.quavifen.anjigou.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.quavifen.anjigou.App;
import com.quavifen.anjigou.R;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebSettingsImpl;

public class ProtocolDialog extends Dialog {
    /**
     * Null is allowed; both buttons then do nothing when clicked.
     */
    public OnClickBottomListener onClickBottomListener;
    private LinearLayout rootView;
   private TextView sbOk;
    private SuperButton sbNo;
    private String title, url, ok, no;
    private TextView titleTv;
    Activity activity;
    Context context;
    /**
     * The dialog itself is built on the passed context, while the activity is what the web view
     * and AgentWeb are created with.
     */
    public ProtocolDialog(Context context,Activity activity) {
        super(context, R.style.CustomDialog);
        this.context=context;
        this.activity=activity;
    }
    WebView mWebView;
    AgentWeb mAgentWeb;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_protocol);
        // Only outside touches are blocked from cancelling here; the back key is not affected by
        // this call.
        this.setCanceledOnTouchOutside(false);
        // initView must run first, because refreshView and initEvent both use the views it looks
        // up and would hit null fields otherwise.
        initView();
        refreshView();
        initEvent();
    }
    private void initEvent() {
        sbOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        sbNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
    }
    /**
     * The stored values are read only here, during onCreate, so setter calls made after the first
     * show do not change what is displayed.
     */
    private void refreshView()  {
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.GONE);
        }
        // With a null or empty URL no web view is made and mAgentWeb stays null, so the lifecycle
        // calls in show and dismiss are skipped.
        if (!TextUtils.isEmpty(url)) {
            //添加js桥
            mWebView=new WebView(activity);
            // Page scripts reach the JsInterface methods through a global object named "App".
            mWebView.addJavascriptInterface(new JsInterface(), "App");
            //禁用webview的过度滚动效果
            mWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
            // The web view is hosted inside rootView, using rootView's own layout params, and the
            // URL is loaded immediately.
            mAgentWeb = AgentWeb.with(activity).setAgentWebParent(rootView, -1, rootView.getLayoutParams())
                    .useDefaultIndicator(ContextCompat.getColor(App.getInstance(),R.color.color_btn_bg), 1)
                    .setWebChromeClient(mWebChromeClient)
                    .setAgentWebWebSettings(AgentWebSettingsImpl.getInstance())
                    .setWebView(mWebView)
                    .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)//严格模式 Android 4.2.2 以下会放弃注入对象 ，使用AgentWebView没影响
                    .setMainFrameErrorView(R.layout.agentweb_error_page, -1)//参数1是错误显示的布局，参数2点击刷新控件ID -1表示点击整个布局刷新， 0表示不刷新
                    .createAgentWeb()
                    .ready()
                    .go(url);
        }

        // A null or empty label falls back to the default text, and the same holds for the other
        // button below.
        if (!TextUtils.isEmpty(ok)) {
            sbOk.setText(ok);
        } else {
            sbOk.setText("确定");
        }
        if (!TextUtils.isEmpty(no)) {
            sbNo.setText(no);
        } else {
            sbNo.setText("取消");
        }

    }
 @Override
    public void show() {
        // super.show runs onCreate on the first show, so mAgentWeb is already set before it is
        // checked here.
        super.show();
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
    }
    protected WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };
    /**
     * Only methods marked with JavascriptInterface are callable from the page.
     */
    public class JsInterface {
        @JavascriptInterface
        public String getToken() {
           return null;
        }
    }
   @Override
    public void dismiss() {
        super.dismiss();
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
    }
    private void initView() {
        sbNo = findViewById(R.id.sb_no);
        // sbOk is held as a TextView while sbNo is a SuperButton, as the layout declares them.
        sbOk = findViewById(R.id.sb_ok);
        titleTv = findViewById(R.id.title);
        rootView = findViewById(R.id.rootView);
    }

    /**
     * 设置按钮的监听事件
     *
     * @param listener
     */
    public ProtocolDialog setOnClickBottomListener(OnClickBottomListener listener) {
        this.onClickBottomListener = listener;
        return this;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The setters return this so calls can be chained, and must come before the first show to take
     * effect.
     */
    public ProtocolDialog setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public ProtocolDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getOk() {
        return ok;
    }

    public ProtocolDialog setOK(String ok) {
        this.ok = ok;
        return this;
    }

    public String getNo() {
        return no;
    }

    public ProtocolDialog setNo(String no) {
        this.no = no;
        return this;
    }

    /**
     * Neither click closes the dialog by itself; the listener has to call dismiss if it should
     * close.
     */
    public interface OnClickBottomListener {
        /**
         * 积极按钮的点击事件
         */
        void onPositiveClick();

        /**
         * 消极按钮的点击事件，取消之类
         */
        void onNegtiveClick();
    }
}
