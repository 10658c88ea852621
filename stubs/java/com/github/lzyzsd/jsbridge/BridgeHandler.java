// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), which the registry does not serve.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
