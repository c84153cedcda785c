/*
 * Holds a user's profile data as Gson fills it from the @SerializedName keys, and carries it
 * between Android components as a Parcelable. writeToParcel writes the fields in one fixed order,
 * and the Parcel constructor must read them back in that same order. CREATOR rebuilds an instance,
 * including its nested User and photo list, from a Parcel.
 */
package com.selvolix.aipeiwan.core.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * What user/info/getUserBasicInfo returns: the user with counts for the profile (aCount follows,
 * bCount fans), this month's income and the profile photos. Saved whole as JSON under "user_info".
 */
public class UserInfo implements Parcelable {
    @SerializedName("user")
    private User user;
    @SerializedName("age")
    private int age;
    @SerializedName("aCount")
    private int aCount;
    @SerializedName("bCount")
    private int bCount;
    @SerializedName("incomeThisMonth")
    private double incomeThisMonth;
    @SerializedName("isSetPass")
    private String isSetPass;
    @SerializedName("userInfoSpaceList")
    private ArrayList<UserInfoSpace> userInfoSpaceList;

    /**
     * Gson can create the instance through this no-argument constructor before it sets the fields
     * by reflection.
     */
    public UserInfo() {
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public int getAge() {
        return age;
    }

    public int getACount() {
        return aCount;
    }

    public int getBCount() {
        return bCount;
    }

    public double getIncomeThisMonth() {
        return incomeThisMonth;
    }

    /**
     * The flag is kept as the raw server string, and only exactly "1" counts as true, so null, "0"
     * or any other value gives false.
     */
    public boolean isSetPass() {
        return "1".equals(isSetPass);
    }

    public ArrayList<UserInfoSpace> getUserInfoSpaceList() {
        return userInfoSpaceList;
    }

    public void setUserInfoSpaceList(ArrayList<UserInfoSpace> userInfoSpaceList) {
        this.userInfoSpaceList = userInfoSpaceList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in UserInfo(Parcel), so a new field needs
        // the same position in both. The user is written as a nested Parcelable.
        dest.writeParcelable(this.user, flags);
        dest.writeInt(this.age);
        dest.writeInt(this.aCount);
        dest.writeInt(this.bCount);
        dest.writeDouble(this.incomeThisMonth);
        dest.writeString(this.isSetPass);
        // A null list is written as a marker that createTypedArrayList reads back as null, so a
        // missing photo list stays null after the round trip.
        dest.writeTypedList(this.userInfoSpaceList);
    }

    protected UserInfo(Parcel in) {
        // User's class loader is passed so the nested Parcelable's own CREATOR can be found while
        // reading.
        this.user = in.readParcelable(User.class.getClassLoader());
        this.age = in.readInt();
        this.aCount = in.readInt();
        this.bCount = in.readInt();
        this.incomeThisMonth = in.readDouble();
        this.isSetPass = in.readString();
        this.userInfoSpaceList = in.createTypedArrayList(UserInfoSpace.CREATOR);
    }

    public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
