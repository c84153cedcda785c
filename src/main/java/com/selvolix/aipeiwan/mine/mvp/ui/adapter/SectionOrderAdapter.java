/*
 * Binds a sectioned order list: header rows show a section title, and item rows show one order's
 * time, amount, game, icon and a status text with up to two option buttons chosen from the order's
 * status, fast-order status and refund fields. Orders that carry fast-order details also get a
 * nested list driven by SectionOrderGodAdapter, whose callbacks are routed back through this
 * adapter. Most button actions are forwarded to the OrderOptionListener given at construction.
 * Reorder, chat and order-detail screens open through ARouter routes, complaints start a
 * customer-service chat, and a few actions only show a toast. The current user's id is read from
 * shared preferences once, when the adapter is built.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.m7.imkfsdk.KfStartHelper;
import com.selvolix.aipeiwan.core.mvp.model.entity.Game;
import com.selvolix.aipeiwan.core.mvp.model.entity.God;
import com.selvolix.aipeiwan.core.mvp.model.entity.User;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfo;
import com.selvolix.aipeiwan.mine.R;
import com.selvolix.aipeiwan.mine.mvp.model.entity.FastDetail;
import com.selvolix.aipeiwan.mine.mvp.model.entity.Order;
import com.selvolix.aipeiwan.mine.mvp.model.entity.SectionOrder;
import com.selvolix.aipeiwan.mine.mvp.ui.fragment.OrderOptionListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Sectioned adapter: header entries of SectionOrder are bound by convertHead and order entries by
 * convert, each inflated from the layout id given for its kind.
 */
public class SectionOrderAdapter extends BaseSectionQuickAdapter<SectionOrder, BaseViewHolder> {

    /**
     * Loads the row icon and is also handed to each nested participant adapter.
     */
    private ImageLoader mImageLoader;
    /**
     * Receives forwarded order actions; it may be null, in which case the private forwarders below
     * do nothing.
     */
    private OrderOptionListener mOrderOptionListener;
    /**
     * Private and never reassigned, so "1" is the order type that the nested adapter and the
     * order-detail screen always receive.
     */
    private String myOrderType = "1";
    /**
     * Read once in the constructor, so a change of account after creation is not reflected until a
     * new adapter is built.
     */
    private String userId;

    /**
     * layoutResId inflates order rows and sectionHeadResId inflates header rows; data is the raw
     * section list handed to the base adapter.
     */
    public SectionOrderAdapter(ImageLoader imageLoader, OrderOptionListener orderOptionListener, int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
        mImageLoader = imageLoader;
        mOrderOptionListener = orderOptionListener;

        userId = SPUtils.getInstance().getString("userId");
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionOrder item) {
        // Header rows only carry a title, taken from the header field of the section entity.
        helper.setText(R.id.section_order_title, item.header);
    }

    /**
     * Fills an order row in three stages: common fields, then one of two status tables chosen by
     * whether the order has fast-order details, then the nested list for fast orders. Row views
     * are recycled, so the text, visibility and listeners of the option buttons come from
     * whichever branch runs for this order.
     */
    @Override
    protected void convert(BaseViewHolder helper, SectionOrder sectionOrder) {
        // The order and its game are dereferenced without checks, so every order row must carry an
        // order that has a game.
        Order order = sectionOrder.getOrder();
        Game game = order.getGame();
        User user = order.getUser();
        User seller = order.getSeller();
        String sellerIds = order.getSellerIds();
        Integer type = order.getType();
        Integer status = order.getStatus();
        Integer fastStatus = order.getFastStatus();
        Integer refundType = order.getRefundType();
        Integer refundStatus = order.getRefundStatus();
        List<FastDetail> fastDetails = order.getFastDetailList();
        // && binds tighter than ||, so this is true when sellerIds is non-empty and contains the
        // user id as a substring, or when the single seller's id equals it.
        boolean isSeller = !StringUtils.isEmpty(sellerIds) && sellerIds.contains(userId)
                || seller != null && userId.equals(String.valueOf(seller.getUserId()));

        // Null statuses become -1, which no branch tests for, so the int comparisons below never
        // unbox null.
        if (status == null) {
            status = -1;
        }

        if (fastStatus == null) {
            fastStatus = -1;
        }

        // allPrice is a numeric string parsed as a double and cast to int, which truncates toward
        // zero: "99.9" shows as 已支付:99币. A non-numeric value throws NumberFormatException.
        helper.setText(R.id.order_game_time, sectionOrder.getOrder().getCreateTime())
                .setText(R.id.order_pay_amount, String.format("已支付:%s币", (int) Double.parseDouble(order.getAllPrice())))
                .setText(R.id.order_game_name, game.getGameName());
        Log.w("lxl", order.getAllPrice() + "MineContains.MY_CATCH_ORDER.equals(myOrderType)  " + "2".equals(myOrderType) + "  " + isSeller);

        // Shows the seller's avatar when the order has a seller, otherwise the game logo.
        mImageLoader.loadImage(mContext, ImageConfigImpl.builder()
                .url(seller != null ? seller.getAvatarpath() : game.getGameLogopath())
                .imageView((ImageView) helper.getView(R.id.order_game_icon))
                .build());
        ((ImageView) helper.getView(R.id.order_game_icon)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Chat opens only when there is a seller and the detail list is null; an
                        // empty but non-null list does not open chat.
                        if (seller != null && fastDetails == null)
                            goToChat(seller, order.getGod(), order.getOrderId());
                    }
                }
        );

        List<God> godList = new ArrayList<>();
        // A non-empty detail list selects the fast-order table, keyed only by fastStatus.
        // setGone(id, true) makes a view visible and setGone(id, false) removes it from layout.
        if(fastDetails != null && fastDetails.size() > 0){
            helper.setGone(R.id.godsRecyclerView, true);

            // Going by the status texts, the fast states are 0 awaiting payment, 1 recruiting, 2
            // payment failed, 3 payment timeout, 4 confirm, 5 confirm timeout, 6 in service, 7
            // awaiting review, 8 done and 9 match timeout.
            if (fastStatus == 0) {
                helper.setText(R.id.order_status_desc, "待付款").setGone(R.id.order_option_1, false).setGone(R.id.order_option_2, false);
                helper.setText(R.id.order_pay_amount, String.format("待付款:%s币", (int) Double.parseDouble(order.getAllPrice())));
            } else if (1 == fastStatus) {
                // %1d and %2d are width-padded integers. With 3 people requested and 2 details the
                // text reads 快速下单3人，目前 2人抢到.
                helper.setText(R.id.order_status_desc, String.format("快速下单%1d人，目前%2d人抢到",  order.getPeopleNum(), fastDetails == null ? 0 : fastDetails.size())
                        ).setGone(R.id.order_option_1, false).setGone(R.id.order_option_2, false);
            } else if (2 == fastStatus) {
                helper.setText(R.id.order_status_desc, "支付失败").setGone(R.id.order_option_1, false).setGone(R.id.order_option_2, false);
            } else if (3 == fastStatus) {
                helper.setText(R.id.order_status_desc, "支付超时").setGone(R.id.order_option_1, false).setGone(R.id.order_option_2, false);
            } else if (4 == fastStatus) {
                helper.setText(R.id.order_status_desc, "确认订单")
                        .setGone(R.id.order_option_1, false)
                        .setGone(R.id.order_option_2, false)
                        .setText(R.id.order_option_1, "同意");

                helper.getView(R.id.order_option_1).setOnClickListener(v -> buyerConfirmOrder(true, order.getOrderId(), ""));
            } else if (5 == fastStatus) {
                helper.setText(R.id.order_status_desc, "确认超时").setGone(R.id.order_option_1, false).setGone(R.id.order_option_2, false);
            } else if (fastStatus == 6) {
                helper.setText(R.id.order_status_desc, "服务中")
                        .setVisible(R.id.order_option_1, false)
                        .setText(R.id.order_option_1, "服务完毕");

                // Only the first detail is checked: a refund type of 2, or type 1 with refund
                // status 2, leaves the finish button invisible.
                FastDetail orderList = fastDetails.get(0);
                if (orderList.getRefundType() == 2) {
                    helper.setVisible(R.id.order_option_1, false);
                } else if (orderList.getRefundType() == 1 && orderList.getRefundStatus() == 2) {
                    helper.setVisible(R.id.order_option_1, false);
                }

                helper.getView(R.id.order_option_1).setOnClickListener(v -> serviceEnd(true, order.getOrderId(), ""));
            }else if (7 == fastStatus) {
                helper.setText(R.id.order_status_desc, "待评价")
                        .setVisible(R.id.order_option_2, false)
                        .setVisible(R.id.order_option_1, false);
            } else if (8 == fastStatus) {
                helper.setText(R.id.order_status_desc, "已完成").setGone(R.id.order_option_1,false).setGone(R.id.order_option_2,false);
            } else if (9 == fastStatus) {
                helper.setText(R.id.order_status_desc, "匹配超时").setGone(R.id.order_option_1, false).setGone(R.id.order_option_2, false);
            }

            // The nested list is rebuilt on every bind and receives the same fast status and order
            // type.
            initGodsRecyclerView(helper, fastDetails, fastStatus, myOrderType, order);
        }else {
            // Without fast details, status and fastStatus are tested in one chain, so branch order
            // decides the outcome. Status -1 with fastStatus 4 reaches the confirm branch, while
            // status 1 is caught as 待陪练确认 before fastStatus 1 is ever tested.
            helper.setGone(R.id.godsRecyclerView, false);

            if (status == 0 || fastStatus == 0) {
                helper.setText(R.id.order_status_desc, "待付款").setGone(R.id.order_option_1, false).setGone(R.id.order_option_2, false);
                helper.setText(R.id.order_pay_amount, String.format("待付款:%s币", (int) Double.parseDouble(order.getAllPrice())));
            } else if (1 == status) {
                // The time line is replaced by the pay date and unit count, such as the pay date
                // followed by " 3单".
                helper.setText(R.id.order_status_desc, "待陪练确认")
                        .setText(R.id.order_game_time,order.getPayDate()+" "+order.getNumber()+"单")
                        .setVisible(R.id.order_game_time,true);
            } else if (1 == fastStatus) {
                helper.setText(R.id.order_status_desc, String.format("快速下单%1d人，目前%2d人抢到",  order.getPeopleNum(), fastDetails == null ? 0 : fastDetails.size())
                        ).setGone(R.id.order_option_1, false).setGone(R.id.order_option_2, false);
            } else if (2 == status || 2 == fastStatus) {
                helper.setText(R.id.order_status_desc, "支付失败").setGone(R.id.order_option_1, false).setGone(R.id.order_option_2, false);
            } else if (3 == status || 3 == fastStatus) {
                helper.setText(R.id.order_status_desc, "支付超时").setGone(R.id.order_option_1, false).setGone(R.id.order_option_2, false);
            } else if (4 == status) {
                helper.setText(R.id.order_status_desc, "陪练已取消订单").setGone(R.id.order_option_1, false).setGone(R.id.order_option_2, false)
                        .setText(R.id.order_option_1, "同意取消");
                helper.getView(R.id.order_option_1).setOnClickListener(v -> userConfirmCancel(order));
            } else if (5 == status || 4 == fastStatus) {
                // isConfirm is true only when this branch is reached through fastStatus 4; status
                // 5 alone passes false to the confirm callback.
                boolean isConfirm = 4 == fastStatus;
                // The status text is cleared and only the agree button is shown.
                helper.setText(R.id.order_status_desc, "")
                        .setGone(R.id.order_option_1, true)
                        .setGone(R.id.order_option_2, false)
                        .setText(R.id.order_option_1, "同意");

                helper.getView(R.id.order_option_1).setOnClickListener(v -> buyerConfirmOrder(isConfirm, order.getOrderId(), ""));
            } else if (6 == status || 5 == fastStatus) {
                helper.setText(R.id.order_status_desc, "确认超时").
                        setGone(R.id.order_option_1, false).
                        setGone(R.id.order_option_2, false).
                        setText(R.id.order_option_1, "再次下单");

                helper.getView(R.id.order_option_1).setOnClickListener(v -> toAgain(order));
            } else if (7 == status || 6 == fastStatus) {
                // Both buttons are shown. isServing is true when the row reached here through
                // fastStatus 6 rather than status 7, and it is passed on as the fast flag.
                boolean isServing = 6 == fastStatus;
                helper.setText(R.id.order_status_desc, "服务中")
                        .setGone(R.id.order_option_1, true)
                        .setGone(R.id.order_option_2, true)
                        .setText(R.id.order_option_1, "服务完毕")
                        .setText(R.id.order_option_2, "申请退款");
                helper.getView(R.id.order_option_1).setOnClickListener(v -> serviceEnd(isServing, order.getOrderId(), ""));
                // allPrice fills both the refund-amount and price arguments, so the listener
                // receives the full paid amount as the refund amount.
                helper.getView(R.id.order_option_2).setOnClickListener(v -> submitRefundOrder(isServing, seller, order.getAllPrice(), order.getAllPrice(), order.getOrderId(), ""));
            } else if (8 == status || 7 == fastStatus) {
                // The review button is visible only for status 8. fastStatus 7 reaches here with
                // the button invisible, so it still takes up space.
                helper.setText(R.id.order_status_desc, "待评价")
                        .setText(R.id.order_option_2, "评价陪练")
                        .setVisible(R.id.order_option_2, 8 == status)
                        .setVisible(R.id.order_option_1, false);
                // The review type is passed as null.
                helper.getView(R.id.order_option_2).setOnClickListener(v -> toEvaluate(order.getOrderId(),null));
            } else if (9 == status || 8 == fastStatus) { // 陪练完成
                helper.setText(R.id.order_status_desc, "已完成").
                        setGone(R.id.order_option_1, true).
                        setGone(R.id.order_option_2, false).
                        setText(R.id.order_option_1, "再次下单");

                helper.getView(R.id.order_option_1).setOnClickListener(v -> toAgain(order));
            } else if (9 == fastStatus) {
                // In this table fastStatus 9 reads 已取消, unlike the fast table's 匹配超时.
                helper.setText(R.id.order_status_desc, "已取消").setGone(R.id.order_option_1, false).setGone(R.id.order_option_2, false);
            } else if (10 == status) {
                if (refundType == 1) {
                    if (refundStatus == null || refundStatus == 0) {
                        helper.setText(R.id.order_status_desc, "已申请退款，等待陪练确认").setGone(R.id.order_option_1, false).setGone(R.id.order_option_2, false);
                    } else if (refundStatus == 1) {
                        helper.setGone(R.id.order_option_1, false).setGone(R.id.order_option_2, false);
                        helper.setText(R.id.order_status_desc, "陪练同意退款");
                    } else if (refundStatus == 2) {
                        // A refusal (refund status 2) relabels the amount as pending customer
                        // service and shows a single complaint button.
                        helper.setText(R.id.order_pay_amount, String.format("待客服处理:%s币", (int) Double.parseDouble(order.getAllPrice())));
                        helper.setGone(R.id.order_option_1,  false)
                                .setGone(R.id.order_option_2,  true)
                                .setText(R.id.order_option_2, "投诉")
                                .setOnClickListener(R.id.order_option_2, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Inside this listener, helper names the chat helper and
                                        // not the row holder. The logged-in user is rebuilt from
                                        // the user_info JSON in preferences, and its name, its id
                                        // and the order number start the chat session. mContext
                                        // must be an Activity, or the cast throws
                                        // ClassCastException.
                                        String user_info = SPUtils.getInstance().getString("user_info");
                                        UserInfo userInfo = GsonUtils.getGson().fromJson(user_info, UserInfo.class);
                                        KfStartHelper helper = new KfStartHelper((Activity) mContext);
                                        helper.initSdkChat("YOUR_KF_ACCESS_ID", userInfo.getUser().getUserName(), userInfo.getUser().getUserId() + "", order.getOrderNum());

                                    }
                                });
                        helper.setText(R.id.order_status_desc, "陪练拒绝退款");
                    } else if (5 == refundStatus) {
                        helper.setText(R.id.order_status_desc, "后台管理员同意退款").setGone(R.id.order_option_1, false).setGone(R.id.order_option_2, false);
                    } else if (6 == refundStatus) {
                        helper.setText(R.id.order_status_desc, "后台管理员拒绝退款").setGone(R.id.order_option_1, false).setGone(R.id.order_option_2, false);
                    }
                } else if (refundType == 2) {
                    // Only this stage shows both agree and refuse buttons. false marks them as
                    // non-fast actions, and no reason is passed.
                    if (refundStatus == null || refundStatus == 0) {
                        helper.setText(R.id.order_status_desc, "陪练申请退款")
                                .setGone(R.id.order_option_1, true)
                                .setGone(R.id.order_option_2, true)
                                .setText(R.id.order_option_1, "同意退款")
                                .setText(R.id.order_option_2, "拒绝退款");

                        helper.getView(R.id.order_option_1).setOnClickListener(v -> agreeRefund(false, order.getOrderId(), null));
                        helper.getView(R.id.order_option_2).setOnClickListener(v -> refuseRefund(false, order.getOrderId(), null));
                    } else if (refundStatus == 3) {
                        helper.setText(R.id.order_status_desc, "已同意退款").setGone(R.id.order_option_1, false).setGone(R.id.order_option_2, false);
                    } else if (refundStatus == 4) {
                        helper.setText(R.id.order_pay_amount, String.format("待客服处理:%s币", (int) Double.parseDouble(order.getAllPrice())));
                        helper.setText(R.id.order_status_desc, "您已拒绝退款").setGone(R.id.order_option_1, false).setGone(R.id.order_option_2,false);
                    } else if (5 == refundStatus) {
                        helper.setText(R.id.order_status_desc, "后台管理员同意退款").setGone(R.id.order_option_1, false).setGone(R.id.order_option_2, false);
                    } else if (6 == refundStatus) {
                        helper.setText(R.id.order_status_desc, "后台管理员拒绝退款").setGone(R.id.order_option_1, false).setGone(R.id.order_option_2, false);
                    }
                }

                // Sets the administrator outcome texts again after the refundType checks, so
                // refund status 5 or 6 also gets them when refundType is neither 1 nor 2.
                if (refundStatus != null&&(5 == refundStatus || 6 == refundStatus)) {
                    if (5 == refundStatus) {
                        helper.setText(R.id.order_status_desc, "后台管理员同意退款").setGone(R.id.order_option_1, false).setGone(R.id.order_option_2, false);
                    } else if (6 == refundStatus) {
                        helper.setText(R.id.order_status_desc, "后台管理员拒绝退款").setGone(R.id.order_option_1, false).setGone(R.id.order_option_2, false);
                    }
                }
            } else if (11 == status) {
                // Status 11 is a finished refund. The amount label switches to 已退款 first, and the
                // refund stages below may then override it with 客服已处理.
                helper.setText(R.id.order_pay_amount, String.format("已退款:%s币", (int) Double.parseDouble(order.getAllPrice())));
                if (refundType == 1) {
                    if (refundStatus == 1) {
                        helper.setText(R.id.order_status_desc, "陪练已同意退款").setGone(R.id.order_option_1, true).setGone(R.id.order_option_2, false).setText(R.id.order_option_1, "再次下单");
                        helper.getView(R.id.order_option_1).setOnClickListener(v -> toAgain(order));
                    } else if (5 == refundStatus) {
                        helper.setText(R.id.order_status_desc, "后台管理员同意退款").setGone(R.id.order_option_1, false).setGone(R.id.order_option_2, false);
                    } else if (6 == refundStatus) {
                        helper.setText(R.id.order_pay_amount, "客服已处理");
                        helper.setText(R.id.order_status_desc, "后台管理员拒绝退款").setGone(R.id.order_option_1,false).setGone(R.id.order_option_2,false);
                    }
                } else if (refundType == 2) {
                    if (refundStatus == 3) {
                        helper.setText(R.id.order_status_desc, "您已同意退款").setGone(R.id.order_option_1, true).setGone(R.id.order_option_2, false).setText(R.id.order_option_1, "再次下单");
                        helper.getView(R.id.order_option_1).setOnClickListener(v -> toAgain(order));
                    } else if (5 == refundStatus) {
                        helper.setText(R.id.order_status_desc, "后台管理员同意退款").setGone(R.id.order_option_1, false).setGone(R.id.order_option_2, false);
                    } else if (6 == refundStatus) {
                        helper.setText(R.id.order_pay_amount, "客服已处理");
                        helper.setText(R.id.order_status_desc, "后台管理员拒绝退款").setGone(R.id.order_option_1, false).setGone(R.id.order_option_2, false);
                    }
                }
            }
        }

        Log.w("lxl",sectionOrder.getItemType()+"");
        if(sectionOrder.getItemType() == 0){
        }
    }

    /**
     * Opens the chat screen for the seller, with the god serialized to JSON under two keys and the
     * pay-order prompt turned off. navigation() is called without a context, so the new-task flag
     * is set.
     */
    private void goToChat(User seller, God god, String orderId) {
        ARouter.getInstance()
                .build("/message/ChatActivity")
                .withString("id", seller.getUserId() + "")
                .withString("chat_name", seller.getUserName())
                .withString("EXTRA_CHAT_GOD", new Gson().toJson(god))
                .withString("EXTRA_CHAT_GOD_INFO", new Gson().toJson(god))
                .withString("orderId", orderId)
                .withBoolean("EXTRA_SHOW_PAY_ORDER", false)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }


    /**
     * Runs on every fast-order bind. It installs a fresh layout manager and nested adapter on the
     * recycled RecyclerView and fills it with this order's details.
     */
    private void initGodsRecyclerView(BaseViewHolder helper, List<FastDetail> orderList, Integer fastStatus, String myOrderType, Order order) {
        RecyclerView mRecyclerView = (RecyclerView) helper.getView(R.id.godsRecyclerView);
        mRecyclerView.setVisibility(View.VISIBLE);
        // 设置RecyclerView 布局
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // 设置 divider
        if (mRecyclerView.getItemDecorationCount() == 0)
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .color(ContextCompat.getColor(mContext, R.color.transparent))
                .sizeResId(R.dimen.dimen_8dp)
                .build());

        // Every callback of the nested adapter forwards to this adapter's private method of the
        // same name, so participant buttons reach the same mOrderOptionListener as the outer row.
        SectionOrderGodAdapter adapter = new SectionOrderGodAdapter(mImageLoader, new OrderOptionListener() {
            @Override
            public void refuseRefund(boolean isFast, String orderId, String refundReason) {
                SectionOrderAdapter.this.refuseRefund(isFast, orderId, refundReason);
            }

            @Override
            public void agreeRefund(boolean isFast, String orderId, String refundReason) {
                SectionOrderAdapter.this.agreeRefund(isFast, orderId, refundReason);
            }

            @Override
            public void buyerConfirmOrder(boolean isFast, String orderId, String confirmOrderUrl) {
                SectionOrderAdapter.this.buyerConfirmOrder(isFast, orderId, confirmOrderUrl);
            }

            @Override
            public void sellerConfirmOrder(String orderId) {
                SectionOrderAdapter.this.sellerConfirmOrder(orderId);
            }

            @Override
            public void serviceEnd(boolean isFast, String orderId, String closeOrderUrl) {
                SectionOrderAdapter.this.serviceEnd(isFast, orderId, closeOrderUrl);
            }

            @Override
            public void serviceEnd2(String orderId, String closeOrderUrl) {
                SectionOrderAdapter.this.serviceEnd2(orderId, closeOrderUrl);
            }

            @Override
            public void sellerRefuseOrder(String orderId) {
                SectionOrderAdapter.this.sellerRefuseOrder(orderId);
            }

            @Override
            public void submitRefundOrder(boolean isFast, User user, String refundOrderUrl, String price, String orderId, String refundReason) {
                SectionOrderAdapter.this.submitRefundOrder(isFast, user, refundOrderUrl, price, orderId, refundReason);
            }

            @Override
            public void userConfirmCancel(Order order) {
                SectionOrderAdapter.this.userConfirmCancel(order);
            }

            @Override
            public void toAgain(Order order) {
                SectionOrderAdapter.this.toAgain(order);
            }

            @Override
            public void toConfirm(Order order) {
                SectionOrderAdapter.this.toConfirm(order);
            }

            @Override
            public void toPay(Order order) {
                SectionOrderAdapter.this.toPay(order);
            }

            @Override
            public void toEvaluate(String orderId, String type) {
                SectionOrderAdapter.this.toEvaluate(orderId, type);
            }
        }, R.layout.item_section_order_god_layout, fastStatus, myOrderType);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a participant opens the order detail with the whole order as JSON and
                // that participant's FastDetail parcel. The parcel is looked up by position in the
                // same list later given to setNewData.
                ARouter.getInstance()
                        .build("/mine/OrderDetailActivity")
                        .withString("order", new Gson().toJson(order))
                        .withString("order_type_key", myOrderType)
                        .withParcelable("fast_order", orderList.get(position))
                        .navigation();
            }

        });

        mRecyclerView.setAdapter(adapter);
        adapter.setNewData(orderList);
    }

    /**
     * 提交退单
     *
     * @param user           卖家
     * @param refundOrderUrl 退单金额
     * @param price          订单原价
     * @param orderId        订单id
     */

    private void submitRefundOrder(boolean isFast, User user, String refundOrderUrl, String price, String orderId, String refundReason) {
        // Each forwarder below passes its arguments through unchanged and does nothing when no
        // listener was given.
        if (null != mOrderOptionListener)
            mOrderOptionListener.submitRefundOrder(isFast, user, refundOrderUrl, price, orderId, refundReason);
    }

    /**
     * The third argument lands in the listener's refund-reason slot; the rows of this adapter pass
     * null.
     */
    private void refuseRefund(boolean isFast, String orderId, String type) {
        if (null != mOrderOptionListener)
            mOrderOptionListener.refuseRefund(isFast, orderId, type);
    }

    private void agreeRefund(boolean isFast, String orderId, String type) {
        if (null != mOrderOptionListener)
            mOrderOptionListener.agreeRefund(isFast, orderId, type);
    }

    /**
     * type is null when the call comes from the review button of an order row.
     */
    private void toEvaluate(String orderId, String type) {
        if (null != mOrderOptionListener)
            mOrderOptionListener.toEvaluate(orderId, type);
    }

    /**
     * 服务完毕
     *
     * @param orderId  订单id
     * @param isComing 是否协助快速下单
     */
    private void serviceEnd(boolean isComing, String orderId, String type) {
        // isComing fills the listener's fast flag and the third argument fills its close-order
        // slot; the rows of this adapter pass an empty string.
        if (null != mOrderOptionListener)
            mOrderOptionListener.serviceEnd(isComing, orderId, type);
    }

    /**
     * 服务完毕
     *
     * @param orderId 订单id
     */
    private void serviceEnd2(String orderId, String type) {
        // Reached only through the nested adapter's callback.
        if (null != mOrderOptionListener)
            mOrderOptionListener.serviceEnd2(orderId, type);
    }

    /**
     * 买家确认
     *
     * @param fastApply 是否协助快速下单
     * @param orderId   订单id
     */

    private void buyerConfirmOrder(boolean fastApply, String orderId, String type) {
        // The third argument fills the listener's confirmOrderUrl; the rows of this adapter pass
        // an empty string.
        if (null != mOrderOptionListener)
            mOrderOptionListener.buyerConfirmOrder(fastApply, orderId, type);
    }

    /**
     * 卖家确认接单
     *
     * @param orderId
     */
    private void sellerConfirmOrder(String orderId) {
        // Reached only through the nested adapter's callback.
        if (null != mOrderOptionListener)
            mOrderOptionListener.sellerConfirmOrder(orderId);
    }

    /**
     * 卖家拒绝接单
     *
     * @param orderId
     */
    private void sellerRefuseOrder(String orderId) {
        // Reached only through the nested adapter's callback.
        if (null != mOrderOptionListener)
            mOrderOptionListener.sellerRefuseOrder(orderId);
    }


    /**
     * 同意取消订单
     *
     * @param order
     */
    private void userConfirmCancel(Order order) {
        // Shows a toast only; the listener is not called.
        ToastUtils.showShort("同意取消订单");
    }


    /**
     * 再次下单
     *
     * @param order
     */
    private void toAgain(Order order) {
        // Opens the seller's profile screen, passing the order's seller as a parcel under
        // user_key; rows reach this from their 再次下单 buttons.
        ARouter.getInstance()
                .build("/mine/UserCenterActivity")
                .withParcelable("user_key", order.getSeller())
                .navigation();
    }

    /**
     * 买家确认
     *
     * @param order
     */
    private void toConfirm(Order order) {
        // Shows a toast only; the listener is not called.
        ToastUtils.showShort("买家确认");
    }

    /**
     * 去支付
     */
    private void toPay(Order order) {
        // Shows a toast only; the listener is not called.
        ToastUtils.showShort("去支付");
    }


}
