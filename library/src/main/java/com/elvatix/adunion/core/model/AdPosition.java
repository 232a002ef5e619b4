/*
 * Models one channel's ad slot behind a logical position: the platform code, the channel's own
 * position id and the logical id. It can be passed through a Parcel, with its fields written and
 * read in the same fixed order.
 */
package com.elvatix.adunion.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 广告位信息
 */
public class AdPosition implements Parcelable {
    public String platformName; //渠道名称
    public String positionId; //渠道广告位id
    public String auPositionId; //逻辑广告位id

    /**
     * Leaves all three fields null.
     */
    public AdPosition() {
        super();
    }

    public AdPosition(String platformName, String positionId, String auPositionId) {
        this.platformName = platformName;
        this.positionId = positionId;
        this.auPositionId = auPositionId;
    }

    /**
     * 渠道、逻辑广告位id与渠道广告位id组成的唯一键
     */
    public String getUnionKey() {
        // Example: platform "1", logical id "1001" and channel id "abc" give "1_1001_abc"; null
        // fields appear as "null".
        return platformName + "_" + auPositionId + "_" + positionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.platformName);
        dest.writeString(this.positionId);
        dest.writeString(this.auPositionId);
    }

    /**
     * Reads must follow the order used in writeToParcel exactly, or the three strings land in the
     * wrong fields.
     */
    protected AdPosition(Parcel in) {
        this.platformName = in.readString();
        this.positionId = in.readString();
        this.auPositionId = in.readString();
    }

    public static final Creator<AdPosition> CREATOR = new Creator<AdPosition>() {
        @Override
        public AdPosition createFromParcel(Parcel source) {
            return new AdPosition(source);
        }

        @Override
        public AdPosition[] newArray(int size) {
            return new AdPosition[size];
        }
    };

    @Override
    public String toString() {
        return "AdPosition{" +
                "platformName='" + platformName + '\'' + ", positionId='" + positionId + '\'' + ", auPositionId='" + auPositionId + '\'' + '}';
    }
}
