// Stand-in for Tencent XG push (com.tencent.android.tpush.XGPushTextMessage): a pass-through message. No push
// arrives here, so none is ever made.
package com.tencent.android.tpush;

public class XGPushTextMessage {
}
