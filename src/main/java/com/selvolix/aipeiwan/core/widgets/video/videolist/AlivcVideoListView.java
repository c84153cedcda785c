/*
 * One list is shared by the adapter, the scroll listener and the public data methods, and at most
 * one VideoView plays at a time, tracked by currentPosition and currentVideoView. The data methods
 * change the list and notify the adapter. Playback starts only through playAt, which runs after a
 * scroll settles or after a posted layout pass. stopCurrent runs before the list is replaced, and
 * the host forwards its lifecycle through onResume, onPause and onDestroy. The recommend action
 * can show only after setActivity has been given a FragmentActivity.
 */
package com.selvolix.aipeiwan.core.widgets.video.videolist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.selvolix.aipeiwan.core.R;
import com.selvolix.aipeiwan.core.mvp.model.entity.User;
import com.selvolix.aipeiwan.core.widgets.video.JuBaoActivity;
import com.selvolix.aipeiwan.core.widgets.video.http.LittleHttpManager;
import com.selvolix.aipeiwan.core.widgets.video.utils.PayDialog;
import com.selvolix.aipeiwan.core.widgets.video.bean.BaseVideoSourceModel;
import com.selvolix.aipeiwan.core.widgets.video.bean.VideoResponse;
import com.selvolix.aipeiwan.core.widgets.video.view.VideoInfoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen videos one per page, paged vertically. The page in view plays its video (the first
 * file's play URL) over its cover, with the uploader's info on top. Pulling down at the first page
 * asks for a refresh, reaching the last page asks for more. Each page offers the viewer's actions:
 * like, unfollow (following opens the uploader's page), report (JuBaoActivity) and, on one's own
 * video not yet recommended, paying to have it recommended (PayDialog).
 */
public class AlivcVideoListView extends FrameLayout {

    /**
     * Pull-to-refresh wrapper around the pager; it stays disabled until a listener is set.
     */
    private final SwipeRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final VideoAdapter adapter = new VideoAdapter();
    /**
     * The adapter's only data source; every index given to playAt and onBindViewHolder points into
     * this list.
     */
    private final List<BaseVideoSourceModel> videos = new ArrayList<>();
    private OnRefreshDataListener onRefreshDataListener;
    /**
     * Adapter position of the page taken as current, or -1 when there is none; playAt compares
     * against it to ignore repeated idle events on the same page.
     */
    private int currentPosition = -1;
    /**
     * The VideoView that was last given a path; stopCurrent stops it and clears this reference.
     */
    private VideoView currentVideoView;
    /**
     * Set by onPause and cleared by onResume, so a page that settles while the host is paused gets
     * its path but does not start.
     */
    private boolean isPaused;
    /**
     * Used only by the recommend action, which needs a FragmentActivity to show the pay dialog.
     */
    private Activity activity;

    public AlivcVideoListView(Context context) {
        this(context, null);
    }

    public AlivcVideoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The snap helper settles the list on whole pages, so on idle the first completely visible
        // item is the page in view.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        refreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Stays off until setOnRefreshDataListener gives it a listener to notify.
        refreshLayout.setEnabled(false);
        refreshLayout.setOnRefreshListener(() -> {
            // The spinner is hidden at once instead of waiting for the listener's data.
            refreshLayout.setRefreshing(false);
            if (onRefreshDataListener != null) {
                onRefreshDataListener.onRefresh();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // This is -1 when no item is fully on screen, for example with an empty list,
                    // and then playAt is skipped.
                    int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (position >= 0) {
                        playAt(position);
                    }
                    // This fires on every idle event at the last page, not just once: with 10
                    // videos, each settle at position 9 calls onLoadMore again.
                    if (position == videos.size() - 1 && onRefreshDataListener != null) {
                        onRefreshDataListener.onLoadMore();
                    }
                }
            }
        });
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setOnRefreshDataListener(OnRefreshDataListener listener) {
        this.onRefreshDataListener = listener;
        // Passing null turns pull-to-refresh off again.
        refreshLayout.setEnabled(listener != null);
    }

    /**
     * Shows these videos instead of the current ones, starting at position.
     */
    public void refreshData(List<? extends BaseVideoSourceModel> list, int position) {
        // Stopping first resets currentPosition, so the start page plays even when its index
        // matches the page that was playing before.
        stopCurrent();
        videos.clear();
        if (list != null) {
            videos.addAll(list);
        }
        adapter.notifyDataSetChanged();
        if (!videos.isEmpty()) {
            // Clamps the start into the list: with 5 videos, a position of 9 becomes 4 and -2
            // becomes 0.
            final int start = Math.max(0, Math.min(position, videos.size() - 1));
            layoutManager.scrollToPosition(start);
            // Posted so it runs after the layout pass that creates the start page's holder. Called
            // at once, findViewHolderForAdapterPosition would find no holder and nothing would
            // play.
            recyclerView.post(() -> playAt(start));
        }
    }

    /**
     * Whether all these videos are among those shown.
     */
    public boolean contains(List<? extends BaseVideoSourceModel> list) {
        // Relies on the models' equals. A null or empty list gives false, which makes
        // AlivcVideoPlayView replace the videos instead of moving to a position.
        return list != null && !list.isEmpty() && videos.containsAll(list);
    }

    /**
     * Scrolls to the video at position and plays it.
     */
    public void moveTo(int position) {
        if (position >= 0 && position < videos.size()) {
            recyclerView.scrollToPosition(position);
            // Posted for the same reason as in refreshData: the target holder exists only after
            // layout.
            recyclerView.post(() -> playAt(position));
        }
    }

    /**
     * Appends these videos after the current ones.
     */
    public void addMoreData(List<? extends BaseVideoSourceModel> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // Inserting only the new range keeps the bound pages and the playing video in place. With
        // 8 videos and 4 more, positions 8 to 11 are inserted.
        int start = videos.size();
        videos.addAll(list);
        adapter.notifyItemRangeInserted(start, list.size());
    }

    public void onResume() {
        isPaused = false;
        if (currentVideoView != null) {
            currentVideoView.start();
        }
    }

    public void onPause() {
        isPaused = true;
        if (currentVideoView != null) {
            currentVideoView.pause();
        }
    }

    public void onDestroy() {
        stopCurrent();
    }

    private void stopCurrent() {
        if (currentVideoView != null) {
            currentVideoView.stopPlayback();
        }
        // Resetting the position lets the next playAt play the same page again.
        currentVideoView = null;
        currentPosition = -1;
    }

    private void playAt(int position) {
        // Idle events on the page that is already current are ignored, so small drags within that
        // page do not restart its video.
        if (position == currentPosition) {
            return;
        }
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        // A page that is not laid out yet has no holder; nothing changes then, and the previous
        // video keeps playing.
        if (!(holder instanceof VideoHolder)) {
            return;
        }
        stopCurrent();
        // The position is taken as current before the URL check, so a page without a play URL
        // stays current and silent until another page is played.
        currentPosition = position;
        String url = playUrl(videos.get(position));
        if (url == null) {
            return;
        }
        currentVideoView = ((VideoHolder) holder).videoView;
        currentVideoView.setVideoPath(url);
        // Each video loops until the page changes or playback is stopped.
        currentVideoView.setOnPreparedListener(mp -> mp.setLooping(true));
        // While paused, the path is set, but starting waits for onResume.
        if (!isPaused) {
            currentVideoView.start();
        }
    }

    /**
     * Returns null when the model has no dynamic or its file list is null or empty; otherwise
     * returns the first file, the only one used for the cover and for playback.
     */
    private static VideoResponse.UserDynamicsEntity.DynamicFileListEntity firstFile(BaseVideoSourceModel model) {
        VideoResponse.UserDynamicsEntity dynamic = model.getUser();
        if (dynamic == null || dynamic.getDynamicFileList() == null || dynamic.getDynamicFileList().isEmpty()) {
            return null;
        }
        return dynamic.getDynamicFileList().get(0);
    }

    private static String playUrl(BaseVideoSourceModel model) {
        VideoResponse.UserDynamicsEntity.DynamicFileListEntity file = firstFile(model);
        return file == null ? null : file.getPlayURL();
    }

    private class VideoAdapter extends RecyclerView.Adapter<VideoHolder> {

        @NonNull
        @Override
        public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            // Children are drawn in the order they are added, so the cover hides the video until
            // it renders, and the info and action layers sit on top.
            FrameLayout page = new FrameLayout(context);
            page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            VideoView videoView = new VideoView(context);
            page.addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
            ImageView cover = new ImageView(context);
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            page.addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            VideoInfoView infoView = new VideoInfoView(context);
            page.addView(infoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            LinearLayout actions = new LinearLayout(context);
            actions.setOrientation(LinearLayout.VERTICAL);
            int pad = ConvertUtils.dp2px(12);
            actions.setPadding(pad, pad, pad, pad);
            // action adds views in call order, so the column reads like, report, recommend from
            // top to bottom. The like text is set at bind time by showLike.
            TextView like = action(context, actions);
            TextView report = action(context, actions);
            report.setText("举报");
            TextView recommend = action(context, actions);
            recommend.setText("我要上推荐");
            page.addView(actions, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
            return new VideoHolder(page, videoView, cover, infoView, like, report, recommend);
        }

        @Override
        public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
            BaseVideoSourceModel model = videos.get(position);
            VideoResponse.UserDynamicsEntity.DynamicFileListEntity file = firstFile(model);
            // Holders are reused, so the cover is shown again on each bind and hidden only when
            // the new video renders its first frame.
            holder.cover.setVisibility(View.VISIBLE);
            if (file != null) {
                Glide.with(holder.cover).load(file.getCoverURL()).into(holder.cover);
            }
            holder.videoView.setOnInfoListener((mp, what, extra) -> {
                if (what == android.media.MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    holder.cover.setVisibility(View.GONE);
                }
                // Returning false leaves the info event unhandled by this listener.
                return false;
            });
            holder.infoView.setVideoInfo(model);
            bindActions(holder, model.getUser());
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }
    }

    private static TextView action(Context context, LinearLayout actions) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setShadowLayer(2, 1, 1, Color.BLACK);
        view.setPadding(0, ConvertUtils.dp2px(10), 0, ConvertUtils.dp2px(10));
        actions.addView(view);
        return view;
    }

    private static void showLike(TextView like, VideoResponse.UserDynamicsEntity dynamic) {
        // An isLike of "1" picks the liked label and any other value the unliked one; likeNum
        // follows after a space.
        like.setText(("1".equals(dynamic.getIsLike()) ? "已赞 " : "点赞 ") + dynamic.getLikeNum());
    }

    private void bindActions(VideoHolder holder, VideoResponse.UserDynamicsEntity dynamic) {
        if (dynamic == null) {
            return;
        }
        // own is true when the stored user id equals the dynamic's user id as text. It hides
        // follow and report, and it is one of the conditions for recommend.
        boolean own = SPUtils.getInstance().getString("userId").equals(dynamic.getUserId() + "");
        showLike(holder.like, dynamic);
        // The same request toggles the like. On success the local state flips: isLike "0" with 5
        // likes becomes "1" with 6, "1" with 6 goes back to "0" with 5, and the label is redrawn.
        holder.like.setOnClickListener(v -> LittleHttpManager.getInstance().userDynamicLike(dynamic.getId(), (success, response) -> {
            if ("1".equals(success)) {
                boolean liked = !"1".equals(dynamic.getIsLike());
                dynamic.setIsLike(liked ? "1" : "0");
                dynamic.setLikeNum(dynamic.getLikeNum() + (liked ? 1 : -1));
                showLike(holder.like, dynamic);
            } else {
                // A null response is shown as a network error; otherwise the server's message is
                // shown.
                ToastUtils.showShort(response == null ? "网络错误" : response.message);
            }
        }));
        // The follow button belongs to VideoInfoView's layout and is looked up by id on each bind.
        TextView focus = holder.infoView.findViewById(R.id.tvFocus);
        focus.setVisibility(own ? View.GONE : View.VISIBLE);
        focus.setOnClickListener(v -> {
            // An isFollow of "0" opens the uploader's page, passing a User that holds only the
            // avatar and id. Any other value sends an unfollow request.
            if ("0".equals(dynamic.getIsFollow())) {
                User seller = new User();
                seller.setAvatarpath(dynamic.getSeller().getAvatarpath());
                seller.setUserId(dynamic.getSeller().getUserId());
                ARouter.getInstance().build("/mine/UserCenterActivity").withParcelable("user_key", seller).navigation();
                return;
            }
            LittleHttpManager.getInstance().deleteAttentionUser(dynamic.getSeller().getUserId() + "", (success, response) -> {
                if ("1".equals(success)) {
                    // After a successful unfollow, the local state and the button both show not
                    // followed, so the next tap opens the uploader's page.
                    dynamic.setIsFollow("0");
                    focus.setText("未关注");
                    focus.setBackgroundResource(R.drawable.grey_round_selector);
                } else {
                    ToastUtils.showShort(response == null ? "网络错误" : response.message);
                }
            });
        });
        holder.report.setVisibility(own ? View.GONE : View.VISIBLE);
        holder.report.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), JuBaoActivity.class);
            intent.putExtra("dynamicId", dynamic.getId());
            getContext().startActivity(intent);
        });
        // Recommend shows only on one's own video whose isTop is "0", and only when activity is a
        // FragmentActivity; that condition is what lets the cast in the click handler hold.
        holder.recommend.setVisibility(own && "0".equals(dynamic.getIsTop()) && activity instanceof FragmentActivity ? View.VISIBLE : View.GONE);
        holder.recommend.setOnClickListener(v -> {
            PayDialog dialog = new PayDialog();
            dialog.setData(dynamic);
            dialog.setActivity(activity);
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "PayDialog");
        });
    }

    private static class VideoHolder extends RecyclerView.ViewHolder {
        final VideoView videoView;
        final ImageView cover;
        final VideoInfoView infoView;
        final TextView like;
        final TextView report;
        final TextView recommend;

        VideoHolder(View itemView, VideoView videoView, ImageView cover, VideoInfoView infoView,
                    TextView like, TextView report, TextView recommend) {
            super(itemView);
            this.videoView = videoView;
            this.cover = cover;
            this.infoView = infoView;
            this.like = like;
            this.report = report;
            this.recommend = recommend;
        }
    }

    /**
     * onRefresh comes from a pull at the top of the list, and onLoadMore each time the list
     * settles on its last page.
     */
    public interface OnRefreshDataListener {
        void onRefresh();

        void onLoadMore();
    }
}
