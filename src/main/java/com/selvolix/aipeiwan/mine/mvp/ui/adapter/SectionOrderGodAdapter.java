/*
 * Binds each FastDetail of an order to a row showing the other party, a status line and up to two
 * action buttons, chosen from the detail's status, refundType and refundStatus. convert first
 * clears both buttons and both texts, and then one branch of the status chain fills in only what
 * applies. Button clicks go through small private methods that forward to the OrderOptionListener,
 * or they open a chat or a customer-service session directly. The per-person amount shown in
 * refund texts comes from pricePerPerson.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.m7.imkfsdk.KfStartHelper;
import com.selvolix.aipeiwan.core.mvp.model.entity.God;
import com.selvolix.aipeiwan.core.mvp.model.entity.User;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfo;
import com.selvolix.aipeiwan.mine.R;
import com.selvolix.aipeiwan.mine.mvp.model.entity.FastDetail;
import com.selvolix.aipeiwan.mine.mvp.model.entity.FastOrder;
import com.selvolix.aipeiwan.mine.mvp.model.entity.Order;
import com.selvolix.aipeiwan.mine.mvp.ui.fragment.OrderOptionListener;

public class SectionOrderGodAdapter extends BaseQuickAdapter<FastDetail, BaseViewHolder> {
    private ImageLoader mImageLoader;

    private OrderOptionListener mOrderOptionListener;
    private String userId;
    private Integer fastStatus;
    /**
     * Compared with "2" in convert to pick whose avatar is drawn.
     */
    private String myOrderType;


    /**
     * The listener may be null; each forwarding method checks it, so the buttons then do nothing
     * when clicked. fastStatus and myOrderType are stored as given.
     */
    public SectionOrderGodAdapter( ImageLoader app,OrderOptionListener listener, int layoutResId,Integer fastStatus,String myOrderType) {
        super(layoutResId);
        this.mImageLoader = app;
        this.mOrderOptionListener = listener;
        // Read once from SPUtils when the adapter is built, so an id stored later is not seen by
        // this instance.
        userId = SPUtils.getInstance().getString("userId");
        this.fastStatus = fastStatus;
        this.myOrderType = myOrderType;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

    }

    @Override
    protected void convert(BaseViewHolder helper, FastDetail data) {

        // seller and order must be non-null: the seller's name is read at once, and the order is
        // read in the click handlers.
        FastOrder order = data.getOrder();
        User buyer = data.getUser();
        User seller = data.getSeller();
        God god = data.getGod();

        int status = data.getStatus();
        int refundType = data.getRefundType();
        int refundStatus = data.getRefundStatus();
        String fastDetailId = data.getFastDetailId();
        // The name is always the seller's, even when myOrderType is "2" and the avatar is the
        // buyer's.
        helper.setText(R.id.order_god_name, seller.getUserName());

        // When myOrderType equals "2" the buyer's avatar is loaded; for any other value, including
        // null, the seller's avatar is loaded.
        mImageLoader.loadImage(mContext, ImageConfigImpl.builder().url(("2".equals(myOrderType)?buyer:seller).getAvatarpath()).imageView(helper.getView(R.id.order_god_icon)).build());

        // Rows are recycled, so both buttons are hidden and both texts blanked on every bind;
        // without this, a row reused from another status would keep stale buttons and texts.
        helper.setGone(R.id.order_option_1, false).setGone(R.id.order_option_2, false);
        helper.setText(R.id.order_god_desc, "").setText(R.id.order_god_status, "");

        // Tapping the avatar always opens a chat with the seller, whichever avatar is shown.
        helper.getView(R.id.order_god_icon).setOnClickListener(view -> {
            goToChat(seller, god, order.getOrderId());
        });
        Log.w("lxl", "sub   " + status);
        //                正在进行中  状态：2
        if (status == 2) {
            // Status 2: the refund button passes the per-person amount as ruleMoney and the
            // order's own refundMoney separately, and the second button reports the end of service
            // for this detail.
            String refundMoney = pricePerPerson(order);
            helper.setGone(R.id.order_option_1, true).setText(R.id.order_option_1, "申请退款").getView(R.id.order_option_1).setOnClickListener(view -> submitRefundOrder(true, seller, refundMoney, order.getRefundMoney(), order.getOrderId(), fastDetailId));
            // setVisible brings back the view that was made gone above.
            helper.setVisible(R.id.order_option_2, true).setText(R.id.order_option_2, "服务完毕").getView(R.id.order_option_2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    serviceEnd(order.getOrderId(), fastDetailId);
                }
            });

        } else if (status == 3) {
            // Status 3 only sets the cancelled text; no button is shown.
            helper.setText(R.id.order_god_desc, "陪练已取消");

        } else if (status == 4) {

            // Status 4 shows a single button that forwards to toEvaluate with this detail's id.
            helper.setGone(R.id.order_option_1, true).setText(R.id.order_option_1, "评价陪练").getView(R.id.order_option_1).setOnClickListener(view -> toEvaluate(order.getOrderId(), fastDetailId));

        } else if (status == 6) {
            //退款中
            if (refundType == 1){
                //玩家申请
                if(refundStatus == 1){
                    //陪练同意退款，等待审核
                    helper.setText(R.id.order_god_desc, "陪练同意退款，等待管理员审核");
                }else if(refundStatus == 2){
                    //陪练拒绝退款
                    helper.setText(R.id.order_god_desc, String.format("待客服处理:%s币", pricePerPerson(order)));

                    // The complaint button parses the stored "user_info" JSON into UserInfo and
                    // opens a customer-service chat with the user's name, id and the order number.
                    // mContext must be an Activity, or the cast throws ClassCastException.
                    helper.setGone(R.id.order_option_2, true).setText(R.id.order_option_2, "投诉").setOnClickListener(R.id.order_option_2, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //客服接口
                            String info = SPUtils.getInstance().getString("user_info");
                            UserInfo userInfo = GsonUtils.getGson().fromJson(info, UserInfo.class);
                            KfStartHelper kfStartHelper = new KfStartHelper((Activity) mContext);
                            kfStartHelper.initSdkChat("YOUR_KF_ACCESS_ID",userInfo.getUser().getUserName(),userInfo.getUser().getUserId()+"",order.getOrderNum());
                        }
                    });
                    helper.setText(R.id.order_god_status, "陪练已拒绝退款");
                }else if(refundStatus == 5){
                    helper.setText(R.id.order_god_desc, "后台管理员同意退款");
                }else if(refundStatus == 6){
                    helper.setText(R.id.order_god_desc, "后台管理员拒绝，请联系客服");
                }
            }else if(refundType == 2){
                //陪练申请退款
                if(refundStatus == 3){
                    //玩家同意退款，等待审核
                    helper.setText(R.id.order_god_desc, "玩家同意退款，等待管理员审核");
                }else if(refundStatus == 4){
                    //玩家拒绝退款，待客服处理
                    helper.setText(R.id.order_god_desc, String.format("待客服处理:%s币", pricePerPerson(order)));
                    helper.setText(R.id.order_god_status, "您已拒绝退款");
                    // The same complaint handler as in the player-applied case, shown here when
                    // the player has refused a companion's refund request.
                    helper.setGone(R.id.order_option_2, true).setText(R.id.order_option_2, "投诉").setOnClickListener(R.id.order_option_2, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //客服接口
                            String info = SPUtils.getInstance().getString("user_info");
                            UserInfo userInfo = GsonUtils.getGson().fromJson(info, UserInfo.class);
                            KfStartHelper kfStartHelper = new KfStartHelper((Activity) mContext);
                            kfStartHelper.initSdkChat("YOUR_KF_ACCESS_ID",userInfo.getUser().getUserName(),userInfo.getUser().getUserId()+"",order.getOrderNum());
                        }
                    });
                }else if(refundStatus == 5){
                    helper.setText(R.id.order_god_desc, "后台管理员同意退款");
                }else if(refundStatus == 6){
                    helper.setText(R.id.order_god_desc, "后台管理员拒绝退款");
                }else {
                    // Any refundStatus other than 3 to 6 on a companion-initiated refund shows
                    // both buttons, agree and refuse, and each forwards true with this detail's
                    // id.
                    helper.setText(R.id.order_god_desc, "陪练申请退款").setGone(R.id.order_option_1, true).setGone(R.id.order_option_2, true).setText(R.id.order_option_1,"同意退款").setText(R.id.order_option_2,"拒绝退款");
                    helper.getView(R.id.order_option_1).setOnClickListener(v -> agreeRefund(true, order.getOrderId(),data.getFastDetailId()));
                    helper.getView(R.id.order_option_2).setOnClickListener(v -> refuseRefund(true,order.getOrderId(),data.getFastDetailId()));
                }
            }else {
                // For a refundType other than 1 or 2, only refundStatus 5 or 6 sets a text; any
                // other combination leaves the row blank.
                if(refundStatus == 5){
                    helper.setText(R.id.order_god_desc, "后台管理员同意退款");
                }else if(refundStatus == 6){
                    helper.setText(R.id.order_god_desc, "后台管理员拒绝退款");
                }
            }
        }else if(status == 7){
            //已退款
            helper.setText(R.id.order_god_desc, String.format("已退款:%s币", pricePerPerson(order)));
            // desc already holds the refunded amount; the branches below add a status text, and
            // refundStatus 6 replaces desc with "客服已处理".
            if (refundType == 1){
                if(refundStatus == 1){
                    helper.setText(R.id.order_god_status, "陪练已同意退款");
                }else if(refundStatus == 5){
                    helper.setText(R.id.order_god_desc, String.format("已退款:%s币", pricePerPerson(order)));
                    helper.setText(R.id.order_god_status, "后台管理员同意退款");
                }else if(refundStatus == 6){
                    helper.setText(R.id.order_god_desc, "客服已处理");
                    helper.setText(R.id.order_god_status, "后台管理员拒绝退款");
                }
            }else if(refundType == 2){
                //陪练申请退款
                if(refundStatus == 3){
                    //玩家同意退款
                    helper.setText(R.id.order_god_status, "您已同意退款");
                }else if(refundStatus == 5){
                    helper.setText(R.id.order_god_desc, String.format("已退款:%s币", pricePerPerson(order)));
                    helper.setText(R.id.order_god_status, "后台管理员同意退款");
                }else if(refundStatus == 6){
                    helper.setText(R.id.order_god_desc, "客服已处理");
                    helper.setText(R.id.order_god_status, "后台管理员拒绝退款");
                }
            }
        }
    }

    private void goToChat(User user, God god, String orderId) {
        // Routes through ARouter to the chat screen, passing the God as JSON under two keys and
        // hiding the pay-order option; navigation() is called with no context, and
        // FLAG_ACTIVITY_NEW_TASK is added.
        ARouter.getInstance().build("/message/ChatActivity").withString("id", user.getUserId() + "").withString("chat_name", user.getUserName()).withString("EXTRA_CHAT_GOD", new Gson().toJson(god)).withString("EXTRA_CHAT_GOD_INFO", new Gson().toJson(god)).withString("orderId", orderId).withBoolean("EXTRA_SHOW_PAY_ORDER", false).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
    }

    private void userConfirmCancel(Order order) {
        ToastUtils.showShort("同意取消订单");
    }

    private void toAgain(Order order) {
        ToastUtils.showShort("再次下单");
    }

    private void toConfirm(Order order) {
        ToastUtils.showShort("买家确认");
    }

    private void toPay(Order order) {
        ToastUtils.showShort("去支付");
    }

    private void sellerRefuseOrder(String orderId) {

        if (mOrderOptionListener != null) mOrderOptionListener.sellerRefuseOrder(orderId);
    }

    private void sellerConfirmOrder(String orderId) {

        if (mOrderOptionListener != null) mOrderOptionListener.sellerConfirmOrder(orderId);
    }


    private String pricePerPerson(FastOrder order) {
        // The cast applies to the parsed actPrice before dividing, so the division is between
        // ints. For example, "100.5" with 3 people gives (int)100.5 = 100, then 100 / 3 = 33,
        // returned as "33". When peopleNum is 0 or less, singlePrice is returned unchanged. A null
        // or non-numeric actPrice makes parseDouble throw.
        return order.getPeopleNum() > 0 ? String.valueOf((int) Double.parseDouble(order.getActPrice()) / order.getPeopleNum()) : order.getSinglePrice();
    }

    private void buyerConfirmOrder(boolean b, String orderId,String fastDetailId) {

        if (mOrderOptionListener != null)
            mOrderOptionListener.buyerConfirmOrder(b, orderId,fastDetailId);
    }

    private void serviceEnd(String orderId,String fastDetailId) {

        // Forwards to the listener's serviceEnd2.
        if (mOrderOptionListener != null) mOrderOptionListener.serviceEnd2(orderId,fastDetailId);
    }

    private void toEvaluate(String orderId,String fastDetailId) {

        if (mOrderOptionListener != null) mOrderOptionListener.toEvaluate(orderId,fastDetailId);
    }


    private void agreeRefund(boolean b, String orderId,String fastDetailId) {
        if (mOrderOptionListener != null) mOrderOptionListener.agreeRefund(b, orderId,fastDetailId);
    }

    private void refuseRefund(boolean b, String orderId,String fastDetailId) {
        if (mOrderOptionListener != null) mOrderOptionListener.refuseRefund(b, orderId,fastDetailId);
    }


    /**
     * ruleMoney is the per-person amount from pricePerPerson, and refundMoney is the order's
     * stored value; both go to the listener unchanged, together with the seller.
     */
    private void submitRefundOrder(boolean b ,User seller, String ruleMoney, String refundMoney, String orderId, String fastDetailId) {

        if (mOrderOptionListener != null)
            mOrderOptionListener.submitRefundOrder(b,seller, ruleMoney, refundMoney, orderId, fastDetailId);
    }

}
