/*
 * Holds one row of a hotel list answer as plain strings, each with a getter and a setter. The same
 * type also carries the answer's state when there are no hotels: the error text, whether a hotel
 * list was present, and whether it was empty. ParsersTest shows the parser writing these fields.
 */
package pojo;

/**
 * Pojo to hold one hotel of a hotel list answer, or the answer's error and list state.
 */
public class POJO_HotelList {

	/**
	 * Every field is a String and stays null when the answer lacked that value, as with city in
	 * ParsersTest. Numbers such as rates and coordinates are kept as text too, for example lowRate
	 * "40".
	 */
	String EanWsError, presentationMessage, hotellist, checkSize, hotelId, name, address1, address2, city, hotelRating, tripAdvisorRating, highRate, lowRate, latitude, longitude, proximityDistance, thumbNailUrl;

	public String getEanWsError() {
		return EanWsError;
	}

	public void setEanWsError(String EanWsError) {
		this.EanWsError = EanWsError;
	}

	public String getPresentationMessage() {
		return presentationMessage;
	}

	public void setPresentationMessage(String presentationMessage) {
		this.presentationMessage = presentationMessage;
	}

	/**
	 * Per ParsersTest this is "Present" when the answer had a HotelList and "Absent" when it did
	 * not.
	 */
	public String getHotellist() {
		return hotellist;
	}

	public void setHotellist(String hotellist) {
		this.hotellist = hotellist;
	}

	/**
	 * Per ParsersTest this is "NoRecords" when the hotel list reports a size of 0.
	 */
	public String getCheckSize() {
		return checkSize;
	}

	public void setCheckSize(String checkSize) {
		this.checkSize = checkSize;
	}

	public String getHotelId() {
		return hotelId;
	}

	public void setHotelId(String hotelId) {
		this.hotelId = hotelId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddress1() {
		return address1;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	public String getAddress2() {
		return address2;
	}

	public void setAddress2(String address2) {
		this.address2 = address2;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getHotelRating() {
		return hotelRating;
	}

	public void setHotelRating(String hotelRating) {
		this.hotelRating = hotelRating;
	}

	public String getTripAdvisorRating() {
		return tripAdvisorRating;
	}

	public void setTripAdvisorRating(String tripAdvisorRating) {
		this.tripAdvisorRating = tripAdvisorRating;
	}

	public String getHighRate() {
		return highRate;
	}

	public void setHighRate(String highRate) {
		this.highRate = highRate;
	}

	/**
	 * Returned as text and not parsed here, so a caller that compares rates must convert it first.
	 */
	public String getLowRate() {
		return lowRate;
	}

	public void setLowRate(String lowRate) {
		this.lowRate = lowRate;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getProximityDistance() {
		return proximityDistance;
	}

	public void setProximityDistance(String proximityDistance) {
		this.proximityDistance = proximityDistance;
	}

	public String getThumbNailUrl() {
		return thumbNailUrl;
	}

	public void setThumbNailUrl(String thumbNailUrl) {
		this.thumbNailUrl = thumbNailUrl;
	}
}
