/*
 * Searches users by a typed keyword, shows the matches in a list and opens a user profile screen
 * through ARouter when a row is tapped. A search starts when the keyboard's search action fires or
 * when the user pulls down to refresh. Both paths read the current text and call getDatas. A
 * successful response replaces the list contents through the shared searchUser list, and
 * finishRefreshLoad then stops whichever animation refreshState says is running. refreshState is
 * updated from the layout's state changes by the multi-purpose listener that initRefreshLayout
 * installs.
 */
package com.selvolix.aipeiwan.message.mvp.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.User;
import com.selvolix.aipeiwan.message.R;
import com.selvolix.aipeiwan.message.mvp.model.api.service.DataServer;
import com.selvolix.aipeiwan.message.mvp.model.entity.UserList;
import com.selvolix.aipeiwan.message.mvp.ui.adapter.UserAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchUserActivity extends AppCompatActivity implements OnRefreshLoadMoreListener,View.OnClickListener{
    ImageView ivback;
    SmartRefreshLayout smartRefreshLayout;
    ClassicsHeader classicsHeader;
    RecyclerView recyclerView;
    EditText etSearch;
    TextView tvCancel;
    private UserAdapter adapter;
    private RefreshState refreshState; // 刷新状态记录
    /**
     * Backing list handed to the adapter. It is cleared and refilled on every successful search,
     * so results replace each other instead of accumulating.
     */
    private ArrayList<User> searchUser = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ivback = findViewById(R.id.ivBack);
        etSearch = findViewById(R.id.searchEditText);
        tvCancel = findViewById(R.id.tvCancel);
        // The back icon and the Cancel text share onClick, which closes the screen for either one.
        ivback.setOnClickListener(this);;
        tvCancel.setOnClickListener(this);;
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        classicsHeader = findViewById(R.id.classicsHeader);
        recyclerView = findViewById(R.id.recyclerView);
        initRefreshLayout();
        initRecyclerView();
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action starts a query. Returning false leaves the action
                // unconsumed, so the system's default handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                   getDatas(etSearch.getText().toString());
                }
                return false;
            }
        });


    }




    private void getDatas(String keywith) {
        // Sends the stored token together with the keyword. The request runs on an IO thread, and
        // the callbacks arrive on the main thread.
        DataServer.Factory.create().get_likelist(SPUtils.getInstance().getString("token"),keywith)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseResponse<UserList>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.w("lxl", e.toString());
                        // Ending the animation on error as well keeps the header from spinning
                        // after a failed pull.
                        finishRefreshLoad(smartRefreshLayout);
                    }

                    @Override
                    public void onNext(BaseResponse<UserList> profitDelBaseResponse) {
                        Log.w("lxl", ">>>>>"+profitDelBaseResponse.getData().searchUserList.size());
                        // clear, addAll, then setNewData makes the list show exactly the new
                        // results. Example: 8 rows are shown and the new search returns 3, so
                        // afterwards the list holds those 3.
                        searchUser.clear();
                        searchUser.addAll(profitDelBaseResponse.getData().searchUserList);
                        adapter.setNewData(searchUser);

                        // Called after the data is swapped, so the header collapses over the new
                        // content.
                        finishRefreshLoad(smartRefreshLayout);

                    }

                });
    }

    /**
     * 记录当前是下拉刷新还是上拉加载
     * @param lastState 上次状态
     * @param curState 当前状态
     */
    private void setRefreshState(RefreshState lastState, RefreshState curState) {
        // Records only transitions that leave RefreshState.None, marking the start of a gesture.
        // Later states such as refreshing or finishing keep the stored direction.
        if (lastState == RefreshState.None && curState == RefreshState.PullUpToLoad) {
            refreshState = RefreshState.PullUpToLoad;
        } else if (lastState == RefreshState.None && curState == RefreshState.PullDownToRefresh) {
            refreshState = RefreshState.PullDownToRefresh;
        }
    }

    /**
     * 根据刷新状态结束刷新或加载动画
     * @param refreshLayout 刷新布局
     */
    private void finishRefreshLoad(RefreshLayout refreshLayout) {
        // Stops only the animation that matches the last recorded pull direction. When
        // refreshState is null, for example when a search starts from the keyboard before any
        // pull, neither call is made.
        if (refreshState == RefreshState.PullUpToLoad) {
        refreshLayout.finishLoadMore();
        } else if (refreshState == RefreshState.PullDownToRefresh) {
        refreshLayout.finishRefresh();
        }
    }

    private void initRefreshLayout() {
        // 是否启用上拉加载功能
        smartRefreshLayout.setEnableLoadMore(true);
        // 关闭滚动到底部时自动加载
        smartRefreshLayout.setEnableAutoLoadMore(false);
        // 内容不满一页时不允许上拉加载
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // 没有更多数据时footer跟随内容
        smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        // 设置刷新和加载更多监听
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // 多功能监听, 用于记录刷新状态
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener(){
            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                // Each layout state change goes through setRefreshState, so refreshState is
                // current by the time a response arrives.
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

    private void initRecyclerView() {
        // 监听刷新事件
        smartRefreshLayout.setOnRefreshListener(this);

        // LinearLayoutManager 让item线性排列
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 构建item的分割线(未添加到列表)
        RecyclerView.ItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(this)
                // 设置颜色
                .color(ContextCompat.getColor(this, R.color.divider))
                // 设置分割线尺寸
                .sizeResId(R.dimen.dimen_point5dp)
                // 左右各留出 16dp
                .marginResId(R.dimen.dimen_16dp, R.dimen.dimen_16dp)
                .build();

        // 设置adapter, 初始传入空数组
        adapter = new UserAdapter(R.layout.item_user_layout, new ArrayList<>());
        adapter.setOnItemClickListener(new UserAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, User deviceInfo) {
                // Opens the route "/mine/UserCenterActivity" and passes the tapped User as a
                // Parcelable extra under "user_key".
                ARouter.getInstance().build("/mine/UserCenterActivity")
                        .withParcelable("user_key", deviceInfo)
                        .navigation();
            }

        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-down reruns the search with whatever the text field currently holds, including an
        // empty string.
        getDatas(etSearch.getText().toString());

    }

    @Override
    public void onClick(View view) {
        // Each view registered with this listener, either the back icon or Cancel, finishes the
        // activity.
        finish();
    }
}
