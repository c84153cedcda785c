/*
 * Shows a chat with one peer, identified by the "chatInfo" argument, and above it a banner with
 * either a companion's game offer or an order between the two users. The presenter loads both
 * users' profiles, checks the peer's account and fetches the order, then answers through the
 * onLoad… and onCheck… callbacks below. Each successful order load re-renders the banner and
 * queues the next poll five seconds later on a Handler. fillOrderStatus maps the order's type,
 * status and refund state onto two action buttons, together with the signed-in user's role, taken
 * from the "userId" preference. Polling and a screen wake lock run from onResume until onStop.
 */
package com.selvolix.aipeiwan.message.mvp.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coder.zzq.smartshow.dialog.EnsureDialog;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.m7.imkfsdk.KfStartHelper;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.selvolix.aipeiwan.core.mvp.model.entity.FastDetail;
import com.selvolix.aipeiwan.core.mvp.model.entity.God;
import com.selvolix.aipeiwan.core.mvp.model.entity.Order;
import com.selvolix.aipeiwan.core.mvp.model.entity.UnReadMessage;
import com.selvolix.aipeiwan.core.mvp.model.entity.User;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfo;
import com.selvolix.aipeiwan.message.R;
import com.selvolix.aipeiwan.message.di.component.DaggerChatUserInfosComponent;
import com.selvolix.aipeiwan.message.mvp.contract.ChatUserInfosContract;
import com.selvolix.aipeiwan.message.mvp.presenter.ChatUserInfosPresenter;
import com.selvolix.aipeiwan.message.mvp.ui.view.OrderActionView;

import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * View half of ChatUserInfosPresenter: mPresenter is injected in setupFragmentComponent, and most
 * methods here either send presenter requests or render what the presenter sends back.
 */
public class ChatFragment extends BaseFragment<ChatUserInfosPresenter> implements ChatUserInfosContract.View {
    /**
     * Made afresh in each onResume and released in onStop, so the screen is held on only while the
     * fragment is between those callbacks.
     */
    private PowerManager.WakeLock wakeLock;
    /**
     * Last restriction code ("3", "4" or "5") seen by onCheckAccountSuccess; it is only written
     * there and is not cleared when a later check returns another code.
     */
    private String status;

    private ChatLayout mChatLayout;
    private View mBaseView;

    /**
     * The peer, taken from the presenter's profile map under the chat ID; null until
     * onLoadInfosSuccess runs, so avatar clicks on the peer's messages do nothing before then.
     */
    private User leftUserInfo;
    /**
     * Signed-in user parsed from the "user_info" JSON preference in initView; stays null when that
     * preference is empty.
     */
    private User rightUserInfo;

    /**
     * Required argument: without it initView inflates nothing, and its ID doubles as the peer's
     * user ID for profile lookup, account checks and order lookup by chat.
     */
    private ChatInfo mChatInfo;
    /**
     * Optional argument; when present the game offer panel is filled before any order arrives.
     */
    private God mGod;
    /**
     * When set, every reload path fetches the order by this ID; otherwise it fetches by the chat
     * ID.
     */
    private String mOrderId;

    /**
     * Receives the peer's profile from onLoadInfosSuccess; it must be set before the presenter
     * answers, or that single notification is missed.
     */
    private OnGetChatUserInfoCallback callback;
    private ImageLoader imageLoader;

    /**
     * Last order from a poll; fillOrderData and fillOrderStatus read it, and button handlers
     * capture it at render time.
     */
    private Order mOrder;

    /**
     * Restriction notice toggled by onCheckAccountSuccess.
     */
    private TextView tvTip;

    /**
     * Implemented by a host that wants the peer's profile once it has loaded.
     */
    public interface OnGetChatUserInfoCallback {
        public void onGetChatUserInfo(User user);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * Runs once from the public initView after inflation. It registers for EventBus (undone in
     * onDestroy), fills the game panel, binds the chat layout, sets the right avatar from stored
     * user data, then asks the presenter for profiles and starts polling. setChatInfo comes after
     * initDefault so the conversation is bound to an already initialised layout.
     */
    private void initView() {
        EventBus.getDefault().register(this);

        // The offer panel appears only when a companion was passed; fillOrderData hides it again
        // once an order has loaded.
        if(mGod != null) {
            fillGodData();
        }

        mChatLayout = mBaseView.findViewById(R.id.chat_layout);
        tvTip = mBaseView.findViewById(R.id.tvTip);
        mChatLayout.initDefault();

        // An empty preference skips parsing, leaving rightUserInfo null and the right avatar
        // unset.
        String user_info = SPUtils.getInstance().getString("user_info");
        if(!TextUtils.isEmpty(user_info)) {
            UserInfo userInfo = GsonUtils.getGson().fromJson(user_info, UserInfo.class);
            if(userInfo != null) {
                rightUserInfo = userInfo.getUser();
                mChatLayout.setRightAvatar(userInfo.getUser().getAvatarpath());
            }
        }

        // Both the profile load and the first poll go through the presenter, so neither starts if
        // none was injected.
        if (mPresenter != null) {
            mPresenter.loadUsersInfo(mChatInfo.getId());

            //开始轮询订单
            startRequest();
        }

        mChatLayout.setChatInfo(mChatInfo);
        mChatLayout.getTitleBar().setVisibility(View.GONE);
        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                // Sender IDs are strings while User IDs are numbers, so each user ID gets ""
                // appended before the comparison; clicks on anyone else's avatar, or before the
                // profiles load, do nothing.
                if (messageInfo != null && messageInfo.getTIMMessage() != null) {
                    String s = messageInfo.getTIMMessage().getSender();
                    if (leftUserInfo != null && TextUtils.equals(s ,leftUserInfo.getUserId() + "")) {
                        ARouter.getInstance().build("/mine/UserCenterActivity").withParcelable("user_key",leftUserInfo).navigation();
                    } else if (rightUserInfo != null && TextUtils.equals(s,rightUserInfo.getUserId() + "")) {
                        ARouter.getInstance().build("/mine/UserCenterActivity").withParcelable("user_key",rightUserInfo).navigation();
                    }
                }
            }
        });
    }

    private void fillGodData() {
        mBaseView.findViewById(R.id.gameContainer).setVisibility(View.VISIBLE);
        ImageView gameIcon = mBaseView.findViewById(R.id.gameIcon);
        TextView gameName = mBaseView.findViewById(R.id.gameName);
        TextView gamePrice = mBaseView.findViewById(R.id.gamePrice);

        // imageLoader comes from the AppComponent in setupFragmentComponent; the logo is loaded
        // straight into the panel's icon.
        imageLoader.loadImage(getContext(),ImageConfigImpl.builder()
                .url(mGod.getGameLogopath())
                .imageView(gameIcon)
                .build());

        gameName.setText(mGod.getGameName());
        // The cast drops any fraction, so a price of 12.9 is shown as 12 followed by the unit
        // suffix.
        gamePrice.setText(((int)mGod.getPrice()) + "币/");

        // Opens order creation for this companion; no result is awaited here, and the banner
        // switches to the order once polling finds it.
        mBaseView.findViewById(R.id.goOrder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.w("chat_debug",new Gson().toJson(mGod));
                ARouter.getInstance()
                    .build("/mine/CreateOrderActivity")
                    .withParcelable("PARCELABLE_GOD",mGod)
                    .navigation();
            }
        });
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the view, which injects mPresenter.
        DaggerChatUserInfosComponent.builder().appComponent(appComponent).view(this).build().inject(this);
        imageLoader = appComponent.imageLoader();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment must be created with an arguments bundle, since it is read here without a
        // null check.
        Bundle bundle = getArguments();
        mGod = bundle.getParcelable("CHAT_GOD_INFO");
        mOrderId = bundle.getString("CHAT_ORDERID");
        mChatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
        // Returning null means no layout is inflated and none of the setup in the private initView
        // runs.
        if(mChatInfo == null) {
            return null;
        }
        mBaseView = inflater.inflate(R.layout.fragment_chat,container,false);
        initView();
        return mBaseView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Leaves the conversation in the chat layout and drops the EventBus registration made in
        // initView.
        mChatLayout.exitChat();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadInfosSuccess(HashMap<String, User> userInfos) {
        // The map is keyed by user ID, so the peer is found under the chat ID; if it is missing,
        // no account check, avatar or callback follows.
        leftUserInfo = userInfos.get(mChatInfo.getId());
        if(leftUserInfo == null) {
            return;
        }

        // Second account check, this time with the peer's numeric ID as a string; its reply also
        // lands in onCheckAccountSuccess.
        mPresenter.checkAccount(String.valueOf(leftUserInfo.getUserId()));

        mChatLayout.setLeftAvatar(leftUserInfo.getAvatarpath());

        if(callback != null) {
            callback.onGetChatUserInfo(leftUserInfo);
        }
    }

    public void setOnGetChatUserInfoCallback(OnGetChatUserInfoCallback callback) {
        this.callback = callback;
    }

    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs the
     * fragment.
     */
    private Handler handler = new Handler();
    /**
     * One poll: fetch the order the same way as every other reload. The reply goes to
     * onLoadOrderSuccess, whose call to loop queues the next run.
     */
    private Runnable task = new Runnable() {
        @Override
        public void run() {
            if (mOrderId != null) {
                mPresenter.getOrderById(mOrderId);
            } else {
                mPresenter.getOrderByChat(mChatInfo.getId());
            }
        }
    };
    /**
     * True from startRequest until stopRequest; loop reschedules only while it is set.
     */
    private boolean isRunning = false;

    /**
     * Removing pending runs first keeps at most one queued task, so calling this both from
     * initView and from onResume does not stack polls. post runs the task on a later looper pass,
     * not inside this call.
     */
    public void startRequest() {
        handler.removeCallbacks(task);
        handler.post(task);
        isRunning = true;
    }

    /**
     * Cancels any queued poll. A request already sent may still answer; its loop call then sees
     * isRunning false and queues nothing.
     */
    public void stopRequest() {
        handler.removeCallbacks(task);
        isRunning = false;
    }

    /**
     * The delay counts from each reply: a poll posted at 0 s that answers at 0.3 s queues the next
     * run for 5.3 s.
     */
    public void loop() {
        handler.removeCallbacks(task);
        if(!isRunning) {
            return;
        }
        handler.postDelayed(task,5000);
    }

    /**
     * Reschedules before rendering, then replaces the stored order and redraws the banner from it.
     */
    @Override
    public void onLoadOrderSuccess(Order order) {
        //5s后继续轮询
        loop();

        mOrder = order;

        //update view
        fillOrderData();
    }

    /**
     * Hides the order banner. It does not call loop, so after a failed load no further poll is
     * queued until startRequest runs again.
     */
    @Override
    public void onLoadOrderFail() {
        mBaseView.findViewById(R.id.orderContainer).setVisibility(View.GONE);
    }

    /**
     * Refetches the order once after a presenter action, so the buttons show the new state without
     * waiting for the next poll.
     */
    @Override
    public void onOrderActionSuccess() {
        if (mPresenter != null) {
            if (mOrderId != null) {
                mPresenter.getOrderById(mOrderId);
            } else {
                mPresenter.getOrderByChat(mChatInfo.getId());
            }
        }

    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void onLoadUnReadMessageSuccess(UnReadMessage unReadMessage) {

    }

    /**
     * Swaps the offer panel for the order panel and uses three radio buttons as a progress strip:
     * waiting, in service, finished. The current step is checked and the steps already reached are
     * enabled. Type "1" orders read getStatus and other types read getFastStatus, with different
     * cut-offs. A status outside 0 to 11 leaves the buttons as the previous render set them.
     */
    private void fillOrderData() {
        if(mOrder == null)return;

        mBaseView.findViewById(R.id.gameContainer).setVisibility(View.GONE);

        mBaseView.findViewById(R.id.orderContainer).setVisibility(View.VISIBLE);
        ImageView mOrderGameIcon = mBaseView.findViewById(R.id.orderGameIcon);
        TextView mOrderGameName = mBaseView.findViewById(R.id.orderGameName);

        // Expects every order to carry a game; its logo and name fill the order panel.
        imageLoader.loadImage(getContext(),
                ImageConfigImpl.builder()
                    .url(mOrder.getGame().getGameLogopath())
                    .imageView(mOrderGameIcon)
                    .build());
        mOrderGameName.setText(mOrder.getGame().getGameName());

        RadioButton mOrderStateWait = mBaseView.findViewById(R.id.orderStateWait);
        RadioButton mOrderStateIng = mBaseView.findViewById(R.id.orderStateIng);
        RadioButton mOrderStateEnd = mBaseView.findViewById(R.id.orderStateEnd);

        // For example, status 7 checks the middle button and enables the first two; status 9
        // checks the last button with all three enabled.
        if (TextUtils.equals("1", mOrder.getType())) {
            switch (mOrder.getStatus()) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:   //待付款-待陪练确认-支付失败-支付超时-陪练已取消-等待买家确认-已取消 
                    mOrderStateWait.setEnabled(true);
                    mOrderStateWait.setChecked(true);

                    mOrderStateIng.setEnabled(false);
                    mOrderStateIng.setChecked(false);

                    mOrderStateEnd.setEnabled(false);
                    mOrderStateEnd.setChecked(false);
                break;

                case 7: // 服务中

                    mOrderStateWait.setEnabled(true);
                    mOrderStateWait.setChecked(false);

                    mOrderStateIng.setEnabled(true);
                    mOrderStateIng.setChecked(true);

                    mOrderStateEnd.setEnabled(false);
                    mOrderStateEnd.setChecked(false);
                break;

                case 8:  //待评价
                case 9:  //已评价
                case 10: //申请退款
                case 11: //已退款

                    mOrderStateWait.setEnabled(true);
                    mOrderStateWait.setChecked(false);

                    mOrderStateIng.setEnabled(true);
                    mOrderStateIng.setChecked(false);

                    mOrderStateEnd.setChecked(true);
                    mOrderStateEnd.setEnabled(true);
                break;
            }
        } else {
            // Here the groups sit one code lower than in the type "1" branch: 6 is in service and
            // 7 through 11 count as finished.
            switch (mOrder.getFastStatus()) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    mOrderStateWait.setEnabled(true);
                    mOrderStateWait.setChecked(true);

                    mOrderStateIng.setEnabled(false);
                    mOrderStateIng.setChecked(false);

                    mOrderStateEnd.setEnabled(false);
                    mOrderStateEnd.setChecked(false);
                    break;

                case 6: // 服务中
                    mOrderStateWait.setEnabled(true);
                    mOrderStateWait.setChecked(false);

                    mOrderStateIng.setEnabled(true);
                    mOrderStateIng.setChecked(true);

                    mOrderStateEnd.setEnabled(false);
                    mOrderStateEnd.setChecked(false);
                    break;

                case 7:
                case 8:
                case 9:
                case 10:
                case 11:

                    mOrderStateWait.setEnabled(true);
                    mOrderStateWait.setChecked(false);

                    mOrderStateIng.setEnabled(true);
                    mOrderStateIng.setChecked(false);

                    mOrderStateEnd.setChecked(true);
                    mOrderStateEnd.setEnabled(true);
                    break;
            }
        }

        //操作按钮事件
        fillOrderStatus(mBaseView.findViewById(R.id.orderAction),mBaseView.findViewById(R.id.orderAction1));
    }

    /**
     * Sets the text and click action of the two buttons. action is always shown; action1 starts
     * hidden and only some branches show it. Each branch covers the state it matches. In a state
     * no branch covers, action keeps its previous text with no listener.
     */
    private void fillOrderStatus(OrderActionView action, OrderActionView action1) {
        //默认隐藏
        action1.setVisibility(View.GONE);
        // Only action's listener is cleared here; action1 is kept out of reach by hiding it
        // instead.
        action.setOnClickListener(null);

        Order order = mOrder;
        God god = order.getGod();

        String type = order.getType();
        int status = order.getStatus();
        int refundType = order.getRefundType();
        Integer refundStatus = order.getRefundStatus();

        String sellerIds = order.getSellerIds();
        User seller = order.getSeller();

        List<FastDetail> fastDetailList = order.getFastDetailList();

        // The signed-in user's ID from preferences. It is compared as a string with seller IDs,
        // and the type "2" branch parses it as an int, so it must be numeric there.
        String userId = SPUtils.getInstance().getString("userId");
        // Type "1" has a single seller on the order; type "2" has one FastDetail per seller in
        // fastDetailList. Any other type leaves both buttons in the reset state.
        if ("1".equals(type)) {    //一对一

            boolean isSeller = false;   //订单卖家还是买家

            // The user is the seller if sellerIds equals their ID as a whole string, or if the
            // embedded seller's ID matches: userId "42" with seller.getUserId() 42 gives true.
            if ((!StringUtils.isEmpty(sellerIds) && sellerIds.equals(userId))
                    || (seller != null && userId.equals(String.valueOf(seller.getUserId())))) {
                isSeller = true;
            }

            if (status == 0) {
                action.setText("待付款");
            } else if (status == 1) {
                if (isSeller) {    //卖家 1
                    action.setText("立即服务");
                    action1.setText("取消订单");
                    action1.setVisibility(View.VISIBLE);
                    // The seller accepts the order; the new status shows up on the next order
                    // load.
                    action.setOnClickListener(v -> mPresenter.sellerConfirmOrder(order.getOrderId()));
                    action1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Refusal goes through a confirm dialog; only its confirm button
                            // dismisses the dialog and calls sellerRefuseOrder.
                            new EnsureDialog()
                                    .message("取消订单会扣信誉分，信誉分过低影响个人接单排名、限制接单、限制提现等，确定要取消订单吗")
                                    .cancelBtn("取消", ContextCompat.getColor(mContext, R.color.textGray33))
                                    .confirmBtn("确认", ContextCompat.getColor(mContext, R.color.blue), (dialog, which, extra) -> {
                                        dialog.dismiss();
                                        mPresenter.sellerRefuseOrder(String.valueOf(order.getOrderId()));
                                    })
                                    .showInActivity(getActivity());
                        }
                    });
                } else {
                    action.setText("待陪练确认");
                }
            } else if (status == 2) {
                action.setText("支付失败");
            } else if (status == 3) {
                action.setText("支付超时");
            } else if (status == 4) {
                if (isSeller) {    //卖家 4
                    action.setText("您已取消订单");
                } else {
                    action.setText("陪练已取消订单");
                }
            } else if (status == 5) {
                // 5-等待买家确认
                if (isSeller) {   //卖家 5
                    action.setText("等待买家确认");
                } else { //买家 5
                    action.setText("同意");
                    action.setOnClickListener(v -> mPresenter.buyerConfirmOrder(order.getOrderId()));
                }
            } else if (status == 6) {     //6-订单已取消
                if (isSeller) { //卖家 6
                    action.setText("已取消");
                } else {   //买家 6
                    action.setText("确认超时,再次下单");
                    // Opens the seller's profile page so the buyer can order again there.
                    action.setOnClickListener(v -> ARouter.getInstance().build("/mine/UserCenterActivity").withParcelable("user_key", order.getSeller()).navigation());
                }
            } else if (status == 7) {   //买家 和卖家 7 combine
                if (isSeller) { //卖家 7
                    action.setText("申请退单");
                    action.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes the full price and the current refund money to the refund
                            // form; the empty last argument means there is no fast detail for a
                            // single-seller order.
                            submitRefundOrder(false, order.getSeller(), String.valueOf(order.getAllPrice()), String.valueOf(order.getRefundMoney()), String.valueOf(order.getOrderId()), "");
                        }
                    });
                } else {   //买家 7
                    action.setText("申请退款");
                    action1.setText("服务完毕");
                    action1.setVisibility(View.VISIBLE);
                    action1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPresenter.buyerEndOrder(order.getOrderId());
                        }
                    });
                    action.setOnClickListener(v -> submitRefundOrder(false, order.getSeller(), String.valueOf(order.getAllPrice()), String.valueOf(order.getRefundMoney()), String.valueOf(order.getOrderId()), ""));
                }
            } else if (status == 8) {
                if (isSeller) { //卖家 8 -个人到账金额(xxx)
                    // Income shown is real income times quantity: 25 per unit with a quantity of 3
                    // shows 75.
                    action.setText("服务完毕  " + "已到账" + (order.getRealIncome() * order.getNumber()) + "币");
                } else {   //买家 8
                    action1.setVisibility(View.GONE);
                    action.setText("评价陪练");
                    action.setOnClickListener(v -> {
                        //跳转评价页面
                        toEvaluate(String.valueOf(order.getOrderId()),null);
                    });
                }
            } else if (status == 9) {    //买家和卖家9 -已评价
                action.setText("服务完毕,已评价");
            } else if (status == 10) {  //10-申请退款
                // In refund type 1 the seller decides (agree or refuse) while the buyer waits; in
                // type 2 the buyer decides while the seller waits. A null refundStatus is treated
                // like 0, and since that check comes first, the later == comparisons never unbox
                // null.
                if (refundType == 1) {
                    if (refundStatus == null || refundStatus == 0) {
                        if (isSeller) {
                            action.setText("同意退款");
                            action1.setText("拒绝退款");
                            action1.setVisibility(View.VISIBLE);
                            action.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    agreeRefund(false, String.valueOf(order.getOrderId()), null);
                                }
                            });
                            action1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    refuseRefund(false, String.valueOf(order.getOrderId()), null);
                                }
                            });
                        } else {
                            action.setText("已申请退款，等待陪练确认");
                        }
                    } else if (refundStatus == 1) {
                        if (isSeller) {
                            action.setText("已同意退款");
                        } else {
                            action.setText("陪练同意退款，等待管理员审核");
                        }
                    } else if (refundStatus == 2) {
                        action1.setVisibility(View.VISIBLE);
                        action.setText("投诉");
                        if (isSeller) {
                            action1.setText("您已拒绝退款");
                        } else {
                            action1.setText("陪练拒绝退款");
                        }
                        action.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens a customer-service chat that carries the current user's
                                // name, ID and the order number; user_info is parsed again at
                                // click time.
                                String json = SPUtils.getInstance().getString("user_info");
                                UserInfo userInfo = GsonUtils.getGson().fromJson(json, UserInfo.class);
                                new KfStartHelper(getActivity())
                                        .initSdkChat("YOUR_KF_ACCESS_ID", userInfo.getUser().getUserName(), userInfo.getUser().getUserId() + "", order.getOrderNum());
                            }
                        });
                    }
                } else if (refundType == 2) {
                    if (refundStatus != null && refundStatus == 3) {
                        if (isSeller) {
                            action.setText("玩家同意退款，等待管理员审核");
                        } else {
                            action.setText("已同意退款");
                        }
                    } else if (refundStatus != null && refundStatus == 4) {
                        action1.setVisibility(View.VISIBLE);
                        action.setText("投诉");
                        if (isSeller) {
                            action1.setText("玩家不同意退款");
                        } else {
                            action1.setText("您已拒绝退款");
                        }
                        action.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String json = SPUtils.getInstance().getString("user_info");
                                UserInfo userInfo = GsonUtils.getGson().fromJson(json, UserInfo.class);
                                new KfStartHelper(getActivity())
                                        .initSdkChat("YOUR_KF_ACCESS_ID", userInfo.getUser().getUserName(), userInfo.getUser().getUserId() + "", order.getOrderNum());
                            }
                        });
                    } else if (refundStatus == null || refundStatus == 0) {
                        if (isSeller) {
                            action.setText("退款处理中");
                        } else {
                            action.setText("同意退款");
                            action1.setText("拒绝退款");
                            action1.setVisibility(View.VISIBLE);
                            action.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    agreeRefund(false, String.valueOf(order.getOrderId()), null);
                                }
                            });
                            action1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    refuseRefund(false, String.valueOf(order.getOrderId()), null);
                                }
                            });
                        }
                    }
                }
                // Admin decisions 5 and 6 match none of the cases above, so their text is set here
                // for either refund type.
                if (refundStatus != null && refundStatus == 5) {   //后台管理员同意
                    action.setText("后台管理员同意，退款稍后退回原账户");
                } else if (refundStatus != null && refundStatus == 6) {  //　后台管理员拒绝
                    action.setText("后台管理员拒绝，请联系客服");
                }
            } else if (status == 11) {  //已退款
                // The seller and the buyer see the same refunded amount; the refund type only
                // changes which admin-decision text is shown.
                if (refundType == 1) {
                    if (refundStatus != null && refundStatus == 5) {   //后台管理员同意
                        action.setText("后台管理员同意退款");
                    } else if (refundStatus != null && refundStatus == 6) {  //　后台管理员拒绝
                        action.setText("后台管理员拒绝退款");
                    } else {
                        if (isSeller) {
                            action.setText("已退款" + order.getRefundMoney() + "币");
                        } else {
                            action.setText("已退款" + order.getRefundMoney() + "币");
                        }
                    }
                } else if (refundType == 2) {
                    if (refundStatus != null && refundStatus == 5) {   //后台管理员同意
                        action.setText("后台管理员同意退款");
                    } else if (refundStatus != null && refundStatus == 6) {  //　后台管理员拒绝
                        action.setText("后台管理员拒绝退款");
                    } else {
                        if (isSeller) {
                            action.setText("已退款" + order.getRefundMoney() + "币");
                        } else {
                            action.setText("已退款" + order.getRefundMoney() + "币");
                        }
                    }
                }
            }
        } else if ("2".equals(type)) {   //一对多

            //当前用户是否为其中的陪练
            int lastSellerId = 0;
            // Finds whether the current user is one of this order's sellers; lastSellerId stays 0
            // when no detail matches. Integer.parseInt throws if userId is empty or not numeric.
            if(fastDetailList != null && fastDetailList.size() > 0) {
                for (int i = 0; i < fastDetailList.size(); i++) {
                    if (fastDetailList.get(i).getSeller().getUserId() == Integer.parseInt(userId)) {
                        lastSellerId = fastDetailList.get(i).getSeller().getUserId();
                    }
                }
            }

            boolean isSelf;
            // For example, userId "42" with a detail whose seller is 42 gives true. With no
            // matching detail, lastSellerId is 0, so this is true only for userId "0". The second
            // test compares the same values as strings.
            if(Integer.parseInt(userId) == lastSellerId || userId.equals(String.valueOf(lastSellerId))) {
                isSelf = true;
            }else{
                isSelf = false;
            }

            //取当前用户(陪练)或聊天对方对应的明细状态
            if(fastDetailList != null && fastDetailList.size() > 0) {
                // Picks one detail: the user's own if they are a seller, otherwise the chat
                // peer's. If several match, the last one wins. The values go into fields, so when
                // nothing matches, the previous render's values (0 and null at first) are used.
                for(int i=0;i<fastDetailList.size();i++) {
                    if (isSelf) {
                        if(String.valueOf(fastDetailList.get(i).getSeller().getUserId()).equals(userId)) {
                            fastStatus = fastDetailList.get(i).getStatus();
                            fastSeller = fastDetailList.get(i).getSeller();
                            fastId = fastDetailList.get(i).getFastDetailId();
                            refundListType = fastDetailList.get(i).getRefundType();
                            refundListStatus = fastDetailList.get(i).getRefundStatus();
                        }
                    } else {  // 同mChatInfo.getId()
                        if(String.valueOf(fastDetailList.get(i).getSeller().getUserId()).equals(mChatInfo.getId())) {
                            fastStatus = fastDetailList.get(i).getStatus();
                            fastSeller = fastDetailList.get(i).getSeller();
                            fastId = fastDetailList.get(i).getFastDetailId();
                            refundListType = fastDetailList.get(i).getRefundType();
                            refundListStatus = fastDetailList.get(i).getRefundStatus();
                        }
                    }
                }
            }

            // From here, fastStatus is the selected detail's status, not the order-level
            // getFastStatus that fillOrderData reads.
            if(fastStatus == 0){
                action.setText("待付款");
            }else if(fastStatus == 1){
                if(isSelf) {
                    action.setText("待买家确认");
                }else{
                    action.setText("");
                }
            }else if(fastStatus == 2){
                if(isSelf){
                    action.setText("申请退单");
                    action.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Price per seller is the total divided by the number of people: 90
                            // for 3 people gives 30. fastId names the detail being refunded.
                            submitRefundOrder(true,fastSeller,String.valueOf(order.getAllPrice()/order.getPeopleNum()),String.valueOf(order.getRefundMoney()),String.valueOf(order.getOrderId()),fastId+"");
                        }
                    });
                }else{
                    action.setText("申请退款");
                    action1.setVisibility(View.VISIBLE);
                    action1.setText("服务完毕");
                    action1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            mPresenter.fastBuyerEndOrder(order.getOrderId());
                        }
                    });
                    action.setOnClickListener(v -> submitRefundOrder(true, fastSeller,String.valueOf(order.getAllPrice()/order.getPeopleNum()), String.valueOf(order.getRefundMoney()),String.valueOf(order.getOrderId()),fastId+""));
                }
            }else if(fastStatus == 3) {
                if(isSelf) {
                    action.setText("已取消");
                }else{
                    action.setText("陪练已取消");
                }
            }else if(fastStatus == 4){
                if(isSelf) {
                    action.setText("已到账" + order.getRealIncome());
                }else{
                    action.setText("评价陪练");
                    // Works like toEvaluate but passes this detail's ID, so the evaluation targets
                    // this seller's part of the order.
                    action.setOnClickListener(v -> ARouter.getInstance().build("/mine/EvaluateActivity")
                            .withString("SUBMIT_REFUND_ORDERID", order.getOrderId() + "")
                            .withString("SUBMIT_REFUND_FASTDETAILID",fastId + "")
                            .navigation(getActivity(),EVALUATE_ORDER));
                }
            }else if(fastStatus == 5){
                if(isSelf) {
                    action.setText("已到账" + order.getRealIncome());
                }else{
                    action.setText("再次下单");
                    action.setOnClickListener(v -> ARouter.getInstance().build("/mine/UserCenterActivity").withParcelable("user_key", order.getSeller()).navigation());
                }
            }else if (fastStatus == 6){
                // refundListType and refundListStatus come from the selected detail. The admin
                // branches for 5 and 6 below are reached only when refundListType is neither 1 nor
                // 2.
                if(refundListType == 1) {
                    if (refundListStatus == null || refundListStatus == 0) {
                        if (isSelf) {
                            action.setText("同意退款");
                            action1.setText("拒绝退款");
                            action1.setVisibility(View.VISIBLE);
                            action.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    agreeRefund(true, String.valueOf(order.getOrderId()), String.valueOf(fastId));
                                }
                            });
                            action1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    refuseRefund(true, String.valueOf(order.getOrderId()), String.valueOf(fastId));
                                }
                            });
                        } else {
                            action.setText("退款处理中");
                        }
                    } else if (refundListStatus == 1) {
                        if (isSelf) {
                            action.setText("已同意退款");
                        } else {
                            action.setText("陪练同意退款，等待管理员审核");
                        }
                    } else if (refundListStatus == 2) {
                        action.setText("投诉");
                        action1.setVisibility(View.VISIBLE);
                        if (isSelf) {
                            action1.setText("买家不同意退款");
                        } else {
                            action1.setText("您已拒绝退款");
                        }

                        action.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String json = SPUtils.getInstance().getString("user_info");
                                UserInfo userInfo = GsonUtils.getGson().fromJson(json, UserInfo.class);
                                new KfStartHelper(getActivity())
                                        .initSdkChat("YOUR_KF_ACCESS_ID", userInfo.getUser().getUserName(), userInfo.getUser().getUserId() + "", order.getOrderNum());
                            }
                        });
                    }
                }else if(refundListType == 2){
                    if(refundListStatus == null || refundListStatus == 0){
                        if(isSelf){
                            action.setText("退款处理中");
                        }else{
                            action.setText("同意退款");
                            action1.setVisibility(View.VISIBLE);
                            action1.setText("拒绝退款");
                            action.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    agreeRefund(true, String.valueOf(order.getOrderId()), String.valueOf(fastId));
                                }
                            });
                            action1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    refuseRefund(true, String.valueOf(order.getOrderId()), String.valueOf(fastId));
                                }
                            });
                        }
                    }else if(refundListStatus == 3) {
                        if (isSelf) {
                            action.setText("买家已同意退款");
                        }else{
                            action.setText("玩家同意退款，等待管理员审核");
                        }
                    }else if(refundListStatus == 4) {
                        action.setText("投诉");
                        action1.setVisibility(View.VISIBLE);
                        if (isSelf) {
                            action1.setText("买家不同意退款");
                        }else{
                            action1.setText("您已拒绝退款");
                        }
                        action.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String json = SPUtils.getInstance().getString("user_info");
                                UserInfo userInfo = GsonUtils.getGson().fromJson(json, UserInfo.class);
                                new KfStartHelper(getActivity())
                                        .initSdkChat("YOUR_KF_ACCESS_ID", userInfo.getUser().getUserName(), userInfo.getUser().getUserId() + "", order.getOrderNum());
                            }
                        });
                    }
                }else if(refundListStatus == 5) {
                    action.setText("后台管理员同意，退款稍后退回原账户");
                }else if(6 == refundListStatus) {
                    action.setText("后台管理员拒绝，请联系客服");
                }
            } else if (fastStatus == 7){
                // In the refunded state, type 1 shows the seller's answer (1 or 2) and type 2 the
                // buyer's (3 or 4), and both show admin decisions 5 and 6. Any other value leaves
                // action's text as the previous render set it.
                if(refundListType == 1) {
                    if (refundListStatus == 1) {
                        if (isSelf) {
                            action.setText("您已同意退款");
                        } else {
                            action.setText("陪练已同意退款");
                        }
                    } else if (refundListStatus == 2) {
                        action.setText("投诉");
                        action1.setVisibility(View.VISIBLE);
                        if (isSelf) {
                            action1.setText("您已拒绝退款");
                        } else {
                            action1.setText("陪练不同意退款");
                        }
                        action.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String json = SPUtils.getInstance().getString("user_info");
                                UserInfo userInfo = GsonUtils.getGson().fromJson(json, UserInfo.class);
                                new KfStartHelper(getActivity())
                                        .initSdkChat("YOUR_KF_ACCESS_ID", userInfo.getUser().getUserName(), userInfo.getUser().getUserId() + "", order.getOrderNum());
                            }
                        });
                    } else if (refundListStatus == 5) {
                        action.setText("后台管理员同意退款");
                    } else if (refundListStatus == 6) {
                        action.setText("后台管理员拒绝退款");
                    }
                }else if(refundListType == 2){

                    if(refundListStatus == 3){
                        if(isSelf) {
                            action.setText("玩家同意退款");
                        }else{
                            action.setText("已同意退款");
                        }
                    }else if(refundListStatus == 4) {
                        action.setText("投诉");
                        action1.setVisibility(View.VISIBLE);
                        if (isSelf) {
                            action1.setText("玩家不同意退款");
                        } else {
                            action1.setText("您已拒绝退款");
                        }
                        action.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String json = SPUtils.getInstance().getString("user_info");
                                UserInfo userInfo = GsonUtils.getGson().fromJson(json, UserInfo.class);
                                new KfStartHelper(getActivity())
                                        .initSdkChat("YOUR_KF_ACCESS_ID", userInfo.getUser().getUserName(), userInfo.getUser().getUserId() + "", order.getOrderNum());
                            }
                        });
                    } else if(refundListStatus == 5) {
                        action.setText("后台管理员同意退款");
                    } else if(refundListStatus == 6) {
                        action.setText("后台管理员拒绝退款");
                    }
                }
            }
        }
    }

    //跳转页面的请求码
    private static final int REFUND_ORDER = 1;
    /**
     * Request codes passed to navigation so each screen's result comes back to onActivityResult.
     */
    private static final int EVALUATE_ORDER = 2;

    private static final int REFRESH_TIME = 5000; //5s
    /**
     * Opens the evaluation screen with its result coming back under EVALUATE_ORDER; single-seller
     * callers pass null for fastDetailId.
     */
    public void toEvaluate(String orderId,String fastDetailId) {
        ARouter.getInstance()
                .build("/mine/EvaluateActivity")
                .withString("SUBMIT_REFUND_ORDERID",orderId)
                .withString("SUBMIT_REFUND_FASTDETAILID",fastDetailId)
                .navigation(getActivity(),EVALUATE_ORDER);
    }

    /**
     * Filled by the type "2" render and kept between polls. Click handlers read fastSeller and
     * fastId when clicked, not when rendered, so a poll that picks another detail in between
     * changes what a click sends.
     */
    private int fastStatus;
    private int fastId;
    private User fastSeller; //一对多
    private Integer refundListType;
    private Integer refundListStatus;

    /**
     * Refusing and agreeing use the same presenter calls, told apart by the last argument: "2"
     * here, "1" in agreeRefund. Fast orders also send the detail ID.
     */
    public void refuseRefund(boolean isFast, String orderId, String fastDetailId){
        if(isFast){
            mPresenter.fastAgreeRefundFastDetail(orderId,fastDetailId,"2");
        }else{
            mPresenter.agreeRefundOrder(orderId,"2");
        }
    }

    /**
     * Same as refuseRefund, but with "1" so the presenter records agreement.
     */
    public void agreeRefund(boolean isFast, String orderId, String fastDetailId){
        if(isFast){
            mPresenter.fastAgreeRefundFastDetail(orderId,fastDetailId,"1");
        }else {
            mPresenter.agreeRefundOrder(orderId, "1");
        }
    }

    /**
     * The seller is passed as a JSON string in the extras. The result returns under REFUND_ORDER,
     * and onActivityResult reloads the order on success.
     */
    public void submitRefundOrder(boolean isFast,User seller,String allMoney,String refundMoney,String orderId,String fastDetailId){

        // Logs each argument under the "chat_debug" tag before navigating.
        Log.w("chat_debug",""+isFast);
        Log.w("chat_debug",new Gson().toJson(seller));
        Log.w("chat_debug",""+allMoney);
        Log.w("chat_debug",""+refundMoney);
        Log.w("chat_debug",""+orderId);
        Log.w("chat_debug",""+fastDetailId);
        ARouter.getInstance()
            .build("/mine/RefundOrderActivity")
            .withBoolean("SUBMIT_REFUND_ISFAST",isFast)
            .withString("SUBMIT_REFUND_ALLMONEY",allMoney)
            .withString("SUBMIT_REFUND_SELLER",new Gson().toJson(seller))
            .withString("SUBMIT_REFUND_REFUNDMONEY",refundMoney)
            .withString("SUBMIT_REFUND_ORDERID",orderId)
            .withString("SUBMIT_REFUND_FASTDETAILID",fastDetailId)
            .navigation(getActivity(),REFUND_ORDER);
    }

    /**
     * Restarts polling, checks the peer's account using the chat ID, and fetches the order
     * directly; startRequest has already queued the same fetch for the next looper pass.
     */
    @Override
    public void onResume() {
        super.onResume();

        //get order by chat id
        startRequest();
        mPresenter.checkAccount(mChatInfo.getId());
        if (mOrderId != null) {
            mPresenter.getOrderById(mOrderId);
        } else {
            mPresenter.getOrderByChat(mChatInfo.getId());
        }

        // Any lock still held from an earlier resume is released first, so at most one is held.
        // SCREEN_BRIGHT_WAKE_LOCK keeps the screen on at full brightness, and ON_AFTER_RELEASE
        // resets the screen timeout on release so the display does not turn off at once.
        PowerManager pm = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE,TAG);
        // Taken without a timeout, so it lasts until onStop releases it.
        wakeLock.acquire();

        if (mPresenter == null) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful refund submission triggers a reload; EVALUATE_ORDER results and
        // cancelled screens are ignored here.
        if(resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REFUND_ORDER:
                    if (mOrderId != null) {
                        mPresenter.getOrderById(mOrderId);
                    } else {
                        mPresenter.getOrderByChat(mChatInfo.getId());
                    }
                    break;
            }
        }
    }

    @Override
    public void onCheckAccountSuccess(String code, String message) {
        // Codes 3, 4 and 5 show the server's message and set one preference flag each: isForbid,
        // isBlack, isBlackFrom. Any other code hides the notice but leaves flags set earlier in
        // place. Two checks can be in flight, one for the chat ID and one for the peer's ID, so
        // the later reply decides the notice.
        if(code.equals("3")){
            tvTip.setVisibility(View.VISIBLE);
            status = "3";
            tvTip.setText(message);
            SPUtils.getInstance().put("isForbid",true);
        }else if(code.equals("4")) {
            tvTip.setVisibility(View.VISIBLE);
            status = "4";
            tvTip.setText(message);
            SPUtils.getInstance().put("isBlack",true);
        }else if(code.equals("5")) {
            tvTip.setVisibility(View.VISIBLE);
            status = "5";
            tvTip.setText(message);
            SPUtils.getInstance().put("isBlackFrom",true);
        }else{
            tvTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Errors from releasing a lock that is no longer held are caught and dropped, so onStop
        // always goes on to stop polling.
        if (wakeLock != null) {
            Log.v(TAG,"Releasing wakelock");
            try {
                wakeLock.release();
            } catch (Throwable th) {
            }
        } else {
            Log.e(TAG,"Wakelock reference is null");
        }

        // Polling is stopped only when a presenter exists, matching the guard under which initView
        // started it.
        if (mPresenter == null) {
            return;
        }
        stopRequest();
    }

    /**
     * Refetches the order once after a presenter option call, choosing order ID or chat ID like
     * the other reload paths.
     */
    @Override
    public void onOptionSuccess() {
        if (mPresenter != null) {
            if (mOrderId != null) {
                mPresenter.getOrderById(mOrderId);
            } else {
                mPresenter.getOrderByChat(mChatInfo.getId());
            }
        }
    }

    /**
     * Shows the presenter's failure message as a short toast; the order is not reloaded.
     */
    @Override
    public void onOptionFailed(String message) {
        ToastUtils.showShort(message);
    }
}
