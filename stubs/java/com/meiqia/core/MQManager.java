// Stand-in for the Meiqia chat SDK (com.meiqia), which the registry does not serve; written from this app's calls.
// The chat service is not rebuilt. setClientInfo just reports success; MQManager keeps an in-memory
// list of unread messages (empty at start); a test adds an incoming message with addUnreadMessage(message).
package com.meiqia.core;

import android.content.Context;

import com.meiqia.core.bean.MQMessage;
import com.meiqia.core.callback.OnClientInfoCallback;
import com.meiqia.core.callback.OnGetMessageListCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MQManager {
    private static MQManager instance;
    private final List<MQMessage> unreadMessages = new ArrayList<>();

    private MQManager() {
    }

    public static synchronized MQManager getInstance(Context context) {
        if (instance == null) {
            instance = new MQManager();
        }
        return instance;
    }

    public void getUnreadMessages(OnGetMessageListCallback callback) {
        callback.onSuccess(new ArrayList<>(unreadMessages));
    }

    public void setClientInfo(Map<String, String> clientInfo, OnClientInfoCallback callback) {
        callback.onSuccess();
    }

    /**
     * Stand-in only: an incoming message that has not been read yet.
     */
    public void addUnreadMessage(MQMessage message) {
        unreadMessages.add(message);
    }
}
