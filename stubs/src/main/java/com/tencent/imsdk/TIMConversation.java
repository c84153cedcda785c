// Stand-in for Tencent IM SDK v4 (com.tencent.imsdk.TIMConversation): the logged-in user's
// one-to-one conversation with a peer in the in-memory IM (see TIMManager).
package com.tencent.imsdk;

import java.util.List;

public class TIMConversation {

    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    /** Sends msg from the logged-in user to the peer; it is stored for both and counts as unread for the peer. */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callback) {
        TIMManager.getInstance().send(this, msg, callback);
    }

    /**
     * Stores msg in this conversation as sent by sender without sending it anywhere; a message
     * from the peer that is not marked read counts as unread.
     */
    public TIMMessage saveMessage(TIMMessage msg, String sender, boolean isReaded) {
        return TIMManager.getInstance().save(this, msg, sender, isReaded);
    }

    /** Up to count messages older than lastMsg (null: the newest), newest first. */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callback) {
        TIMManager.getInstance().messages(this, count, lastMsg, callback);
    }

    public TIMMessage getLastMsg() {
        return TIMManager.getInstance().lastMessage(this);
    }

    public long getUnreadMessageNum() {
        return TIMManager.getInstance().unread(this);
    }

    /** Marks the conversation read up to now (lastReadMsg is not needed for that). */
    public void setReadMessage(TIMMessage lastReadMsg, TIMCallBack callback) {
        TIMManager.getInstance().markRead(this, callback);
    }
}
