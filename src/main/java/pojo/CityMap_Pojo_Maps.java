/*
 * Holds one map's title and URL and writes them to a Parcel so that CityMap_Pojo can carry a list
 * of them. writeToParcel and the Parcel constructor must keep the same order: title, then URL.
 */
package pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Pojo to hold city map url and title.
 * 
 * 
 */
public class CityMap_Pojo_Maps implements Parcelable {

	/**
	 * Both start as empty strings, so the getters return null only after a setter or a Parcel read
	 * stores null.
	 */
	String Title = "", Map_url = "";

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getMap_url() {
		return Map_url;
	}

	public void setMap_url(String map_url) {
		Map_url = map_url;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(Title);
		dest.writeString(Map_url);
	}

	public CityMap_Pojo_Maps(Parcel source) {
		this();
		Title = source.readString();
		Map_url = source.readString();
	}

	public CityMap_Pojo_Maps() {

	}

	public static final Parcelable.Creator<CityMap_Pojo_Maps> CREATOR = new Parcelable.Creator<CityMap_Pojo_Maps>() {
		@Override
		public CityMap_Pojo_Maps createFromParcel(Parcel in) {
			return new CityMap_Pojo_Maps(in);
		}

		@Override
		public CityMap_Pojo_Maps[] newArray(int size) {
			return new CityMap_Pojo_Maps[size];

		}

	};

}
