// Stand-in for Tencent XG push (com.tencent.android.tpush.XGPushClickedResult): a notification that was clicked. No push
// arrives here, so none is ever made.
package com.tencent.android.tpush;

public class XGPushClickedResult {
}
