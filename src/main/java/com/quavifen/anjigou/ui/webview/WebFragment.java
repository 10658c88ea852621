/*
 * Hosts an AgentWeb page inside rootView, loading the URL passed under the web_url argument. It
 * builds its own WebView, which exposes JsInterface to page scripts as "App", and hands that view
 * to AgentWeb. The page title reported by the chrome client is shown in the TitleBar, and the left
 * button finishes the host activity. The fragment's pause, resume and view destruction are
 * forwarded to AgentWeb's lifecycle, and the inherited loading and error callbacks do nothing.
 */
package com.quavifen.anjigou.ui.webview;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.quavifen.anjigou.App;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseFragment;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.bean.BaseResponse;
import com.quavifen.anjigou.util.LogUtils;
import com.quavifen.anjigou.widget.TitleBar;
import com.just.agentweb.AgentWeb;

public class WebFragment extends BaseFragment {
    /**
     * Argument key that callers of newInstance must fill with the page URL.
     */
    public static final String WEB_URL = "web_url";
    @BindView(R.id.mTitle)
    TitleBar mTitle;
    @BindView(R.id.rootView)
    LinearLayout rootView;
    String webUrl;
    AgentWeb mAgentWeb;
    WebView mWebView;
    public static WebFragment newInstance(Bundle bundle) {
        WebFragment fragment = new WebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void getBundleExtras(Bundle bundle) {
       // If the key is absent, webUrl is null and that null is what go receives.
       webUrl = bundle.getString(WEB_URL);
        LogUtils.logi("H5地址====" + webUrl);
    }

    @Override
    protected void initView() {
        mTitle.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.finish();
            }
        });
        //创建WebView
        mWebView = new WebView(_mActivity);
        // The interface is added before the WebView is handed to AgentWeb, so it already exists
        // when the first page loads.
        mWebView.addJavascriptInterface(new JsInterface(), "App");
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The chain builds the AgentWeb inside rootView with rootView's own layout params, sets a
        // custom error page for main-frame failures, and starts loading webUrl immediately through
        // go.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(rootView, -1, rootView.getLayoutParams())
                .useDefaultIndicator(ContextCompat.getColor(App.getInstance(), R.color.color_00c595),1)
                .setWebChromeClient(mWebChromeClient)
                .setWebView(mWebView)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page,-1)
                .createAgentWeb()
                .ready()
                .go(webUrl);
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onErrorCode(BaseResponse baseResponse) {

    }

    protected WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The title can arrive after the bound views have been cleared, so a null mTitle is
            // skipped.
            if (mTitle != null) {
                mTitle.setTitle(title);
            }
        }
    };

    @Override
    public void onPause() {
        // mAgentWeb is created only in initView, so these lifecycle forwards assume initView has
        // already run.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // AgentWeb is destroyed together with the fragment's view rather than with the fragment
        // itself.
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroyView();
    }


    public class JsInterface {
        @JavascriptInterface
        public String getToken() {


            return null;
        }
    }
}
