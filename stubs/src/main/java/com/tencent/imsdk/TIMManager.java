// Stand-in for Tencent IM SDK v4 (com.tencent.imsdk.TIMManager), backed by a small in-memory IM
// instead of Tencent's IM cloud. The process-wide store keeps, per user, one-to-one conversations
// with their messages, the count of unread messages from the peer, and a black list. One user is
// logged in at a time (login with a user id and a non-empty signature; the signature cannot be
// checked without Tencent's servers). Sending stores the message for the sender and the peer and
// raises the peer's unread count; reading clears it. A peer's messages come in the same way: that
// peer logs in and sends, or the conversation's saveMessage stores one from the peer. Callbacks and
// TIMRefreshListener run on the main thread.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.friendship.TIMFriendResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps all state (store, unread counts, black lists, logged-in user, message counter) under one
 * lock, this instance's monitor. Each stored message takes the next counter value, and the
 * sender's and peer's copies of a sent message share it. That value orders the conversation list
 * (latest first) and pages getMessage. Everything lives only in this process, so conversations,
 * unread counts and black lists are lost when it ends, whereas the real SDK keeps them in
 * Tencent's IM cloud.
 */
public class TIMManager {

    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_IN_PEER_BLACKLIST = 20007;

    private static final TIMManager INSTANCE = new TIMManager();

    /** user -> peer -> messages, oldest first. */
    private final Map<String, Map<String, List<TIMMessage>>> store = new HashMap<>();
    /** user -> peer -> unread count. */
    private final Map<String, Map<String, Integer>> unread = new HashMap<>();
    private final Map<String, Set<String>> blackLists = new HashMap<>();
    private final List<TIMRefreshListener> refreshListeners = new CopyOnWriteArrayList<>();
    private String loginUser;
    private long seq;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void login(String identifier, String userSig, TIMCallBack callback) {
        if (identifier == null || identifier.isEmpty() || userSig == null || userSig.isEmpty()) {
            fail(callback, ERR_INVALID_PARAMETERS, "identifier or userSig is empty");
            return;
        }
        synchronized (this) {
            loginUser = identifier;
        }
        succeed(callback);
        refresh();
    }

    public void logout(TIMCallBack callback) {
        synchronized (this) {
            loginUser = null;
        }
        succeed(callback);
        refresh();
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    /** The logged-in user's conversations, latest message first. */
    public synchronized List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<>();
        if (loginUser == null) {
            return list;
        }
        final Map<String, List<TIMMessage>> boxes = boxes(loginUser);
        List<String> peers = new ArrayList<>();
        for (Map.Entry<String, List<TIMMessage>> box : boxes.entrySet()) {
            if (!box.getValue().isEmpty()) {
                peers.add(box.getKey());
            }
        }
        Collections.sort(peers, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return Long.compare(last(boxes.get(b)).seq, last(boxes.get(a)).seq);
            }
        });
        for (String peer : peers) {
            list.add(new TIMConversation(TIMConversationType.C2C, peer));
        }
        return list;
    }

    public void addRefreshListener(TIMRefreshListener listener) {
        if (!refreshListeners.contains(listener)) {
            refreshListeners.add(listener);
        }
    }

    public void removeRefreshListener(TIMRefreshListener listener) {
        refreshListeners.remove(listener);
    }

    void send(TIMConversation conversation, final TIMMessage msg, final TIMValueCallBack<TIMMessage> callback) {
        String peer = conversation.getPeer();
        synchronized (this) {
            if (loginUser == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            // Only C2C conversations can send here: a Group conversation fails with
            // ERR_INVALID_PARAMETERS, where the real SDK delivers a group message to the members
            // of a group the user has joined.
            if (conversation.getType() != TIMConversationType.C2C || peer == null || peer.isEmpty()
                    || msg == null || msg.getElementCount() == 0) {
                fail(callback, ERR_INVALID_PARAMETERS, "invalid conversation or empty message");
                return;
            }
            Set<String> peerBlackList = blackLists.get(peer);
            if (peerBlackList != null && peerBlackList.contains(loginUser)) {
                fail(callback, ERR_IN_PEER_BLACKLIST, "the peer has blacklisted the sender");
                return;
            }
            stamp(msg, loginUser, loginUser, peer);
            box(loginUser, peer).add(msg);
            box(peer, loginUser).add(msg.copyFor(peer, loginUser));
            if (!peer.equals(loginUser)) {
                addUnread(peer, loginUser, 1);
            }
        }
        main(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(msg);
                }
            }
        });
        refresh();
    }

    synchronized TIMMessage save(TIMConversation conversation, TIMMessage msg, String sender, boolean isReaded) {
        if (loginUser == null || msg == null) {
            return null;
        }
        String peer = conversation.getPeer();
        stamp(msg, sender, loginUser, peer);
        box(loginUser, peer).add(msg);
        if (!isReaded && !loginUser.equals(sender)) {
            addUnread(loginUser, peer, 1);
        }
        refresh();
        return msg;
    }

    synchronized void messages(TIMConversation conversation, int count, TIMMessage lastMsg,
                               final TIMValueCallBack<List<TIMMessage>> callback) {
        if (loginUser == null) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<TIMMessage> box = box(loginUser, conversation.getPeer());
        final List<TIMMessage> result = new ArrayList<>();
        for (int i = box.size() - 1; i >= 0 && result.size() < count; i--) {
            if (lastMsg == null || box.get(i).seq < lastMsg.seq) {
                result.add(box.get(i));
            }
        }
        main(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }

    synchronized TIMMessage lastMessage(TIMConversation conversation) {
        return loginUser == null ? null : last(box(loginUser, conversation.getPeer()));
    }

    synchronized long unread(TIMConversation conversation) {
        if (loginUser == null) {
            return 0;
        }
        Integer count = unreadOf(loginUser).get(conversation.getPeer());
        return count == null ? 0 : count;
    }

    void markRead(TIMConversation conversation, TIMCallBack callback) {
        boolean changed;
        synchronized (this) {
            if (loginUser == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            Integer before = unreadOf(loginUser).remove(conversation.getPeer());
            changed = before != null && before > 0;
        }
        succeed(callback);
        if (changed) {
            refresh();
        }
    }

    boolean remove(TIMMessage msg) {
        boolean removed;
        synchronized (this) {
            removed = msg.owner != null && box(msg.owner, msg.peer).remove(msg);
        }
        if (removed) {
            refresh();
        }
        return removed;
    }

    void addBlackList(List<String> identifiers, final TIMValueCallBack<List<TIMFriendResult>> callback) {
        final List<TIMFriendResult> results = new ArrayList<>();
        synchronized (this) {
            if (loginUser == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            Set<String> blackList = blackLists.get(loginUser);
            if (blackList == null) {
                blackList = new HashSet<>();
                blackLists.put(loginUser, blackList);
            }
            for (String id : identifiers) {
                blackList.add(id);
                results.add(new TIMFriendResult(id, 0, ""));
            }
        }
        main(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(results);
                }
            }
        });
    }

    private void stamp(TIMMessage msg, String sender, String owner, String peer) {
        msg.sender = sender;
        msg.owner = owner;
        msg.peer = peer;
        msg.seq = ++seq;
    }

    private Map<String, List<TIMMessage>> boxes(String user) {
        Map<String, List<TIMMessage>> boxes = store.get(user);
        if (boxes == null) {
            boxes = new LinkedHashMap<>();
            store.put(user, boxes);
        }
        return boxes;
    }

    private List<TIMMessage> box(String user, String peer) {
        Map<String, List<TIMMessage>> boxes = boxes(user);
        List<TIMMessage> box = boxes.get(peer);
        if (box == null) {
            box = new ArrayList<>();
            boxes.put(peer, box);
        }
        return box;
    }

    private Map<String, Integer> unreadOf(String user) {
        Map<String, Integer> counts = unread.get(user);
        if (counts == null) {
            counts = new HashMap<>();
            unread.put(user, counts);
        }
        return counts;
    }

    private void addUnread(String user, String peer, int n) {
        Map<String, Integer> counts = unreadOf(user);
        Integer count = counts.get(peer);
        counts.put(peer, (count == null ? 0 : count) + n);
    }

    private static TIMMessage last(List<TIMMessage> box) {
        return box.isEmpty() ? null : box.get(box.size() - 1);
    }

    private void refresh() {
        main(new Runnable() {
            @Override
            public void run() {
                List<TIMConversation> conversations = getConversationList();
                for (TIMRefreshListener listener : refreshListeners) {
                    listener.onRefresh();
                    listener.onRefreshConversation(conversations);
                }
            }
        });
    }

    private static void succeed(final TIMCallBack callback) {
        main(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    private static void fail(final Object callback, final int code, final String desc) {
        main(new Runnable() {
            @Override
            public void run() {
                if (callback instanceof TIMCallBack) {
                    ((TIMCallBack) callback).onError(code, desc);
                } else if (callback instanceof TIMValueCallBack) {
                    ((TIMValueCallBack<?>) callback).onError(code, desc);
                }
            }
        });
    }

    private static void main(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
