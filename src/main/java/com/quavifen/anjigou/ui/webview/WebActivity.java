/*
 * Shows a web page in a BridgeWebView, taking the URL and toolbar title from the intent extras,
 * and registers JavaScript bridge handlers chosen by that title or URL. When a page finishes
 * loading under one specific title, it calls the page's setusertoken function with the app token,
 * but only if the page has the same origin as the starting URL. The handlers parse JSON sent by
 * the page into GoodsId or FlashInfo. They then open GoodsDetailActivity or WriteOrderActivity
 * with matching extras and pass the received data back to the page's callback.
 */
package com.quavifen.anjigou.ui.webview;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavifen.anjigou.App;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseActivity;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.bean.FlashInfo;
import com.quavifen.anjigou.bean.GoodsId;
import com.quavifen.anjigou.ui.homeModel.activity.GoodsDetailActivity;
import com.quavifen.anjigou.ui.homeModel.activity.WriteOrderActivity;
import com.quavifen.anjigou.util.GsonUtil;
import com.quavifen.anjigou.util.LogUtils;
import com.quavifen.anjigou.widget.ToolbarControl;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeUtil;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;

import java.util.ArrayList;

public class WebActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    ToolbarControl toolbar;
    @BindView(R.id.wv_webview)
    BridgeWebView webview;
    Bundle mBundle;

    @BindView(R.id.mContent)
    LinearLayout mContent;
    private String url;
    private String title;
    private ArrayList<String> mHandlers = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        // This screen makes no API calls of its own, so it has no presenter.
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Both values default to an empty string, so the title.equals and url.contains checks
        // below never see null for a missing key.
        url = extras.getString("url", "");
        title = extras.getString("title", "");
    }

    @Override
    @SuppressLint("JavascriptInterface")
    protected void bindView() {
        toolbar.setBackButtonOnClickListerner(v -> finish());
        toolbar.setTitle(title);
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webview.loadUrl(url);
        webview.setDefaultHandler(new DefaultHandler());
        webview.setWebChromeClient(new WebChromeClient());
        BridgeUtil.webViewLoadLocalJs(webview, "WebViewJavascriptBridge.js");
        webview.setDefaultHandler(new DefaultHandler());
        webview.addJavascriptInterface(this, "android");
        webview.setWebViewClient(new BridgeWebViewClient(webview) {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (title.equals("盛夏焕新") && isSameOrigin(url)) {
                    String token = App.getInstance().getToken();
                    String js = "javascript:setusertoken('" + token + "');";
                    webview.loadUrl(js);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        //        盛夏焕新
        if (title.equals("盛夏焕新")) {
        // This handler is registered only under that title, so pages opened with any other title
        // have no setPageInfo handler.
        webview.registerHandler("setPageInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.logd("setPageInfo：" + data);
                // On empty data the handler returns without calling function.onCallBack, so the
                // page's callback never fires.
                if (TextUtils.isEmpty(data)){
                    return;
                }
                GoodsId goodsId = GsonUtil.getInstance().jsonToObj(data,GoodsId.class);
                Bundle bundle = new Bundle();
                // Appending to an empty string turns the goods id into the string extra, so id 42
                // becomes "42".
                bundle.putString("gid", goodsId.getGoods_id() + "");
                startActivity(GoodsDetailActivity.class, bundle);
                function.onCallBack(data);
            }
        });
        }
        // The flash-sale handler is registered only when the URL contains this path fragment.
        if (url.contains("Mobile/User/flashsaleinfo/id/")) {
            webview.registerHandler("setFlashInfo", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    LogUtils.logd("setFlashInfo：" + data);
                    if (TextUtils.isEmpty(data)){
                        return;
                    }
                    FlashInfo f = GsonUtil.getInstance().jsonToObj(data,FlashInfo.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", String.valueOf(f.getGoods_id()));
                    // The order always has quantity 1 and action "pintuan". The goods, item and
                    // user ids come from the page's FlashInfo.
                    bundle.putString("goods_num", String.valueOf(1));
                    bundle.putString("item_id", String.valueOf(f.getItem_id()));
                    bundle.putString("action", "pintuan");
                    bundle.putString("uid", String.valueOf(f.getUid()));
                    startActivity(WriteOrderActivity.class, bundle);
                    // The original data is echoed back to the page after the next screen is
                    // started.
                    function.onCallBack(data);
                }
            });
        }
        // The bargain page reuses the GoodsId payload and opens the same goods detail screen as
        // setPageInfo.
        if (url.contains("Mobile/User/bargaininfo/id/")) {
            webview.registerHandler("setBarInfo", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    LogUtils.logd("setBarInfo：" + data);
                    if (TextUtils.isEmpty(data)){
                        return;
                    }
                    GoodsId goodsId = GsonUtil.getInstance().jsonToObj(data,GoodsId.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("gid", goodsId.getGoods_id() + "");
                    startActivity(GoodsDetailActivity.class, bundle);
                    function.onCallBack(data);
                }
            });
        }

    }

    private boolean isSameOrigin(String pageUrl) {
        if (TextUtils.isEmpty(pageUrl)) {
            return false;
        }
        Uri start = Uri.parse(this.url);
        Uri page = Uri.parse(pageUrl);
        return start.getHost() != null
                && start.getHost().equalsIgnoreCase(page.getHost())
                && TextUtils.equals(start.getScheme(), page.getScheme())
                && start.getPort() == page.getPort();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through WebActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
