// Stand-in for the Meiqia chat SDK (com.meiqia), which the registry does not serve; written from this app's calls.
package com.meiqia.core.callback;

public interface OnClientInfoCallback {
    void onSuccess();

    void onFailure(int code, String message);
}
