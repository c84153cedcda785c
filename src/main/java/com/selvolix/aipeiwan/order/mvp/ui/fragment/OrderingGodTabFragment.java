/*
 * Shows a paged, filterable list of player profiles for one selected game, and lets the user
 * change the game, the sort order and the filters, or start a quick order. The presenter reports
 * back through the view callbacks here. Game lookups set gameId and call onRefresh, which builds a
 * filter request from the sort, sex, city, price and tag state kept in fields. onRefresh and
 * onLoadMore send the same parameters and differ only in the refresh flag, which tells
 * onFilterOrdersComplete whether to replace or append rows. Tag choices live in tagmap and are
 * edited by TabAdapter's tag clicks.
 */
package com.selvolix.aipeiwan.order.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.geolo.library.taggroup.GeoloTagGroup;
import com.billy.android.loading.Gloading;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.selvolix.aipeiwan.core.aop.SingleClick;
import com.selvolix.aipeiwan.core.app.LazyBaseFragment;
import com.selvolix.aipeiwan.core.mvp.model.entity.Game;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameById;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameDuan;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameTab;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameTabList;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameTwoTab;
import com.selvolix.aipeiwan.core.mvp.model.entity.God;
import com.selvolix.aipeiwan.core.mvp.model.entity.RequstTag;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfo;
import com.selvolix.aipeiwan.core.widgets.dropdown.DropdownListItem;
import com.selvolix.aipeiwan.core.widgets.dropdown.DropdownMenu;
import com.selvolix.aipeiwan.order.CommonTagGroup;
import com.selvolix.aipeiwan.order.R;
import com.selvolix.aipeiwan.order.R2;
import com.selvolix.aipeiwan.order.app.OrderContains;
import com.selvolix.aipeiwan.order.di.component.DaggerOrderingGodComponent;
import com.selvolix.aipeiwan.order.mvp.contract.OrderingGodContract;
import com.selvolix.aipeiwan.order.mvp.model.entity.FastDetailOrder;
import com.selvolix.aipeiwan.order.mvp.presenter.OrderingGodPresenter;
import com.selvolix.aipeiwan.order.mvp.ui.adapter.OrderingGodAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import butterknife.BindView;
import butterknife.OnClick;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

/**
 * Acts as the list view for OrderingGodPresenter and as the refresh and load-more listener, and it
 * supplies row labels on request from OrderingGodAdapter.
 */
public class OrderingGodTabFragment extends LazyBaseFragment<OrderingGodPresenter> implements OrderingGodContract.View, OnRefreshListener,
        OnRefreshLoadMoreListener, OrderingGodAdapter.RequestLabelListener {
    /**
     * Empty means default sort; onDropdownMenuItemClick maps the default item's -1 to this empty
     * value.
     */
    private String sortType = "";
    /**
     * Empty means no game is known yet, so onRefresh resolves one from the stored user info; "-1"
     * is used when a lookup returns no game.
     */
    private String gameId = "";
    /**
     * "" sends no sex filter, "0" is set for the 男生 tag and "1" for the 女生 tag, as mapped in
     * applyFilter.
     */
    private String sex = "";
    /**
     * "" sends no city filter; applyFilter puts a fixed city name here when the 同城 tag is checked.
     */
    private String city = "";

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.titleBar)
    LinearLayout titleBar;
    @BindView(R2.id.dropdwon_menu)
    DropdownMenu dropdownMenu;
    @BindView(R2.id.quick_ordering)
    TextView quickOrdering;
    @BindView(R2.id.classicsHeader)
    ClassicsHeader classicsHeader;
    @BindView(R2.id.god_game_arrow)
    ImageView mGodGameArrow;
    @BindView(R2.id.god_game_icon)
    CircleImageView godGameIcon;
    @BindView(R2.id.filter_sex_group)
    GeoloTagGroup filterSexGroup;
    @BindView(R2.id.filter_same_city_group)
    GeoloTagGroup filterSameCityGroup;
    @BindView(R2.id.etprice1)
    EditText etprice1;
    @BindView(R2.id.etprice2)
    EditText etprice2;
    @BindView(R2.id.trecyclerView)
    RecyclerView trecyclerView;
    /**
     * Rows of first-level tabs in the filter panel, each with checkable second-level tags.
     */
    private TabAdapter drawAdapter;
    private List<GameDuan> gameDuanList;
    /**
     * Maps a first-level tab name to the set of its checked second-level names; it is cleared
     * whenever the game changes or the filter is reset, so tags from one game are never sent with
     * another.
     */
    public Map<String,Set<String>> tagmap=new HashMap<>();
    public List<GameTab> mapList=new ArrayList<>();
    private OrderingGodAdapter orderingGodAdapter;
    private ImageLoader mImageLoader;
    private Game game;
    /**
     * Last pull gesture seen by setRefreshState; finishRefreshLoad uses it to decide which
     * indicator to close.
     */
    private RefreshState refreshState;
    /**
     * Loading wrapper around the inflated layout; its retry action runs the same request as
     * pull-to-refresh.
     */
    private Gloading.Holder holder;
    private Map<String, Integer> gameDuanMap;
    private boolean hidTitleBar;

    /**
     * Packs the game and the title-bar flag into arguments, which onCreate reads back.
     */
    public static OrderingGodTabFragment getInstance(Game e, boolean hide) {
        OrderingGodTabFragment fragment = new OrderingGodTabFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("PARCELABLE_GAME", e);
        bundle.putBoolean("hidTitleBar", hide);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without this key gameId stays empty, so the first refresh looks up the user's stored
            // game instead.
            if (arguments.containsKey("PARCELABLE_GAME")) {
                game = arguments.getParcelable("PARCELABLE_GAME");
                gameId = game.getGameId();
            }
            // Defaults to false, so the title bar stays visible unless the caller asks to hide it.
            hidTitleBar = arguments.getBoolean("hidTitleBar",false);
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerOrderingGodComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        // Kept for the list adapter and for loading the game icon in updateTopGame.
        mImageLoader = appComponent.imageLoader();
    }

    @Override
    public View initView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated without a parent because Gloading wraps it and the wrapper is
        // what the fragment returns.
        View convertView = inflater.inflate(R.layout.order_tab_layout, null);
        holder = Gloading.getDefault().wrap(convertView).withRetry(new Runnable() {
            @Override
            public void run() {
                onRefresh(smartRefreshLayout);
            }
        });
        return holder.getWrapper();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        Timber.tag(">>>>>>>>>").e("Arms initData %s", TAG);
        // The null check covers the case where the bar was not bound.
        if (hidTitleBar) {
            if (titleBar != null) {
                titleBar.setVisibility(View.GONE);

            }
        }
        // The refresh layout listeners are set before autoRefresh, so the automatic refresh
        // reaches onRefresh and its state changes are recorded.
        initRefreshLayout();
        initRecyclerView();
        initDropdwonMenu();
        smartRefreshLayout.autoRefresh();
    }

    @Override
    protected void initLazyLoad() {
        super.initLazyLoad();
        // A lazy load re-runs the refresh so the list reflects current game and filter state.
        onRefresh(this.smartRefreshLayout);
    }

    @Override
    protected void onRestart() {
        Timber.tag(">>>>>>>>>").e("onRestart %s", TAG);
    }


    @Override
    public void onFilterOrdersComplete(List<God> data, boolean isRefresh, boolean noMoreData) {
        // A refresh replaces the rows and a load-more appends them; noMoreData then stops the
        // footer from loading further pages.
        if (isRefresh) {
            orderingGodAdapter.setNewData(data);
        } else {
            orderingGodAdapter.addData(data);
        }
        smartRefreshLayout.setNoMoreData(noMoreData);
        finishRefreshLoad(smartRefreshLayout);

    }

    @Override
    public void onSelectGamesSuccess(Game game) {
        // A null game sets gameId to "-1" instead of leaving it empty, so onRefresh does not fall
        // back to the stored user game again.
        this.game = game;
        if (game != null) {
            gameId = game.getGameId();
        } else {
            gameId = "-1";
        }
        // Tags are cleared before refreshing so the request carries no tags from the previous
        // game.
        tagmap.clear();
        onRefresh(this.smartRefreshLayout);

        // Segment and search data are requested only when a login token is stored.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("token"))){
            mPresenter.getGameDuanByGameId(gameId);
            mPresenter.getOrderSearch(gameId);
        }
    }

    @Override
    public void onGameDuanByGameIdSuccess(List<GameDuan> gameDuans) {
        gameDuanList = gameDuans;

    }

    @Override
    public void onGameLabelSuccess(List<String> labelNames, int position) {
        // The position comes from requestLabeles; the null check covers a row that no longer
        // exists when the labels arrive.
        God god = orderingGodAdapter.getItem(position);
        if (god != null) {
            god.setLabelList(labelNames);
            orderingGodAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onFindFastDetailOrderSuccess(List<FastDetailOrder> data) {
        // If an open quick order exists, its state page opens with the first order's id and place
        // type; otherwise the quick-ordering page opens for the current game.
        if (data != null && data.size() > 0) {
            FastDetailOrder fastDetailOrder = data.get(0);
            ARouter.getInstance().
                    build("/order/QuickOrderingStateActivity").
                    withString("order_success_id_key", fastDetailOrder.getOrderId()).
                    withString("order_success_place_type_key", fastDetailOrder.getPlaceType())
                    .navigation();
        } else {
            ARouter.getInstance().build("/order/QuickOrderingActivity").withParcelable("PARCELABLE_GAME", game).navigation();
        }
    }

    @Override
    public void onFindFastDetailOrderError(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onCheckAccountSuccess(String message) {

    }

    @Override
    public void onGetTabListSuccess(GameTabList data) {
        // Replaces all tab rows, so TabAdapter rebuilds every tag group from the new data.
        drawAdapter.setNewData(data.mapList);
    }

    @Override
    public void onGetTabListFailed(String message) {

    }

    @Override
    public void onGetGameByGameIdSuccess(GameById data) {
        // The field is overwritten even when the response has no game; only then does gameId
        // become "-1".
        game = data.getGame();
        if (data.getGame() != null) {
            updateTopGame(data.getGame().getGameLogopath());
            gameId = data.getGame().getGameId()+"";
            // Price hints show the game's limits truncated to whole numbers, for example a minimum
            // of 15.9 shows as 15.
            etprice1.setHint(String.valueOf((int) data.getGame().getMinPrice()));
            etprice2.setHint(String.valueOf((int) data.getGame().getMaxPrice()));
        } else {
            gameId = "-1";
        }
        tagmap.clear();
        onRefresh(this.smartRefreshLayout);
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("token"))){
            mPresenter.getGameDuanByGameId(gameId);
            mPresenter.getOrderSearch(gameId);
        }
    }

    @Override
    public void onGetGameByGameIdFailed(String message) {

    }

    @Override
    public void onUpdateFavouriteGameComplete() {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Each tagmap entry becomes one RequstTag whose second-level names are joined by commas,
        // for example Rank with {Gold, Silver} becomes oneName Rank and twoName "Gold,Silver"; the
        // joined order follows the HashSet and is not fixed.
        List<RequstTag> requstTagList = new ArrayList<RequstTag>();
        for (Map.Entry<String, Set<String>> entry : tagmap.entrySet()) {
            RequstTag requstTag = new RequstTag();
            requstTag.oneName=entry.getKey();
            requstTag.twoName=TextUtils.join(",", entry.getValue());
            requstTagList.add(requstTag);
        }
        // No page is requested without a stored token.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("token"))){
            mPresenter.filterOrders(false,
                    String.valueOf(sortType),
                    sex,gameId,
                    city,
                    TextUtils.isEmpty(etprice1.getText().toString())?"0":etprice1.getText().toString(),
                    TextUtils.isEmpty(etprice2.getText().toString())?"200":etprice2.getText().toString(),
                    new Gson().toJson(requstTagList));
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        // 用户主动切换，其他默认
        if (TextUtils.isEmpty(this.gameId)) {
            // With no game chosen, the game id saved in the stored user JSON is looked up;
            // onGetGameByGameIdSuccess then sets gameId and calls onRefresh again, and that second
            // pass loads the list. Without stored user info nothing is requested.
            String userInfo = SPUtils.getInstance().getString("user_info");

            if(! TextUtils.isEmpty(userInfo)){
                UserInfo user = GsonUtils.getGson().fromJson(userInfo, UserInfo.class);
                mPresenter.getGameByGameId(user.getUser().getGameId());
            }

        } else {
            // Builds the tag payload in the same way as onLoadMore, so both requests carry
            // identical filters.
            List<RequstTag> requstTagList = new ArrayList<RequstTag>();
            for (Map.Entry<String, Set<String>> entry : tagmap.entrySet()) {
                RequstTag requstTag = new RequstTag();
                requstTag.oneName=entry.getKey();
                requstTag.twoName=TextUtils.join(",", entry.getValue());
                requstTagList.add(requstTag);
            }
            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("token"))){
                mPresenter.filterOrders(true,
                        String.valueOf(sortType),
                        sex,
                        gameId,
                        city,
                        TextUtils.isEmpty(etprice1.getText().toString())?"0":etprice1.getText().toString(),
                        TextUtils.isEmpty(etprice2.getText().toString())?"200":etprice2.getText().toString()
                        , new Gson().toJson(requstTagList));
            }



        }
    }


    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void setData(Object o) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 matches the one passed by onGameClick. A null Intent means the picker
        // closed without a choice.
        if (requestCode == 2 && data != null) {
            // A result without the extra sets game to null and leaves gameId unchanged, so only
            // the tag clear and refresh below take effect.
            game = data.getParcelableExtra("PARCELABLE_GAME");
            if (game != null) {
                gameId = game.getGameId();
                // Refreshes the search data and game details and records the game as the user's
                // favourite, all with the new id.
                mPresenter.getOrderSearch(gameId);
                mPresenter.getGameByGameId(gameId);
                mPresenter.updateFavouriteGame(gameId);
            }
            tagmap.clear();
            if (game != null) {
                updateTopGame(game.getGameLogopath());
            }
            onRefresh(this.smartRefreshLayout);
        }
    }

    @OnClick(R2.id.quick_ordering)
    public void quickOrdering(View view) {
        // The presenter looks for an existing quick order, and the answer arrives in
        // onFindFastDetailOrderSuccess or onFindFastDetailOrderError.
        mPresenter.findFastDetailOrder();
    }

    @SingleClick
    @OnClick(R2.id.god_game_icon)
    public void onGameClick(View view) {
        // Passing the activity and request code 2 starts the picker for a result (Home reads 1 as
        // the unknown-sources settings).
        ARouter.getInstance().build("/order/OrderingGamesActivity").withInt("select_game_request_key", OrderContains.GOD_LIST_SELECT_GAME).navigation(getActivity(), 2);
    }

    @SingleClick
    @OnClick(R2.id.god_game_arrow)
    public void onGameArrowClick(View view) {
        // This route navigates without an activity or request code, so no result comes back to
        // onActivityResult from it.
        ARouter.getInstance().build("/order/OrderingGamesActivity").withInt("select_game_request_key", OrderContains.GOD_LIST_SELECT_GAME).navigation();
    }

    @Override
    public void requestLabeles(String orderId, int position) {
        // The result comes back in onGameLabelSuccess with the same position.
        mPresenter.getGameLabelByLabelIds(orderId, position);
    }

    /**
     * The null check lets this run before the view is bound.
     */
    public void hideToolbar() {
        if (titleBar != null) {
            titleBar.setVisibility(View.GONE);
        }
    }

    // 初始化下拉筛选
    private void initDropdwonMenu() {
        // init first menu, quick search
        dropdownMenu.add("综合排序", createMockList(), this::onDropdownMenuItemClick);

        // customise your menu here
        View customView = getLayoutInflater().inflate(R.layout.ordering_god_filter_custom_layout, null, false);

        // The second menu shows the custom filter panel inflated above.
        dropdownMenu.add("筛选", customView);
        // The filter fields are reassigned to the views inside this inflated panel, which is the
        // copy the dropdown shows, so later reads in applyFilter and resetParams use the panel's
        // views.
        filterSexGroup = customView.findViewById(R.id.filter_sex_group);

        trecyclerView = customView.findViewById(R.id.trecyclerView);
        initRecyclerViewt();

        etprice1 = customView.findViewById(R.id.etprice1);
        etprice2 = customView.findViewById(R.id.etprice2);
        // While a finger is on the field, the parent is asked not to intercept touches so the
        // field keeps the gesture, and interception is allowed again on ACTION_UP. Returning false
        // leaves normal EditText handling in place.
        etprice1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(v.getId() == R.id.etprice1){
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK){     //触摸
                        case MotionEvent.ACTION_UP:{   //手指离开当前事件
                            v.getParent().requestDisallowInterceptTouchEvent(false);    //设置父亲控件不拦截事件
                            break;  }
                    }
                }
                return false;
            }  });
        // Same touch handling as the minimum price field.
        etprice2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(v.getId() == R.id.etprice2){
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK){     //触摸
                        case MotionEvent.ACTION_UP:{   //手指离开当前事件
                            v.getParent().requestDisallowInterceptTouchEvent(false);    //设置父亲控件不拦截事件
                            break;  }
                    }
                }
                return false;
            }  });
        filterSameCityGroup = customView.findViewById(R.id.filter_same_city_group);
        customView.findViewById(R.id.filter_reset).setOnClickListener(view -> {
            resetFilter();
        });
        customView.findViewById(R.id.filter_go).setOnClickListener(view -> {
                applyFilter();
        });
        // applyFilter maps the checked tag by its text, so these labels must match the strings
        // compared there.
        filterSexGroup.setTags("全部","女生", "男生");
        filterSameCityGroup.setTags("全部", "同城");
    }
    private void initRecyclerViewt() {
        // Nested scrolling is off so the tab list does not scroll on its own inside the filter
        // panel.
        trecyclerView.setNestedScrollingEnabled(false);
        trecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        drawAdapter = new TabAdapter(R.layout.item_commontag_layout);

        trecyclerView.setAdapter(drawAdapter);



    }
    /**
     * Binds one row per first-level tab: a title and a checkable tag group whose first tag is 全部
     * (all), followed by the tab's second-level names in order.
     */
    private class TabAdapter extends BaseQuickAdapter<GameTab, BaseViewHolder> {

        public TabAdapter(int i) {
            super(i);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, GameTab item) {

            baseViewHolder.setText(R.id.tvTagFn, item.oneName);
            CommonTagGroup gameLabelGroup = baseViewHolder.getView(R.id.game_label_group);

            gameLabelGroup.setMode(CommonTagGroup.Mode.CHECKABLE);
            // Index 0 is the 全部 tag, so tag i+1 corresponds to twoNameList[i] and tl.get(0) below
            // is always the 全部 tag.
            List<String> rq = new ArrayList<>();
            rq.add("全部");
            for (GameTwoTab k : item.twoNameList) {
                rq.add(k.twoName);

            }
            gameLabelGroup.setTags(rq);
            gameLabelGroup.setOnTagClickListener(new CommonTagGroup.OnTagClickListener() {
                @Override
                public void onTagClick(String name) {
                    // A missing or empty set is replaced by a fresh one, which is why the set is
                    // written back to tagmap at the end.
                    Set<String> sets= tagmap.get(item.oneName);
                    if(sets==null||sets.isEmpty()){
                        sets = new HashSet<>();
                    }
                    List<CommonTagGroup.TagView> tl= gameLabelGroup.getTagViews();
                    // Clicking 全部 when every name is already selected clears the selection.
                    // Otherwise it selects every name and shows only 全部 as checked; for example,
                    // with three names and one selected, the set grows to three.
                    if (name.equals("全部")) {
                        for(CommonTagGroup.TagView t:tl){
                            t.setChecked(false);
                        }

                       if(sets.size()==item.twoNameList.size()){
                           sets.clear();
                       }else{
                           sets.clear();
                           for (GameTwoTab k : item.twoNameList) {
                                sets.add(k.twoName);
                           }

                           tl.get(0).setChecked(true);
                       }

                    } else {
                        // A single tag first unchecks 全部. If the set was full (the 全部 state), it
                        // restarts with just this name; otherwise the name is toggled.
                        tl.get(0).setChecked(false);
                        if (sets.size() == item.twoNameList.size()) {
                            sets.clear();
                            sets.add(name);
                        } else {
                            if (sets.contains(name)) {
                                sets.remove(name);
                            } else
                            {
                            sets.add(name);
                            // When a toggle completes the set, the view switches to showing only
                            // 全部 checked; for example, adding the third of three names unchecks
                            // the three name tags and checks 全部.
                            if(sets.size()==item.twoNameList.size()){
                                for(CommonTagGroup.TagView t:tl){
                                    t.setChecked(false);
                                }

                                tl.get(0).setChecked(true);
                            }
                           }
                        }
                    }
                    // Stores the set under the tab name; an emptied set stays in the map and is
                    // sent as an empty joined string.
                    tagmap.put(item.oneName,sets);
                }
            });


        }
    }

    private void initRecyclerView() {
        smartRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView.ItemDecoration divider = new HorizontalDividerItemDecoration.Builder(getContext())
                .color(ContextCompat.getColor(getContext(), R.color.divider))
                .sizeResId(R.dimen.dimen_point5dp)
                .marginResId(R.dimen.dimen_16dp, R.dimen.dimen_16dp)
                .build();
        recyclerView.addItemDecoration(divider);
        orderingGodAdapter = new OrderingGodAdapter(R.layout.item_ordering_god_layout, mImageLoader, this);
        recyclerView.setAdapter(orderingGodAdapter);
        // Opening a row shows that player's user page.
        orderingGodAdapter.setOnItemClickListener((adapter, view, position) -> {
            God god = orderingGodAdapter.getItem(position);
            if (god != null) {
                ARouter.getInstance().
                        build("/mine/UserCenterActivity")
                        .withParcelable("user_key", god.getUser()).
                        navigation();
            }
        });
    }

    private void initRefreshLayout() {
        // Load-more is manual: no auto-trigger, none when the content does not fill the screen,
        // and the footer follows the list when there is no more data.
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);

        // The refresh and load callbacks are left empty because the fragment itself is the refresh
        // and load-more listener; this listener only records state changes.
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                setRefreshState(oldState, newState);
            }
        });
    }

    /**
     * 应用
     */
    private void applyFilter() {

        // A minimum below the game's minimum price, or a maximum above its maximum, shows a toast
        // and leaves all filters unchanged; for example, with a minimum price of 10, entering 5 is
        // rejected.
        if(game != null && !StringUtils.isEmpty(etprice1.getText().toString())){
            if(Integer.parseInt(etprice1.getText().toString())<(int)game.getMinPrice()){
                ToastUtils.showShort("请输入正确的筛选价格");
                return;
            }
        }
        if(game != null && !StringUtils.isEmpty(etprice2.getText().toString())){
            if(Integer.parseInt(etprice2.getText().toString())>(int)game.getMaxPrice()){
                ToastUtils.showShort("请输入正确的筛选价格");
                return;
            }
        }

        // Only the first checked sex tag counts; 全部 or no checked tag clears the sex filter.
        if(filterSexGroup.getCheckedTagList()!=null&&filterSexGroup.getCheckedTagList().size()>0){
            String temp=filterSexGroup.getCheckedTagList().get(0);
                if("男生".equalsIgnoreCase(temp)){
                   this.sex="0";
                }else  if("女生".equalsIgnoreCase(temp)){
                    this.sex="1";
                }else{
                    this.sex="";
                }
        }else{
            this.sex="";
        }
        // 全部 clears the city and 同城 sets a fixed city name; any other checked text leaves the
        // previous city unchanged.
        if(filterSameCityGroup.getCheckedTagList()!=null&&filterSameCityGroup.getCheckedTagList().size()>0){
            String temp=filterSameCityGroup.getCheckedTagList().get(0);
            if("全部".equalsIgnoreCase(temp)){
                this.city="";
            }else  if("同城".equalsIgnoreCase(temp)){
                this.city="北京";
            }
        }else{
            this.city="";
        }
        // 更换参数
        onRefresh(this.smartRefreshLayout);
        // 关闭下拉窗口
        dropdownMenu.dismissCurrentPopupWindow();
    }

    private void resetFilter() {
        filterSexGroup.switchStyleModel(0);
        filterSexGroup.switchStyleModel(2);
        filterSameCityGroup.switchStyleModel(0);
        filterSameCityGroup.switchStyleModel(2);
        // Unlike applyFilter, this refreshes without closing the dropdown.
        resetParams();
        onRefresh(this.smartRefreshLayout);
    }

    private void resetParams() {
        // 重置请求参数
        this.sortType = "";
        this.sex = "";
        this.city = "";
        // Clearing the text lets the hints show again, and they are reset to the current game's
        // price limits.
        etprice1.setText("");
        etprice2.setText("");
        if (game != null) {
            etprice1.setHint(String.valueOf((int) game.getMinPrice()));
            etprice2.setHint(String.valueOf((int) game.getMaxPrice()));
        }
        tagmap.clear();
    }

    /**
     * 下拉筛选子项
     *
     * @param item
     */
    private void onDropdownMenuItemClick(DropdownListItem item) {
        if (item != null) {
            // 更换参数
            this.sortType = item.getValue() == -1 ? "" : String.valueOf(item.getValue());
            onRefresh(this.smartRefreshLayout);
        }
    }

    /**
     * Fixed sort options whose values onDropdownMenuItemClick turns into sortType.
     */
    private ArrayList<DropdownListItem> createMockList() {
        ArrayList<DropdownListItem> list = new ArrayList<>();
        list.add(new DropdownListItem(-1, "综合排序"));
        list.add(new DropdownListItem(1, "VIP等级排序"));
        list.add(new DropdownListItem(2, "新人排序"));
        return list;
    }

    private void updateTopGame(String gameLogo) {
        // Loads the game logo as a circle into the top game icon.
        mImageLoader.loadImage(getContext(), ImageConfigImpl.builder().url(gameLogo).isCircle(true).imageView(godGameIcon).build());
    }

    private void finishRefreshLoad(RefreshLayout refreshLayout) {
        // Only the indicator of the last recorded gesture is finished; if no gesture has been
        // recorded, neither is closed.
        if (refreshState == RefreshState.PullUpToLoad) {
            refreshLayout.finishLoadMore();
        } else if (refreshState == RefreshState.PullDownToRefresh) {
            refreshLayout.finishRefresh();
        }
    }

    private void setRefreshState(RefreshState oldState, RefreshState newState) {
        // Only transitions out of None are recorded, so later states in the same gesture do not
        // overwrite the gesture type, and the value stays until the next gesture starts.
        if (oldState == RefreshState.None && newState == RefreshState.PullUpToLoad) {
            refreshState = RefreshState.PullUpToLoad;
        } else if (oldState == RefreshState.None && newState == RefreshState.PullDownToRefresh) {
            refreshState = RefreshState.PullDownToRefresh;
        }
    }
}
