// Stand-in for Tencent TUIKit v4 (com.tencent.qcloud.tim.uikit.modules.chat.layout.message
// .MessageLayout): the RecyclerView of a chat's messages. Position 0 is an empty header row (where
// TUIKit shows "load more"), so message i is at position i + 1. Own messages are on the right with
// the right avatar, the peer's on the left with the left avatar. Long-pressing a message or
// clicking an avatar goes to the OnItemClickListener; showItemPopMenu offers copy and delete.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationIconView;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageLayout extends RecyclerView {

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    private final List<MessageInfo> messages = new ArrayList<>();
    private String leftAvatar;
    private String rightAvatar;
    private OnItemClickListener onItemClickListener;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new MessageAdapter());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** Shows these messages (oldest first) and scrolls to the newest. */
    public void setMessages(List<MessageInfo> list) {
        messages.clear();
        messages.addAll(list);
        getAdapter().notifyDataSetChanged();
        scrollToPosition(messages.size());
    }

    public void setAvatars(String left, String right) {
        leftAvatar = left;
        rightAvatar = right;
        getAdapter().notifyDataSetChanged();
    }

    /** The menu for message index (its position - 1): copy its text, or delete it. */
    public void showItemPopMenu(final int index, final MessageInfo messageInfo, View view) {
        if (messageInfo == null) {
            return;
        }
        // Copy is offered for every message, using its shown text, and there is no recall entry.
        // TUIKit's menu offers copy only for text messages and adds recall for one's own messages.
        PopupMenu menu = new PopupMenu(getContext(), view);
        menu.getMenu().add(0, 1, 0, "复制");
        menu.getMenu().add(0, 2, 1, "删除");
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == 1) {
                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("message", messageInfo.getShowText()));
                } else if (messageInfo.getTIMMessage() != null && messageInfo.getTIMMessage().remove()) {
                    if (index >= 0 && index < messages.size() && messages.get(index) == messageInfo) {
                        messages.remove(index);
                        getAdapter().notifyDataSetChanged();
                    }
                }
                return true;
            }
        });
        menu.show();
    }

    private class MessageAdapter extends RecyclerView.Adapter<RowHolder> {

        @Override
        public int getItemCount() {
            return messages.size() + 1;
        }

        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // viewType is ignored, so every row uses this one holder: a plain text bubble filled
            // from getShowText. TUIKit builds a different row for each message type, so here
            // image, sound or custom messages such as the reward appear only as their text.
            return new RowHolder(parent.getContext());
        }

        @Override
        public void onBindViewHolder(@NonNull final RowHolder holder, int position) {
            LinearLayout row = (LinearLayout) holder.itemView;
            if (position == 0) {
                // The header row stays hidden and loads nothing. In TUIKit, reaching it fetches an
                // earlier page of messages.
                row.setVisibility(GONE);
                return;
            }
            row.setVisibility(VISIBLE);
            final MessageInfo info = messages.get(position - 1);
            row.removeAllViews();
            row.setGravity(info.isSelf() ? Gravity.END : Gravity.START);
            if (info.isSelf()) {
                row.addView(holder.text);
                row.addView(holder.avatar);
            } else {
                row.addView(holder.avatar);
                row.addView(holder.text);
            }
            String avatar = info.isSelf() ? rightAvatar : leftAvatar;
            holder.avatar.setIconUrls(avatar == null ? Collections.<String>emptyList() : Collections.singletonList(avatar));
            holder.text.setText(info.getShowText());
            ((GradientDrawable) holder.text.getBackground()).setColor(
                    Color.parseColor(info.isSelf() ? "#C8E6C9" : "#FFFFFF"));
            holder.avatar.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onUserIconClick(v, holder.getAdapterPosition(), info);
                    }
                }
            });
            holder.text.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onMessageLongClick(v, holder.getAdapterPosition(), info);
                    }
                    return true;
                }
            });
        }
    }

    private static class RowHolder extends RecyclerView.ViewHolder {
        final ConversationIconView avatar;
        final TextView text;

        RowHolder(Context context) {
            super(new LinearLayout(context));
            int pad = ScreenUtil.getPxByDp(8);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            itemView.setPadding(pad, pad, pad, pad);
            avatar = new ConversationIconView(context);
            int side = ScreenUtil.getPxByDp(40);
            avatar.setLayoutParams(new LinearLayout.LayoutParams(side, side));
            text = new TextView(context);
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            textParams.leftMargin = pad;
            textParams.rightMargin = pad;
            text.setLayoutParams(textParams);
            text.setTextColor(Color.parseColor("#222222"));
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            text.setPadding(pad + pad / 2, pad, pad + pad / 2, pad);
            text.setMaxWidth(ScreenUtil.getPxByDp(240));
            GradientDrawable bubble = new GradientDrawable();
            bubble.setCornerRadius(pad);
            text.setBackground(bubble);
        }
    }
}
