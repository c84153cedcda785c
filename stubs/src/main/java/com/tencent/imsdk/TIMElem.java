// Stand-in for Tencent IM SDK v4 (com.tencent.imsdk.TIMElem): one element of a message.
package com.tencent.imsdk;

public abstract class TIMElem {

    public abstract TIMElemType getType();
}
