package com.selvolix.aipeiwan.core.widgets.dropdown;

/**
 * One choice of a DropdownMenu list: the text shown and the value it stands for.
 */
public class DropdownListItem {
    private final int value;
    private final String text;

    public DropdownListItem(int value, String text) {
        this.value = value;
        this.text = text;
    }

    public int getValue() {
        return value;
    }

    public String getText() {
        return text;
    }
}
