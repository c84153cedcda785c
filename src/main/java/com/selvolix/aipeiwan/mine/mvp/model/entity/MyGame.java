/*
 * Wrapper that holds one MyGameEntey in its public game field.
 */
package com.selvolix.aipeiwan.mine.mvp.model.entity;

public class MyGame {
    public MyGameEntey game;//游戏名，游戏logo
}
