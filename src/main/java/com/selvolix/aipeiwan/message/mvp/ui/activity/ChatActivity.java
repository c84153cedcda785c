/*
 * Hosts a one-to-one IM chat. The screen injects its routing extras, fills an order bar when pay
 * info is present, and puts a `ChatFragment` into `empty_view`, passing it the chat info, the god
 * and the order id. The god is cached in `SPUtils` per chat id, so a later opening without the
 * extra can restore it. `onNewIntent` repeats this setup for a reused instance. `onResume` adds a
 * settings icon to the toolbar only once. Reward requests arrive by EventBus, pass through the
 * presenter, and come back to `onRewardSuccess`, which reposts the amount.
 */
package com.selvolix.aipeiwan.message.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.selvolix.aipeiwan.core.mvp.model.entity.God;
import com.selvolix.aipeiwan.core.mvp.model.entity.User;
import com.selvolix.aipeiwan.core.mvp.ui.activity.BaseAipeiwanActivity;
import com.selvolix.aipeiwan.message.R;
import com.selvolix.aipeiwan.message.R2;
import com.selvolix.aipeiwan.message.di.component.DaggerChatComponent;
import com.selvolix.aipeiwan.message.mvp.contract.ChatContract;
import com.selvolix.aipeiwan.message.mvp.presenter.ChatPresenter;
import com.selvolix.aipeiwan.message.mvp.ui.dialog.RewardDialog;
import com.selvolix.aipeiwan.message.mvp.ui.fragment.ChatFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ChatActivity extends BaseAipeiwanActivity<ChatPresenter> implements ChatContract.View {

    @Autowired(name = "EXTRA_CHAT_GOD")
    public God god;

    @Autowired(name = "id")
    public String chatId;

    @Autowired(name = "chat_name")
    public String nickName;

    @Autowired(name = "EXTRA_CHAT_GOD_INFO")
    public String godJson;
    /**
     * Parsed from `godJson`; `toOrder` passes it on when booking, and it stays null when the order
     * bar is hidden.
     */
    private God godFromUser;

    /**
     * Filled when the fragment reports the partner; it stays null until then and is passed to the
     * settings screen as is.
     */
    private User mChatUser;

    @Autowired(name = "orderId")
    public String oderId;

    @Autowired(name = "EXTRA_SHOW_PAY_ORDER")
    public boolean isShowPay;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerChatComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        mImageLoader = appComponent.imageLoader();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_chat;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must run before any autowired field is read, because it fills `nickName`, `chatId`,
        // `god` and the others from the intent.
        ARouter.getInstance().inject(this);
        setTitle(nickName);

        Bundle bundle = new Bundle();
        ChatFragment chatFragment = new ChatFragment();
        //向Fragment传递聊天相关的参数
        chatFragment.setOnGetChatUserInfoCallback(user -> mChatUser = user);
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setChatName(nickName);
        chatInfo.setId(chatId);
        chatInfo.setTopChat(false);
        chatInfo.setType(TIMConversationType.C2C);
        bundle.putSerializable("chatInfo", chatInfo);


        Gson gson=new Gson();


        // Requires the pay flag plus JSON that is neither null, empty nor the literal text "null".
        // For example, a `godJson` of "null" hides the order bar.
        if (isShowPay&&(godJson != null&&!StringUtils.isEmpty(godJson)&&!"null".equals(godJson))) {
            godFromUser = gson.fromJson(godJson, God.class);
            tvName.setText(godFromUser.getGameName());
            // The cast drops any fraction of the price, so 30.9 would show as "30币/时".
            tvCoin.setText((int) godFromUser.getPrice() + "币/时");
            mImageLoader.loadImage(this, ImageConfigImpl.builder()
                    .url(godFromUser.getGameLogopath())
                    .imageView(ciImage)
                    .build());
        }else{
            llOrder.setVisibility(View.GONE);
        }

        if (god != null) {

            // The key is per chat, so chat id "42" stores its god under "CHAT_SP_GOD42", and a
            // later opening of that chat without the extra can read it back.
            SPUtils.getInstance().put("CHAT_SP_GOD"+chatId, gson.toJson(god));
        } else {

            String godStr = SPUtils.getInstance().getString("CHAT_SP_GOD"+chatId);
            // Only text shaped like a non-empty JSON object is parsed; "{}" has length 2 and is
            // skipped, which leaves `god` null.
            if (!TextUtils.isEmpty(godStr)&&godStr.startsWith("{")&&godStr.endsWith("}")&&godStr.length()>2) {
                god = gson.fromJson(godStr, God.class);
            }
        }
        // `god` may still be null here, and the fragment receives that null.
        bundle.putParcelable("CHAT_GOD_INFO", god);
        bundle.putString("CHAT_ORDERID", oderId);

        chatFragment.setArguments(bundle);

        // Allowing state loss lets the commit proceed even after the state is saved, at the risk
        // of the swap being lost if the screen is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, chatFragment).commitAllowingStateLoss();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new chat's intent is kept, so a recreated screen injects this chat and not the first.
        setIntent(intent);
        Bundle bundle = intent.getExtras();
        // `getString` and `getBoolean` return null or false for absent keys, so fields from the
        // previous chat are not kept.
        chatId = bundle.getString("id");
        oderId = bundle.getString("orderId");
        nickName = bundle.getString("chat_name");
        godJson = bundle.getString("EXTRA_CHAT_GOD_INFO");
        isShowPay = bundle.getBoolean("EXTRA_SHOW_PAY_ORDER");

        String godStr = intent.getStringExtra("EXTRA_CHAT_GOD");
        Gson gson=new Gson();
        // As in initData, the order bar and the god it books follow this chat's pay info.
        godFromUser = isShowPay && !StringUtils.isEmpty(godJson) && !"null".equals(godJson) ? gson.fromJson(godJson, God.class) : null;
        llOrder.setVisibility(godFromUser != null ? View.VISIBLE : View.GONE);
        // Absent god JSON parses to null, which sends control to the cache lookup below.
        god = gson.fromJson(godStr, new TypeToken<God>() {
        }.getType());


        if (god != null) {
            SPUtils.getInstance().put("CHAT_SP_GOD"+chatId, gson.toJson(god));
            // Unlike initData, the bar is filled from god using the skill photo.
            tvName.setText(god.getGameName());
            tvCoin.setText((int) god.getPrice() + "币/时");
            mImageLoader.loadImage(this, ImageConfigImpl.builder()
                    .url(god.getSkillPhotopath())
                    .imageView(ciImage)
                    .build());
        } else {

            // Same cache key and shape check as in `initData`; when the check fails, the order bar
            // keeps its earlier contents.
            String godStr2 = SPUtils.getInstance().getString("CHAT_SP_GOD"+chatId);
            if (!TextUtils.isEmpty(godStr2)&&godStr2.startsWith("{")&&godStr2.endsWith("}")&&godStr2.length()>2) {
                god = gson.fromJson(godStr2, God.class);
                tvName.setText(god.getGameName());
                tvCoin.setText((int) god.getPrice() + "币/时");
                mImageLoader.loadImage(this, ImageConfigImpl.builder()
                        .url(god.getSkillPhotopath())
                        .imageView(ciImage)
                        .build());
            }
        }
        setTitle(nickName);

        // A fresh fragment replaces the old one, so the conversation shown switches to the new
        // `chatId`.
        bundle = new Bundle();
        ChatFragment chatFragment = new ChatFragment();
        //向Fragment传递聊天相关的参数
        chatFragment.setOnGetChatUserInfoCallback(user -> mChatUser = user);
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setChatName(nickName);
        chatInfo.setId(chatId);
        chatInfo.setTopChat(false);
        chatInfo.setType(TIMConversationType.C2C);
        bundle.putSerializable("chatInfo", chatInfo);
        bundle.putParcelable("CHAT_GOD_INFO", god);

        bundle.putString("CHAT_ORDERID", oderId);
        chatFragment.setArguments(bundle);

        getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, chatFragment).commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume; the tag check inside keeps this from stacking duplicate icons.
        setRightClick();
    }

    private void setRightClick() {
        Toolbar.LayoutParams lp;
        // The tag set before `addView` marks the icon as already added.
        View v = toolbar.findViewWithTag("RIGHT_ICON");
        if (v != null) {
            return;
        }
        int paddingRight = ConvertUtils.dp2px(16);
        ImageView titleRightView = new ImageView(this);
        titleRightView.setPadding(paddingRight, 0, paddingRight, 0);
        titleRightView.setImageResource(R.drawable.ic_friend_info);
        titleRightView.setContentDescription(getString(R.string.mine_settings));
        titleRightView.setOnClickListener(view -> {
            Intent intent = new Intent(ChatActivity.this, ChatSettingActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", chatId);
            // `mChatUser` may still be null if the fragment has not yet reported the partner.
            bundle.putParcelable("user", mChatUser);
            intent.putExtras(bundle);
            ChatActivity.this.startActivity(intent);
        });
        lp = new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.RIGHT;
        titleRightView.setTag("RIGHT_ICON");
        toolbar.addView(titleRightView, lp);
    }

    @Subscriber(tag = "CHAT_SEND_REWARD_BEFORE")
    public void onDaShang(String imChatId) {
        RewardDialog rewardDialog = new RewardDialog(this);
        rewardDialog.setOnRewardCallback(new RewardDialog.OnRewardCallback() {
            @Override
            public void onReward(int money) {
                mPresenter.reward(money, chatId);
            }
        });
        rewardDialog.show();
    }

    @Override
    public void onRewardSuccess(int money) {
        // Reposts the rewarded amount under the tag "CHAT_SEND_REWARD" for any subscriber.
        EventBus.getDefault().post(money, "CHAT_SEND_REWARD");
    }



    @Override
    public boolean isShowBacking() {
        return true;
    }

    @BindView(R2.id.tvPay)
    TextView tvPay;


    @BindView(R2.id.tvName)
    TextView tvName;

    @BindView(R2.id.tvCoin)
    TextView tvCoin;

    @BindView(R2.id.ciImage)
    CircleImageView ciImage;

    @BindView(R2.id.llOrder)
    LinearLayout llOrder;


    private ImageLoader mImageLoader;


    /**
     * Bound to taps on `tvPay`; `godFromUser` is null when the order bar was hidden.
     */
    public void toOrder(View view) {
        ARouter.getInstance().build("/mine/CreateOrderActivity")
                .withParcelable("PARCELABLE_GOD", godFromUser)
                .navigation();
    }

}
