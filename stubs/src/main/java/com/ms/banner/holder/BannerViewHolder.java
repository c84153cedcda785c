// Stand-in for Banner (com.ms.banner): makes and fills the view of one banner page. The banner calls
// createView and then onBind for each page in turn.
package com.ms.banner.holder;

import android.content.Context;
import android.view.View;

public interface BannerViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
