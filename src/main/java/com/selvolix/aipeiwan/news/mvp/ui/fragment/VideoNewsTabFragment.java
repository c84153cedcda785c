/*
 * Shows a two-column staggered feed of video dynamics below a banner carousel and a
 * recommend/follow switch, with pull-to-refresh and load-more. initData wires the views in a fixed
 * order and ends with autoRefresh, which reaches onRefresh. onRefresh asks the presenter for
 * banners and then, depending on type, for the whole money list (recommend) or for page one of the
 * paged list (follow). The presenter answers through the View callbacks:
 * getMoneyDynamicListSuccess refills recommendFeed and then requests the paged list, and
 * getDynamicListSuccess puts that page into the adapter or appends it. The fields type, pageNum
 * and recommendFeed tie these calls together, and refreshState, recorded from the layout's state
 * changes, tells finishRefreshLoad which indicator to stop.
 */
package com.selvolix.aipeiwan.news.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.billy.android.loading.Gloading;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.selvolix.aipeiwan.core.app.LazyBaseFragment;
import com.selvolix.aipeiwan.core.mvp.model.entity.User;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfo;
import com.selvolix.aipeiwan.core.widgets.video.VideoListActivity;
import com.selvolix.aipeiwan.core.widgets.video.bean.VideoResponse;
import com.selvolix.aipeiwan.news.R;
import com.selvolix.aipeiwan.news.di.component.DaggerVideoNewsComponent;
import com.selvolix.aipeiwan.news.mvp.banner.ConvenientBanner;
import com.selvolix.aipeiwan.news.mvp.banner.Holder;
import com.selvolix.aipeiwan.news.mvp.banner.OnItemClickListener;
import com.selvolix.aipeiwan.news.mvp.contract.VideoNewsContract;
import com.selvolix.aipeiwan.news.mvp.model.entity.NewsBannerItem;
import com.selvolix.aipeiwan.news.mvp.presenter.VideoNewsPresenter;
import com.selvolix.aipeiwan.news.mvp.ui.activity.WebViewActivity;
import com.selvolix.aipeiwan.news.mvp.ui.adapter.VideoListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * Serves as both refresh listener and item-click listener, so pull gestures, the Gloading retry,
 * tab switches and login events all go through the same onRefresh.
 */
public class VideoNewsTabFragment extends LazyBaseFragment<VideoNewsPresenter> implements VideoNewsContract.View
        , OnRefreshListener, OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    SmartRefreshLayout smartRefreshLayout;

    RecyclerView recyclerView;

    ClassicsHeader classicsHeader;

    Toolbar mToolbar;
    /**
     * Set from the arguments by the ARouter injector; the recommend-circle click replaces it with
     * the user parsed from stored preferences.
     */
    @Autowired
    User mUser;

    private VideoListAdapter newsAdapter;

    private ConvenientBanner banner;
    private List<String> banners;
    private RefreshState refreshState;

    private Gloading.Holder holder;
    private KProgressHUD loadingDialog;
    private ConvenientBanner bannerView;
    private String type = "1"; //1: 推荐 2：关注
    /**
     * 1-based page sent with a page size of 20; every refresh and tab switch resets it to 1, and
     * each load-more raises it by one.
     */
    private int pageNum = 1;
    private boolean isRefresh = true;

    private List<VideoResponse.UserDynamicsEntity> list = new ArrayList<>();
    /**
     * In recommend mode this holds the money list followed by page one of the paged list, and the
     * adapter gets a copy of it.
     */
    private List<VideoResponse.UserDynamicsEntity> recommendFeed = new ArrayList<>();

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerVideoNewsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @SuppressLint("CheckResult")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
    }


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.news_video_tab_layout, null);
        // The loading wrapper lets showLoading and hideLoading swap between the loading view and
        // the content, and its retry reuses onRefresh; the wrapper, not the raw layout, has to be
        // returned.
        holder = Gloading.getDefault().wrap(rootView)
                .withRetry(() -> onRefresh(smartRefreshLayout));
        return holder.getWrapper();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters: settingHeader adds headers to the adapter that initRecyclerView creates,
        // and autoRefresh comes last because it reaches onRefresh, which needs the presenter and
        // the views.
        initLoading();
        initToolbar();
        settingRefreshLayout();
        initRecyclerView();
        settingHeader();
        smartRefreshLayout.autoRefresh();
    }

    private void initLoading() {
        loadingDialog = KProgressHUD.create(getContext())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("请稍后")
                .setDetailsLabel("  数据加载中  ")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
    }

    public void initToolbar() {
        if (getActivity() instanceof AppCompatActivity) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
            appCompatActivity.setSupportActionBar(mToolbar);
            ActionBar actionBar = appCompatActivity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(false);
                actionBar.setDisplayShowTitleEnabled(false);
            }
        }

    }

    /**
     * 创建recyclerView
     */
    private void initRecyclerView() {
        // settingRefreshLayout has already registered this object as the combined listener, so
        // both registrations point to the same handlers.
        smartRefreshLayout.setOnRefreshListener(this);
        // 新闻列表的视图
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        newsAdapter = new VideoListAdapter(R.layout.item_video);
        newsAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(newsAdapter);

    }

    /**
     * 添加头部轮播条和排序条目
     */
    private void settingHeader() {
        bannerView = createBanner();
        newsAdapter.addHeaderView(bannerView);
        newsAdapter.addHeaderView(initSelectView());
    }

    /**
     * 创建推荐/关注切换条目
     */
    private View initSelectView() {
        // Inflated with no parent because the view is added to the adapter as a header afterwards.
        View view = getLayoutInflater().inflate(R.layout.news_layout_top, null);
        final TextView title1 = view.findViewById(R.id.tvRecommend);
        final TextView title2 = view.findViewById(R.id.tvFocus);
        TextView title3 = view.findViewById(R.id.tvWantRecommend);
        final View v1 = view.findViewById(R.id.v1);
        final View v2 = view.findViewById(R.id.v2);

        // Sets type "2" before calling onRefresh, so the refresh takes the paged-list branch; the
        // dialog stays up until the presenter calls onLoadingDismiss.
        title2.setOnClickListener(v -> {
            v1.setVisibility(View.INVISIBLE);
            v2.setVisibility(View.VISIBLE);
            title2.setTextColor(Color.parseColor("#FFA500"));
            title1.setTextColor(Color.parseColor("#333333"));
            type = "2";
            pageNum = 1;
            isRefresh = true;
            onRefresh(smartRefreshLayout);
            loadingDialog.show();
            mPresenter.queryDynamicList(SPUtils.getInstance().getString("userId"), type, pageNum, 20);
        });

        // Sets type "1" first, so both onRefresh and the explicit call start with the money list,
        // whose success handler then fetches page one.
        title1.setOnClickListener(v -> {
            v1.setVisibility(View.VISIBLE);
            v2.setVisibility(View.INVISIBLE);
            title1.setTextColor(Color.parseColor("#FFA500"));
            title2.setTextColor(Color.parseColor("#333333"));
            type = "1";
            pageNum = 1;
            isRefresh = true;
            loadingDialog.show();
            onRefresh(smartRefreshLayout);
            mPresenter.getMoneyDynamicList(SPUtils.getInstance().getString("userId"), 1, 999);
        });

        title3.setOnClickListener(v -> {
            // Navigates only when stored user info exists and is not the empty JSON object "{}";
            // otherwise the click does nothing.
            String userJson = SPUtils.getInstance().getString("user_info");
            if (!TextUtils.isEmpty(userJson) && !TextUtils.equals(userJson, "{}")) {
                UserInfo userInfo = GsonUtils.getGson().fromJson(userJson, UserInfo.class);
                mUser = userInfo.getUser();
                ARouter.getInstance().build("/circles/CircleActivity")
                        .withParcelable("user", mUser)
                        .withBoolean("recommend", true)
                        .navigation();
            }
        });

        return view;
    }

    /**
     * 设置SmartRefreshLayout属性
     */
    private void settingRefreshLayout() {
        // Load-more runs only on an explicit pull-up, never on its own and never while the list is
        // shorter than the screen; the footer follows the content once there is no more data.
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // This listener only records state; its onRefresh and onLoadMore stay empty because this
        // fragment already handles both.
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                // 对刷新和加载更多的状态进行标志
                setRefreshState(oldState, newState);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });
    }

    /**
     * 创建头部轮播条
     */
    private ConvenientBanner createBanner() {
        banner = new ConvenientBanner(getContext(), null);
        // The height is three fifths of the screen width, so a width of 1080 px gives 648 px.
        banner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenWidth() * 3 / 5));
        return banner;
    }

    @Override
    protected void onRestart() {
        // autoRefresh plays the header and calls onRefresh, so returning to the screen reloads
        // from page one.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onNewsBannerComplete(final List<NewsBannerItem> bannerItems) {
        // 描述轮播图片地址
        banners = new ArrayList<>();
        for (NewsBannerItem item : bannerItems) {
            banners.add(item.getImagePath());
        }

        // 轮播图片指定为自定义的指示器 黑点、灰点
        int[] pageIndicatorId = {R.drawable.circle_black, R.drawable.circle_grey};

        // 设置轮播图片、指示器和点击事件监听器
        banner.setPages(R.layout.item_advert_banner, banners, new Holder<String>() {
            @Override
            public void getItemView(View view, String url) {
                ImageView imageView = view.findViewById(R.id.icon);
                Glide.with(banner.getContext()).load(url).into(imageView);
            }
        }).setPageIndicator(pageIndicatorId).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // “banner” 的点击事件
                if (bannerItems.get(position).getPath() != null && !StringUtils.isEmpty(bannerItems.get(position).getPath())) {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("webUrl", bannerItems.get(position).getPath());
                    startActivity(intent);
                }
            }
        });

        if (banners != null) {
            // With one image or none, looping and the indicator dots are switched off.
            if (banners.size() <= 1) {
                banner.setCanLoop(false);
                banner.setPointViewVisible(false);
            } else {
                banner.setPointViewVisible(true);
                banner.setCanLoop(true);
            }

            // 自动翻页
            if (!banner.isTurning()) {
                banner.startTurning(2000);
            }
        }
    }

    @Override
    public void getDynamicListSuccess(List<VideoResponse.UserDynamicsEntity> entity) {
        // Page one replaces the adapter content: recommend mode shows a fresh copy of
        // recommendFeed, and follow mode shows the page alone. Later pages are appended, or set if
        // the adapter is empty. For example, 5 money items and 20 page items give 25 rows after a
        // recommend refresh, and one load-more makes 45.
        if (pageNum == 1) {
            recommendFeed.addAll(entity);
            newsAdapter.getData().clear();
            newsAdapter.setNewData(type.equals("1") ? new ArrayList<>(recommendFeed) : entity);
        } else {
            if (newsAdapter.getData().isEmpty()) {
                newsAdapter.setNewData(entity);
            }else {
                newsAdapter.addData(entity);
            }
        }

        // Stops whichever indicator refreshState says is running.
        finishRefreshLoad(smartRefreshLayout);
    }

    @Override
    public void getMoneyDynamicListSuccess(List<VideoResponse.UserDynamicsEntity> entity) {
        // Only page one rebuilds recommendFeed, and the paged-list request that follows completes
        // the recommend feed.
        if (pageNum == 1) {
            recommendFeed.clear();
            recommendFeed.addAll(entity);
        }
        mPresenter.queryDynamicList(SPUtils.getInstance().getString("userId"), type, pageNum, 20);
    }

    @Override
    public void onLoadingDismiss() {
        // Ends a load for the presenter by hiding the dialog and stopping the refresh or load-more
        // indicator.
        loadingDialog.dismiss();
        finishRefreshLoad(smartRefreshLayout);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        // holder is assigned in initView; the guard covers calls that come before it.
        if (holder != null) {
            holder.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (holder != null) {
            holder.showLoadSuccess();
        }
    }


    @Override
    public void showMessage(@NonNull String message) {
    }


    @SuppressLint("CheckResult")
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // 轮播
        mPresenter.queryNewsBanners();
        isRefresh = true;
        pageNum = 1;
        // Recommend needs the money list first, and getMoneyDynamicListSuccess then asks for page
        // one; follow goes straight to the paged list.
        if (type.equals("1")) {
            mPresenter.getMoneyDynamicList(SPUtils.getInstance().getString("userId"), 1, 999);
        } else {
            mPresenter.queryDynamicList(SPUtils.getInstance().getString("userId"), type, pageNum, 20);
        }

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, so getDynamicListSuccess sees pageNum above 1
        // and appends.
        pageNum++;
        isRefresh = false;
        mPresenter.queryDynamicList(SPUtils.getInstance().getString("userId"), type, pageNum, 20);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the whole adapter list as JSON, together with the clicked position and the
        // current type and page.
        Intent intent = new Intent(mContext, VideoListActivity.class);
        Gson gson = new Gson();
        intent.putExtra("list", gson.toJson(newsAdapter.getData()));
        intent.putExtra("position", position);
        intent.putExtra("type", type);
        intent.putExtra("pageNum", pageNum);
        startActivity(intent);
    }

    /**
     * Runs on the EventBus "loginSuccess" tag and reloads the feed from page one.
     */
    @Subscriber(tag = "loginSuccess")
    private void onLoginSuccess(String str) {
        onRefresh(smartRefreshLayout);
    }


    /**
     * 停止刷新和加载更多
     *
     * @param refreshLayout
     */
    private void finishRefreshLoad(RefreshLayout refreshLayout) {
        // refreshState holds the last pull that started from idle; any other value stops nothing.
        if (refreshState == RefreshState.PullUpToLoad) {
            refreshLayout.finishLoadMore();
        } else if (refreshState == RefreshState.PullDownToRefresh) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * 标志当前刷新还是加载更多，finish的时候用
     *
     * @param newState 刷新和加载更多的状态
     * @param oldState 刷新和加载更多前的状态 一般为None
     */
    private void setRefreshState(RefreshState oldState, RefreshState newState) {
        // Only transitions out of None are recorded, so the later states of the same gesture keep
        // the value set when it started.
        if (oldState == RefreshState.None && newState == RefreshState.PullUpToLoad) {
            refreshState = RefreshState.PullUpToLoad;
        } else if (oldState == RefreshState.None && newState == RefreshState.PullDownToRefresh) {
            refreshState = RefreshState.PullDownToRefresh;
        }
    }


    /**
     * 设置RefreshHeader的样式
     */
    private void settingClassicsHeader() {
        if (classicsHeader != null) {
            classicsHeader.setEnableLastTime(false).setDrawableArrowSize(14).setTextSizeTitle(16)
                    .setAccentColor(ContextCompat.getColor(getContext(), R.color.blue));
        }
    }

}
