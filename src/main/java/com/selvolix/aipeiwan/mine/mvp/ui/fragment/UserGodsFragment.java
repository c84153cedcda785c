/*
 * Lists one user's God entries in a pull-to-refresh list with paging, plays each entry's voice
 * clip on a child tap, and opens a skill page or an order screen for an entry. Refresh and
 * load-more gestures call the presenter with the user id. The presenter answers through
 * onLoadGodsByUserId and onGameLabelSuccess, which update the adapter. State callbacks from the
 * refresh layout record whether a pull-down or a pull-up started, and that record decides which
 * indicator is finished when data arrives. Audio callbacks keep currentPlayUri in step with the
 * player, so a second tap on the playing clip stops it.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.lqr.audio.AudioPlayManager;
import com.lqr.audio.IAudioPlayListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.selvolix.aipeiwan.core.mvp.model.entity.God;
import com.selvolix.aipeiwan.mine.R;
import com.selvolix.aipeiwan.mine.di.component.DaggerUserGodsComponent;
import com.selvolix.aipeiwan.mine.mvp.contract.UserGodsContract;
import com.selvolix.aipeiwan.mine.mvp.presenter.UserGodsPresenter;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.SkillActivity;
import com.selvolix.aipeiwan.mine.mvp.ui.adapter.UserGodsAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class UserGodsFragment extends BaseFragment<UserGodsPresenter> implements UserGodsContract.View, OnRefreshListener, OnRefreshLoadMoreListener, UserGodsAdapter.RequestLabelListener, IAudioPlayListener {

    SmartRefreshLayout smartRefreshLayout;

    RecyclerView recyclerView;

    ClassicsHeader classicsHeader;

    /**
     * Last gesture that began from the idle state, either PullUpToLoad or PullDownToRefresh. It
     * stays set until the other gesture begins.
     */
    private RefreshState refreshState;

    private UserGodsAdapter userGodsAdapter;

    private ImageLoader mImageLoader;

    private int userId;

    /**
     * Uri the player reports as playing, or null after stop or completion. The child-click handler
     * compares against it to toggle playback.
     */
    private Uri currentPlayUri;

    /** The framework recreates the fragment with this constructor; userId then comes from the arguments. */
    public UserGodsFragment() {
    }

    /**
     * Puts userId into the arguments because initData reads it only from there.
     */
    public UserGodsFragment(int userId) {
        this.userId = userId;
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        setArguments(bundle);
    }

    public static UserGodsFragment getInstance(int userId) {
        return new UserGodsFragment(userId);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Injects mPresenter. onRefresh and onLoadMore call it, so injection must have happened
        // before the first gesture or autoRefresh.
        DaggerUserGodsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
        mImageLoader = appComponent.imageLoader();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_gods_layout, null);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Requires arguments holding userId. An instance made through the empty constructor
        // without setArguments has none.
        userId = getArguments().getInt("userId");
        // Order matters: the listeners and the adapter must exist before autoRefresh fires
        // onRefresh and its result reaches userGodsAdapter.
        initRefreshLayout();
        initRecyclerView();
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The boolean tells the presenter whether this is a refresh (true, from onRefresh) or a
        // load-more (false).
        mPresenter.loadGodsByUserId(false, userId);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.loadGodsByUserId(true, userId);
    }

    @Override
    public void requestLabeles(String ids, int position) {
        // Called by the adapter per row. The position travels with the request so
        // onGameLabelSuccess can find the same row.
        mPresenter.getGameLabelByLabelIds(ids, position);
    }

    @Override
    public void onLoadGodsByUserId(List<God> datas, boolean isRefresh, boolean noMoreData) {
        // A refresh replaces all items, so 10 old rows become the 5 returned. A load-more appends,
        // so 10 rows plus 5 give 15.
        if (isRefresh) {
            userGodsAdapter.setNewData(datas);
        } else {
            userGodsAdapter.addData(datas);
        }
        // A true noMoreData blocks further load-more until a later call passes false.
        smartRefreshLayout.setNoMoreData(noMoreData);
        finishRefreshLoad(smartRefreshLayout);
    }

    @Override
    public void onGameLabelSuccess(List<String> labels, int position) {
        // The row may be gone if the list was refreshed in the meantime, so a null item is
        // skipped. Otherwise only that row is redrawn with its labels.
        God item = userGodsAdapter.getItem(position);
        if (item != null) {
            item.setLabelList(labels);
            userGodsAdapter.notifyItemChanged(position);
        }
    }

    private void initRecyclerView() {
        smartRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        HorizontalDividerItemDecoration divider = new HorizontalDividerItemDecoration.Builder(getContext())
                .color(ContextCompat.getColor(getContext(), R.color.divider))
                .sizeResId(R.dimen.dimen_point5dp)
                .marginResId(R.dimen.dimen_8dp, R.dimen.dimen_8dp)
                .build();
        recyclerView.addItemDecoration(divider);

        userGodsAdapter = new UserGodsAdapter(R.layout.item_user_gods_layout, mImageLoader, this);
        recyclerView.setAdapter(userGodsAdapter);
        userGodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the child view of the entry that is playing stops it. Tapping another
                // entry starts that clip, and onStart then records it as current.
                String skillVoicepath = userGodsAdapter.getItem(position).getSkillVoicepath();
                Uri uri = Uri.parse(skillVoicepath);
                if (uri != null) {
                    if (uri.equals(currentPlayUri)) {
                        AudioPlayManager.getInstance().stopPlay();
                    } else {
                        AudioPlayManager.getInstance().startPlay(getContext(), uri, UserGodsFragment.this);
                    }

                }
            }
        });
        // Opens SkillActivity with the tapped entry as the EXTRA_CHAT_GOD extra. A null item does
        // nothing.
        userGodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            God god = userGodsAdapter.getItem(position);
            if (null != god) {
                Intent intent = new Intent(getActivity(), SkillActivity.class);
                intent.putExtra("EXTRA_CHAT_GOD", god);
                startActivity(intent);
            }

        });

    }

    /**
     * Orders the first listed entry. With an empty list nothing happens.
     */
    public void toCreateOrder() {
        if (userGodsAdapter.getItemCount() > 0) {
            God item = userGodsAdapter.getItem(0);
            if (item != null) {
                toCreateOrder(item);
            }
        }
    }

    /**
     * Returns the first entry, or null while the list is empty, for example before the first load
     * returns.
     */
    public God getDefaultGod() {

        if (userGodsAdapter.getItemCount() > 0) {
            God item = userGodsAdapter.getItem(0);
            return item;
        }
        return null;
    }

    private void toCreateOrder(God item) {
        Log.w("lxl",new Gson().toJson(item));
        // Routes by path to the order screen, passing the entry as a Parcelable under
        // PARCELABLE_GOD.
        ARouter.getInstance().build("/mine/CreateOrderActivity").withParcelable("PARCELABLE_GOD",item).navigation();
    }

    private void initRefreshLayout() {
        smartRefreshLayout.setEnableLoadMore(true);
        // Load-more runs only from an explicit pull-up: not on reaching the list end, and not when
        // the content does not fill the screen.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // Keeps the footer visible under the last row once noMoreData is set.
        smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                setRefreshState(oldState, newState);
            }
        });
    }

    private void finishRefreshLoad(RefreshLayout refreshLayout) {
        // Only one indicator is finished, chosen by the last gesture. For example, after a pull-up
        // the state is PullUpToLoad and finishLoadMore runs.
        if (refreshState == RefreshState.PullUpToLoad) {
            refreshLayout.finishLoadMore();
        } else if (refreshState == RefreshState.PullDownToRefresh) {
            refreshLayout.finishRefresh();
        }
    }

    private void setRefreshState(RefreshState oldState, RefreshState newState) {
        // Only transitions that leave None count. The start of a gesture is recorded, and later
        // states such as Refreshing leave it unchanged.
        if (oldState == RefreshState.None && newState == RefreshState.PullUpToLoad) {
            refreshState = RefreshState.PullUpToLoad;
        } else if (oldState == RefreshState.None && newState == RefreshState.PullDownToRefresh) {
            refreshState = RefreshState.PullDownToRefresh;
        }
    }

    @Override
    public void onStart(Uri uri) {
        currentPlayUri = uri;
    }

    @Override
    public void onStop(Uri uri) {
        currentPlayUri = null;
    }

    @Override
    public void onComplete(Uri uri) {
        currentPlayUri = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any playing clip whenever the fragment pauses.
        AudioPlayManager.getInstance().stopPlay();
    }
}
