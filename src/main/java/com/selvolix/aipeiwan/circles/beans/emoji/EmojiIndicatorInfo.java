/*
 * Immutable pair of an emoji type and an indicator index, both set once in the constructor and
 * read back through getters.
 */
package com.selvolix.aipeiwan.circles.beans.emoji;

public class EmojiIndicatorInfo {
    private int emojiType;
    private int indicatorIndex;

    public EmojiIndicatorInfo(int emojiType, int indicatorIndex) {
        this.emojiType = emojiType;
        this.indicatorIndex = indicatorIndex;
    }

    public int getEmojiType() {
        return emojiType;
    }

    public int getIndicatorIndex() {
        return indicatorIndex;
    }
}
