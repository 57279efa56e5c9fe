/*
 * Holds the bottom player's visibility, buffering and playing flags, its subtitle, and its
 * position and duration, and carries them through a Parcel. The private constructor reads the
 * fields back in exactly the order writeToParcel writes them, so the two must always change
 * together.
 */
package com.alroren.platform.streamplayer;

import android.os.Parcel;
import android.os.Parcelable;

//Simple class representing the current state of the bottom player
public class BottomState implements Parcelable {

    boolean visible;
    boolean buffering;
    boolean playing;
    String subtitle;
    long position;
    long duration;

    /**
     * Creates a new instance of BottomState
     */
    BottomState() {
    }

    private BottomState(Parcel in) {
        // Booleans travel as ints: 1 reads back as true and any other value reads back as false.
        visible = in.readInt() == 1;
        buffering = in.readInt() == 1;
        playing = in.readInt() == 1;
        subtitle = in.readString();
        position = in.readLong();
        duration = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(visible ? 1 : 0);
        dest.writeInt(buffering ? 1 : 0);
        dest.writeInt(playing ? 1 : 0);
        dest.writeString(subtitle);
        dest.writeLong(position);
        dest.writeLong(duration);
    }

    @Override
    public int describeContents() {
        // Nothing written here is a file descriptor, so no content flags are reported.
        return 0;
    }

    public static final Creator<BottomState> CREATOR = new Creator<BottomState>() {
        @Override
        public BottomState createFromParcel(Parcel in) {
            return new BottomState(in);
        }

        @Override
        public BottomState[] newArray(int size) {
            return new BottomState[size];
        }
    };
}
