package com.selvolix.aipeiwan.message.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.di.component.AppComponent;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListAdapter;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.selvolix.aipeiwan.core.app.LazyBaseFragment;
import com.selvolix.aipeiwan.core.mvp.model.entity.Order;
import com.selvolix.aipeiwan.core.mvp.model.entity.UnReadMessage;
import com.selvolix.aipeiwan.core.mvp.model.entity.User;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfo;
import com.selvolix.aipeiwan.message.R;
import com.selvolix.aipeiwan.message.di.component.DaggerChatUserInfosComponent;
import com.selvolix.aipeiwan.message.mvp.contract.ChatUserInfosContract;
import com.selvolix.aipeiwan.message.mvp.presenter.ChatUserInfosPresenter;
import com.selvolix.aipeiwan.message.mvp.ui.activity.OrderCenterActivity;
import com.selvolix.aipeiwan.message.mvp.ui.activity.SearchUserActivity;
import com.selvolix.aipeiwan.message.mvp.ui.activity.SystemMsgActivity;

import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Message tab that shows the IM conversation list, fills in user details and reports unread
 * totals.
 */
public class MessageTabFragment extends LazyBaseFragment<ChatUserInfosPresenter> implements ChatUserInfosContract.View{

    private View mBaseView;
    private ConversationLayout mConversationLayout;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerChatUserInfosComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }
    
    @Override
    protected void onRestart() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.message_tab_layout,container,false);
        return mBaseView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
    }

    private void initView(){
        // mConversationLayout is assigned only here, and onReLogin depends on it.
        mConversationLayout = (ConversationLayout) mBaseView.findViewById(R.id.conversation_layout);
        TitleBarLayout titleBar = (TitleBarLayout)mConversationLayout.findViewById(R.id.conversation_title);
        titleBar.setTitle("搜索昵称，ID", ITitleBarLayout.POSITION.MIDDLE);
        titleBar.getLeftTitle().setBackground(getResources().getDrawable(R.drawable.shape_seach_bg));
        titleBar.getLeftGroup().setVisibility(View.INVISIBLE);
        titleBar.getRightGroup().setVisibility(View.GONE);
        //这里是点击的头部搜索出来功能....
        titleBar.getLeftTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(),SearchUserActivity.class));
            }
        });
    }

    /**
     * Runs on every IM login, so the list and its listeners are set up again for each login.
     */
    @Subscriber(tag = "IM_LOGIN_SUCCESS_TAG")
    public void onReLogin(String tag){
        // The listener is set before initDefault, so the first conversation list loaded after
        // login reaches the presenter.
        mConversationLayout.setOnConversationListener(new ConversationLayout.OnLoadConversationListener() {
            @Override
            public void onLoadConversationList(List<ConversationInfo> infos) {
                if (mPresenter == null) return;
                mPresenter.loadUsersInfo(infos);
            }
        });
        mConversationLayout.initDefault();
        String userInfoJson = SPUtils.getInstance().getString("user_info");
        // Without saved user info, or with an empty JSON object, no custom rows or click handling
        // are added.
        if (!TextUtils.isEmpty(userInfoJson) && !TextUtils.equals(userInfoJson,"{}")){
            UserInfo userInfo = GsonUtils.getGson().fromJson(userInfoJson, UserInfo.class);
            String userType = "";
            if (userInfo != null && userInfo.getUser() != null){
                userType = userInfo.getUser().getUserType();
            }
            // Only userType "22" gets the second custom row.
            if(TextUtils.equals("22",userType)){
                mConversationLayout.addCustomData("暂无未读消息","暂无抢单消息");
            }else {
                mConversationLayout.addCustomData("暂无未读消息",null);
            }
            mConversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, ConversationInfo conversation) {
                    // A null conversation marks one of the fixed rows added above; positions other
                    // than 0 to 2 do nothing.
                    if (conversation == null){
                        switch (position){
                            case 0:
                                ARouter.getInstance().build("/mine/OrderNotifyActivity").navigation();
                                break;
                            case 1:
                                SystemMsgActivity.start(getContext());
                                break;
                            case 2:
                                OrderCenterActivity.start(getContext());
                                break;
                        }
                    }else {
                        ARouter.getInstance().build("/message/ChatActivity")
                                .withString("id", conversation.getId())
                                .withString("chat_name", conversation.getTitle())
                                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .withBoolean("EXTRA_SHOW_PAY_ORDER", false)
                                .navigation();
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unread counts are requested only when the presenter is injected and a token is saved.
        if (mPresenter != null && !TextUtils.isEmpty(SPUtils.getInstance().getString("token"))) {
            mPresenter.loadUnReadMessage();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mPresenter != null){
            mPresenter.stopLoadMessage();
        }
    }

    @Override
    public void onLoadInfosSuccess(HashMap<String, User> userInfos) {
        // Matching is by conversation id; conversations with no returned user keep their title and
        // icon.
        List<ConversationInfo> infos = mConversationLayout.getConversationList().getAdapter().getDataSource();
        for (int i = 0; i < infos.size(); i++) {
            ConversationInfo info = infos.get(i);
            User user = userInfos.get(info.getId());
            if(user != null){
                exchangeData(info, user);
            }
        }
        ConversationListAdapter adapter = mConversationLayout.getConversationList().getAdapter();
        if (adapter != null){
            adapter.notifyDataSetChanged(false);
        }
    }

    @Override
    public void onCheckAccountSuccess(String orderNo, String payPrice) {

    }

    @Override
    public void onLoadUnReadMessageSuccess(UnReadMessage unReadMessage) {
        ConversationListAdapter adapter = mConversationLayout.getConversationList().getAdapter();
        if (adapter != null){
            // Assumes the header holds at least two entries; entry 1 shows the server unread
            // summary.
            ConversationInfo info = (ConversationInfo) adapter.getHeader().get(1);
            info.getLastMessage().setDataPath(unReadMessage.messageShow);
            info.setUnRead(unReadMessage.messageCount);
            adapter.notifyDataSetChanged(false);
            checkConversationListUnRead(adapter.getDataSource(),unReadMessage);
        }
    }

    private void checkConversationListUnRead(List<ConversationInfo> infos,UnReadMessage unReadMessage){
        int messageCount = 0;
        for (ConversationInfo info:infos
        ) {
            messageCount += info.getUnRead();
        }
        // Adds the conversation counts to the server count. For example, a server count of 3 with
        // conversations holding 2 and 5 unread posts 10.
        unReadMessage.messageCount += messageCount;
        // The same updated object is posted under both tags.
        EventBus.getDefault().post(unReadMessage,"unreadMessage");
        EventBus.getDefault().post(unReadMessage,"ordering");
    }

    private void exchangeData(ConversationInfo conversation,User user){
        conversation.setTitle(user.getUserName());
        conversation.setIconUrl(user.getAvatarpath());
        conversation.setLevel(user.getLevel());
        conversation.setVipLevel(user.getVipLevel());
    }

    @Override
    public void onOptionFailed(String text) {

    }

    @Override
    public void onOptionSuccess() {

    }

    @Override
    public void onLoadOrderSuccess(Order order) {

    }

    @Override
    public void onLoadOrderFail() {

    }

    @Override
    public void onOrderActionSuccess() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }
}
