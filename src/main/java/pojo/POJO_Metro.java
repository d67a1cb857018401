package pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Pojo class to hold all the city data like resultflag, city name , city
 * information and list of maps.
 * 
 */
public class POJO_Metro implements Serializable {

	/**
	 * Fixed so serialized instances stay readable while the class stays compatible.
	 */
	private static final long serialVersionUID = 1L;
	@SerializedName("resultflag")
	String resultflag;
	@SerializedName("city_name")
	String city_name;
	@SerializedName("city_information")
	String city_information;
	/**
	 * Gson fills this list from the JSON key "map", each entry a CityMap_Pojo_Maps.
	 */
	@SerializedName("map")
	ArrayList<CityMap_Pojo_Maps> Maps = new ArrayList<CityMap_Pojo_Maps>();

	public String getResultflag() {
		return resultflag;
	}

	public void setResultflag(String resultflag) {
		this.resultflag = resultflag;
	}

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

	public ArrayList<CityMap_Pojo_Maps> getMaps() {
		return Maps;
	}

	public void setMaps(ArrayList<CityMap_Pojo_Maps> maps) {
		Maps = maps;
	}

}
