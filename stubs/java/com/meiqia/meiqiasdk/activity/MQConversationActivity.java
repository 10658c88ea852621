// Stand-in for the Meiqia chat SDK (com.meiqia), which the registry does not serve; written from this app's calls.
// The chat itself is a service that is not rebuilt: this screen only shows whom it would talk for.
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.HashMap;

public class MQConversationActivity extends Activity {
    public static final String CLIENT_INFO = "clientInfo";
    public static final String UPDATE_CLIENT_INFO = "updateClientInfo";

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HashMap<String, String> clientInfo = (HashMap<String, String>) getIntent().getSerializableExtra(CLIENT_INFO);
        TextView textView = new TextView(this);
        textView.setText("在线客服" + (clientInfo == null ? "" : "\n" + clientInfo.get("name")));
        setContentView(textView);
    }
}
