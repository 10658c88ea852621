// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), which the registry does not serve.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;

public class BridgeUtil {

    /**
     * The page side of the bridge: WebViewJavascriptBridge.callHandler(name, data, callback) and
     * send(data, callback) go to the native object BridgeWebView adds; init and registerHandler are
     * accepted and do nothing. Fires 'WebViewJavascriptBridgeReady' on document.
     */
    static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge){return;}"
            + "var cbs={},n=0;"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,cb){var id='';if(cb){id='cb_'+(++n);cbs[id]=cb;}"
            + BridgeWebView.NATIVE_NAME + ".send(name,typeof data==='string'?data:JSON.stringify(data),id);},"
            + "send:function(data,cb){this.callHandler('',data,cb);},"
            + "init:function(){},registerHandler:function(){},"
            + "_handleResponse:function(id,data){var cb=cbs[id];delete cbs[id];if(cb){cb(data);}}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');document.dispatchEvent(e);"
            + "})();";

    /**
     * Injects the bridge script into the loaded page. The script ships in this class, so the
     * asset name is not read.
     */
    public static void webViewLoadLocalJs(WebView view, String path) {
        view.loadUrl("javascript:" + BRIDGE_JS);
    }
}
