// Stand-in for the Meiqia chat SDK (com.meiqia), which the registry does not serve; written from this app's calls.
package com.meiqia.core.callback;

import com.meiqia.core.bean.MQMessage;

import java.util.List;

public interface OnGetMessageListCallback {
    void onSuccess(List<MQMessage> messageList);

    void onFailure(int code, String message);
}
