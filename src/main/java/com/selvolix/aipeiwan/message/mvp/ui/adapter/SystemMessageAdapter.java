/*
 * Binds SystemMessage rows whose layout depends on whether the message carries an order. Without
 * one, the row shows the title and creation time and hides the content and state views. With one,
 * it shows the game name, the appointment date with a count and unit chosen by order type, the
 * server-supplied state text, and a delete button that reports the item and its current adapter
 * position to an optional listener. fillStatus and fillFastStatus each map a numeric order code to
 * a state label written into the same state view.
 */
package com.selvolix.aipeiwan.message.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvolix.aipeiwan.message.R;
import com.selvolix.aipeiwan.message.mvp.model.entity.SystemMessage;
import com.selvolix.aipeiwan.message.mvp.ui.view.OnItemClickListener;

import java.util.List;

public class SystemMessageAdapter extends BaseQuickAdapter<SystemMessage, BaseViewHolder> {


    // Named in full: inside this class the simple name is BaseQuickAdapter's own listener type.
    private com.selvolix.aipeiwan.message.mvp.ui.view.OnItemClickListener<SystemMessage> onItemClickListener;

    public SystemMessageAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final SystemMessage item) {
        holder.setText(R.id.sysMsgTitle, "订单：" + item.content);
        // Both branches set the visibility of the content and state views because holders are
        // reused across rows with and without an order.
        if (item.order == null) {
            holder.setText(R.id.sysMsgTime, item.createTime);
            holder.getView(R.id.sysMsgContent).setVisibility(View.GONE);
            holder.getView(R.id.sysMsgState).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.sysMsgContent).setVisibility(View.VISIBLE);
            holder.getView(R.id.sysMsgState).setVisibility(View.VISIBLE);
            if (item.order.getGame() != null) {
                holder.setText(R.id.sysMsgContent, item.order.getGame().getGameName());
            } else {
                // Clearing the text keeps a reused holder from showing the previous row's game
                // name.
                holder.setText(R.id.sysMsgContent, "");
            }
            // Builds the time line as the date, seven spaces, then count and unit: type "1" with
            // number 3 gives the date, the gap and "3单"; type "2" with 2 people gives "2人"; any
            // other type leaves only the date and the gap.
            StringBuffer sb = new StringBuffer();
            sb.append(item.order.getAppointDate());
            sb.append("       ");
            if (TextUtils.equals(item.order.getType(), "1")) {
                sb.append(item.order.getNumber());
                sb.append("单");
            } else if (TextUtils.equals(item.order.getType(), "2")) {
                sb.append(item.order.getPeopleNum());
                sb.append("人");
            }
            holder.setText(R.id.sysMsgTime, sb.toString());
            holder.getView(R.id.sysMsgDele).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it reflects rows moved or removed
                    // since binding; without a listener the tap does nothing.
                    if (onItemClickListener != null)
                        onItemClickListener.onItemClick(item, holder.getAdapterPosition());
                }
            });

            // The state label here is the message's own orderText, not one derived from the status
            // codes.
            holder.setText(R.id.sysMsgState, item.orderText);
        }
    }

    private void fillStatus(BaseViewHolder holder, SystemMessage item) {
        // Codes 0 to 11 each have a label; any other code leaves the state view unchanged.
        switch (item.order.getStatus()) {
            case 0:
                holder.setText(R.id.sysMsgState, "未支付");
                break;
            case 1:
                holder.setText(R.id.sysMsgState, "支付成功");
                break;
            case 2:
                holder.setText(R.id.sysMsgState, "支付失败");
                break;
            case 3:
                holder.setText(R.id.sysMsgState, "支付超时");
                break;
            case 4:
                holder.setText(R.id.sysMsgState, "卖家取消订单");
                break;
            case 5:
                holder.setText(R.id.sysMsgState, "等待买家确认");
                break;
            case 6:
                holder.setText(R.id.sysMsgState, "买家确认超时");
                break;
            case 7:
                holder.setText(R.id.sysMsgState, "服务中");
                break;
            case 8:
                holder.setText(R.id.sysMsgState, "服务完毕");
                break;
            case 9:
                holder.setText(R.id.sysMsgState, "已评价");
                break;
            case 10:
                holder.setText(R.id.sysMsgState, "退款处理中");
                break;
            case 11:
                holder.setText(R.id.sysMsgState, "退款结束");
                break;
        }
    }

    private void fillFastStatus(BaseViewHolder holder, SystemMessage item) {
        // Fast orders use their own code set, so equal numbers can mean different states: 4 is a
        // seller cancel in fillStatus but a completed match here. Codes outside 0 to 9 leave the
        // view unchanged.
        switch (item.order.getFastStatus()) {
            /**
             * 未支付
             */
            case 0:
                holder.setText(R.id.sysMsgState, "未支付");
                break;
            /**
             * 支付成功
             */
            case 1:
                holder.setText(R.id.sysMsgState, "支付成功");
                break;
            /**
             * 支付失败
             */
            case 2:
                holder.setText(R.id.sysMsgState, "支付失败");
                break;
            /**
             * 支付超时
             */
            case 3:
                holder.setText(R.id.sysMsgState, "支付超时");
                break;
            case 4:
                holder.setText(R.id.sysMsgState, "匹配完成");
                break;
            case 5:
                holder.setText(R.id.sysMsgState, "买家确认超时");
                break;
            case 6:
                holder.setText(R.id.sysMsgState, "服务中");
                break;
            case 7:
                holder.setText(R.id.sysMsgState, "服务完毕");
                break;
            case 8:
                holder.setText(R.id.sysMsgState, "已评价");
                break;
            case 9:
                holder.setText(R.id.sysMsgState, "已取消");
                break;
        }

    }

    public void setOnItemClickListener(com.selvolix.aipeiwan.message.mvp.ui.view.OnItemClickListener<SystemMessage> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
