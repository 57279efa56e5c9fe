/*
 * A Parcelable content item with no state of its own: the parcel constructor reads nothing,
 * writeToParcel writes nothing, and its base content type is 0.
 */
package com.alroren.platform.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AdContent extends BaseContentItem implements Parcelable {

    protected AdContent(Parcel in) {
    }

    /**
     * Lets Android rebuild the item from a parcel; since nothing is written, every parcel yields
     * an equivalent empty item.
     */
    public static final Creator<AdContent> CREATOR = new Creator<AdContent>() {
        @Override
        public AdContent createFromParcel(Parcel in) {
            return new AdContent(in);
        }

        @Override
        public AdContent[] newArray(int size) {
            return new AdContent[size];
        }
    };

    @Override
    public int getBaseContentType() {
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Nothing to add
    }
}
