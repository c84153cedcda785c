/*
 * Lists one user's dynamics through CirclePresenter and applies the presenter's callbacks to the
 * adapter. initData fills in the owner from the arguments, builds the adapter and list, and calls
 * autoRefresh, which starts the first load through onRefresh. Each row action (like, comment,
 * delete) sends the row's adapter position to the presenter. The matching success callback uses
 * that position to update or remove the same row, then rebinds only that row. mUser, mAdapter and
 * the host's two views are shared by all these callbacks.
 */
package com.selvolix.aipeiwan.circles;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import ch.ielse.view.imagewatcher.ImageWatcher;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.selvolix.aipeiwan.circles.adapters.CircleAdapter;
import com.selvolix.aipeiwan.circles.di.DaggerCircleComponent;
import com.selvolix.aipeiwan.circles.interfaces.OnPraiseOrCommentClickListener;
import com.selvolix.aipeiwan.circles.mvp.CircleContract;
import com.selvolix.aipeiwan.circles.mvp.CirclePresenter;
import com.selvolix.aipeiwan.circles.mvp.entity.Comment;
import com.selvolix.aipeiwan.circles.mvp.entity.UserDynamic;
import com.selvolix.aipeiwan.circles.widgets.EmojiPanelView;
import com.selvolix.aipeiwan.core.mvp.model.entity.User;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfo;
import com.selvolix.aipeiwan.core.widgets.video.JuBaoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's circle: their dynamics, newest first, with refresh and load-more. Each row can be liked
 * or commented on (through the row's popup; comments are typed in the host's EmojiPanelView), one's
 * own rows deleted and others' reported.
 */
public class CircleFragment extends BaseFragment<CirclePresenter> implements CircleContract.View,
        OnPraiseOrCommentClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.classicsHeader)
    ClassicsHeader classicsHeader;

    private User mUser;
    private ImageWatcher mImageWatcher;
    private EmojiPanelView mEmojiPanelView;
    private CircleAdapter mAdapter;

    /**
     * The user goes into the arguments, so it survives recreation by the framework. The two views
     * are set straight onto fields, so a recreated fragment starts with them null, and initData
     * looks them up again.
     */
    public static CircleFragment getInstance(User user, ImageWatcher imageWatcher, EmojiPanelView emojiPanelView) {
        CircleFragment fragment = new CircleFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("user", user);
        fragment.setArguments(bundle);
        fragment.mImageWatcher = imageWatcher;
        fragment.mEmojiPanelView = emojiPanelView;
        return fragment;
    }

    /**
     * Builds a component with this fragment as the view and injects mPresenter. initData and every
     * callback here use mPresenter, so this injection must run first.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCircleComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_circle, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing argument falls back to a new User, so later calls such as mUser.getUserId()
        // never meet a null mUser.
        mUser = getArguments() == null ? null : getArguments().getParcelable("user");
        if (mUser == null) {
            mUser = new User();
        }
        // A fragment that the framework restored has lost the host's views; both hosts hold them
        // under these ids.
        if (mImageWatcher == null) {
            mImageWatcher = getActivity().findViewById(R.id.image_watcher);
            mEmojiPanelView = getActivity().findViewById(R.id.emoji_panel_view);
        }
        mAdapter = new CircleAdapter(R.layout.item_circle, mUser, mImageWatcher, this);
        mAdapter.setActivity(getActivity());
        // Delete sends the position along, so onDeleteUserDynamicSuccess can remove that same row.
        // Report opens JuBaoActivity with only the dynamic's id.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            UserDynamic userDynamic = mAdapter.getItem(position);
            if (view.getId() == R.id.txt_delete) {
                mPresenter.deleteUserDynamic(userDynamic.getId(), position);
            } else if (view.getId() == R.id.txt_report) {
                Intent intent = new Intent(getContext(), JuBaoActivity.class);
                intent.putExtra("dynamicId", userDynamic.getId());
                startActivity(intent);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Shows the refresh header and triggers onRefresh, so the first page loads without a pull
        // from the user.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // true asks for a fresh first load, and onLoadMore passes false for the next page. Both
        // send the owner's id as a string, next to the id stored under "userId".
        mPresenter.queryUserDynamicList(true, String.valueOf(mUser.getUserId()), SPUtils.getInstance().getString("userId"));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.queryUserDynamicList(false, String.valueOf(mUser.getUserId()), SPUtils.getInstance().getString("userId"));
    }

    @Override
    public void onQueryUserDynamicListComplete(List<UserDynamic> userDynamics, boolean isRefresh, boolean isEnd) {
        if (isRefresh) {
            mAdapter.setNewData(userDynamics);
            smartRefreshLayout.finishRefresh();
        } else {
            if (userDynamics != null) {
                mAdapter.addData(userDynamics);
            }
            smartRefreshLayout.finishLoadMore();
        }
        smartRefreshLayout.setNoMoreData(isEnd);
    }

    @Override
    public void onQueryUserDynamicListFailed(String errorMsg) {
        // The failure does not say which kind of load it was, so both indicators are ended.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        ToastUtils.showShort(errorMsg);
    }

    @Override
    public void onPraiseClick(int pos) {
        // The position comes back in onUserDynamicLikeSuccess, which updates that row.
        mPresenter.userDynamicLike(mAdapter.getItem(pos).getId(), pos);
    }

    @Override
    public void onCommentClick(int pos) {
        // A host without the panel leaves mEmojiPanelView null, and the comment option then does
        // nothing.
        if (mEmojiPanelView != null) {
            String dynamicId = mAdapter.getItem(pos).getId();
            // The dynamic's id and pos are captured when the panel opens. The sent text reaches
            // the presenter with them, and the presenter answers in onSendContentSuccess.
            mEmojiPanelView.showPanel(content -> mPresenter.sendContent(content, dynamicId, pos));
        }
    }

    @Override
    public void onSendContentSuccess(String content, int pos) {
        UserDynamic userDynamic = mAdapter.getItem(pos);
        // The new comment goes into a fresh copy, which then replaces the dynamic's list. A
        // dynamic with no comments starts from an empty list.
        List<Comment> comments = userDynamic.getCommentList() == null ? new ArrayList<>() : new ArrayList<>(userDynamic.getCommentList());
        String userName = "";
        String userInfo = SPUtils.getInstance().getString("user_info");
        // The commenter's name comes from the JSON stored under "user_info". If it does not parse
        // to a user, the comment shows an empty name.
        UserInfo info = GsonUtils.getGson().fromJson(userInfo, UserInfo.class);
        if (info != null && info.getUser() != null) {
            userName = info.getUser().getUserName();
        }
        // The comment is built locally from the name and text, and shown at once without reloading
        // the list.
        comments.add(new Comment(userName, content));
        userDynamic.setCommentList(comments);
        mAdapter.notifyItemChanged(pos);
    }

    @Override
    public void onUserDynamicLikeSuccess(String likeUserName, int adapterPos) {
        // The like names returned by the server replace the row's value, and only that row is
        // rebound.
        mAdapter.getItem(adapterPos).setLikeUserNames(likeUserName);
        mAdapter.notifyItemChanged(adapterPos);
    }

    @Override
    public void onDeleteUserDynamicSuccess(int userDynamicPos) {
        mAdapter.onItemRemovePosition(userDynamicPos);
        ToastUtils.showShort("删除成功");
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showShort(message);
    }
}
