/*
 * Carries three integer counts from JSON under the keys accumulative, continuous and experience,
 * each with a plain getter and setter.
 */
package com.selvolix.aipeiwan.mine.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class CreateSign {

    /**
     * These are primitive ints, so a key missing from the response leaves the value at 0 rather
     * than null, and callers cannot tell absent from zero.
     */
    @SerializedName("accumulative")
    private int accumulative;
    @SerializedName("continuous")
    private int continuous;
    @SerializedName("experience")
    private int experience;

    public int getAccumulative() {
        return accumulative;
    }

    public void setAccumulative(int accumulative) {
        this.accumulative = accumulative;
    }

    public int getContinuous() {
        return continuous;
    }

    public void setContinuous(int continuous) {
        this.continuous = continuous;
    }

    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

}
