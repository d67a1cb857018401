/*
 * Holds a city's name, information text, a result flag string and a list of map entries, and
 * passes them between Android components inside a Parcel. writeToParcel writes the list first and
 * then the three strings, and the Parcel constructor reads them back in that same order, so the
 * two must change together.
 */
package pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Pojo class to hold city map data
 * 
 */
public class CityMap_Pojo implements Parcelable {

	/**
	 * Starts empty so that the Parcel constructor can fill this list in place with readTypedList.
	 */
	ArrayList<CityMap_Pojo_Maps> map = new ArrayList<CityMap_Pojo_Maps>();
	String resultflag = "", city_name = "", city_information = "";

	public String getCity_name() {
		return city_name;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}

	public String getCity_information() {
		return city_information;
	}

	public void setCity_information(String city_information) {
		this.city_information = city_information;
	}

	public String getResultflag() {
		return resultflag;
	}

	public void setResultflag(String resultflag) {
		this.resultflag = resultflag;
	}

	public ArrayList<CityMap_Pojo_Maps> getMap() {
		return map;
	}

	public void setMap(ArrayList<CityMap_Pojo_Maps> map) {
		this.map = map;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		dest.writeTypedList(map);
		dest.writeString(resultflag);
		dest.writeString(city_name);
		dest.writeString(city_information);
	}

	public CityMap_Pojo(Parcel source) {
		this();
		// Each entry is rebuilt by CityMap_Pojo_Maps.CREATOR, which reads the title and then the
		// URL.
		source.readTypedList(map, CityMap_Pojo_Maps.CREATOR);
		resultflag = source.readString();
		city_name = source.readString();
		city_information = source.readString();
	}

	public CityMap_Pojo() {

	}

	/**
	 * Lets Android rebuild instances from a Parcel through the Parcel constructor.
	 */
	public static final Parcelable.Creator<CityMap_Pojo> CREATOR = new Parcelable.Creator<CityMap_Pojo>() {
		@Override
		public CityMap_Pojo createFromParcel(Parcel in) {
			return new CityMap_Pojo(in);
		}

		@Override
		public CityMap_Pojo[] newArray(int size) {
			return new CityMap_Pojo[size];

		}

	};
}
