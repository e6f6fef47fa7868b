/*
 * A song record that travels between screens inside an Intent as a Parcelable.
 */
package com.android.adyydev.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Music implements Parcelable {
	public int id, speed, best, stars;
	public String title;
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Fields must be written in the same order createFromParcel reads them; a Parcel stores no
		// field names, so a change in the order would shift values into the wrong fields.
		dest.writeInt(id);
		dest.writeString(title);
		dest.writeInt(speed);
		dest.writeInt(best);
		dest.writeInt(stars);
	}
	public static final Creator<Music> CREATOR = new Creator<Music>() {
		@Override
		public Music createFromParcel(Parcel in) {
			Music music = new Music();
			music.id = in.readInt();
			music.title = in.readString();
			music.speed = in.readInt();
			music.best = in.readInt();
			music.stars = in.readInt();
			return music;
		}
		@Override
		public Music[] newArray(int size) {
			return new Music[size];
		}
	};
}
