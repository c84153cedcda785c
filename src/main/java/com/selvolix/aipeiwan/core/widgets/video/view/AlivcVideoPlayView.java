package com.selvolix.aipeiwan.core.widgets.video.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.selvolix.aipeiwan.core.widgets.video.OnStsInfoExpiredListener;
import com.selvolix.aipeiwan.core.widgets.video.bean.BaseVideoSourceModel;
import com.selvolix.aipeiwan.core.widgets.video.sts.StsTokenInfo;
import com.selvolix.aipeiwan.core.widgets.video.videolist.AlivcVideoListView;

import java.util.List;

/**
 * The short-video player screen's view: a vertically paged AlivcVideoListView. The videos play
 * from their play URLs; the STS credentials are kept for the screen's refreshes.
 */
public class AlivcVideoPlayView extends FrameLayout {

    private final AlivcVideoListView videoListView;
    private Activity activity;
    private OnStsInfoExpiredListener onStsInfoExpiredListener;
    private StsTokenInfo stsTokenInfo;

    public AlivcVideoPlayView(Context context) {
        this(context, null);
    }

    public AlivcVideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoListView = new AlivcVideoListView(context);
        addView(videoListView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setOnRefreshDataListener(AlivcVideoListView.OnRefreshDataListener listener) {
        videoListView.setOnRefreshDataListener(listener);
    }

    public void setOnStsInfoExpiredListener(OnStsInfoExpiredListener listener) {
        this.onStsInfoExpiredListener = listener;
    }

    public void refreshStsInfo(StsTokenInfo stsTokenInfo) {
        this.stsTokenInfo = stsTokenInfo;
    }

    /**
     * Replaces the videos, starting at the first.
     */
    public void refreshVideoList(List<? extends BaseVideoSourceModel> list) {
        videoListView.refreshData(list, 0);
    }

    /**
     * Shows these videos and moves to the one at position: videos already shown (added with
     * addMoreData) stay, others replace what is shown.
     */
    public void refreshVideoList(List<? extends BaseVideoSourceModel> list, int position) {
        if (videoListView.contains(list)) {
            videoListView.moveTo(position);
        } else {
            videoListView.refreshData(list, position);
        }
    }

    public void addMoreData(List<? extends BaseVideoSourceModel> list) {
        videoListView.addMoreData(list);
    }

    public void onResume() {
        videoListView.onResume();
    }

    public void onPause() {
        videoListView.onPause();
    }

    public void onDestroy() {
        videoListView.onDestroy();
        activity = null;
    }
}
