/*
 * Holds the player and download UI state as public mutable fields and flattens it into a Parcel so
 * it can be saved and restored. writeToParcel and the Parcel constructor must handle the fields in
 * exactly the same order, and CREATOR connects the constructor to Android's unmarshalling.
 */
package com.alroren.platform;

import android.os.Parcel;
import android.os.Parcelable;

import com.alroren.platform.model.PodcastContent;

public class PlayerState implements Parcelable {
    public boolean loading;
    public boolean loadError;

    public int episodesShown;

    public String artworkUrl;
    public PodcastContent selectedEpisode;

    public float downloadPercent;
    public boolean downloaded;
    public boolean downloadError;

    public boolean buffering;
    public boolean playing;
    public long position;
    public long duration;

    public boolean firstDownload;
    public boolean confirmRemoveDownload;
    public String defaultImage;
    public boolean playerShown;

    public PodcastContent episodeDownloadToDelete;

    public PlayerState() { }

    /**
     * Reads fields in the same order writeToParcel writes them. Adding, removing or reordering a
     * field on one side only shifts every later read onto the wrong data.
     */
    public PlayerState(Parcel in) {
        // Booleans travel as ints: 1 becomes true, and any other value, for example 0 or 2,
        // becomes false.
        loading = in.readInt() == 1;
        loadError = in.readInt() == 1;

        episodesShown = in.readInt();

        artworkUrl = in.readString();
        // Uses PodcastContent's class loader so the nested object can be rebuilt. A null written
        // by writeParcelable reads back as null.
        selectedEpisode = in.readParcelable(PodcastContent.class.getClassLoader());

        downloadPercent = in.readFloat();
        downloaded = in.readInt() == 1;
        downloadError = in.readInt() == 1;

        buffering = in.readInt() == 1;
        playing = in.readInt() == 1;
        position = in.readLong();
        duration = in.readLong();

        firstDownload = in.readInt() == 1;
        confirmRemoveDownload = in.readInt() == 1;
        defaultImage = in.readString();
        playerShown = in.readInt() == 1;

        episodeDownloadToDelete = in.readParcelable(PodcastContent.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Booleans are written as 1 or 0 to match the == 1 checks in the reading constructor.
        parcel.writeInt(loading ? 1 : 0);
        parcel.writeInt(loadError ? 1 : 0);

        parcel.writeInt(episodesShown);

        parcel.writeString(artworkUrl);
        // The flags value i is passed on unchanged to the nested parcelables.
        parcel.writeParcelable(selectedEpisode, i);

        parcel.writeFloat(downloadPercent);
        parcel.writeInt(downloaded ? 1 : 0);
        parcel.writeInt(downloadError ? 1 : 0);

        parcel.writeInt(buffering ? 1 : 0);
        parcel.writeInt(playing ? 1 : 0);
        parcel.writeLong(position);
        parcel.writeLong(duration);

        parcel.writeInt(firstDownload ? 1 : 0);
        parcel.writeInt(confirmRemoveDownload ? 1 : 0);
        parcel.writeString(defaultImage);
        parcel.writeInt(playerShown ? 1 : 0);

        parcel.writeParcelable(episodeDownloadToDelete, i);
    }

    /**
     * Parcelable requires this static CREATOR field; createFromParcel delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<PlayerState> CREATOR = new Parcelable.Creator<PlayerState>() {
        public PlayerState createFromParcel(Parcel in) {
            return new PlayerState(in);
        }

        public PlayerState[] newArray(int size) {
            return new PlayerState[size];
        }
    };
}
