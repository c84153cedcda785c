/*
 * Three ordered states, START, CENTER and END, with no attached data.
 */
package com.selvolix.aipeiwan.circles.enums;

public enum TranslationState {
    START, CENTER, END
}
