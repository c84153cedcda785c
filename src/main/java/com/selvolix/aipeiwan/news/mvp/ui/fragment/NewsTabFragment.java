/*
 * Shows a news tab: a pull-to-refresh list whose adapter carries two header views, an image banner
 * and a collapsible block of category tags, above the news rows. A refresh can come from
 * autoRefresh, a pull, the loading retry, onRestart or a "loginSuccess" event, and each one asks
 * the presenter for banners, tags and the first news page at once. The list, banner and tag
 * callbacks each fill their own part and then end the gesture recorded in refreshState. Pulling up
 * asks for the next page, while search submits and tag clicks request filtered first pages.
 */
package com.selvolix.aipeiwan.news.mvp.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.billy.android.loading.Gloading;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ferfalk.simplesearchview.SimpleSearchView;
import com.jess.arms.di.component.AppComponent;
import com.ms.banner.Banner;
import com.ms.banner.holder.BannerViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.selvolix.aipeiwan.core.app.LazyBaseFragment;
import com.selvolix.aipeiwan.core.widgets.ExpandLayout;
import com.selvolix.aipeiwan.core.widgets.tags.TagContainerLayout;
import com.selvolix.aipeiwan.core.widgets.tags.TagView;
import com.selvolix.aipeiwan.news.R;
import com.selvolix.aipeiwan.news.R2;
import com.selvolix.aipeiwan.news.di.component.DaggerNewsComponent;
import com.selvolix.aipeiwan.news.mvp.contract.NewsContract;
import com.selvolix.aipeiwan.news.mvp.model.entity.NewsBannerItem;
import com.selvolix.aipeiwan.news.mvp.model.entity.NewsCategory;
import com.selvolix.aipeiwan.news.mvp.model.entity.NewsItem;
import com.selvolix.aipeiwan.news.mvp.presenter.NewsPresenter;
import com.selvolix.aipeiwan.news.mvp.ui.adapter.NewsListAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

public class NewsTabFragment extends LazyBaseFragment<NewsPresenter> implements NewsContract.View , OnRefreshListener, OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.classicsHeader)
    ClassicsHeader classicsHeader;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.searchView)
    SimpleSearchView mSearchView;


    /**
     * The gesture last started from the idle state, set by setRefreshState and read by
     * finishRefreshLoad to choose finishLoadMore or finishRefresh; it stays null until the first
     * such transition.
     */
    private RefreshState refreshState;
    /**
     * The tag header now in the adapter, kept so onNewsTagComplete can remove exactly this view
     * before inserting its replacement.
     */
    private View tagView;
    /**
     *加载中布局
     */
    private Gloading.Holder holder;
    private NewsListAdapter newsAdapter;
    private Banner bannerView;
    private TagContainerLayout tagContainerLayout;

    private ExpandLayout expandLayout;
    private ImageView ivExpand;
    private TextView tvExpand;
    private LinearLayout tagToggleButton;
    /**
     * Total measured height of the tag container and the value of getChildHeight(2), both read
     * after layout in initExpend and compared by tagToggleHandler.
     */
    private int measuredHeight;
    private int childHeight;

    /**
     * Message code sent by initExpend once the tags are laid out; it only has to match the case in
     * tagToggleHandler.
     */
    private static final int TAG_LAYOUT_FINISH = 521;

    /**
     * Keys are hashCodes of category names and values are category ids, because a tag click
     * reports only the text. Entries are added on every tag load and never removed, and a name
     * seen again overwrites its id.
     */
    private Map<Integer, String> categoryIds = new HashMap<>();

    /**
     * Runs after initExpend's measurement. If the tags are taller than the limit (say 240 px
     * against 160 px), the toggle is shown and the layout starts collapsed to 160; otherwise the
     * toggle is hidden.
     */
    private Handler tagToggleHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TAG_LAYOUT_FINISH:
                    if (measuredHeight > childHeight) {
                        tagToggleButton.setVisibility(View.VISIBLE);
                        expandLayout.initExpand(false, childHeight);
                    } else {
                        tagToggleButton.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the module component with this fragment as the view, so the injected presenter
        // reports back through NewsContract.View.
        DaggerNewsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this flag onCreateOptionsMenu is not called and the search action never reaches
        // the toolbar.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search_menu, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        // Linking the menu item lets the action open the search view.
        mSearchView.setMenuItem(item);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Gloading wraps the layout, and the wrapper is returned so showLoading and
        // showLoadSuccess can swap between the loading state and this content. Retry reloads
        // everything through onRefresh.
        View layout = inflater.inflate(R.layout.news_tab_layout, null);
        // 加载中布局
        holder = Gloading.getDefault().wrap(layout).withRetry(() -> {
            onRefresh(smartRefreshLayout);
        });
        return holder.getWrapper();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters: initRecyclerView creates newsAdapter, which settingHeader needs for its
        // placeholders. autoRefresh runs last so the first onRefresh finds every view and listener
        // in place.
        initToolbar();
        settingRefreshLayout();
        initRecyclerView();
        settingHeader();
        initSearch();
        smartRefreshLayout.autoRefresh();
    }

    private void initSearch() {
        mSearchView.setOnSearchViewListener(new SimpleSearchView.SearchViewListener() {
            @Override
            public void onSearchViewClosed() {
                // Closing the search drops the query and reloads the unfiltered first page.
                mPresenter.queryNewsList(true);
            }

            @Override
            public void onSearchViewClosedAnimation() {

            }

            @Override
            public void onSearchViewShown() {

            }

            @Override
            public void onSearchViewShownAnimation() {

            }
        });

        mSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                mSearchView.clearFocus();
                // Requests a fresh first page filtered by the typed text, with an empty category
                // id; returning true marks the submit as handled.
                mPresenter.queryNewsList(true,"2", "", query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }

            @Override
            public boolean onQueryTextCleared() {
                return false;
            }
        });
    }

    public void initToolbar() {
        // Only an AppCompatActivity can take the toolbar as its support action bar; in any other
        // host the call is skipped.
        if (getActivity() instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            activity.setSupportActionBar(mToolbar);
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(false);
                actionBar.setDisplayShowTitleEnabled(false);
            }
        }
    }

    private void initListener() {
        // Wires the toggle of the tag header that createTags just built; the listener then swaps
        // the icon and label to match the new state.
        tagToggleButton.setOnClickListener(view -> {
            expandLayout.toggleExpand();
        });
        expandLayout.setAnimationDuration(150);
        expandLayout.setOnToggleExpandListener((isExpand) -> {
            if (isExpand) {
                ivExpand.setBackgroundResource(R.mipmap.icon_btn_collapse);
                tvExpand.setText("收起 ");
            } else {
                ivExpand.setBackgroundResource(R.mipmap.icon_btn_expand);
                tvExpand.setText("展开 ");
            }
        });
    }

    private void initExpend() {
        // post defers the reads until the container has been laid out with its new tags, then
        // hands the result to tagToggleHandler.
        tagContainerLayout.post(() -> {
            measuredHeight = tagContainerLayout.getMeasuredHeight();
            childHeight = tagContainerLayout.getChildHeight(2);
            tagToggleHandler.sendEmptyMessage(TAG_LAYOUT_FINISH);
        });
    }

    private void initRecyclerView() {
        // This listener and the one set in settingRefreshLayout both point at this fragment, so a
        // pull-down reaches onRefresh and a pull-up reaches onLoadMore.
        smartRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        HorizontalDividerItemDecoration newsItemDecoration =
                new HorizontalDividerItemDecoration.Builder(getContext())
                        .color(ContextCompat.getColor(getContext(), R.color.divider)).sizeResId(R.dimen.dimen_point5dp)
                        .marginResId(R.dimen.dimen_16dp, R.dimen.dimen_16dp).build();
        recyclerView.addItemDecoration(newsItemDecoration);
        newsAdapter = new NewsListAdapter(R.layout.news_item_layout);
        newsAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(newsAdapter);
    }

    private void settingHeader() {
        // 默认创建空标签和空banner，网络请求返回后重置
        tagView = createTags(new ArrayList<>());
        bannerView = createBanner(new ArrayList<>());
        // The banner is added first and the tag view at header index 1, so the banner sits above
        // the tags; onNewsTagComplete keeps this order when it swaps the tag view.
        newsAdapter.addHeaderView(bannerView);
        newsAdapter.addHeaderView(tagView, 1);
    }

    private void settingRefreshLayout() {
        smartRefreshLayout.setEnableLoadMore(true);
        // Load-more runs only on an explicit pull-up, not on reaching the end and not while the
        // list is shorter than the screen.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Only state changes matter here; they feed setRefreshState so the data callbacks know
        // which gesture to end.
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                setRefreshState(oldState, newState);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });
    }

    private View createTags(List<String> tags) {
        // Each call inflates a fresh header and reassigns the child-view fields, then rewires the
        // toggle and measures again. The handler and listeners therefore always act on the newest
        // header.
        View v = getLayoutInflater().inflate(R.layout.news_tags_item_layout, null);
        tagContainerLayout = v.findViewById(R.id.tagContainerLayout);
        expandLayout = v.findViewById(R.id.expandLayout);
        tagToggleButton = v.findViewById(R.id.tagToggleButton);
        tvExpand = v.findViewById(R.id.tvExpand);
        ivExpand = v.findViewById(R.id.ivExpand);
        tagContainerLayout.setTags(tags);
        tagContainerLayout.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                // The id is recovered from the tag text through categoryIds; empty or unknown text
                // sends no request.
                if (!StringUtils.isEmpty(text) && categoryIds.containsKey(text.hashCode())) {
                    String categoryId = categoryIds.get(text.hashCode());
                    // Asks for a fresh first page of that category with an empty search query.
                    mPresenter.queryNewsList(true, "2",categoryId, "");
                }
            }

            @Override
            public void onSelectedTagDrag(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }

            @Override
            public void onTagLongClick(int position, String text) {

            }
        });
        initListener();
        initExpend();
        return v;
    }

    private Banner createBanner(List<String> imagePaths) {
        Banner banner = new Banner(getContext());
        // The height is three fifths of the screen width, multiplied before the integer division:
        // a 1080 px wide screen gives 648 px.
        ViewGroup.LayoutParams lParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenWidth() * 3 / 5);
        banner.setLayoutParams(lParams);
        banner.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        // Each page is a center-cropped ImageView 300 px tall that Glide fills from the page's
        // path; update later replaces the pages.
        banner.setAutoPlay(true).setIndicatorGravity(6).setPages(imagePaths, new BannerViewHolder() {
            private ImageView mImageView;
            @Override
            public View createView(Context context) {
                mImageView = new ImageView(context);
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300);
                mImageView.setLayoutParams(lp);
                mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return mImageView;
            }

            @Override
            public void onBind(Context context, int position, Object data) {
                Glide.with(context).load(data).into(mImageView);
            }
        }).start();
        return banner;
    }

    @Override
    protected void onRestart() {
        // Coming back to the fragment reloads all three sections.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onNewsListComplete(List<NewsItem> newsItems, boolean isRefresh, boolean isNoMoreData) {
        // The no-more flag is set before the data, so the footer shows that state together with
        // the new page.
        smartRefreshLayout.setNoMoreData(isNoMoreData);
        if (isRefresh) {
            newsAdapter.setNewData(newsItems);
        } else {
            newsAdapter.addData(newsItems);
        }
        finishRefreshLoad(smartRefreshLayout);
    }

    @Override
    public void onNewsBannerComplete(List<NewsBannerItem> newsBannerItems) {
        List<String> imagePaths = new ArrayList<>();
        // Only image paths are kept for the banner.
        for (NewsBannerItem newsBannerItem : newsBannerItems) {
            imagePaths.add(newsBannerItem.getImagePath());
        }
        bannerView.update(imagePaths);
        finishRefreshLoad(smartRefreshLayout);
    }

    @Override
    public void onNewsTagComplete(List<NewsCategory> newsCategories) {
        List<String> tags = new ArrayList<>();
        for (NewsCategory newsCategory : newsCategories) {
            tags.add(newsCategory.getCategoryName());
            categoryIds.put(newsCategory.getCategoryName().hashCode(), newsCategory.getCategoryId());
        }
        // header顺序调整
        newsAdapter.removeHeaderView(tagView);
        tagView = createTags(tags);
        // After the old tag view is removed, if the banner is still a header the new tags go in at
        // index 1 below it. With no headers left, they are simply appended.
        if (newsAdapter.getHeaderLayoutCount() > 0) {
            newsAdapter.addHeaderView(tagView, 1);
        } else {
            newsAdapter.addHeaderView(tagView);
        }
        finishRefreshLoad(smartRefreshLayout);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.queryNewsBanners();
        mPresenter.queryNewsTags();
        mPresenter.queryNewsList(true);
    }

    @Override
    public void showLoading() {
        // The holder is null until initView runs, so earlier calls do nothing.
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

    @Subscriber(tag = "loginSuccess")
    private void onLoginSuccess(String message) {
        onRefresh(smartRefreshLayout);
    }

    private void finishRefreshLoad(RefreshLayout refreshLayout) {
        // With refreshState still null, neither finish call runs.
        if (refreshState == RefreshState.PullUpToLoad) {
            refreshLayout.finishLoadMore();
        } else if (refreshState == RefreshState.PullDownToRefresh) {
            refreshLayout.finishRefresh();
        }
    }

    private void setRefreshState(RefreshState oldState, RefreshState newState) {
        // Only transitions out of idle are recorded, so later states such as releasing or
        // refreshing leave the recorded gesture unchanged.
        if (oldState == RefreshState.None && newState == RefreshState.PullUpToLoad) {
            refreshState = RefreshState.PullUpToLoad;
        } else if (oldState == RefreshState.None && newState == RefreshState.PullDownToRefresh) {
            refreshState = RefreshState.PullDownToRefresh;
        }
    }

    private void settingClassicsHeader() {
        if (classicsHeader != null) {
            classicsHeader.setEnableLastTime(false)//是否启用最后一次刷新时间
                    .setDrawableArrowSize(14)//单位dp
                    .setTextSizeTitle(16)//单位sp
                    .setAccentColor(ContextCompat.getColor(getContext(), R.color.blue));
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // false asks for the next page, which onNewsListComplete appends.
        mPresenter.queryNewsList(false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The user id and token from SPUtils' default store travel with the tapped item's news id
        // in one bundle to the detail screen's ARouter path.
        String userId = SPUtils.getInstance().getString("userId");
        String token = SPUtils.getInstance().getString("token");
        String newsId = newsAdapter.getItem(position).getId();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("token", token);
        bundle.putString("newsId", newsId);
        ARouter.getInstance()
                .build("/news/NewsDetailActivity")
                .withBundle("news_detail_bundle_key", bundle)
                .navigation();
    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
