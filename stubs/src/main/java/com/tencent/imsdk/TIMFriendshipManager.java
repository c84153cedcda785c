// Stand-in for Tencent IM SDK v4 (com.tencent.imsdk.TIMFriendshipManager): the logged-in user's
// black list in the in-memory IM (see TIMManager); messages from a blacklisted user are refused.
package com.tencent.imsdk;

import com.tencent.imsdk.friendship.TIMFriendResult;

import java.util.List;

public class TIMFriendshipManager {

    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void addBlackList(List<String> identifiers, TIMValueCallBack<List<TIMFriendResult>> callback) {
        TIMManager.getInstance().addBlackList(identifiers, callback);
    }
}
