// Stand-in for Tencent TUIKit v4, in the customized form the app uses
// (com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout): the conversation screen,
// a title bar (id conversation_title) over the conversation list. initDefault loads the logged-in
// user's conversations from the in-memory IM (com.tencent.imsdk.TIMManager), hands them to the
// OnLoadConversationListener, and loads them again whenever the IM reports a change (keeping the
// title, icon and levels the app set on a conversation). addCustomData sets the fixed rows above
// them: order notices, system messages (with unreadText) and, when robText is given, the
// grab-order centre (with robText).
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConversationLayout extends LinearLayout {

    public interface OnLoadConversationListener {
        void onLoadConversationList(List<ConversationInfo> infos);
    }

    private final TitleBarLayout titleBar;
    private final ConversationListLayout conversationList;
    private OnLoadConversationListener onLoadConversationListener;
    private boolean initialised;

    private final TIMRefreshListener refreshListener = new TIMRefreshListener() {
        @Override
        public void onRefresh() {
            loadConversations();
        }

        @Override
        public void onRefreshConversation(List<TIMConversation> conversations) {
        }
    };

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        // The id is looked up by name in the app's own package at run time, rather than taken from
        // TUIKit's resources as in TUIKit. getIdentifier gives 0 when the app defines no id named
        // conversation_title, and the title bar then gets id 0.
        titleBar.setId(getResources().getIdentifier("conversation_title", "id", context.getPackageName()));
        addView(titleBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        conversationList = new ConversationListLayout(context);
        addView(conversationList, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    }

    public ConversationListLayout getConversationList() {
        return conversationList;
    }

    public void setOnConversationListener(OnLoadConversationListener listener) {
        onLoadConversationListener = listener;
    }

    public void initDefault() {
        if (conversationList.getAdapter() == null) {
            ConversationListAdapter adapter = new ConversationListAdapter(conversationList);
            adapter.setReloader(new Runnable() {
                @Override
                public void run() {
                    loadConversations();
                }
            });
            conversationList.setAdapter(adapter);
        }
        initialised = true;
        TIMManager.getInstance().addRefreshListener(refreshListener);
        loadConversations();
    }

    /** The fixed rows above the conversations; called again, it replaces them. */
    public void addCustomData(String unreadText, String robText) {
        ConversationListAdapter adapter = conversationList.getAdapter();
        if (adapter == null) {
            return;
        }
        List<ConversationInfo> header = adapter.getHeader();
        header.clear();
        header.add(fixedRow("order_notice", "订单通知", ""));
        header.add(fixedRow("system_message", "系统消息", unreadText));
        if (robText != null) {
            header.add(fixedRow("order_center", "抢单中心", robText));
        }
        adapter.notifyDataSetChanged();
    }

    private static ConversationInfo fixedRow(String id, String title, String text) {
        ConversationInfo info = new ConversationInfo();
        info.setId(id);
        info.setTitle(title);
        MessageInfo message = new MessageInfo();
        message.setExtra(text);
        info.setLastMessage(message);
        return info;
    }

    private void loadConversations() {
        ConversationListAdapter adapter = conversationList.getAdapter();
        if (adapter == null) {
            return;
        }
        List<ConversationInfo> data = adapter.getDataSource();
        Map<String, ConversationInfo> previous = new HashMap<>();
        for (ConversationInfo info : data) {
            previous.put(info.getId(), info);
        }
        List<ConversationInfo> loaded = new ArrayList<>();
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            ConversationInfo info = previous.get(conversation.getPeer());
            if (info == null) {
                info = new ConversationInfo();
                info.setId(conversation.getPeer());
                info.setTitle(conversation.getPeer());
            }
            TIMMessage last = conversation.getLastMsg();
            info.setLastMessage(last == null ? null : MessageInfo.from(last));
            info.setUnRead((int) conversation.getUnreadMessageNum());
            loaded.add(info);
        }
        data.clear();
        data.addAll(loaded);
        adapter.notifyDataSetChanged();
        if (onLoadConversationListener != null) {
            onLoadConversationListener.onLoadConversationList(data);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (initialised) {
            TIMManager.getInstance().addRefreshListener(refreshListener);
            loadConversations();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        TIMManager.getInstance().removeRefreshListener(refreshListener);
        super.onDetachedFromWindow();
    }
}
