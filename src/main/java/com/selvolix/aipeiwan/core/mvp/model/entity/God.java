/*
 * A companion's skill listing that Gson fills from JSON and Parcel copies between screens. It
 * nests a User and a Game through their own Parcelable code, plus a list of RequstTag read through
 * RequstTag.CREATOR and a plain string list. A change to the parcel layout of any of those classes
 * therefore changes what this class reads back. Only user, company, labelList and checked have
 * setters.
 */
package com.selvolix.aipeiwan.core.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A companion's skill for one game (a "god"): price per company unit, rating, labels and the
 * filter values chosen for it. labelList and checked are filled in by the screens.
 */
public class God implements Parcelable {
    @SerializedName("godId")
    private int godId;
    @SerializedName("userId")
    private String userId;
    @SerializedName("userName")
    private String userName;
    @SerializedName("user")
    private User user;
    @SerializedName("gameId")
    private String gameId;
    @SerializedName("gameName")
    private String gameName;
    @SerializedName("gameLogopath")
    private String gameLogopath;
    @SerializedName("game")
    private Game game;
    /**
     * price is a double in the unit named by company, e.g. price 20 with company "局" means 20 per
     * 局.
     */
    @SerializedName("price")
    private double price;
    @SerializedName("company")
    private String company;
    /**
     * distance and godScore are kept as text exactly as sent; any arithmetic on them needs parsing
     * first.
     */
    @SerializedName("distance")
    private String distance;
    @SerializedName("godScore")
    private String godScore;
    @SerializedName("orderNum")
    private int orderNum;
    /**
     * An int here, unlike User's text field of the same name, and no boolean helper reads it.
     */
    @SerializedName("isOpenOrder")
    private int isOpenOrder;
    @SerializedName("headPhotopath")
    private String headPhotopath;
    @SerializedName("skillDesc")
    private String skillDesc;
    @SerializedName("skillPhotopath")
    private String skillPhotopath;
    @SerializedName("skillVoicepath")
    private String skillVoicepath;
    @SerializedName("voice")
    private String voice;
    @SerializedName("labelIds")
    private String labelIds;
    /**
     * Chosen filter categories of this skill. It is null, not empty, when the reply omits the key.
     */
    @SerializedName("searchList")
    private List<RequstTag> searchList;
    @SerializedName("labelList")
    private List<String> labelList;
    /**
     * checked has a serialized name too, so a reply carrying a "checked" key sets it as well.
     */
    @SerializedName("checked")
    private boolean checked;

    /**
     * Must be declared because the Parcel constructor exists; without it, new God() would not
     * compile.
     */
    public God() {
    }

    public int getGodId() {
        return godId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameLogopath() {
        return gameLogopath;
    }

    public Game getGame() {
        return game;
    }

    public double getPrice() {
        return price;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getDistance() {
        return distance;
    }

    public String getGodScore() {
        return godScore;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public int getIsOpenOrder() {
        return isOpenOrder;
    }

    public String getHeadPhotopath() {
        return headPhotopath;
    }

    public String getSkillDesc() {
        return skillDesc;
    }

    public String getSkillPhotopath() {
        return skillPhotopath;
    }

    public String getSkillVoicepath() {
        return skillVoicepath;
    }

    public String getVoice() {
        return voice;
    }

    public String getLabelIds() {
        return labelIds;
    }

    public List<RequstTag> getSearchList() {
        return searchList;
    }

    public List<String> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<String> labelList) {
        this.labelList = labelList;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 23 fields in the same order the Parcel constructor reads them; null strings and
     * lists are recorded as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.godId);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        // writeParcelable stores the class name before the data, and stores a marker for null, so
        // a missing user or game comes back as null.
        dest.writeParcelable(this.user, flags);
        dest.writeString(this.gameId);
        dest.writeString(this.gameName);
        dest.writeString(this.gameLogopath);
        dest.writeParcelable(this.game, flags);
        dest.writeDouble(this.price);
        dest.writeString(this.company);
        dest.writeString(this.distance);
        dest.writeString(this.godScore);
        dest.writeInt(this.orderNum);
        dest.writeInt(this.isOpenOrder);
        dest.writeString(this.headPhotopath);
        dest.writeString(this.skillDesc);
        dest.writeString(this.skillPhotopath);
        dest.writeString(this.skillVoicepath);
        dest.writeString(this.voice);
        dest.writeString(this.labelIds);
        // writeTypedList writes each RequstTag without its class name, so reading back needs
        // RequstTag.CREATOR rather than a class loader.
        dest.writeTypedList(this.searchList);
        dest.writeStringList(this.labelList);
        // Stores the boolean as one byte, 1 for true and 0 for false.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    protected God(Parcel in) {
        this.godId = in.readInt();
        this.userId = in.readString();
        this.userName = in.readString();
        // The class loader lets Parcel find User's CREATOR from the class name written by
        // writeParcelable.
        this.user = in.readParcelable(User.class.getClassLoader());
        this.gameId = in.readString();
        this.gameName = in.readString();
        this.gameLogopath = in.readString();
        this.game = in.readParcelable(Game.class.getClassLoader());
        this.price = in.readDouble();
        this.company = in.readString();
        this.distance = in.readString();
        this.godScore = in.readString();
        this.orderNum = in.readInt();
        this.isOpenOrder = in.readInt();
        this.headPhotopath = in.readString();
        this.skillDesc = in.readString();
        this.skillPhotopath = in.readString();
        this.skillVoicepath = in.readString();
        this.voice = in.readString();
        this.labelIds = in.readString();
        // A null list written by writeTypedList reads back as null, not as an empty list.
        this.searchList = in.createTypedArrayList(RequstTag.CREATOR);
        this.labelList = in.createStringArrayList();
        // Any nonzero byte reads as true, matching the 1 written above.
        this.checked = in.readByte() != 0;
    }

    /**
     * Parcel uses this field to rebuild God objects and arrays of them.
     */
    public static final Parcelable.Creator<God> CREATOR = new Parcelable.Creator<God>() {
        @Override
        public God createFromParcel(Parcel source) {
            return new God(source);
        }

        @Override
        public God[] newArray(int size) {
            return new God[size];
        }
    };
}
