// Stand-in for Tencent TUIKit v4, in the customized form the app uses
// (com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout): the chat screen with a title bar, the
// message list (MessageLayout) and an input bar. setChatInfo shows the logged-in user's
// conversation with the peer from the in-memory IM (com.tencent.imsdk.TIMManager), marks it read,
// and shows it again whenever the IM reports a change. "发送" sends the typed text. "打赏" (reward)
// asks the app for a reward with the AndroidEventBus event "CHAT_SEND_REWARD_BEFORE" (the peer's
// id); when the app posts "CHAT_SEND_REWARD" (the amount), the reward is sent as a custom message.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class ChatLayout extends LinearLayout {

    private final TitleBarLayout titleBar;
    private final MessageLayout messageLayout;
    private final EditText input;
    private final Button rewardButton;
    private final Button sendButton;
    private ChatInfo chatInfo;
    private TIMConversation conversation;
    private String leftAvatar;
    private String rightAvatar;

    private final TIMRefreshListener refreshListener = new TIMRefreshListener() {
        @Override
        public void onRefresh() {
            loadMessages();
        }

        @Override
        public void onRefreshConversation(List<TIMConversation> conversations) {
        }
    };

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        addView(titleBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        messageLayout = new MessageLayout(context);
        addView(messageLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout inputBar = new LinearLayout(context);
        input = new EditText(context);
        input.setHint("发消息");
        inputBar.addView(input, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        rewardButton = new Button(context);
        rewardButton.setText("打赏");
        inputBar.addView(rewardButton);
        sendButton = new Button(context);
        sendButton.setText("发送");
        inputBar.addView(sendButton);
        addView(inputBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    /** Sets up the input bar: send and reward. */
    public void initDefault() {
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                TIMTextElem elem = new TIMTextElem();
                elem.setText(text);
                send(elem);
                input.setText("");
            }
        });
        rewardButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chatInfo != null) {
                    EventBus.getDefault().post(chatInfo.getId(), "CHAT_SEND_REWARD_BEFORE");
                }
            }
        });
    }

    public void setChatInfo(ChatInfo info) {
        chatInfo = info;
        conversation = TIMManager.getInstance().getConversation(info.getType(), info.getId());
        titleBar.setTitle(info.getChatName(), ITitleBarLayout.POSITION.MIDDLE);
        TIMManager.getInstance().addRefreshListener(refreshListener);
        EventBus.getDefault().register(this);
        loadMessages();
    }

    public void setLeftAvatar(String url) {
        leftAvatar = url;
        messageLayout.setAvatars(leftAvatar, rightAvatar);
    }

    public void setRightAvatar(String url) {
        rightAvatar = url;
        messageLayout.setAvatars(leftAvatar, rightAvatar);
    }

    /** Leaves the chat: marks it read and stops following the IM. */
    public void exitChat() {
        if (conversation != null && conversation.getUnreadMessageNum() > 0) {
            conversation.setReadMessage(null, null);
        }
        TIMManager.getInstance().removeRefreshListener(refreshListener);
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(tag = "CHAT_SEND_REWARD")
    private void onRewardSent(Integer money) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(("{\"type\":\"reward\",\"money\":" + money + "}").getBytes(Charset.forName("UTF-8")));
        elem.setDesc("打赏了" + money + "币");
        send(elem);
    }

    private void send(TIMElem elem) {
        if (conversation == null) {
            return;
        }
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage(desc);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
            }
        });
    }

    private void loadMessages() {
        if (conversation == null) {
            return;
        }
        // Integer.MAX_VALUE fetches the whole conversation in one call. TUIKit instead loads
        // messages a page at a time as the user scrolls up to the list's header.
        conversation.getMessage(Integer.MAX_VALUE, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMMessage> newestFirst) {
                List<MessageInfo> infos = new ArrayList<>();
                for (int i = newestFirst.size() - 1; i >= 0; i--) {
                    infos.add(MessageInfo.from(newestFirst.get(i)));
                }
                messageLayout.setMessages(infos);
                if (conversation.getUnreadMessageNum() > 0) {
                    conversation.setReadMessage(null, null);
                }
            }
        });
    }
}
