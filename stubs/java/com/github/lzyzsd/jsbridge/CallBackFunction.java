// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), which the registry does not serve.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    /** Sends the answer back to the page's callback. */
    void onCallBack(String data);
}
