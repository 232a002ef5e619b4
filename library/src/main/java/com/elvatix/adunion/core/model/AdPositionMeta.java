/*
 * Groups the channel positions configured for one logical ad position, as built by ChannelConfig,
 * and supports transfer through a Parcel.
 */
package com.elvatix.adunion.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告位元数据
 */
public class AdPositionMeta implements Parcelable {
    public List<AdPosition> adPositionList; //广告位信息集, 1-n
    public String auPositionId = ""; //逻辑广告位id

    public AdPositionMeta(String auPositionId, List<AdPosition> adPositionList) {
        this.auPositionId = auPositionId;
        // A null list is replaced by an empty one, so callers using this constructor can iterate
        // without a null check.
        this.adPositionList = adPositionList == null ? new
            ArrayList<AdPosition>() : adPositionList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is written before the id, and the Parcel constructor reads them back in that
        // order.
        dest.writeList(this.adPositionList);
        dest.writeString(this.auPositionId);
    }

    /**
     * Unlike the other constructor, this leaves adPositionList null.
     */
    public AdPositionMeta() {
    }

    protected AdPositionMeta(Parcel in) {
        this.adPositionList = new ArrayList<>();
        // Passing AdPosition's class loader lets readList rebuild the entries as AdPosition
        // objects.
        in.readList(this.adPositionList, AdPosition.class.getClassLoader());
        this.auPositionId = in.readString();
    }

    public static final Parcelable.Creator<AdPositionMeta> CREATOR = new Parcelable
        .Creator<AdPositionMeta>() {
        @Override
        public AdPositionMeta createFromParcel(Parcel source) {
            return new AdPositionMeta(source);
        }

        @Override
        public AdPositionMeta[] newArray(int size) {
            return new AdPositionMeta[size];
        }
    };
}
