/*
 * Holds the bottom player's visibility, buffering and playing flags, its position, duration and
 * subtitle, and can be written to and rebuilt from a Parcel.
 */
package com.alroren.platform.bottomplayer;

import android.os.Parcel;
import android.os.Parcelable;

public class BottomState
		implements Parcelable
{
	boolean visible;
	boolean buffering;
	boolean playing;
	long position;
	long duration;
	String subtitle;

	BottomState()
	{
	}

	/**
	 * Reads the fields in the exact order that writeToParcel writes them: three flags, subtitle,
	 * position, duration. Changing one order without the other misreads every later field. Flags
	 * travel as ints, with 1 meaning true.
	 */
	private BottomState(Parcel in)
	{
		this.visible = in.readInt() == 1;
		this.buffering = in.readInt() == 1;
		this.playing = in.readInt() == 1;
		this.subtitle = in.readString();
		this.position = in.readLong();
		this.duration = in.readLong();
	}

	public static final Creator<BottomState> CREATOR = new Creator<BottomState>()
	{
		@Override
		public BottomState createFromParcel(Parcel in)
		{
			return new BottomState(in);
		}

		@Override
		public BottomState[] newArray(int size)
		{
			return new BottomState[size];
		}
	};

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeInt(visible ? 1 : 0);
		dest.writeInt(buffering ? 1 : 0);
		dest.writeInt(playing ? 1 : 0);
		dest.writeString(subtitle);
		dest.writeLong(position);
		dest.writeLong(duration);
	}

}
