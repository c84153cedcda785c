package com.selvolix.aipeiwan.core.widgets.video.videolist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.selvolix.aipeiwan.core.widgets.video.bean.BaseVideoSourceModel;
import com.selvolix.aipeiwan.core.widgets.video.bean.VideoResponse;
import com.selvolix.aipeiwan.core.widgets.video.view.VideoInfoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen videos one per page, paged vertically. The page in view plays its video (the first
 * file's play URL) over its cover, with the uploader's info on top. Pulling down at the first page
 * asks for a refresh, reaching the last page asks for more.
 */
public class AlivcVideoListView extends FrameLayout {

    private final SwipeRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final VideoAdapter adapter = new VideoAdapter();
    private final List<BaseVideoSourceModel> videos = new ArrayList<>();
    private OnRefreshDataListener onRefreshDataListener;
    private int currentPosition = -1;
    private VideoView currentVideoView;
    private boolean isPaused;

    public AlivcVideoListView(Context context) {
        this(context, null);
    }

    public AlivcVideoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        refreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refreshLayout.setEnabled(false);
        refreshLayout.setOnRefreshListener(() -> {
            refreshLayout.setRefreshing(false);
            if (onRefreshDataListener != null) {
                onRefreshDataListener.onRefresh();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (position >= 0) {
                        playAt(position);
                    }
                    if (position == videos.size() - 1 && onRefreshDataListener != null) {
                        onRefreshDataListener.onLoadMore();
                    }
                }
            }
        });
    }

    public void setOnRefreshDataListener(OnRefreshDataListener listener) {
        this.onRefreshDataListener = listener;
        refreshLayout.setEnabled(listener != null);
    }

    /**
     * Shows these videos instead of the current ones, starting at position.
     */
    public void refreshData(List<? extends BaseVideoSourceModel> list, int position) {
        stopCurrent();
        videos.clear();
        if (list != null) {
            videos.addAll(list);
        }
        adapter.notifyDataSetChanged();
        if (!videos.isEmpty()) {
            final int start = Math.max(0, Math.min(position, videos.size() - 1));
            layoutManager.scrollToPosition(start);
            recyclerView.post(() -> playAt(start));
        }
    }

    /**
     * Whether all these videos are among those shown.
     */
    public boolean contains(List<? extends BaseVideoSourceModel> list) {
        return list != null && !list.isEmpty() && videos.containsAll(list);
    }

    /**
     * Scrolls to the video at position and plays it.
     */
    public void moveTo(int position) {
        if (position >= 0 && position < videos.size()) {
            recyclerView.scrollToPosition(position);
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
        currentVideoView = null;
        currentPosition = -1;
    }

    private void playAt(int position) {
        if (position == currentPosition) {
            return;
        }
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (!(holder instanceof VideoHolder)) {
            return;
        }
        stopCurrent();
        currentPosition = position;
        String url = playUrl(videos.get(position));
        if (url == null) {
            return;
        }
        currentVideoView = ((VideoHolder) holder).videoView;
        currentVideoView.setVideoPath(url);
        currentVideoView.setOnPreparedListener(mp -> mp.setLooping(true));
        if (!isPaused) {
            currentVideoView.start();
        }
    }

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
            FrameLayout page = new FrameLayout(context);
            page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            VideoView videoView = new VideoView(context);
            page.addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
            ImageView cover = new ImageView(context);
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            page.addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            VideoInfoView infoView = new VideoInfoView(context);
            page.addView(infoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return new VideoHolder(page, videoView, cover, infoView);
        }

        @Override
        public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
            BaseVideoSourceModel model = videos.get(position);
            VideoResponse.UserDynamicsEntity.DynamicFileListEntity file = firstFile(model);
            holder.cover.setVisibility(View.VISIBLE);
            if (file != null) {
                Glide.with(holder.cover).load(file.getCoverURL()).into(holder.cover);
            }
            holder.videoView.setOnInfoListener((mp, what, extra) -> {
                if (what == android.media.MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    holder.cover.setVisibility(View.GONE);
                }
                return false;
            });
            holder.infoView.setVideoInfo(model);
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }
    }

    private static class VideoHolder extends RecyclerView.ViewHolder {
        final VideoView videoView;
        final ImageView cover;
        final VideoInfoView infoView;

        VideoHolder(View itemView, VideoView videoView, ImageView cover, VideoInfoView infoView) {
            super(itemView);
            this.videoView = videoView;
            this.cover = cover;
            this.infoView = infoView;
        }
    }

    public interface OnRefreshDataListener {
        void onRefresh();

        void onLoadMore();
    }
}
