/*
 * A user record that Gson fills from JSON and Parcel copies between screens; God reads it as a
 * nested parcelable. Yes-or-no settings are kept as the raw text of the reply. Each is-method
 * turns its flag into a boolean by comparing it with "1", and the push setters store text again,
 * so only "1" survives a set-and-read as true. Levels, age and amounts are numbers, while number,
 * fans and vipExperience stay text. All 31 fields are written and read in one fixed order.
 */
package com.selvolix.aipeiwan.core.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A user as the server sends it (user/info/getUserBasicInfo and nested in orders, gods, lists).
 * The is* flags arrive as text, "1" for yes; their is-methods read them as booleans.
 */
public class User implements Parcelable {
    /**
     * An int here, while God keeps its userId as text, so comparing the two needs a conversion on
     * one side.
     */
    @SerializedName("userId")
    private int userId;
    @SerializedName("userName")
    private String userName;
    @SerializedName("avatarpath")
    private String avatarpath;
    @SerializedName("sex")
    private String sex;
    /**
     * age, level and vipLevel stay 0 when the reply omits them, which cannot be told apart from a
     * real 0.
     */
    @SerializedName("age")
    private int age;
    @SerializedName("constellation")
    private String constellation;
    @SerializedName("city")
    private String city;
    @SerializedName("career")
    private String career;
    @SerializedName("interest")
    private String interest;
    @SerializedName("evaluation")
    private String evaluation;
    /**
     * number and fans arrive as text and are never parsed here.
     */
    @SerializedName("number")
    private String number;
    @SerializedName("phonenumber")
    private String phonenumber;
    @SerializedName("fans")
    private String fans;
    @SerializedName("level")
    private int level;
    @SerializedName("vipLevel")
    private int vipLevel;
    @SerializedName("vipExperience")
    private String vipExperience;
    /**
     * currency, balance, allBalance and activity are doubles kept as sent; each stays 0.0 when
     * absent.
     */
    @SerializedName("currency")
    private double currency;
    @SerializedName("balance")
    private double balance;
    @SerializedName("allBalance")
    private double allBalance;
    @SerializedName("activity")
    private double activity;
    @SerializedName("gameId")
    private String gameId;
    @SerializedName("userType")
    private String userType;
    /**
     * isOpenOrder and isOpenPlace have only raw getters, so callers compare the text themselves.
     */
    @SerializedName("isOpenOrder")
    private String isOpenOrder;
    @SerializedName("isOpenPlace")
    private String isOpenPlace;
    @SerializedName("isCardPass")
    private String isCardPass;
    @SerializedName("isInfo")
    private String isInfo;
    @SerializedName("isOnline")
    private String isOnline;
    @SerializedName("isOpenPush")
    private String isOpenPush;
    @SerializedName("isOpenPushVoice")
    private String isOpenPushVoice;
    @SerializedName("isOpenPushVibration")
    private String isOpenPushVibration;
    @SerializedName("isOpenPushDetail")
    private String isOpenPushDetail;

    /**
     * Must be declared because the Parcel constructor exists; without it, new User() would not
     * compile.
     */
    public User() {
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatarpath() {
        return avatarpath;
    }

    public void setAvatarpath(String avatarpath) {
        this.avatarpath = avatarpath;
    }

    public String getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCareer() {
        return career;
    }

    public void setCareer(String career) {
        this.career = career;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }

    public String getNumber() {
        return number;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public String getFans() {
        return fans;
    }

    public int getLevel() {
        return level;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public String getVipExperience() {
        return vipExperience;
    }

    public double getCurrency() {
        return currency;
    }

    /**
     * Replaces the stored amount; it does not add to it.
     */
    public void setCurrency(double currency) {
        this.currency = currency;
    }

    public double getBalance() {
        return balance;
    }

    public double getAllBalance() {
        return allBalance;
    }

    public double getActivity() {
        return activity;
    }

    public String getGameId() {
        return gameId;
    }

    public String getUserType() {
        return userType;
    }

    public String getIsOpenOrder() {
        return isOpenOrder;
    }

    public String getIsOpenPlace() {
        return isOpenPlace;
    }

    /**
     * Calling equals on the literal guards against null, so null, "0" or "true" all give false;
     * only the exact text "1" gives true.
     */
    public boolean isCardPass() {
        return "1".equals(isCardPass);
    }

    /**
     * Same rule as isCardPass: only "1" is true.
     */
    public boolean isInfo() {
        return "1".equals(isInfo);
    }

    public boolean isOnline() {
        return "1".equals(isOnline);
    }

    public boolean isOpenPush() {
        return "1".equals(isOpenPush);
    }

    /**
     * Stores the text as given. Pass "1" to turn the setting on, because isOpenPush treats every
     * other value, "true" included, as off.
     */
    public void setIsOpenPush(String isOpenPush) {
        this.isOpenPush = isOpenPush;
    }

    public boolean isOpenPushVoice() {
        return "1".equals(isOpenPushVoice);
    }

    /**
     * Same rule as setIsOpenPush: isOpenPushVoice is true only for "1".
     */
    public void setIsOpenPushVoice(String isOpenPushVoice) {
        this.isOpenPushVoice = isOpenPushVoice;
    }

    public boolean isOpenPushVibration() {
        return "1".equals(isOpenPushVibration);
    }

    /**
     * Same rule: pass "1" for on and anything else for off.
     */
    public void setIsOpenPushVibration(String isOpenPushVibration) {
        this.isOpenPushVibration = isOpenPushVibration;
    }

    public boolean isOpenPushDetail() {
        return "1".equals(isOpenPushDetail);
    }

    /**
     * Same rule: pass "1" for on and anything else for off.
     */
    public void setIsOpenPushDetail(String isOpenPushDetail) {
        this.isOpenPushDetail = isOpenPushDetail;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 31 fields in a fixed order that the Parcel constructor mirrors. The flag fields
     * go out as raw text, so a null flag stays null and its is-method stays false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.avatarpath);
        dest.writeString(this.sex);
        dest.writeInt(this.age);
        dest.writeString(this.constellation);
        dest.writeString(this.city);
        dest.writeString(this.career);
        dest.writeString(this.interest);
        dest.writeString(this.evaluation);
        dest.writeString(this.number);
        dest.writeString(this.phonenumber);
        dest.writeString(this.fans);
        dest.writeInt(this.level);
        dest.writeInt(this.vipLevel);
        dest.writeString(this.vipExperience);
        dest.writeDouble(this.currency);
        dest.writeDouble(this.balance);
        dest.writeDouble(this.allBalance);
        dest.writeDouble(this.activity);
        dest.writeString(this.gameId);
        dest.writeString(this.userType);
        dest.writeString(this.isOpenOrder);
        dest.writeString(this.isOpenPlace);
        dest.writeString(this.isCardPass);
        dest.writeString(this.isInfo);
        dest.writeString(this.isOnline);
        dest.writeString(this.isOpenPush);
        dest.writeString(this.isOpenPushVoice);
        dest.writeString(this.isOpenPushVibration);
        dest.writeString(this.isOpenPushDetail);
    }

    /**
     * Reads fields strictly in writeToParcel's order; a field added or moved on only one side
     * makes every later value read wrongly.
     */
    protected User(Parcel in) {
        this.userId = in.readInt();
        this.userName = in.readString();
        this.avatarpath = in.readString();
        this.sex = in.readString();
        this.age = in.readInt();
        this.constellation = in.readString();
        this.city = in.readString();
        this.career = in.readString();
        this.interest = in.readString();
        this.evaluation = in.readString();
        this.number = in.readString();
        this.phonenumber = in.readString();
        this.fans = in.readString();
        this.level = in.readInt();
        this.vipLevel = in.readInt();
        this.vipExperience = in.readString();
        this.currency = in.readDouble();
        this.balance = in.readDouble();
        this.allBalance = in.readDouble();
        this.activity = in.readDouble();
        this.gameId = in.readString();
        this.userType = in.readString();
        this.isOpenOrder = in.readString();
        this.isOpenPlace = in.readString();
        this.isCardPass = in.readString();
        this.isInfo = in.readString();
        this.isOnline = in.readString();
        this.isOpenPush = in.readString();
        this.isOpenPushVoice = in.readString();
        this.isOpenPushVibration = in.readString();
        this.isOpenPushDetail = in.readString();
    }

    /**
     * Parcel uses this field to rebuild User objects, including the user nested in a God.
     */
    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
