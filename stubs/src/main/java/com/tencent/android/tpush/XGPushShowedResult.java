// Stand-in for Tencent XG push (com.tencent.android.tpush.XGPushShowedResult): a notification that was shown. No push
// arrives here, so none is ever made.
package com.tencent.android.tpush;

public class XGPushShowedResult {
}
