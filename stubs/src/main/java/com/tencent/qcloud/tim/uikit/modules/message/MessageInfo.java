// Stand-in for Tencent TUIKit v4 (com.tencent.qcloud.tim.uikit.modules.message.MessageInfo): a
// message as TUIKit's views show it, made from an IM message (from), with the text shown for it
// (extra; a custom element shows its description) and an optional data path that, when set, is
// shown instead.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

public class MessageInfo {

    public static final int MSG_TYPE_TEXT = 0x00;
    public static final int MSG_TYPE_CUSTOM = 0x80;

    private TIMMessage timMessage;
    private String fromUser;
    private boolean self;
    private long msgTime;
    private int msgType = MSG_TYPE_TEXT;
    private Object extra = "";
    private String dataPath;

    public static MessageInfo from(TIMMessage message) {
        MessageInfo info = new MessageInfo();
        info.timMessage = message;
        info.fromUser = message.getSender();
        info.self = message.isSelf();
        info.msgTime = message.timestamp();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < message.getElementCount(); i++) {
            TIMElem elem = message.getElement(i);
            if (elem instanceof TIMTextElem) {
                text.append(((TIMTextElem) elem).getText());
            } else if (elem instanceof TIMCustomElem) {
                info.msgType = MSG_TYPE_CUSTOM;
                text.append(((TIMCustomElem) elem).getDesc());
            }
        }
        info.extra = text.toString();
        return info;
    }

    public TIMMessage getTIMMessage() {
        return timMessage;
    }

    public String getFromUser() {
        return fromUser;
    }

    public boolean isSelf() {
        return self;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public int getMsgType() {
        return msgType;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    /** The text a list shows for this message: the data path when set, else extra. */
    public String getShowText() {
        return dataPath != null ? dataPath : String.valueOf(extra);
    }
}
