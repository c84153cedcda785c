/*
 * A filter category and its chosen values. Callers set the public fields directly, and Parcel
 * copies them as two strings in a fixed order.
 */
package com.selvolix.aipeiwan.core.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One filter category of a skill or order: oneName is the category, twoName its chosen values
 * joined by commas.
 */
public class RequstTag implements Parcelable {
    public String oneName;
    /**
     * E.g. oneName "Position" with twoName "Top,Jungle" holds two chosen values; splitting on
     * commas is left to callers.
     */
    public String twoName;

    /**
     * Must be declared because the Parcel constructor exists; without it, new RequstTag() would
     * not compile.
     */
    public RequstTag() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.oneName);
        dest.writeString(this.twoName);
    }

    /**
     * Reads oneName then twoName, the order writeToParcel writes them; a null value reads back as
     * null.
     */
    protected RequstTag(Parcel in) {
        this.oneName = in.readString();
        this.twoName = in.readString();
    }

    public static final Parcelable.Creator<RequstTag> CREATOR = new Parcelable.Creator<RequstTag>() {
        @Override
        public RequstTag createFromParcel(Parcel source) {
            return new RequstTag(source);
        }

        @Override
        public RequstTag[] newArray(int size) {
            return new RequstTag[size];
        }
    };
}
