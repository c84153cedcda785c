// Stand-in for Tencent IM SDK v4 (com.tencent.imsdk.TIMElemType): kinds of message element kept
// by the in-memory IM (text and custom).
package com.tencent.imsdk;

public enum TIMElemType {
    Text, Custom
}
