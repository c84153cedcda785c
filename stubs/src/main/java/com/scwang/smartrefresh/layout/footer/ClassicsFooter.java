// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout): the classic pull-up footer, a
// title that follows the load-more state, with a progress mark while loading.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public class ClassicsFooter extends LinearLayout {

    private final ProgressBar progress;
    private final TextView title;
    private boolean noMoreData;
    private RefreshState state = RefreshState.None;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int px = (int) (20 * getResources().getDisplayMetrics().density + 0.5f);
        setMinimumHeight(px * 3);
        // Only a progress mark is shown, and only while loading. The library's ClassicsFooter also
        // shows an arrow while the user pulls.
        progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        addView(progress, new LayoutParams(px, px));
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = px / 2;
        addView(title, lp);
        onStateChanged(RefreshState.None);
    }

    /** Called by SmartRefreshLayout when its no-more-data flag changes. */
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        onStateChanged(state);
    }

    /** Called by SmartRefreshLayout on each state change. */
    public void onStateChanged(RefreshState state) {
        this.state = state;
        progress.setVisibility(state == RefreshState.Loading && !noMoreData ? VISIBLE : GONE);
        if (noMoreData) {
            title.setText("没有更多数据了");
            return;
        }
        switch (state) {
            case ReleaseToLoad:
                title.setText("释放立即加载");
                break;
            case Loading:
                title.setText("正在加载...");
                break;
            case LoadFinish:
                title.setText("加载完成");
                break;
            default:
                title.setText("上拉加载更多");
        }
    }
}
