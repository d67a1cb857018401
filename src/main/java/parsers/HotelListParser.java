/*
 * Turns a hotel-list JSON response into a list of POJO_HotelList records. It also publishes that
 * list and the customer session id through MyApplication. An error response gives one record
 * carrying the error text. A missing HotelList gives one record marked "Absent". A listing whose
 * "@size" is "0" gives one record marked "NoRecords". Otherwise the code gives one record per
 * HotelSummary, reading it as a single object when "@size" is "1" and as an array for any other
 * size. Any parse failure is printed and swallowed, and whatever had been added by then is still
 * returned.
 */
package parsers;

import com.selvorix.rishikesh.MyApplication;

import java.util.ArrayList;

import org.json.JSONObject;

import pojo.POJO_HotelList;

public class HotelListParser {
	private POJO_HotelList hotellist;
	/**
	 * Created once per parser instance and never cleared, so calling parse twice on the same
	 * instance appends the second result after the first; both calls return, and publish, this
	 * same list object.
	 */
	private ArrayList<POJO_HotelList> hotellistarray = new ArrayList<POJO_HotelList>();

	public ArrayList<POJO_HotelList> parse(String jsonResult) {
		// This first record carries the response status (error, Present/Absent, NoRecords). It is
		// the only record added in the error, absent and zero-size cases.
		hotellist = new POJO_HotelList();
		try {
			JSONObject HotelListObj = new JSONObject(jsonResult);
			// A body without a "HotelListResponse" object throws here and skips straight to the
			// catch, leaving the list as it was.
			JSONObject HotelListResponseJObject = HotelListObj.getJSONObject("HotelListResponse");
			// An error response takes priority: the session id and hotel list are not read at all,
			// and the caller gets a single record whose presentation message comes from the nested
			// EanWsError object.
			if (HotelListResponseJObject.has("EanWsError")) {
				hotellist.setEanWsError(HotelListResponseJObject.getString("EanWsError"));
				hotellist.setPresentationMessage(HotelListResponseJObject.getJSONObject("EanWsError").getString("presentationMessage"));
				hotellistarray.add(hotellist);
			} else {
				hotellist.setEanWsError(null);
				hotellist.setPresentationMessage(null);
				// The session id is written to application-wide state on every non-error response,
				// and cleared to null when absent, so a stale id from an earlier call never
				// survives.
				if (HotelListResponseJObject.has("customerSessionId"))
					MyApplication.setCustomerSessionId(HotelListResponseJObject.getString("customerSessionId"));
				else
					MyApplication.setCustomerSessionId(null);

				if (HotelListResponseJObject.has("HotelList")) {
					hotellist.setHotellist("Present");
					// "@size" is read as a string and compared textually, so "0", "1" and
					// everything else choose the three branches below.
					if (HotelListResponseJObject.getJSONObject("HotelList").getString("@size").equalsIgnoreCase("0")) {
						hotellist.setCheckSize("NoRecords");
						hotellistarray.add(hotellist);
					}

					else if (HotelListResponseJObject.getJSONObject("HotelList").getString("@size").equalsIgnoreCase("1")) {

						// With size "1" the summary is expected as a single object; if it is
						// missing, the status record is marked NoRecords and still added at the
						// end of this branch.
						if (!(HotelListResponseJObject.getJSONObject("HotelList").has("HotelSummary"))) {
							hotellist.setCheckSize("NoRecords");
						} else {

							// Each summary field is copied as a string when present and set to
							// null when absent, so a record never keeps a value from elsewhere.
							if (HotelListResponseJObject.getJSONObject("HotelList").getJSONObject("HotelSummary").has("hotelId"))
								hotellist.setHotelId(HotelListResponseJObject.getJSONObject("HotelList").getJSONObject("HotelSummary").getString("hotelId"));
							else
								hotellist.setHotelId(null);
							if (HotelListResponseJObject.getJSONObject("HotelList").getJSONObject("HotelSummary").has("name"))
								hotellist.setName(HotelListResponseJObject.getJSONObject("HotelList").getJSONObject("HotelSummary").getString("name"));
							else
								hotellist.setName(null);
							if (HotelListResponseJObject.getJSONObject("HotelList").getJSONObject("HotelSummary").has("address1"))
								hotellist.setAddress1(HotelListResponseJObject.getJSONObject("HotelList").getJSONObject("HotelSummary").getString("address1"));
							else
								hotellist.setAddress1(null);
							if (HotelListResponseJObject.getJSONObject("HotelList").getJSONObject("HotelSummary").has("address2"))
								hotellist.setAddress2(HotelListResponseJObject.getJSONObject("HotelList").getJSONObject("HotelSummary").getString("address2"));
							else
								hotellist.setAddress2(null);
							if (HotelListResponseJObject.getJSONObject("HotelList").getJSONObject("HotelSummary").has("city"))
								hotellist.setCity(HotelListResponseJObject.getJSONObject("HotelList").getJSONObject("HotelSummary").getString("city"));
							else
								hotellist.setCity(null);
							if (HotelListResponseJObject.getJSONObject("HotelList").getJSONObject("HotelSummary").has("hotelRating"))
								hotellist.setHotelRating(HotelListResponseJObject.getJSONObject("HotelList").getJSONObject("HotelSummary").getString("hotelRating"));
							else
								hotellist.setHotelRating(null);
							if (HotelListResponseJObject.getJSONObject("HotelList").getJSONObject("HotelSummary").has("tripAdvisorRating"))
								hotellist.setTripAdvisorRating(HotelListResponseJObject.getJSONObject("HotelList").getJSONObject("HotelSummary").getString("tripAdvisorRating"));
							else
								hotellist.setTripAdvisorRating(null);
							if (HotelListResponseJObject.getJSONObject("HotelList").getJSONObject("HotelSummary").has("highRate"))
								hotellist.setHighRate(HotelListResponseJObject.getJSONObject("HotelList").getJSONObject("HotelSummary").getString("highRate"));
							else
								hotellist.setHighRate(null);
							if (HotelListResponseJObject.getJSONObject("HotelList").getJSONObject("HotelSummary").has("lowRate"))
								hotellist.setLowRate(HotelListResponseJObject.getJSONObject("HotelList").getJSONObject("HotelSummary").getString("lowRate"));
							else
								hotellist.setLowRate(null);
							if (HotelListResponseJObject.getJSONObject("HotelList").getJSONObject("HotelSummary").has("latitude"))
								hotellist.setLatitude(HotelListResponseJObject.getJSONObject("HotelList").getJSONObject("HotelSummary").getString("latitude"));
							else
								hotellist.setLatitude(null);
							if (HotelListResponseJObject.getJSONObject("HotelList").getJSONObject("HotelSummary").has("longitude"))
								hotellist.setLongitude(HotelListResponseJObject.getJSONObject("HotelList").getJSONObject("HotelSummary").getString("longitude"));
							else
								hotellist.setLongitude(null);
							if (HotelListResponseJObject.getJSONObject("HotelList").getJSONObject("HotelSummary").has("proximityDistance"))
								hotellist.setProximityDistance(HotelListResponseJObject.getJSONObject("HotelList").getJSONObject("HotelSummary").getString("proximityDistance"));
							else
								hotellist.setProximityDistance(null);
							if (HotelListResponseJObject.getJSONObject("HotelList").getJSONObject("HotelSummary").has("thumbNailUrl"))
								hotellist.setThumbNailUrl(HotelListResponseJObject.getJSONObject("HotelList").getJSONObject("HotelSummary").getString("thumbNailUrl"));
							else
								hotellist.setThumbNailUrl(null);

						}
						// Added whether or not a summary was found, so the size-1 case always
						// yields exactly one record.
						hotellistarray.add(hotellist);
					} else {
						// For any size other than "0" or "1", HotelSummary is read as an array;
						// when it is missing, NoRecords is set on the status record.
						if (!(HotelListResponseJObject.getJSONObject("HotelList").has("HotelSummary"))) {
							hotellist.setCheckSize("NoRecords");
						} else {
							// The array is looked up again on each pass, so an element that is not
							// an object ends parsing in the catch, keeping the hotels already
							// added. For example, "@size":"3" with three summaries adds three
							// records, each built only from its own summary's fields.
							for (int i = 0; i < HotelListResponseJObject.getJSONObject("HotelList").getJSONArray("HotelSummary").length(); i++) {
								// A fresh record per hotel replaces the status record. The
								// "Present" marker and null error fields set above stay on that
								// discarded object, not on these.
								hotellist = new POJO_HotelList();

								if (HotelListResponseJObject.getJSONObject("HotelList").getJSONArray("HotelSummary").getJSONObject(i).has("hotelId"))
									hotellist.setHotelId(HotelListResponseJObject.getJSONObject("HotelList").getJSONArray("HotelSummary").getJSONObject(i)
											.getString("hotelId"));
								else
									hotellist.setHotelId(null);
								if (HotelListResponseJObject.getJSONObject("HotelList").getJSONArray("HotelSummary").getJSONObject(i).has("name"))
									hotellist.setName(HotelListResponseJObject.getJSONObject("HotelList").getJSONArray("HotelSummary").getJSONObject(i).getString("name"));
								else
									hotellist.setName(null);
								if (HotelListResponseJObject.getJSONObject("HotelList").getJSONArray("HotelSummary").getJSONObject(i).has("address1"))
									hotellist
											.setAddress1(HotelListResponseJObject.getJSONObject("HotelList").getJSONArray("HotelSummary").getJSONObject(i).getString("address1"));
								else
									hotellist.setAddress1(null);
								if (HotelListResponseJObject.getJSONObject("HotelList").getJSONArray("HotelSummary").getJSONObject(i).has("address2"))
									hotellist
											.setAddress2(HotelListResponseJObject.getJSONObject("HotelList").getJSONArray("HotelSummary").getJSONObject(i).getString("address2"));
								else
									hotellist.setAddress2(null);
								if (HotelListResponseJObject.getJSONObject("HotelList").getJSONArray("HotelSummary").getJSONObject(i).has("city"))
									hotellist.setCity(HotelListResponseJObject.getJSONObject("HotelList").getJSONArray("HotelSummary").getJSONObject(i).getString("city"));
								else
									hotellist.setCity(null);
								if (HotelListResponseJObject.getJSONObject("HotelList").getJSONArray("HotelSummary").getJSONObject(i).has("hotelRating"))
									hotellist.setHotelRating(HotelListResponseJObject.getJSONObject("HotelList").getJSONArray("HotelSummary").getJSONObject(i)
											.getString("hotelRating"));
								else
									hotellist.setHotelRating(null);
								if (HotelListResponseJObject.getJSONObject("HotelList").getJSONArray("HotelSummary").getJSONObject(i).has("tripAdvisorRating"))
									hotellist.setTripAdvisorRating(HotelListResponseJObject.getJSONObject("HotelList").getJSONArray("HotelSummary").getJSONObject(i)
											.getString("tripAdvisorRating"));
								else
									hotellist.setTripAdvisorRating(null);
								if (HotelListResponseJObject.getJSONObject("HotelList").getJSONArray("HotelSummary").getJSONObject(i).has("highRate"))
									hotellist.setHighRate(HotelListResponseJObject.getJSONObject("HotelList").getJSONArray("HotelSummary").getJSONObject(i).getString("highRate"));
								else
									hotellist.setHighRate(null);
								if (HotelListResponseJObject.getJSONObject("HotelList").getJSONArray("HotelSummary").getJSONObject(i).has("lowRate"))
									hotellist.setLowRate(HotelListResponseJObject.getJSONObject("HotelList").getJSONArray("HotelSummary").getJSONObject(i).getString("lowRate"));
								else
									hotellist.setLowRate(null);
								if (HotelListResponseJObject.getJSONObject("HotelList").getJSONArray("HotelSummary").getJSONObject(i).has("latitude"))
									hotellist.setLatitude(HotelListResponseJObject.getJSONObject("HotelList").getJSONArray("HotelSummary").getJSONObject(i).getString("latitude"));
								else
									hotellist.setLatitude(null);
								if (HotelListResponseJObject.getJSONObject("HotelList").getJSONArray("HotelSummary").getJSONObject(i).has("longitude"))
									hotellist
											.setLongitude(HotelListResponseJObject.getJSONObject("HotelList").getJSONArray("HotelSummary").getJSONObject(i).getString("longitude"));
								else
									hotellist.setLongitude(null);
								if (HotelListResponseJObject.getJSONObject("HotelList").getJSONArray("HotelSummary").getJSONObject(i).has("proximityDistance"))
									hotellist.setProximityDistance(HotelListResponseJObject.getJSONObject("HotelList").getJSONArray("HotelSummary").getJSONObject(i)
											.getString("proximityDistance"));
								else
									hotellist.setProximityDistance(null);
								if (HotelListResponseJObject.getJSONObject("HotelList").getJSONArray("HotelSummary").getJSONObject(i).has("thumbNailUrl"))
									hotellist.setThumbNailUrl(HotelListResponseJObject.getJSONObject("HotelList").getJSONArray("HotelSummary").getJSONObject(i).getString("thumbNailUrl"));
								else
									hotellist.setThumbNailUrl(null);
								// The add happens at the end of each pass, after all twelve fields
								// are filled, so a failure partway through a summary drops that
								// hotel only.
								hotellistarray.add(hotellist);
							}
						}
					}
				} else {
					// No HotelList key at all: one record marked "Absent" is returned.
					hotellist.setHotellist("Absent");
					hotellistarray.add(hotellist);
				}

			}
		} catch (Exception e) {
			// Malformed JSON, a wrong value type or a missing nested key all end here; nothing is
			// rethrown.
			e.printStackTrace();
		}
		// Published even after an exception, so the application state always points at the list
		// this call returns.
		MyApplication.hotellistinfo = hotellistarray;
		return hotellistarray;
	}
}
