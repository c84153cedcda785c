/*
 * Callback that reports an upload's result by object key, with URL and ETag on success.
 */
package com.selvolix.aipeiwan.core.widgets.video;

public interface OnUploadCompleteListener {

    void onSuccess(String objectKey, String url, String eTag);

    void onFailure(String objectKey, String msg);
}
