/*
 * Callback that receives fetched STS token info, or a failure with no detail.
 */
package com.selvolix.aipeiwan.core.widgets.video;

import com.selvolix.aipeiwan.core.widgets.video.sts.StsTokenInfo;

public interface OnStsResultListener {

    void onSuccess(StsTokenInfo stsInfo);

    void onFail();
}
