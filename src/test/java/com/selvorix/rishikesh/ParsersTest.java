/*
 * Tests the two parsers against fixed answers. HotelListParser is checked on an error answer, an
 * empty list, a single hotel object, a hotel array and an answer with no list. MyGsonParser is
 * checked on a 200 answer, a 500 answer and an unreachable host.
 */
package com.selvorix.rishikesh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import parsers.HotelListParser;
import parsers.MyGsonParser;
import pojo.POJO_HotelList;
import pojo.POJO_Metro;

@RunWith(RobolectricTestRunner.class)
public class ParsersTest {

	/**
	 * Wraps the given body in a HotelListResponse object and checks that the returned list is the
	 * one kept in MyApplication.hotellistinfo.
	 */
	private static ArrayList<POJO_HotelList> parse(String response) {
		ArrayList<POJO_HotelList> hotels = new HotelListParser().parse("{\"HotelListResponse\":" + response + "}");
		assertSame(hotels, MyApplication.hotellistinfo);
		return hotels;
	}

	@Test
	public void hotelListParsing() {
		// An error answer carries no session id, so the earlier value "kept" must remain.
		MyApplication.setCustomerSessionId("kept");
		POJO_HotelList error = parse("{\"EanWsError\":{\"presentationMessage\":\"Try later\"}}").get(0);
		assertEquals("Try later", error.getPresentationMessage());
		assertEquals("kept", MyApplication.getCustomerSessionId());

		// A list of size 0 gives one marker row, and its customerSessionId replaces the stored
		// one.
		POJO_HotelList none = parse("{\"customerSessionId\":\"s1\",\"HotelList\":{\"@size\":\"0\"}}").get(0);
		assertEquals("NoRecords", none.getCheckSize());
		assertEquals("Present", none.getHotellist());
		assertEquals("s1", MyApplication.getCustomerSessionId());

		// HotelSummary given as a single object, not an array, still gives one hotel. An answer
		// without customerSessionId sets the stored id to null.
		ArrayList<POJO_HotelList> one = parse("{\"HotelList\":{\"@size\":\"1\",\"HotelSummary\":{\"hotelId\":\"7\",\"name\":\"Ganga View\"}}}");
		assertEquals(1, one.size());
		assertEquals("Ganga View", one.get(0).getName());
		assertNull(one.get(0).getCity());
		assertNull(MyApplication.getCustomerSessionId());

		// An array of two summaries gives two rows in order, with fields missing from the second
		// left null.
		ArrayList<POJO_HotelList> many = parse("{\"HotelList\":{\"@size\":\"2\",\"HotelSummary\":[{\"hotelId\":\"1\",\"lowRate\":\"40\"},{\"hotelId\":\"2\"}]}}");
		assertEquals(2, many.size());
		assertEquals("40", many.get(0).getLowRate());
		assertEquals("2", many.get(1).getHotelId());

		// An empty response object gives one row marked "Absent".
		assertEquals("Absent", parse("{}").get(0).getHotellist());
	}

	@Test
	public void gsonParserFetchesCityWithMapsAndAlertsOnFailure() throws Exception {
		Activity screen = Robolectric.setupActivity(Activity.class);
		String city = "{\"resultflag\":\"1\",\"city_name\":\"Rishikesh\",\"city_information\":\"On the Ganga\","
				+ "\"map\":[{\"Title\":\"Ghats\",\"Map_url\":\"http://maps/ghats\"},{\"Title\":\"Temples\",\"Map_url\":\"http://maps/temples\"}]}";
		try (TestHost server = new TestHost(200, city)) {
			POJO_Metro metro = (POJO_Metro) new MyGsonParser().getData(server.url("/city"), new POJO_Metro(), 5000, screen);
			assertEquals("Rishikesh", metro.getCity_name());
			assertEquals(2, metro.getMaps().size());
			assertEquals("http://maps/temples", metro.getMaps().get(1).getMap_url());
		}
		try (TestHost server = new TestHost(500, "")) {
			POJO_Metro input = new POJO_Metro();
			// On a 500 answer the given input object comes back unchanged and the "No Records
			// Found!" alert is shown.
			assertSame(input, new MyGsonParser().getData(server.url("/city"), input, 5000, screen));
			assertEquals("No Records Found!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		}
		// Clears the dialog record so the next check sees a dialog from the unreachable-host call,
		// not the one left over from the 500 case.
		ShadowAlertDialog.reset();
		// On a connection failure null is returned instead of the input, and the same alert is
		// still shown.
		assertNull(new MyGsonParser().getData("http://127.0.0.1:1/city", new POJO_Metro(), 5000, screen));
		assertEquals("No Records Found!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
