// Stand-in for Tencent IM SDK v4 (com.tencent.imsdk.TIMConversationType): kinds of conversation;
// the in-memory IM of these stand-ins keeps one-to-one (C2C) conversations.
package com.tencent.imsdk;

public enum TIMConversationType {
    Invalid, C2C, Group, System
}
