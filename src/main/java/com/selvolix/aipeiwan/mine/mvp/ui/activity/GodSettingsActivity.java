/*
 * Manages a companion's order-taking settings. initData reads the user from the intent, builds the
 * skill list and wires the order-time and add-skill routes. It then asks the presenter for the
 * user's basic info and the first page of skills. onuserinfosuccess refreshes mUser and binds the
 * open-order switch, whose changes go to updateUserBasicInfo; a skill's switch reaches
 * updateIsOpen through onCheckedChanged. The success and error callbacks reload the skills, the
 * user info or both, so the switches are rebuilt from server state. onDestroy stops any voice clip
 * that is playing.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.lqr.audio.AudioPlayManager;
import com.lqr.audio.IAudioPlayListener;
import com.selvolix.aipeiwan.core.mvp.model.entity.God;
import com.selvolix.aipeiwan.core.mvp.model.entity.User;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfo;
import com.selvolix.aipeiwan.core.mvp.ui.activity.BaseAipeiwanActivity;
import com.selvolix.aipeiwan.core.widgets.supertv.SuperTextView;
import com.selvolix.aipeiwan.mine.R;
import com.selvolix.aipeiwan.mine.di.component.DaggerGodSettingsComponent;
import com.selvolix.aipeiwan.mine.mvp.contract.GodSettingsContract;
import com.selvolix.aipeiwan.mine.mvp.presenter.GodSettingsPresenter;
import com.selvolix.aipeiwan.mine.mvp.ui.adapter.GodSettingsAdapter;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.List;

/**
 * 陪玩管理: the companion's switch for taking orders and its time window, the skills (one per
 * game) with a switch each, and adding a skill for another game. A tap on a skill edits it; the
 * edit screen posts "update_god" and the list reloads.
 */
public class GodSettingsActivity extends BaseAipeiwanActivity<GodSettingsPresenter> implements GodSettingsContract.View, GodSettingsAdapter.RequestLabelListener {

    /**
     * Replaced by each user-info reply; its userId is used for every reload and is passed on to
     * the order-time screen.
     */
    User mUser;
    ImageLoader mImageLoader;
    RecyclerView recyclerView;
    SuperTextView orderTime;
    SuperTextView openOrder;

    private GodSettingsAdapter godSettingsAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerGodSettingsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        mImageLoader = appComponent.imageLoader();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_god_settings_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // MineTabFragment passes the user under "user".
        mUser = getIntent().getParcelableExtra("user");
        recyclerView = findViewById(R.id.recyclerView);
        orderTime = findViewById(R.id.btn_order_time);
        openOrder = findViewById(R.id.btn_open_order);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The activity is passed as the adapter's listener, the RequestLabelListener it
        // implements.
        godSettingsAdapter = new GodSettingsAdapter(R.layout.item_god_settings_layout, mImageLoader, this);
        recyclerView.setAdapter(godSettingsAdapter);
        godSettingsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            God god = godSettingsAdapter.getItem(position);
            // A child click plays the skill's voice clip only when the skill has a non-empty voice
            // path; other rows are ignored.
            if (god != null && !TextUtils.isEmpty(god.getSkillVoicepath())) {
                // The play listener's callbacks are empty: no view reacts to start, stop or
                // completion.
                AudioPlayManager.getInstance().startPlay(getApplicationContext(), Uri.parse(god.getSkillVoicepath()), new IAudioPlayListener() {
                    @Override
                    public void onStart(Uri uri) {
                    }

                    @Override
                    public void onStop(Uri uri) {
                    }

                    @Override
                    public void onComplete(Uri uri) {
                    }
                });
            }
        });
        // Passes the current mUser, which may already have been replaced by the latest user-info
        // reply.
        orderTime.setOnSuperTextViewClickListener(superTextView -> ARouter.getInstance()
                .build("/mine/OrderTimeSettingsActivity")
                .withParcelable("user_key", mUser)
                .navigation());
        findViewById(R.id.btn_add_skill).setOnClickListener(v -> ARouter.getInstance()
                .build("/mine/SelectGameActivity")
                .navigation());
        // Both requests start together, and their replies can arrive in either order.
        mPresenter.getUserBasicInfo(mUser.getUserId());
        loadGods();
    }

    private void loadGods() {
        // Always asks for a refresh (true), so each reload replaces the whole list.
        mPresenter.loadGodsByUserId(mUser.getUserId(), true);
    }

    /**
     * Called when the edit screen posts "update_god"; the posted string itself is not used.
     */
    @Subscriber(tag = "update_god")
    private void onUpdateGod(String tag) {
        loadGods();
    }

    @Override
    public boolean isShowBacking() {
        return true;
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void onuserinfosuccess(UserInfo userinfo) {
        mUser = userinfo.getUser();
        // The listener is removed before the state is set, so the programmatic check does not send
        // updateUserBasicInfo; it is added back afterwards. An isOpenOrder of "1" means checked,
        // and any other value means unchecked.
        openOrder.setCheckBoxCheckedChangeListener(null);
        openOrder.setCbChecked("1".equals(mUser.getIsOpenOrder()));
        openOrder.setCheckBoxCheckedChangeListener((buttonView, isChecked) ->
                mPresenter.updateUserBasicInfo("isOpenOrder", isChecked ? "1" : "0"));
    }

    @Override
    public void onuserinfoerror(String errormsg) {
        ToastUtils.showShort(errormsg);
    }

    @Override
    public void onUpdateIsOpenComplete() {
        ToastUtils.showShort("设置成功");
        // Reloads so that each row's switch shows the saved state.
        loadGods();
    }

    @Override
    public void onUpdateUserBasicInfoSuccess() {
        ToastUtils.showShort("设置成功");
        // The mine tab re-reads the user and tells the home screen whether orders are taken.
        EventBus.getDefault().post("updateUserInfo", "updateUserInfo");
        // Re-reads the user so the open-order switch is bound again from the server's value.
        mPresenter.getUserBasicInfo(mUser.getUserId());
    }

    @Override
    public void onSettingsError(String errormsg) {
        ToastUtils.showShort(errormsg);
        // On failure both the skills and the user are reloaded, which puts any switch the user
        // flipped back to its stored state.
        loadGods();
        mPresenter.getUserBasicInfo(mUser.getUserId());
    }

    /**
     * The presenter passes (list, isLastPage, isRefresh).
     */
    @Override
    public void onLoadGodsByUserId(List<God> godList, boolean isNoMore, boolean isRefresh) {
        // isNoMore is not read: this screen only asks for refreshes, so the list is replaced each
        // time.
        if (isRefresh) {
            godSettingsAdapter.setNewData(godList);
        } else {
            godSettingsAdapter.addData(godList);
        }
    }

    @Override
    public void onGameLabelSuccess(List<String> data, int position) {
        // getItem gives null for a position past the end, for example after the list was replaced;
        // the labels are then dropped.
        God god = godSettingsAdapter.getItem(position);
        if (god != null) {
            god.setLabelList(data);
            godSettingsAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void requestLabeles(String labelIds, int position) {
        // The position travels with the request so that onGameLabelSuccess can put the labels on
        // the same row.
        mPresenter.getGameLabelByLabelIds(labelIds, position);
    }

    /**
     * The adapter reports every bind too; only a change of the shown state is sent.
     */
    @Override
    public void onCheckedChanged(int godId, String gameId, boolean isChecked) {
        for (God god : godSettingsAdapter.getData()) {
            // Example: a row with isOpenOrder 1 bound as checked gives true == true, so nothing is
            // sent. If the user turns it off, false != true and "0" is sent. The loop stops at the
            // first row with that godId.
            if (god.getGodId() == godId && (god.getIsOpenOrder() == 1) != isChecked) {
                mPresenter.updateIsOpen(godId, isChecked ? "1" : "0");
                return;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the shared player so a clip does not keep playing after the screen closes.
        AudioPlayManager.getInstance().stopPlay();
        super.onDestroy();
    }

    @Override
    public void onclick(int position) {
        God god = godSettingsAdapter.getItem(position);
        // A null item, meaning the position is out of range, makes the tap do nothing.
        if (god != null) {
            // The edit screen reads the skill as God JSON under "PARCELABLE_GAME".
            ARouter.getInstance()
                    .build("/mine/QualificationInfoModfiyActivity")
                    .withString("PARCELABLE_GAME", new Gson().toJson(god))
                    .navigation();
        }
    }
}
