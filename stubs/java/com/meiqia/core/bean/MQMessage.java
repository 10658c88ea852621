// Stand-in for the Meiqia chat SDK (com.meiqia), which the registry does not serve; written from this app's calls.
package com.meiqia.core.bean;

public class MQMessage {
    private final String content;

    public MQMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
