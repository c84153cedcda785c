/*
 * Shows chat settings for one conversation peer: a profile card, a block action and an entry to
 * the report screen. The peer's chat id and an optional User arrive as extras through start and
 * are read in initData, which wires the buttons and fills the card. Blocking has two steps: the IM
 * SDK blacklist, keyed by chat id, then the presenter's createBlack, keyed by the user's numeric
 * id. The presenter answers through onCreateBlackComplete, which closes the screen, or
 * onCreateBlackFail, which offers to undo the block with cleanBlackList. The activity stays
 * registered with EventBus from onCreate to onDestroy.
 */
package com.selvolix.aipeiwan.message.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.coder.zzq.smartshow.dialog.EnsureDialog;
import com.jess.arms.di.component.AppComponent;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationIconView;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.selvolix.aipeiwan.core.mvp.model.entity.User;
import com.selvolix.aipeiwan.core.mvp.ui.activity.BaseAipeiwanActivity;
import com.selvolix.aipeiwan.message.R;
import com.selvolix.aipeiwan.message.di.component.DaggerChatSettingComponent;
import com.selvolix.aipeiwan.message.mvp.contract.ChatSettingContract;
import com.selvolix.aipeiwan.message.mvp.presenter.ChatSettingPresenter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class ChatSettingActivity extends BaseAipeiwanActivity<ChatSettingPresenter> implements ChatSettingContract.View {

    /**
     * Both keys are written by start and read back in initData, so the two sides must use the same
     * strings.
     */
    private static final String EXTRA_ID = "id";
    private static final String EXTRA_USER = "user";
    /**
     * IM identifier of the peer, used for the SDK blacklist and the report screen; it is separate
     * from the numeric id in mUser.
     */
    private String id;
    /**
     * May be null when no user was passed; then the profile card stays empty and blocking ends
     * after the IM step.
     */
    private User mUser;
    private ConversationIconView mUserAvatar;
    private TextView mUserName;
    private TextView mUserLevel;
    private TextView mUserVipLevel;
    private ImageView ivVipLevel;
    private RelativeLayout mUserContainer;
    /**
     * Set only by onCheckAccountSuccess, and only for "3", "4" or "5"; otherwise it keeps its
     * earlier value, which starts as null.
     */
    private String status;

    /**
     * The user is read back with getParcelable, so it travels as a Parcelable extra under
     * EXTRA_USER.
     */
    public static void start(Context context, String id,User user) {
        Intent intent = new Intent();
        intent.setClass(context, ChatSettingActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_USER, user);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerChatSettingComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_chat_setting;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getExtras returns null when the intent carries no extras, and the next line would then
        // throw a NullPointerException, so the screen must be opened with extras, as start does.
        Bundle data = getIntent().getExtras();
        id = data.getString(EXTRA_ID);
        mUser = data.getParcelable(EXTRA_USER);
        setTitle("聊天设置");
        findViewById(R.id.addBlackList).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocking starts only from the confirm button, after the dialog is dismissed;
                // cancel just closes the dialog.
                new EnsureDialog()
                        .message("拉黑后，你将不再收到对方的消息，并且你们相互看不到对方的动态更新")
                        .cancelBtn("取消")
                        .confirmBtn("确认", ContextCompat.getColor(ChatSettingActivity.this.getApplicationContext(),
                                R.color.blue), (dialog, position, extra) -> {
                            dialog.dismiss();
                            addBlackForChat(id);
                        }).showInActivity(ChatSettingActivity.this);
            }
        });

        findViewById(R.id.tipOff).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report screen gets the IM chat id, not the numeric user id.
                TipOffActivity.start(ChatSettingActivity.this, id);
            }
        });

        initUserView();
    }

    /**
     * Server-side block keyed by numeric user id; the outcome comes back through
     * onCreateBlackComplete or onCreateBlackFail.
     */
    private void addBlackForUser(int id) {
        mPresenter.createBlack(id);
    }

    private void addBlackForChat(String id) {
        // addBlackList takes a list, so the single id is wrapped in a one-element list.
        ArrayList<String> list = new ArrayList<>(1);
        list.add(id);
        TIMFriendshipManager.getInstance().addBlackList(list, new TIMValueCallBack<List<TIMFriendResult>>() {
            @Override
            public void onError(int code, String msg) {
                // On an SDK error the message is shown, the screen stays open and the server step
                // is skipped.
                ToastUtil.toastShortMessage(msg);
            }

            @Override
            public void onSuccess(List<TIMFriendResult> timFriendResults) {
                // Without a User there is no numeric id for the server step, so the screen closes
                // right after the IM block.
                if (mUser != null) {
                    addBlackForUser(mUser.getUserId());
                } else {
                    finish();
                }
            }
        });
    }

    private void initUserView() {
        // The container is looked up even with no user, but its click listener is only set further
        // down, so tapping it does nothing when mUser is null.
        mUserContainer = findViewById(R.id.userContainer);
        if (mUser == null) {
            return;
        }

        mUserAvatar = findViewById(R.id.userAvatar);
        mUserName = findViewById(R.id.userName);
        mUserLevel = findViewById(R.id.userLevel);
        ivVipLevel = findViewById(R.id.ivVipLevel);

        // ConversationIconView takes a list of URLs, so the single avatar goes in a one-element
        // list.
        List<String> icons = new ArrayList<>();
        icons.add(mUser.getAvatarpath());
        mUserAvatar.setIconUrls(icons);
        mUserName.setText(mUser.getUserName());
        // A level of 12 shows as "Lv12".
        mUserLevel.setText("Lv" + mUser.getLevel());

        // VIP levels are clamped: below 1 the badge is hidden, above 8 it uses vip8, and 1 to 8
        // map straight to a drawable, so level 3 looks up "vip3".
        if (mUser.getVipLevel() < 1) {
            ivVipLevel.setVisibility(View.GONE);
        } else if (mUser.getVipLevel() > 8) {
            ivVipLevel.setVisibility(View.VISIBLE);
            ivVipLevel.setImageResource(getResId("vip8", R.drawable.class));
        } else {
            ivVipLevel.setVisibility(View.VISIBLE);
            ivVipLevel.setImageResource(getResId("vip" + mUser.getVipLevel(), R.drawable.class));
        }

        mUserContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user center reads the User under "user_key", so that key must match on the
                // receiving side.
                ARouter.getInstance()
                        .build("/mine/UserCenterActivity")
                        .withParcelable("user_key", ChatSettingActivity.this.mUser)
                        .navigation();
            }
        });
    }

    //传入资源名，返回资源id
    public static int getResId(String variableName, Class<?> c) {
        try {
            // Reads the static int field with that name from the given R class, so getInt ignores
            // its argument. Any failure, such as a missing name, is printed and gives -1, which is
            // not a valid resource id.
            Field idField = c.getDeclaredField(variableName);
            return idField.getInt(idField);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean isShowBacking() {
        return true;
    }

    @Override
    public void onCreateBlackComplete() {
        // The server block succeeded, after the IM block, so the screen closes.
        finish();
    }

    @Override
    public void onCreateBlackFail(String code) {
        // On failure, code is taken as the numeric id of a user who is already blocked; confirming
        // sends it to cleanBlackList to lift the block.
        new EnsureDialog()
                .message("对方已被拉黑，确定取消拉黑吗？")
                .cancelBtn("取消")
                .confirmBtn("确认", ContextCompat.getColor(getApplicationContext(),
                        R.color.blue), (dialog, position, extra) -> {
                    dialog.dismiss();

                    List<Integer> ids = new ArrayList<>();
                    // Integer.valueOf throws NumberFormatException if code is not a decimal
                    // integer. With one id the join yields just that id, for example "1024"; more
                    // ids would give a comma list such as "1,2".
                    ids.add(Integer.valueOf(code));
                    String uids = TextUtils.join(",", ids);
                    mPresenter.cleanBlackList(uids);
                }).showInActivity(this);
    }

    @Override
    public void onCleanBlackListComplete(String msg) {
        // Messages that contain "token" are not shown; any other message is shown as a short
        // toast.
        if (!msg.contains("token")) {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void onCheckAccountSuccess(String bean) {
        // Only these three values change status; any other value leaves it as it was.
        if (bean.equals("3")){
            status = "3";
        }else if (bean.equals("4")){
            status = "4";
        }else if (bean.equals("5")){
            status = "5";
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }
}
