package com.selvolix.aipeiwan.mine.mvp.model.entity;

import android.graphics.drawable.Drawable;

/**
 * One recharge amount tile of the recharge screen, shown by its picture (RechargeAdapter reads the
 * field getDrawable). The same type is the element of RechargeList; the picture is never part of
 * the server's JSON.
 */
public class Recharge {

    public transient Drawable getDrawable;

    public Recharge(Drawable drawable) {
        this.getDrawable = drawable;
    }
}
