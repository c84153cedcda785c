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

    private TIMMessage timMessage;
    private boolean self;
    private Object extra = "";
    private String dataPath;

    public static MessageInfo from(TIMMessage message) {
        MessageInfo info = new MessageInfo();
        info.timMessage = message;
        info.self = message.isSelf();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < message.getElementCount(); i++) {
            TIMElem elem = message.getElement(i);
            if (elem instanceof TIMTextElem) {
                text.append(((TIMTextElem) elem).getText());
            } else if (elem instanceof TIMCustomElem) {
                text.append(((TIMCustomElem) elem).getDesc());
            }
        }
        info.extra = text.toString();
        return info;
    }

    public TIMMessage getTIMMessage() {
        return timMessage;
    }

    public boolean isSelf() {
        return self;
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
