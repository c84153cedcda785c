package com.selvolix.aipeiwan.mine.mvp.model.entity;

/**
 * One day of the sign-in award table (SignAward.SignAwards): the day number (count) and what
 * signing in on that day earns (award). sign marks the days already signed in a row; the screen
 * sets it from the sign series.
 */
public class Sign {

    private int count;
    private String award;
    private boolean sign;

    public int getCount() {
        return count;
    }

    public String getAward() {
        return award;
    }

    public boolean isSign() {
        return sign;
    }

    public void sign(boolean sign) {
        this.sign = sign;
    }
}
