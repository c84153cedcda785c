/*
 * Shows a paged pull-to-refresh list of FansOrFocus entries, picking which list to load by an int
 * type passed in the fragment arguments. After injection, initView reads the type, and initData
 * sets up the refresh layout and the RecyclerView before starting a refresh. Each pull down or
 * pull up asks the presenter for data with a refresh flag, and the presenter answers through
 * onGetFansOrFocusSuccess. The state listener stores the gesture that started a load in
 * refreshState, which decides whether the reply closes the header or the footer.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.selvolix.aipeiwan.mine.R;
import com.selvolix.aipeiwan.mine.app.MineContains;
import com.selvolix.aipeiwan.mine.di.component.DaggerFansAndFocusComponent;
import com.selvolix.aipeiwan.mine.mvp.contract.FansAndFocusContract;
import com.selvolix.aipeiwan.mine.mvp.model.entity.FansOrFocus;
import com.selvolix.aipeiwan.mine.mvp.presenter.FansAndFocusPresenter;
import com.selvolix.aipeiwan.mine.mvp.ui.adapter.FansAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class FansAndFocusFragment extends BaseFragment<FansAndFocusPresenter> implements FansAndFocusContract.View ,OnRefreshLoadMoreListener{

    SmartRefreshLayout smartRefreshLayout;
    RecyclerView recyclerView;
    ClassicsHeader classicsHeader;

    /**
     * Last gesture that began from the idle state, read by finishRefreshLoad to pick which
     * indicator to close; null until the first such gesture.
     */
    private RefreshState refreshState;
    /**
     * List kind sent to the presenter and compared with MineContains.FANS; stays 1 when the
     * fragment has no arguments.
     */
    private int type = 1;
    /**
     * Search text passed unchanged with every presenter request; nothing in this class assigns it,
     * so it stays null.
     */
    private String search;
    private FansAdapter fansAdapter;
    private ImageLoader mImageLoader;

    /**
     * Stores type in the arguments bundle under "type" so that initView can read it back, also
     * after the system recreates the fragment.
     */
    public static Fragment getInstance(int type){
        FansAndFocusFragment fragment = new FansAndFocusFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component with this fragment as the view and injects it, which sets
        // mPresenter; the image loader is kept for the adapter.
        DaggerFansAndFocusComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        this.mImageLoader = appComponent.imageLoader();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // getInt returns 0 when a non-null bundle lacks the key, which would replace the
            // default of 1.
            type = getArguments().getInt("type");
        }
        return inflater.inflate(R.layout.fragment_fans_layout, null);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The layout and list are set up before autoRefresh so the listener and adapter exist when
        // the first refresh callback arrives.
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
    public void onGetFansOrFocusSuccess(List<FansOrFocus> fansOrFocusList, boolean refresh, boolean noMoreData) {
        // When noMoreData is true the footer stops offering further loads until it is reset.
        smartRefreshLayout.setNoMoreData(noMoreData);
        // refresh true replaces the shown rows with the first page; false appends the next page to
        // them.
        if(refresh){
            fansAdapter.setNewData(fansOrFocusList);
        }else{
            fansAdapter.addData(fansOrFocusList);
        }
        finishRefreshLoad(smartRefreshLayout);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // false asks the presenter for the next page, to be appended.
        mPresenter.fansOrFocusByType(false,type,search);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // true asks the presenter to start again from the first page.
        mPresenter.fansOrFocusByType(true,type,search);
    }


    private void initRecyclerView(){
        smartRefreshLayout.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(getContext())
                .color(ContextCompat.getColor(getContext(),R.color.divider))
                .sizeResId(R.dimen.dimen_point5dp)
                .marginResId(R.dimen.dimen_8dp, R.dimen.dimen_8dp)
                .build();
        recyclerView.addItemDecoration(decoration);
        // The boolean tells the adapter whether this list is the fans list.
        fansAdapter = new FansAdapter(R.layout.item_fans_layout,type == MineContains.FANS,mImageLoader);
        recyclerView.setAdapter(fansAdapter);
        fansAdapter.setOnItemClickListener((adapter, view, position) -> {
            // getItem can return null for a position outside the data, in which case the tap does
            // nothing.
            FansOrFocus item = fansAdapter.getItem(position);
            if(item != null){
                // For the fans list the entry's subUser is passed under user_key, for any other
                // type its mainUser.
                ARouter.getInstance().build("/mine/UserCenterActivity")
                        .withParcelable("user_key", type == MineContains.FANS ? item.getSubUser() : item.getMainUser()) //粉丝取mainUser，关注取subUser
                        .navigation();
            }
        });

    }

    private void initRefreshLayout(){
        // Load more happens only on a real pull: not automatically at the bottom and not when rows
        // do not fill the screen; the footer follows the last row once no more data is set.
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);

        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Only state changes are used here; the empty refresh and load callbacks leave requests to
        // the listener set above.
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                setRefreshState(oldState,newState);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }
        });

    }

    /**
     * Closes the indicator matching refreshState: for example, after a pull up from None it calls
     * finishLoadMore; while refreshState is null neither is called.
     */
    private void finishRefreshLoad(RefreshLayout refreshLayout) {
        if (refreshState == RefreshState.PullUpToLoad) {
            refreshLayout.finishLoadMore();
        } else if (refreshState == RefreshState.PullDownToRefresh) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * A gesture is stored only when it starts from None, so later transitions of the same gesture
     * leave the stored value as it is.
     */
    private void setRefreshState(RefreshState oldState, RefreshState newState) {
        if (oldState == RefreshState.None && newState == RefreshState.PullUpToLoad) {//上拉加载
            refreshState = RefreshState.PullUpToLoad;
        } else if (oldState == RefreshState.None && newState == RefreshState.PullDownToRefresh) {//下拉刷新
            refreshState = RefreshState.PullDownToRefresh;
        }
    }
}
