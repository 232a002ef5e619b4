/*
 * Carries one ad position's channel settings: the channel name, its app id, secret and position
 * id, plus the position id it is registered under. It implements both Parcelable and Serializable,
 * so it can be passed in an Intent or Bundle either way.
 */
package com.elvatix.adunion.core.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class PlatformData implements Parcelable,Serializable {
    public String name = "";
    public String appId = "";
    public String appSecret = "";
    public String positionId = "";
    public String auPosId = "";

    public static final Creator<PlatformData> CREATOR = new Creator<PlatformData>() {
        @Override
        public PlatformData createFromParcel(Parcel in) {
            return new PlatformData(in);
        }

        @Override
        public PlatformData[] newArray(int size) {
            return new PlatformData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor; adding or moving a
        // field means changing both.
        dest.writeString(name);
        dest.writeString(appId);
        dest.writeString(appSecret);
        dest.writeString(positionId);
        dest.writeString(auPosId);
    }

    /**
     * Leaves every field as an empty string.
     */
    public PlatformData() {

    }

    protected PlatformData(Parcel in) {
        // readString can return null, so an unmarshalled instance may hold nulls where a
        // default-built one holds "".
        name = in.readString();
        appId = in.readString();
        appSecret = in.readString();
        positionId = in.readString();
        auPosId = in.readString();
    }
}
