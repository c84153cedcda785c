// Stand-in for Banner (com.ms.banner): a tap on a banner page, with the page data list and its position.
package com.ms.banner.listener;

import java.util.List;

public interface OnBannerClickListener {
    void onBannerClick(List datas, int position);
}
