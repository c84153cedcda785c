/*
 * Holds one profile-space entry that Gson parses, and is Parcelable so a list of entries can
 * travel inside UserInfo. writeToParcel and the Parcel constructor handle the same six fields in
 * the same order. The two setters let a caller fill path and type on an entry it builds itself.
 */
package com.selvolix.aipeiwan.core.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A photo or video of a user's profile space; type "1" image, "2" video.
 */
public class UserInfoSpace implements Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("userId")
    private int userId;
    @SerializedName("filePath")
    private String filePath;
    @SerializedName("type")
    private String type;
    @SerializedName("videoCover")
    private String videoCover;
    @SerializedName("fileInfo")
    private String fileInfo;

    public UserInfoSpace() {
    }

    public String getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public String getFileInfo() {
        return fileInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the reads in UserInfoSpace(Parcel). A null string survives
        // writeString and readString as null.
        dest.writeString(this.id);
        dest.writeInt(this.userId);
        dest.writeString(this.filePath);
        dest.writeString(this.type);
        dest.writeString(this.videoCover);
        dest.writeString(this.fileInfo);
    }

    protected UserInfoSpace(Parcel in) {
        this.id = in.readString();
        this.userId = in.readInt();
        this.filePath = in.readString();
        this.type = in.readString();
        this.videoCover = in.readString();
        this.fileInfo = in.readString();
    }

    /**
     * UserInfo hands this CREATOR to createTypedArrayList to rebuild its userInfoSpaceList from a
     * Parcel.
     */
    public static final Parcelable.Creator<UserInfoSpace> CREATOR = new Parcelable.Creator<UserInfoSpace>() {
        @Override
        public UserInfoSpace createFromParcel(Parcel source) {
            return new UserInfoSpace(source);
        }

        @Override
        public UserInfoSpace[] newArray(int size) {
            return new UserInfoSpace[size];
        }
    };
}
