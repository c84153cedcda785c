// Stand-in for Tencent IM SDK v4 (com.tencent.imsdk.TIMRefreshListener): told when the logged-in
// user's conversations change (login, logout, a message sent or received, messages read).
package com.tencent.imsdk;

import java.util.List;

public interface TIMRefreshListener {

    void onRefresh();

    void onRefreshConversation(List<TIMConversation> conversations);
}
