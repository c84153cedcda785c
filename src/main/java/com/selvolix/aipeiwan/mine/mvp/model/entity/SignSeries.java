package com.selvolix.aipeiwan.mine.mvp.model.entity;

/**
 * Answer of user/sign/getSignSeries: the user's current sign-in run, or no sign when the user has
 * none.
 */
public class SignSeries {

    private SignBean sign;

    public SignBean getSign() {
        return sign;
    }

    public static class SignBean {
        /** Days signed in a row. */
        private int continuous;

        public int getContinuous() {
            return continuous;
        }
    }
}
