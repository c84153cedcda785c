// Stand-in for Tencent TUIKit v4 (com.tencent.qcloud.tim.uikit.modules.conversation
// .ConversationListAdapter): the fixed rows (header, see ConversationLayout.addCustomData) followed
// by the conversations (data source). A row shows icon, title, the last message's text and the
// unread count.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.component.UnreadCountTextView;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationIconView;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConversationListAdapter extends RecyclerView.Adapter<ConversationListAdapter.RowHolder> {

    private final ConversationListLayout listLayout;
    private final List<ConversationInfo> header = new ArrayList<>();
    private final List<ConversationInfo> data = new ArrayList<>();
    private Runnable reloader;

    ConversationListAdapter(ConversationListLayout listLayout) {
        this.listLayout = listLayout;
    }

    public List<ConversationInfo> getDataSource() {
        return data;
    }

    public List<ConversationInfo> getHeader() {
        return header;
    }

    /** Redraws the rows; reload first loads the conversations again from the IM. */
    public void notifyDataSetChanged(boolean reload) {
        if (reload && reloader != null) {
            reloader.run();
        }
        notifyDataSetChanged();
    }

    void setReloader(Runnable reloader) {
        this.reloader = reloader;
    }

    private ConversationInfo item(int position) {
        return position < header.size() ? header.get(position) : data.get(position - header.size());
    }

    @Override
    public int getItemCount() {
        return header.size() + data.size();
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull final RowHolder holder, int position) {
        ConversationInfo info = item(position);
        holder.icon.setIconUrls(TextUtils.isEmpty(info.getIconUrl())
                ? Collections.<String>emptyList() : Collections.singletonList(info.getIconUrl()));
        holder.title.setText(info.getTitle());
        holder.message.setText(info.getLastMessage() == null ? "" : info.getLastMessage().getShowText());
        holder.unread.setText(String.valueOf(info.getUnRead()));
        holder.unread.setVisibility(info.getUnRead() > 0 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                ConversationListLayout.OnItemClickListener listener = listLayout.getOnItemClickListener();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(v, position, position < header.size() ? null : item(position));
                }
            }
        });
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final ConversationIconView icon;
        final TextView title;
        final TextView message;
        final UnreadCountTextView unread;

        RowHolder(ViewGroup parent) {
            super(new LinearLayout(parent.getContext()));
            LinearLayout row = (LinearLayout) itemView;
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setGravity(Gravity.CENTER_VERTICAL);
            int pad = ScreenUtil.getPxByDp(12);
            row.setPadding(pad, pad, pad, pad);

            icon = new ConversationIconView(parent.getContext());
            int side = ScreenUtil.getPxByDp(48);
            row.addView(icon, new LinearLayout.LayoutParams(side, side));

            LinearLayout texts = new LinearLayout(parent.getContext());
            texts.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams textsParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            textsParams.leftMargin = pad;
            textsParams.rightMargin = pad;
            row.addView(texts, textsParams);

            title = new TextView(parent.getContext());
            title.setTextColor(Color.parseColor("#222222"));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title.setSingleLine(true);
            texts.addView(title);

            message = new TextView(parent.getContext());
            message.setTextColor(Color.parseColor("#888888"));
            message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            message.setSingleLine(true);
            message.setEllipsize(android.text.TextUtils.TruncateAt.END);
            texts.addView(message);

            unread = new UnreadCountTextView(parent.getContext());
            row.addView(unread);
        }
    }
}
