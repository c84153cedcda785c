/*
 * Renders each UserDynamic post as one list row. A row shows the text with a 全文/收起 toggle, then
 * either a single video cover with play and recommend actions or a nine-image grid previewed
 * through the ImageWatcher, then the likes and comments block and the delete or report action. The
 * author name and avatar come from the User passed to the constructor, not from the post. One
 * praise/comment popup is shared by all rows and pointed at the tapped row's position. setActivity
 * must be called before a recommend tap, because the pay dialog is shown with that activity's
 * fragment manager.
 */
package com.selvolix.aipeiwan.circles.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.selvolix.aipeiwan.circles.R;
import com.selvolix.aipeiwan.circles.beans.FriendCircleBean;
import com.selvolix.aipeiwan.circles.interfaces.OnItemClickPopupMenuListener;
import com.selvolix.aipeiwan.circles.interfaces.OnPraiseOrCommentClickListener;
import com.selvolix.aipeiwan.circles.mvp.entity.UserDynamic;
import com.selvolix.aipeiwan.circles.widgets.CommentOrPraisePopupWindow;
import com.selvolix.aipeiwan.circles.widgets.NineGridView;
import com.selvolix.aipeiwan.circles.widgets.VerticalCommentWidget;
import com.selvolix.aipeiwan.core.mvp.model.entity.User;
import com.selvolix.aipeiwan.core.widgets.video.VideoListActivity;
import com.selvolix.aipeiwan.core.widgets.video.bean.VideoResponse;
import com.selvolix.aipeiwan.core.widgets.video.utils.PayDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 仿微信朋友圈数据适配器
 */

public class CircleAdapter extends BaseQuickAdapter<UserDynamic, BaseViewHolder>
        implements OnItemClickPopupMenuListener {
    /**
     * Created on the first tap of any row's praise/comment button and reused afterwards.
     */
    private CommentOrPraisePopupWindow mCommentOrPraisePopupWindow;

    /**
     * 朋友圈重要数据
     */
    private User currentCircleUser;

    /**
     * 44dp converted to pixels once in the constructor; it sets the size of the avatar image
     * request.
     */
    private int mAvatarSize;

    private RequestOptions mRequestOptions;

    private DrawableTransitionOptions mDrawableTransitionOptions;

    private LayoutInflater mLayoutInflater;

    /**
     * 图片预览
     */
    private ImageWatcher mImageWatcher;

    private OnPraiseOrCommentClickListener mOnPraiseOrCommentClickListener;
    private List<FriendCircleBean> mFriendCircleBeans;
    private FragmentActivity activity;

    public CircleAdapter(int layoutResId, User user, ImageWatcher watcher, OnPraiseOrCommentClickListener praiseOrCommentClickListener) {
        super(layoutResId);
        this.currentCircleUser = user;
        this.mImageWatcher = watcher;
        this.mOnPraiseOrCommentClickListener = praiseOrCommentClickListener;
        mAvatarSize = ConvertUtils.dp2px(44);
        mRequestOptions = new RequestOptions().centerCrop();
        mDrawableTransitionOptions = DrawableTransitionOptions.withCrossFade();
    }

    /**
     * Keeps the given list reference and redraws every row; these beans are held apart from the
     * UserDynamic items that convert renders.
     */
    public void setFriendCircleBeans(List<FriendCircleBean> trendDatas) {
        mFriendCircleBeans = trendDatas;
        notifyDataSetChanged();
    }

    /**
     * Null input is ignored. The list is created on the first call, and each call appends and then
     * redraws all rows.
     */
    public void addFriendCircleBeans(List<FriendCircleBean> trendDatas) {
        if (trendDatas != null) {
            if (mFriendCircleBeans == null) {
                mFriendCircleBeans = new ArrayList<>();
            }
            mFriendCircleBeans.addAll(trendDatas);
            notifyDataSetChanged();
        }
    }

    /**
     * Runs on each row bind. Row views are recycled, so every branch sets visibility both ways and
     * a row never keeps state from the post it showed before.
     */
    @Override
    protected void convert(BaseViewHolder holder, UserDynamic userDynamic) {
        //内容
        holder.setText(R.id.txt_content, userDynamic.getContent())
                .setText(R.id.txt_user_name, currentCircleUser.getUserName())
                .setText(R.id.txt_publish_time, userDynamic.getCreateDate())
                .setGone(R.id.txt_delete, currentCircleUser.getUserId() == userDynamic.getUserId());
        // Registers the delete and report ids as child clicks, which go to whatever item-child
        // click listener is set on this adapter.
        holder.addOnClickListener(R.id.txt_delete);
        holder.addOnClickListener(R.id.txt_report);
        setContentShowState(holder, userDynamic);
        //图片
        NineGridView nineGridView = holder.getView(R.id.nine_grid_view);
        //判断是否是视频
        if (userDynamic.getFileList() != null && userDynamic.getFileList().size() == 1
                && userDynamic.getFileList().get(0).getType().equals("2")) {
            holder.setGone(R.id.ivPlay, true);
            // The recommend button is shown only when isTop is "0".
            holder.setGone(R.id.tvRecommend, userDynamic.getIsTop().equals("0"));
            nineGridView.setVisibility(View.GONE);
            Glide.with(mContext)
                    .load(userDynamic.getDynamicFileList().get(0).getCoverURL())
                    .transition(mDrawableTransitionOptions)
                    .into((ImageView) holder.getView(R.id.ivCover));

            // Finishes any running VideoListActivity through its static instance, then starts a
            // new one. The extra "list" holds a one-element list with this post, serialized as
            // JSON.
            holder.getView(R.id.ivPlay).setOnClickListener(v -> {
                if (VideoListActivity.instance != null) {
                    VideoListActivity.instance.finish();
                }
                Intent intent = new Intent(mContext, VideoListActivity.class);
                List<UserDynamic> list = new ArrayList<>();
                list.add(userDynamic);
                intent.putExtra("list", new Gson().toJson(list));
                mContext.startActivity(intent);
            });

            holder.getView(R.id.tvRecommend).setOnClickListener(v -> {
                // The dialog gets a minimal entity with only the post id and the seller's user id.
                PayDialog dialog = new PayDialog();
                VideoResponse.UserDynamicsEntity videoListBean = new VideoResponse.UserDynamicsEntity();
                videoListBean.setId(userDynamic.getId());
                VideoResponse.UserDynamicsEntity.SellerEntity sellerEntity = new VideoResponse.UserDynamicsEntity.SellerEntity();
                sellerEntity.setUserId(userDynamic.getSeller().getUserId());
                videoListBean.setSeller(sellerEntity);
                dialog.setData(videoListBean);
                dialog.setActivity(activity);
                dialog.show(getFragmentManager(), "PayDialog");
            });
        } else {
            // Image branch: play and recommend are hidden first, and play may be turned back on by
            // the check below.
            holder.setGone(R.id.ivPlay, false);
            holder.setGone(R.id.tvRecommend, false);
            nineGridView.setVisibility(View.VISIBLE);
            // Collects every file path whatever its type; with no file list the grid gets an empty
            // list.
            List<String> photos = new ArrayList<>();
            if (userDynamic.getFileList() != null) {
                for (UserDynamic.FileListBean imageBean : userDynamic.getFileList()) {
                    photos.add(imageBean.getFilePath());
                }
            }
            // This can only be true when there are two or more files and the first is type "2",
            // for example a video followed by an image, which shows the play icon over the grid.
            boolean isVideo = userDynamic.getFileList() != null && userDynamic.getFileList().size() > 0
                    && userDynamic.getFileList().get(0).getType().equals("2");
            holder.setGone(R.id.ivPlay, isVideo);
            // A tap opens the preview with the tapped view, all of the grid's image views and the
            // full URL list.
            nineGridView.setOnImageClickListener((position, view) -> mImageWatcher.show((ImageView) view, nineGridView.getImageViews(), photos));
            nineGridView.setAdapter(new NineImageAdapter(mContext, mRequestOptions, mDrawableTransitionOptions, photos));
        }

        //处理点赞和评论数据显示
        if (userDynamic.isShowPraise() || userDynamic.isShowComment()) {
            // The container shows if either part is on, and the divider only when both are. With
            // likes only, the divider and comment widget are gone.
            holder.setGone(R.id.layout_praise_and_comment, true)
                    .setGone(R.id.view_line, userDynamic.isShowComment() && userDynamic.isShowPraise())
                    .setGone(R.id.praise_content, userDynamic.isShowPraise())
                    .setGone(R.id.vertical_comment_widget, userDynamic.isShowComment());
            holder.setText(R.id.praise_content, userDynamic.getLikeUserNames());
            VerticalCommentWidget verticalCommentWidget = holder.getView(R.id.vertical_comment_widget);
            verticalCommentWidget.addComments(userDynamic.getCommentList(), false);
        } else {
            holder.setGone(R.id.layout_praise_and_comment, false);
        }

        //弹出自定义PopupWindow
        holder.getView(R.id.img_click_praise_or_comment).setOnClickListener(view -> {
            if (mContext instanceof Activity) {
                if (mCommentOrPraisePopupWindow == null) {
                    mCommentOrPraisePopupWindow = new CommentOrPraisePopupWindow(mContext);
                }
                mCommentOrPraisePopupWindow
                        .setOnPraiseOrCommentClickListener(mOnPraiseOrCommentClickListener)
                        .setCurrentPosition(holder.getLayoutPosition());

                if (mCommentOrPraisePopupWindow.isShowing()) {
                    mCommentOrPraisePopupWindow.dismiss();
                } else {
                    mCommentOrPraisePopupWindow.showPopupWindow(view);
                }
            }
        });
        //头像
        Glide.with(mContext)
                .load(currentCircleUser.getAvatarpath())
                .apply(mRequestOptions.clone().override(mAvatarSize, mAvatarSize))
                .transition(mDrawableTransitionOptions)
                .into((ImageView) holder.getView(R.id.img_avatar));

        // Runs last, so this check decides delete and report visibility over the setGone above.
        // The stored userId string is compared with the post's id as text: stored "12" and post id
        // 12 show delete and hide report. Hidden views become INVISIBLE and keep their space.
        if(!SPUtils.getInstance().getString("userId").equals(userDynamic.getUserId() + "")){
            holder.setVisible(R.id.txt_delete, false);
            holder.setVisible(R.id.txt_report, true);
        }else {
            holder.setVisible(R.id.txt_delete, true);
            holder.setVisible(R.id.txt_report, false);
        }
    }

    /**
     * 根据是否显示全文按钮设置内容显示状态
     *
     * @param holder
     * @param datasBean
     */
    private void setContentShowState(BaseViewHolder holder, UserDynamic datasBean) {
        // When the post needs a toggle, its current expanded flag is applied. A click flips the
        // flag on the data object itself, so the state survives recycling; otherwise all lines are
        // shown.
        if (datasBean.isShowCheckAll()) {
            holder.setGone(R.id.txt_state, true);
            setTextState(holder, datasBean.isExpanded());
            holder.getView(R.id.txt_state).setOnClickListener(view -> {
                if (datasBean.isExpanded()) {
                    datasBean.setExpanded(false);
                } else {
                    datasBean.setExpanded(true);
                }
                setTextState(holder, datasBean.isExpanded());
            });
        } else {
            holder.setGone(R.id.txt_state, false);
            TextView txt_content = holder.getView(R.id.txt_content);
            txt_content.setMaxLines(Integer.MAX_VALUE);
        }
    }

    /**
     * 设置文本收起，全文状态
     *
     * @param holder
     * @param isExpanded
     */
    private void setTextState(BaseViewHolder holder, boolean isExpanded) {
        // Expanded removes the line limit and labels the toggle 收起. Collapsed limits the text to 4
        // lines and labels it 全文.
        if (isExpanded) {
            TextView txt_content = holder.getView(R.id.txt_content);
            txt_content.setMaxLines(Integer.MAX_VALUE);
            holder.setText(R.id.txt_state, "收起");
        } else {
            TextView txt_content = holder.getView(R.id.txt_content);
            txt_content.setMaxLines(4);
            holder.setText(R.id.txt_state, "全文");
        }
    }

    @Override
    public void onItemClickHideTranslation(int position) {

    }

    @Override
    public void onItemClickTranslation(int position) {

    }

    /**
     * Copy and collection only show a toast here; nothing is written to the clipboard or stored.
     */
    @Override
    public void onItemClickCopy(int position) {
        Toast.makeText(mContext, "已复制", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClickCollection(int position) {
        Toast.makeText(mContext, "已收藏", Toast.LENGTH_SHORT).show();
    }

    /**
     * After the removal, rows from pos onward are rebound so their layout positions stay current.
     * For example, with 5 rows, removing index 1 leaves 4 and rebinds from index 1.
     */
    public void onItemRemovePosition(int pos) {
        getData().remove(pos);
        notifyItemRemoved(pos);
        notifyItemRangeChanged(pos, getItemCount());
    }

    public void setActivity(FragmentActivity feedsActivity) {
        this.activity = feedsActivity;
    }

    /**
     * Requires setActivity to have been called first.
     */
    private FragmentManager getFragmentManager() {
        return activity.getSupportFragmentManager();
    }
}
