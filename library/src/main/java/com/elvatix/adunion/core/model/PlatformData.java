/*
 * Holds one platform's code together with the app id and secret read from the config's channels
 * object; it can travel through a Parcel or through Java serialization.
 */
package com.elvatix.adunion.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 平台信息
 * ssp渠道数据信息
 */
public class PlatformData implements Parcelable, Serializable {
    public String name = ""; //平台名称
    public String appId = ""; //平台配置信息Id
    public String appSecret = ""; //平台配置密钥

    /**
     * Fields start empty, but this constructor stores whatever it is given, null included.
     */
    public PlatformData(String name, String appId, String appSecret) {
        this.name = name;
        this.appId = appId;
        this.appSecret = appSecret;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order name, appId, appSecret must match the reads in the Parcel constructor.
        dest.writeString(this.name);
        dest.writeString(this.appId);
        dest.writeString(this.appSecret);
    }

    /**
     * Keeps the empty-string defaults for all three fields.
     */
    public PlatformData() {
    }

    protected PlatformData(Parcel in) {
        this.name = in.readString();
        this.appId = in.readString();
        this.appSecret = in.readString();
    }

    /**
     * Rebuilds instances from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<PlatformData> CREATOR = new Parcelable
        .Creator<PlatformData>() {
        @Override
        public PlatformData createFromParcel(Parcel source) {
            return new PlatformData(source);
        }

        @Override
        public PlatformData[] newArray(int size) {
            return new PlatformData[size];
        }
    };

    @Override
    public String toString() {
        return "PlatformData{" +
                "name='" + name + '\'' +
                ", appId='" + appId + '\'' +
                ", appSecret='" + appSecret + '\'' +
                '}';
    }
}
