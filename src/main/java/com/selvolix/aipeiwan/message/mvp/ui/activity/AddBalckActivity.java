/*
 * Shows a report screen for one chat partner, with a list of reasons and an option to block that
 * user. `start` packs the partner id and a type into the intent, and `initData` reads them back.
 * The type picks which reason labels `addRadios` turns into radio buttons. Pressing the tip-off
 * button either adds the id to the IM block list and then opens `ChatActivity`, or opens
 * `ChatActivity` straight away when the box is unchecked.
 */
package com.selvolix.aipeiwan.message.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;
import com.jess.arms.di.component.AppComponent;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.selvolix.aipeiwan.core.mvp.ui.activity.BaseAipeiwanActivity;
import com.selvolix.aipeiwan.message.R;

import java.util.ArrayList;
import java.util.List;

public class AddBalckActivity extends BaseAipeiwanActivity {

    /**
     * IM user id of the partner, read from the intent in `initData`; it is the only id sent to the
     * block list.
     */
    private String chatId;

    /**
     * Expected to be `TYPE_CHAT_CONTENT` or `TYPE_USER_INFO`; any other value leaves the reason
     * list empty.
     */
    private int type;

    private static final String EXTRA_ID = "id";

    private static final String EXTRA_TYPE = "type";

    public static final int TYPE_CHAT_CONTENT = 1;

    public static final int TYPE_USER_INFO = 2;

    /**
     * Callers pass one of the two `TYPE_` constants as type, since `initData` only builds reasons
     * for those two values.
     */
    public static void start(Context context, String id, int type) {
        Intent starter = new Intent();
        starter.setClass(context, AddBalckActivity.class);
        starter.putExtra(EXTRA_ID, id);
        starter.putExtra(EXTRA_TYPE, type);
        context.startActivity(starter);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_balck;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        chatId = getIntent().getStringExtra(EXTRA_ID);
        // A missing extra gives 0, which matches neither type, so the radio group gets no buttons.
        type = getIntent().getIntExtra(EXTRA_TYPE, 0);

        ArrayList<String> rbTexts = new ArrayList<>();

        // Both lists hold five labels, and the two lists share their first two labels and their
        // last one.
        if (type == TYPE_CHAT_CONTENT) {
            rbTexts.add("色情");
            rbTexts.add("诈骗");
            rbTexts.add("侵权");
            rbTexts.add("广告");
            rbTexts.add("其他原因");
        } else if (type == TYPE_USER_INFO) {
            rbTexts.add("色情");
            rbTexts.add("诈骗");
            rbTexts.add("侮辱谩骂");
            rbTexts.add("现金单");
            rbTexts.add("其他原因");
        }

        RadioGroup rb = findViewById(R.id.radioContent);
        CheckBox isAddBlack = findViewById(R.id.isAddBlack);
        findViewById(R.id.tipOff).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAddBlack.isChecked()) {
                    ArrayList<String> users=new ArrayList<>();
                    users.add(chatId);
                    // A one-element list blocks only this partner; the chat opens only after the
                    // SDK reports success.
                    TIMFriendshipManager.getInstance().addBlackList(users, new TIMValueCallBack<List<TIMFriendResult>>() {
                        @Override
                        public void onError(int code, String desc) {
                            // On failure the SDK's description is shown and the user stays on this
                            // screen.
                            ToastUtil.toastShortMessage(desc);
                        }

                        @Override
                        public void onSuccess(List<TIMFriendResult> timFriendResults) {
                            goChat();
                        }
                    });
                } else {
                    goChat();
                }
            }
        });
        setTitle("聊天设置");

        addRadios(rb, rbTexts);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Both branches of the tip-off click end here, the blocked one only after the SDK's success
     * callback.
     */
    private void goChat(){
        startActivity(new Intent(AddBalckActivity.this,ChatActivity.class));
    }

    /**
     * Adds two children per label: a full-width radio button, then a divider one pixel high with a
     * 15 dp margin on each side. For five labels the group gains ten views, in the order button,
     * divider, button, divider and so on.
     */
    private void addRadios(RadioGroup radioGroup, ArrayList<String> texts) {
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < texts.size(); i++) {
            String text = texts.get(i);
            // The item is inflated with no parent, so its own root layout params are dropped; the
            // params passed to `addView` below take their place.
            RadioButton rb = (RadioButton) inflater.inflate(R.layout.item_add_black, null);
            rb.setText(text);
            radioGroup.addView(rb, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            View view = new View(this);
            view.setBackgroundColor(0xFFECECEC);
            // The height of 1 is in raw pixels and is not converted from dp, unlike the margins.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
            layoutParams.leftMargin = ConvertUtils.dp2px(15);
            layoutParams.rightMargin = layoutParams.leftMargin;
            radioGroup.addView(view, layoutParams);
        }
    }

    @Override
    public boolean isShowBacking() {
        return true;
    }
}
