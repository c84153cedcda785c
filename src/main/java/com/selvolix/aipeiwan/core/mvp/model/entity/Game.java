/*
 * Read-only catalogue entry that Gson fills from JSON and that Parcel copies between screens,
 * either alone or nested inside a God. The Parcel constructor must read the fields in exactly the
 * order writeToParcel writes them, since a Parcel carries no field names.
 */
package com.selvolix.aipeiwan.core.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A game of the catalogue (game/getGames, game/getGameByGameId). company is the unit a price is
 * counted in, e.g. "局".
 */
public class Game implements Parcelable {
    @SerializedName("gameId")
    private String gameId;
    @SerializedName("gameName")
    private String gameName;
    @SerializedName("gameLogopath")
    private String gameLogopath;
    /**
     * Stays 0 when the reply omits categoryId.
     */
    @SerializedName("categoryId")
    private int categoryId;
    @SerializedName("categoryName")
    private String categoryName;
    @SerializedName("company")
    private String company;
    /**
     * minPrice and maxPrice bound a price in units of company, e.g. company "局", minPrice 10 and
     * maxPrice 50 mean 10 to 50 per 局.
     */
    @SerializedName("minPrice")
    private double minPrice;
    @SerializedName("maxPrice")
    private double maxPrice;
    @SerializedName("orderCondition")
    private String orderCondition;

    /**
     * Must be declared because a Parcel constructor exists; without it, new Game() would not
     * compile.
     */
    public Game() {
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

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCompany() {
        return company;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public String getOrderCondition() {
        return orderCondition;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all nine fields in a fixed order; null strings are recorded as null and read back as
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.gameId);
        dest.writeString(this.gameName);
        dest.writeString(this.gameLogopath);
        dest.writeInt(this.categoryId);
        dest.writeString(this.categoryName);
        dest.writeString(this.company);
        dest.writeDouble(this.minPrice);
        dest.writeDouble(this.maxPrice);
        dest.writeString(this.orderCondition);
    }

    /**
     * Reads fields strictly in writeToParcel's order; adding, removing or moving a field on one
     * side only makes every later value read wrongly.
     */
    protected Game(Parcel in) {
        this.gameId = in.readString();
        this.gameName = in.readString();
        this.gameLogopath = in.readString();
        this.categoryId = in.readInt();
        this.categoryName = in.readString();
        this.company = in.readString();
        this.minPrice = in.readDouble();
        this.maxPrice = in.readDouble();
        this.orderCondition = in.readString();
    }

    /**
     * Parcel finds this public static field to rebuild Game objects, including when God reads its
     * nested game.
     */
    public static final Parcelable.Creator<Game> CREATOR = new Parcelable.Creator<Game>() {
        @Override
        public Game createFromParcel(Parcel source) {
            return new Game(source);
        }

        @Override
        public Game[] newArray(int size) {
            return new Game[size];
        }
    };
}
