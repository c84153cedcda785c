/*
 * Callback that reports expired STS credentials and returns freshly refreshed token info.
 */
package com.selvolix.aipeiwan.core.widgets.video;

import com.selvolix.aipeiwan.core.widgets.video.sts.StsTokenInfo;

public interface OnStsInfoExpiredListener {
    void onTimeExpired();

    StsTokenInfo refreshSts();
}
