/*
 * Carries one set of STS temporary credentials (key id, key secret, security token, expiration and
 * request id) as plain strings. It implements Parcelable so it can travel between Android
 * components. writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package com.selvolix.aipeiwan.core.widgets.video.sts;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @desc 从STS服务返回的STSToken用户信息
 */
public class StsTokenInfo implements Parcelable {

    private String AccessKeySecret;
    private String SecurityToken;
    private String Expiration;
    private String AccessKeyId;
    private String RequestId;


    /**
     * Each argument is stored as given, with no validation or parsing of the expiration string.
     */
    public StsTokenInfo(String accessKeySecret, String securityToken, String expiration, String accessKeyId, String requestId) {
        AccessKeySecret = accessKeySecret;
        SecurityToken = securityToken;
        Expiration = expiration;
        AccessKeyId = accessKeyId;
        RequestId = requestId;
    }


    /**
     * Leaves every field null until the setters are called.
     */
    public StsTokenInfo() {
    }

    @Override
    public String toString() {
        return "StsTokenInfo{" +
                "AccessKeySecret='" + AccessKeySecret + '\'' +
                ", SecurityToken='" + SecurityToken + '\'' +
                ", Expiration='" + Expiration + '\'' +
                ", AccessKeyId='" + AccessKeyId + '\'' +
                '}';
    }


    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public void setAccessKeySecret(String AccessKeySecret) {
        this.AccessKeySecret = AccessKeySecret;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public void setSecurityToken(String SecurityToken) {
        this.SecurityToken = SecurityToken;
    }

    public String getExpiration() {
        return Expiration;
    }

    public void setExpiration(String Expiration) {
        this.Expiration = Expiration;
    }

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public void setAccessKeyId(String AccessKeyId) {
        this.AccessKeyId = AccessKeyId;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String RequestId) {
        this.RequestId = RequestId;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing the order on only
     * one side would shift values into the wrong fields.
     */
    protected StsTokenInfo(Parcel in) {
        AccessKeySecret = in.readString();
        SecurityToken = in.readString();
        Expiration = in.readString();
        AccessKeyId = in.readString();
        RequestId = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances and arrays
     * from a Parcel.
     */
    public static final Parcelable.Creator<StsTokenInfo> CREATOR = new Parcelable.Creator<StsTokenInfo>() {
        @Override
        public StsTokenInfo createFromParcel(Parcel in) {
            return new StsTokenInfo(in);
        }

        @Override
        public StsTokenInfo[] newArray(int size) {
            return new StsTokenInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here defines the layout that the Parcel constructor reads back.
        dest.writeString(AccessKeySecret);
        dest.writeString(SecurityToken);
        dest.writeString(Expiration);
        dest.writeString(AccessKeyId);
        dest.writeString(RequestId);
    }
}
