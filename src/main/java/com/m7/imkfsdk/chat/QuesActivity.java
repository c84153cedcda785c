/*
 * Shows the list of common questions and opens the answer for the one the user taps. onCreate
 * binds the views, configures the refresh layout and RecyclerView, and then requests the list once
 * with the token saved in SPUtils. The response is appended to the adapter on the main thread.
 * Tapping a row starts QuesDesActivity with that question's answer in the "s" extra. The refresh
 * and load-more callbacks do nothing, so pull gestures fetch no new data. The request's
 * Subscription is kept so onDestroy can cancel it.
 */
package com.m7.imkfsdk.chat;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.m7.imkfsdk.R;
import com.m7.imkfsdk.chat.adapter.QuesAdapter;
import com.m7.imkfsdk.chat.model.Ques;
import com.m7.imkfsdk.chat.model.QuesList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @description 常见问题
 */
public class QuesActivity extends AppCompatActivity implements OnRefreshLoadMoreListener, View.OnClickListener {

    ImageView ivback;
    SmartRefreshLayout smartRefreshLayout;
    ClassicsHeader classicsHeader;
    RecyclerView recyclerView;
    private QuesAdapter adapter;
    private RefreshState refreshState;
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_queslist);
        ivback = findViewById(R.id.ivBack);
        ivback.setOnClickListener(this);
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        classicsHeader = findViewById(R.id.classicsHeader);
        recyclerView = findViewById(R.id.recyclerView);

        // Both init methods run before getDatas, so the adapter that onNext writes into already
        // exists when the request starts.
        initRefreshLayout();
        initRecyclerView();

        getDatas();
    }

    /**
     * Builds a new DataServer with the default 30-second timeouts and reads the token from the
     * default SPUtils store under "token". subscribeOn(io) keeps the network call off the UI
     * thread. observeOn(mainThread) delivers onNext on the main thread, where the adapter may be
     * changed.
     */
    private void getDatas() {
        DataServer server = DataServer.Factory.create();
        subscription = server.getQuestionList(SPUtils.getInstance().getString("token"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseResponse<QuesList>>() {

                    @Override
                    public void onCompleted() {

                    }

                    // A failed request is only logged, so the list keeps whatever it already
                    // shows, which is nothing on first load.
                    @Override
                    public void onError(Throwable e) {
                        Log.w("lxl", e.toString());
                    }

                    @Override
                    public void onNext(BaseResponse<QuesList> reportList) {

                        // Appends instead of replacing, so calling getDatas a second time would
                        // add the same questions again.
                        adapter.addData(reportList.getData().questionAnswerList);
                    }
                });
    }

    /**
     * Records the pull direction only when a gesture starts from the idle None state. For example,
     * None to PullDownToRefresh stores PullDownToRefresh, while a later PullDownToRefresh to
     * ReleaseToRefresh leaves the field as it was.
     */
    private void setRefreshState(RefreshState oldState, RefreshState newState) {
        if (oldState == RefreshState.None && newState == RefreshState.PullUpToLoad) {
            refreshState = RefreshState.PullUpToLoad;
        } else if (oldState == RefreshState.None && newState == RefreshState.PullDownToRefresh) {
            refreshState = RefreshState.PullDownToRefresh;
        }
    }

    /**
     * Load more is enabled, but it never fires by itself on scroll or when the rows don't fill the
     * screen, so the footer needs a manual pull on a full list.
     */
    private void initRefreshLayout() {
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);

        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // This listener feeds every state change into setRefreshState. Its own refresh and load
        // callbacks are empty.
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                setRefreshState(oldState, newState);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {

            }
        });
    }

    private void initRecyclerView() {

        smartRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        HorizontalDividerItemDecoration horizontalDividerItemDecoration =
                new HorizontalDividerItemDecoration.Builder(this)
                        .color(ContextCompat.getColor(this, R.color.divider))
                        .sizeResId(R.dimen.dimen_point5dp)
                        .marginResId(R.dimen.dimen_16dp, R.dimen.dimen_16dp)
                        .build();
        // Starts with an empty list that getDatas fills, with each row using the item_tipoff
        // layout.
        adapter = new QuesAdapter(R.layout.item_tipoff, new ArrayList<>());

        adapter.setOnItemClickListener(new QuesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Ques ques) {
                // Only the answer text is passed on, under the extra key "s".
                Intent intent = new Intent(QuesActivity.this, QuesDesActivity.class)
                        .putExtra("s",ques.answer);
                startActivity(intent);
            }
        });

        recyclerView.setAdapter(adapter);
    }

    /**
     * Empty, so a pull-down finishes without reloading; the list is fetched only in onCreate.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops a response that arrives late from reaching the adapter of a
        // destroyed activity.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // The back icon is the only view registered with this listener, and it closes the screen.
        if(v.getId() == R.id.ivBack) {
            this.finish();
        }
    }
}
