// Stand-in for Tencent TUIKit v4 (com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo): which
// conversation a chat screen shows: the peer's id, the name shown, the conversation type and
// whether it is pinned.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.TIMConversationType;

import java.io.Serializable;

public class ChatInfo implements Serializable {

    private String chatName;
    private String id;
    private boolean topChat;
    private TIMConversationType type = TIMConversationType.C2C;

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTopChat(boolean topChat) {
        this.topChat = topChat;
    }

    public TIMConversationType getType() {
        return type;
    }

    public void setType(TIMConversationType type) {
        this.type = type;
    }
}
