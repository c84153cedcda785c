/*
 * Binds User rows with the name, optional level and VIP labels, online state, number as the ID,
 * fan count and avatar. Taps anywhere on the row container go to the listener set through
 * setOnItemClickListener, which must be set before rows can be tapped.
 */
package com.selvolix.aipeiwan.message.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvolix.aipeiwan.core.mvp.model.entity.User;
import com.selvolix.aipeiwan.message.R;

import java.util.List;

public class UserAdapter extends BaseQuickAdapter<User, BaseViewHolder> {

    private OnItemClickListener onItemClickListener;

    public UserAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final User item) {

        holder.setText(R.id.godName, item.getUserName());
        // A level of 0 hides the label, so a reused holder shows nothing from the previously
        // bound user. The VIP label below works the same way.
        holder.setVisible(R.id.godLevel, item.getLevel() != 0);
        if (item.getLevel() != 0) {
            // A level of 5 reads "Lv5"; the VIP label follows the same format with its own prefix.
            holder.setText(R.id.godLevel, String.format("Lv%s", item.getLevel()));
        }
        holder.setVisible(R.id.godVip, item.getVipLevel() != 0);
        if (item.getVipLevel() != 0) {
            holder.setText(R.id.godVip, String.format("VIP%s", item.getVipLevel()));
        }
        holder.setText(R.id.online, item.isOnline() ? "在线" : "不在线");
        holder.setText(R.id.godDesc, String.format("ID:%s", item.getNumber()));
        holder.setText(R.id.fans, String.format("粉丝:%s", item.getFans()));
        // The load is tied to the adapter's context, and into() cancels any earlier load still
        // pending on this reused icon view.
        Glide.with(mContext).load(item.getAvatarpath()).into((ImageView) holder.getView(R.id.godIcon));
        // The listener sits on the row's container, so a tap anywhere on the row reports this
        // user.
        holder.getView(R.id.constraintlay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, item);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, User item);
    }
}
