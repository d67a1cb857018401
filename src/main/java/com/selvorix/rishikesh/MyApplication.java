/*
 * Acts as the process-wide Application object and a shared store: static fields hold search state
 * such as the session id, check-in and check-out dates, hotel lists and filter bounds, while
 * instance fields hold hotel and room objects that screens read through getters and setters.
 * onCreate sets up analytics with an opt-out preference and crash reporting, then prepares the
 * database file and records its path. Activities register through addActivity so that clearStack
 * can finish them all at once. The other methods help with network checks, alert dialogs, looking
 * up drawables by name, a time-based MD5 request signature, and blocking HTTP calls that fetch raw
 * text or route coordinates.
 */
package com.selvorix.rishikesh;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.ImageView;

import com.selvorix.ranger.HotelListDetail;
import com.selvorix.ranger.HotelListFilter;
import com.google.analytics.tracking.android.ExceptionReporter;
import com.google.analytics.tracking.android.GAServiceManager;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Logger;
import com.google.analytics.tracking.android.Tracker;

import database.DBHelper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import lazyloading.ImageLoader;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import pojo.HotelInfo;
import pojo.POJO_HotelDetail;
import pojo.POJO_HotelList;
import pojo.POJO_HotelRoomAvailability;
import pojo.RoomAvailabilityData;
import pojo.RoomObjects;

/**
 * This is the application class which contains all the methods that are used
 * thoughout the project. Also, it is used to contain the global variable that
 * are required in operation.
 * 
 * 
 */
public class MyApplication extends Application {
	
	/** Contains the path of SQLite database */
	public static String database_path="";
	public SQLiteDatabase database_2;
	
	/** For HotelListDetail business object */
	public static HotelListDetail hotellistdetail=new HotelListDetail();
	
	public static String Radious_AR="5";

	/** For bitmap **/
	public Bitmap landbitmap,rawportbitmap;

	public static String customerSessionId, CheckinDate="",CheckoutDate="",hotelFromClass="";
	public static int flag=0;
	
	public static double myLat,myLong;
	
	public static ArrayList<HotelListFilter> hotellistfilter=new ArrayList<HotelListFilter>();
	public static ArrayList<HotelListFilter> hotellistfilter_main=new ArrayList<HotelListFilter>();
	public static float maximumRate,minimumRate,maximumDistance,minimumDistance;
	public static float maximumStarrating,minimumStarrating;
	public static int LoadHotelsCount=0;
	
	public static String rangerClass="";
	
	public static boolean GCM_Exception=true;
	public static String name="";
	
	/** Contains static values used for google analytics */
	static final String TRACKING_PREF_KEY = "trackingPreference";
	static final int GA_DISPATCH_PERIOD = 30;
	static final String GA_PROPERTY_ID = "UA-XXXXXXXX-X";
	static final boolean GA_IS_DRY_RUN=false;
	static final Logger.LogLevel GA_LOG_VERBOSITY = Logger.LogLevel.VERBOSE;
	static GoogleAnalytics mGa; 
	static Tracker mTracker;
	SharedPreferences.OnSharedPreferenceChangeListener trackingPrefListener;
	public static boolean isRateDialogShown=false;
	
	/**
	 * Maps a weather condition name to the id of its drawable resource,
	 * using the "_d" variant when a large image is requested.
	 * 
	 * @param imgName1
	 * @param isLarge
	 * @return
	 */
	public int getWeatherImageResorceID(String imgName1,boolean isLarge) {
		 
		// This is the default when the name matches no branch below. Checks run top to bottom and
		// the first match wins, so an earlier branch takes precedence over a later one with the
		// same text.
		String imgName="sunny";
		
		// Most checks are case-sensitive, and only the equalsIgnoreCase branches accept other
		// capitalisation. A null imgName1 throws here.
		if (imgName1.equals("T-storms")){imgName= "chance_of_tstorm";}
		else if(imgName1.equals("Sprinkles")){imgName= "light_rain";}
		else if(imgName1.equals("Snow Showers / Sun")){imgName= "scattered_snow_showers";}
		else if(imgName1.equals("Flurries")){imgName= "flurries";}
		else if(imgName1.equals("Rain/Snow mix")){imgName= "rain_snow_mix";}
		else if(imgName1.equals("Showers / Clear")){imgName= "chance_of_rain";}
		else if(imgName1.equals("Snow Showers / Sun")){imgName= "scattered_snow_showers";}
		else if(imgName1.equals("Flurries")){imgName= "flurries";}
		else if(imgName1.equalsIgnoreCase("Clear")){imgName= "clear_night";}
		else if(imgName1.equals("Fair")){imgName= "partly_cloudy";}
		else if(imgName1.equals("Sleet/Snow mix")){imgName= "sleet";}
		else if(imgName1.equalsIgnoreCase("Light Rain Showers")){imgName= "rain_sleet";}
		else if(imgName1.equalsIgnoreCase("Rain Showers")){imgName= "rain_sleet";}
		else if(imgName1.equalsIgnoreCase("Heavy T-Storms")){imgName= "scattered_thunderstorms";}
		else if(imgName1.equals("Rain/Snow/Sleet mix")){imgName= "rain_snow_sleet_mix";}
		else if(imgName1.equals("Icy")){imgName= "icy";}
		else if(imgName1.equals("Rain/Sleet mix")){imgName= "sleet";}
		else if(imgName1.equals("Light Rain")){imgName= "light_rain";}
		else if(imgName1.equals("Rain")){imgName= "rain";}
		else if(imgName1.equals("Light Snow")){imgName="chance_of_snow";}
		else if(imgName1.equals("Snow")){imgName= "snow";}
		else if(imgName1.equals("Blizzard")){imgName= "blizzard_snowstorm";}
		else if(imgName1.equals("Showers")){imgName= "showers";}
		else if(imgName1.equalsIgnoreCase("Partly Sunny")){imgName= "sunny";}
		else if(imgName1.equalsIgnoreCase("Mostly Clear")){imgName= "clear";}
		else if(imgName1.equals("Dust")){imgName= "dust";}
		else if(imgName1.equals("Fog")){imgName= "fog";}
		else if(imgName1.equals("Haze")){imgName= "fog";}
		else if(imgName1.equals("Smoke")){imgName= "smoke";}
		else if(imgName1.equals("Windy")){imgName= "windly";}
		else if(imgName1.equals("Frigid")){imgName= "icy";}
		else if(imgName1.equals("Cloudy")){imgName= "cloudy";}
		else if(imgName1.equalsIgnoreCase("Partly Sunny")){imgName= "partly_sunny";}
		else if(imgName1.equals("Mostly Sunny")){imgName= "sunny";}
		else if(imgName1.equals("Mostly Cloudy")){imgName= "mostly_cloudy";}
		else if(imgName1.equals("Partly Cloudy (night)")){imgName= "partly_cloudy_night";}
		else if(imgName1.equals("Partly Cloudy")){imgName= "partly_cloudy";}
		else if(imgName1.equals("Clear (night)")){imgName= "clear_night";}
		else if(imgName1.equals("Hot")){imgName= "sunny";}
		else if(imgName1.equals("Scattered Thunderstorms")){imgName= "scattered_thunderstorms";}
		else if(imgName1.equals("Scattered Showers")){imgName= "scattered_showers";}
		else if(imgName1.equals("Scattered Snow Showers")){imgName= "scattered_snow_showers";}
		else if(imgName1.equals("Scattered Rain Showers (night)")){imgName= "scattered_rain_showers_night";}
		else if(imgName1.equals("Scattered Snow Showers (night)")){imgName= "scattered_snow_showers_night";}
		else if(imgName1.equals("Scattered Thunderstorms (night)")){imgName= "scattered_thunderstorms_night";}
		
		// Large images use the same base name with a _d suffix. For example, "Rain" with isLarge
		// true resolves the drawable rain_d. A name that has no drawable yields 0 from
		// getImageResorceID.
		if(isLarge)
		return getImageResorceID(imgName+"_d");
		else
		return getImageResorceID(imgName);
	}
	
	/**
	 * This method sets up Google Analytics, the tracking opt-out preference and uncaught exception reporting
	 */
	private void initializeGa() {
	    // The instance and tracker are kept in static fields so that getGaTracker and
	    // getGaInstance can reach them from anywhere once onCreate has run. Before that, both
	    // return null.
	    mGa = GoogleAnalytics.getInstance(this);	   
	    mTracker = mGa.getTracker(GA_PROPERTY_ID);
	    
	    // Hits are queued locally and sent in batches every GA_DISPATCH_PERIOD seconds.
	    GAServiceManager.getInstance().setLocalDispatchPeriod(GA_DISPATCH_PERIOD);
	    mGa.setDryRun(GA_IS_DRY_RUN);
	    mGa.getLogger().setLogLevel(GA_LOG_VERBOSITY);

	    SharedPreferences userPrefs = PreferenceManager.getDefaultSharedPreferences(this);

	    // The stored opt-out value is applied now; the listener applies later changes. The
	    // preferences object keeps listeners weakly, so the field holds this one to keep it firing.
	    mGa.setAppOptOut(userPrefs.getBoolean(TRACKING_PREF_KEY, false));
	    userPrefs.registerOnSharedPreferenceChangeListener(trackingPrefListener = new SharedPreferences.OnSharedPreferenceChangeListener() {

	        public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
	            // Only the tracking key matters here, and changes to any other preference are
	            // ignored.
	            if (key.equals(TRACKING_PREF_KEY)) {
	                GoogleAnalytics.getInstance(getApplicationContext()).setAppOptOut(sharedPreferences.getBoolean(key, false));
	            }
	        }
	    });

	    // The reporter receives the previous default handler, so a crash is reported to analytics
	    // and is then still passed on to the earlier handler. This must run after mTracker is set,
	    // because getGaTracker reads it.
	    final Thread.UncaughtExceptionHandler myHandler = new ExceptionReporter(
	            getGaTracker(), // Currently used Tracker.
	            GAServiceManager.getInstance(),        // Current GAServiceManager.
	            Thread.getDefaultUncaughtExceptionHandler(), // Current default uncaught exception handler.
	            this); // Context of the application.

	    // Make myHandler the new default uncaught exception handler.
	    Thread.setDefaultUncaughtExceptionHandler(myHandler);
	}


	/**
	 * Helper function to get Google Analytics Tracker Instance.
	 * @return Tracker that is reloated to the app.
	 */
	public static Tracker getGaTracker() {
	    return mTracker;
	}


	/**
	 * Getter method for GoogleAnalytics instance
	 * @return GoogleAnalytics that is assosiated with the app.
	 */
	public static GoogleAnalytics getGaInstance() {
	    return mGa;
	}
	
	public static String getCustomerSessionId() {
		return customerSessionId;
	}

	public static void setCustomerSessionId(String customerSessionId) {
		// The field is emptied before the new value is written, and whatever the caller passes,
		// null included, ends up stored.
		MyApplication.customerSessionId="";
		MyApplication.customerSessionId = customerSessionId;
	}
	
	//HotelInfo BO
	HotelInfo hotelinfo = new HotelInfo();

	//HotelInfo Setter Getter
	public HotelInfo getHotelinfo() {
		return hotelinfo;
	}

	public void setHotelinfo(HotelInfo hotelinfo) {
		this.hotelinfo = hotelinfo;
	}

	//ActivityList Setter Getter
	static ArrayList<Activity> activityList= new ArrayList<Activity>();;

	public static ArrayList<Activity> getActivityList() {
		return activityList;
	}

	public static void setActivityList(ArrayList<Activity> activityList) {
		// The list currently held is emptied before the reference is swapped, so anyone still
		// holding the old list sees it empty. The passed list is then used as it is, not copied.
		MyApplication.activityList.clear();
		MyApplication.activityList = activityList;
	}

	//Checkin,Checkout Date Setter Getter
	public static String getCheckinDate() {
		return CheckinDate;
	}

	public static void setCheckinDate(String checkinDate) {
		CheckinDate = checkinDate;
	}

	public static String getCheckoutDate() {
		return CheckoutDate;
	}

	public static void setCheckoutDate(String checkoutDate) {
		CheckoutDate = checkoutDate;
	}

	//No of Rooms
	int noofRooms ;

	//No of Rooms Setter Getter
	public int getNoofRooms() {
		return noofRooms;
	}

	public void setNoofRooms(int noofRooms) {
		this.noofRooms = noofRooms;
	}

	//RoomAvailability Setter Getter
	public RoomAvailabilityData getRoomdata() {
		return roomdata;
	}

	public void setRoomdata(RoomAvailabilityData roomdata) {
		this.roomdata = roomdata;
	}

	//RoomObjects List
	ArrayList<RoomObjects> roomsobject = new ArrayList<RoomObjects>();

	//POJO_HotelList for Saving Detail anywhere
	public static ArrayList<POJO_HotelList> hotellistinfo=new ArrayList<POJO_HotelList>();
	
	//POJO_HotelList for sorting
	public static ArrayList<POJO_HotelList> sorted_List=new ArrayList<POJO_HotelList>();

	//POJO_HotelRoomAvailability Setter Getter
	public static POJO_HotelRoomAvailability getRoominfo() {
		return roominfo;
	}

	public static void setRoominfo(POJO_HotelRoomAvailability roominfo) {
		MyApplication.roominfo = roominfo;
	}

	//POJO_HotelRoomAvailability for Saving Detail anywhere
	public static POJO_HotelRoomAvailability roominfo=new POJO_HotelRoomAvailability();

	//HotelAmenties
	public static ArrayList<POJO_HotelDetail> hotelAmenities = new ArrayList<POJO_HotelDetail>();

	//RoomAvailabilityData for Saving Detail anywhere
	RoomAvailabilityData roomdata = new RoomAvailabilityData();

	//RoomObjects Setter Getter
	public ArrayList<RoomObjects> getRoomsobject() {
		return roomsobject;
	}

	public void setRoomsobject(ArrayList<RoomObjects> roomsobject) {
		// As with the activity list, the old list is emptied before the reference changes, so
		// earlier holders of it see it empty.
		this.roomsobject.clear();
		this.roomsobject = roomsobject;
	}

	//Method for adding Activity to the Stack
	public void addActivity(Activity activity) {
		// Activities added here are finished together by clearStack. An activity added twice is
		// stored twice.
		activityList.add(activity);
	}

	//Method for Clearing the Stack 
	public void clearStack() {
		// finish does not remove entries from the list, so the list is cleared afterwards as a
		// separate step. Removing entries inside this loop would break the iteration.
		for (Activity activity : activityList) {

			activity.finish();
		}

		activityList.clear();
	}

	int width = 0;
	int cnt = 0;

	/*
	 * Below Method is used for generating the MD5 Signature.
	 */
	public String getMD5Signature() {

		// This stays empty if MD5 is unavailable, so callers get an empty signature rather than an
		// exception.
		String sig = "";

		try {

			MessageDigest md = MessageDigest.getInstance("MD5");
			Date date=new Date();
			// This is Unix time in whole seconds, so the signature changes every second and has to
			// be used soon after it is made.
			long timeInSeconds = date.getTime() / 1000;
		     // Key, secret and timestamp are joined in that order, with no separators, before
		     // hashing.
		     String input = getResources().getString(R.string.ean_api_key) + getResources().getString(R.string.ean_api_secret) + timeInSeconds;
			byte[] theMD5digest = md.digest(input.getBytes());
			// BigInteger with signum 1 reads the 16 digest bytes as a positive number, and %032x
			// pads with leading zeros to exactly 32 hex digits. Without the padding, a digest
			// whose first byte is 0x0a would come out as 31 digits.
			sig = String.format("%032x", new BigInteger(1, theMD5digest));
			Log.e("timeInSeconds", timeInSeconds+ "");
			Log.e("SIG", sig);
			
		} catch (NoSuchAlgorithmException ex) {
			ex.printStackTrace();

		}

		return sig;

	}

	public void getImageURL(String ImageURL,ImageView img1,String ImageName)
	{		
		
		//ImageLoader
		ImageLoader imgLoader = new ImageLoader(this);
		// A new loader is created on every call, and the image name is passed along with the URL.
		imgLoader.DisplayImage(ImageURL, img1, ImageName);

	}
	
	

	
	@Override
	public void onCreate() {

		super.onCreate();
		
		// Analytics and crash reporting are set up first, so failures during database setup are
		// already reported.
		initializeGa();

		DBHelper dbHelper = new DBHelper(getApplicationContext());
		// The database file is prepared before its path is published for other classes.
		dbHelper.createDatabaseFile();

		// The absolute path of the database in the app's database directory is stored statically
		// for code that opens the database by path.
		database_path=getApplicationContext().getDatabasePath(DBHelper.DB_NAME).getAbsolutePath();  
	}

	/**
	 * To get the reference of image
	 * 
	 * @param imgName
	 * @return
	 */
	public int getImageResorceID(String imgName) {
		// Looks up a drawable in this package by its resource name at run time. It returns 0 when
		// no resource matches.
		return getResources().getIdentifier(imgName, "drawable", getPackageName());
	}

	/**
	 * This method will return the direction
	 * 
	 * @param sourcelat
	 * @param sourcelng
	 * @param deslat
	 * @param deslng
	 * @return
	 */
	public String[] getDirectionData(String sourcelat,String sourcelng,String deslat,String deslng)
	{
		// Coordinates are inserted exactly as given, with no encoding, into a Directions request
		// that asks for XML output.
		String urlString="http://maps.googleapis.com/maps/api/directions/xml?" +
				"origin="+ sourcelat + "," + sourcelng +
				"&destination=" +deslat + "," + deslng + 
				"&sensor=false";

		Log.i("URL", urlString);
		URL url;
		// This stays null when the response is not HTTP 200 or when any exception occurs, so
		// callers must check for null.
		String []final_res=null;
		HttpURLConnection conn = null;
		try
		{
			url = new URL(urlString);
			conn = (HttpURLConnection) url.openConnection();
			// getResponseCode performs the request on the calling thread and blocks until the
			// server answers.
			if(conn.getResponseCode()==HttpURLConnection.HTTP_OK)
			{
				String pathConent="";
				DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
				dbf.setExpandEntityReferences(false);
				DocumentBuilder db = dbf.newDocumentBuilder();
				Document doc = db.parse(conn.getInputStream());

				Element rootElement = doc.getDocumentElement();
				NodeList nl = rootElement.getElementsByTagName("start_location");
		
				// This is set once the first lng is read, and it limits the start point to the
				// first start_location pair.
				Boolean final_result=false;
				
				// Only the origin of the first step is taken: the labelled break leaves both loops
				// as soon as that lng has been appended.
				outerloop:
					for(int i=0;i<nl.getLength();i++)
					{
						NodeList ch = nl.item(i).getChildNodes();

						for(int j=0;j<ch.getLength();j++)
						{
							Node n = ch.item(j);
							String s= n.getNodeName();
							
							if(s.equalsIgnoreCase("lat"))
							{
								// Each point is written as lat plus a comma, then lng plus a
								// space, giving entries of the form "lat,lng ".
								pathConent+=n.getFirstChild().getNodeValue()+",";
							}

							if(s.equalsIgnoreCase("lng"))
							{
								pathConent+=n.getFirstChild().getNodeValue()+" ";
								final_result=true;
							}
							
							if(final_result) break outerloop;
						}
					}
				
				// Unlike the start, every end_location in the document is appended, in document
				// order.
				NodeList nll = rootElement.getElementsByTagName("end_location");
				for(int i=0;i<nll.getLength();i++)
				{
					NodeList ch = nll.item(i).getChildNodes();

					for(int j=0;j<ch.getLength();j++)
					{
						Node n = ch.item(j);
						String s= n.getNodeName();
						
						if(s.equalsIgnoreCase("lat"))
						{
							pathConent+=n.getFirstChild().getNodeValue()+",";
						}

						if(s.equalsIgnoreCase("lng"))
						{
							pathConent+=n.getFirstChild().getNodeValue()+" ";
						}
						
					}
				}
				// For example, a start of 10,20 and a single end of 30,40 build "10,20 30,40 ",
				// which splits into {"10,20","30,40"}. split drops the trailing empty entry.
				final_res=pathConent.split(" ");
			}
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		finally
		{
			// The connection is released on both success and failure.
			if(conn!=null)
				conn.disconnect();
		}
		return final_res;
	}

	/**
	 * This method is used to check the connection to the network.
	 */
	public boolean checkNetworkRechability() {

		// This stays false unless a connected network of an accepted type is found.
		Boolean bNetwork = false;

		ConnectivityManager connManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo[] info = connManager.getAllNetworkInfo();

		for (NetworkInfo netInfo : info) {

			int netType = netInfo.getType();

			int netSubType = netInfo.getSubtype();

			// Wi-Fi counts whenever it is connected, and the loop stops at the first connected
			// match.
			if (netType == ConnectivityManager.TYPE_WIFI) {

				bNetwork = netInfo.isConnected();

				if (bNetwork)
					break;

			} else if (netType == ConnectivityManager.TYPE_MOBILE
					&& netSubType != TelephonyManager.NETWORK_TYPE_UNKNOWN) {

				// Mobile data counts only when its subtype is known.
				bNetwork = netInfo.isConnected();

				if (bNetwork)
					break;

			} else {
				// All other network types are treated as unavailable.
				bNetwork = false;
			}
		}

		return bNetwork;
	}


	public void showConnectionMessage(Context c) {

		// prepare pop-up box

		
		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The positive button opens the system wireless settings, and the negative button
				// just closes the dialog.
				switch (which) {
				case DialogInterface.BUTTON_POSITIVE:

					Intent i = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // needed to start an activity from the application context
					startActivity(i);

					break;

				case DialogInterface.BUTTON_NEGATIVE:

					dialog.cancel();

					break;
				}
			}
		};
		
		
		// The dialog is built on the context passed in, while its title and texts come from this
		// application's string resources.
		AlertDialog.Builder builder = new AlertDialog.Builder(c);
		builder.setTitle(getString(R.string.msg_header));

		builder.setMessage(getString(R.string.msg_connection))
		.setPositiveButton(getString(R.string.btnsettings), dialogClickListener)
		.setNegativeButton(getString(R.string.msg_btn_Cancel), dialogClickListener)
		.show();

	}
	
	public static String getJsonResponse(String url)
	{
		HttpURLConnection conn=null;
		// This is returned as an empty string when the status is not HTTP 200 or the request
		// fails, so empty means no data.
		String resContent="";
		try
		{
			URL url2=new URL(url);
			conn=(HttpURLConnection)url2.openConnection();
			
			if(conn.getResponseCode()==HttpURLConnection.HTTP_OK)
			{
				InputStream is = conn.getInputStream();
				// The body is read line by line as UTF-8, using a buffer of 8 characters.
				BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"), 8);   
				StringBuilder sb = new StringBuilder();   
				String line = null;   
				while ((line = reader.readLine()) != null)   
				{   
					// readLine strips line endings, so a newline is added back after each line.
					// The result therefore ends with a newline whenever at least one line was
					// read.
					sb.append(line + "\n");   
				}   
				is.close();
				resContent = sb.toString();
			}
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		finally
		{
			if(conn!=null)
				conn.disconnect();
		}
		return resContent;
	}
	
	
	public static void EnableTimeoutAlert(
			String toast,
			final Context context) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
		alertDialogBuilder.setTitle(R.string.msg_header);
		
		// The message depends on toast: the server-timeout text for "Timeout", and a no-records
		// text otherwise.
		if(toast=="Timeout")
			alertDialogBuilder
			.setMessage("The web server is not responding. Try after some time.");
		else
			alertDialogBuilder
			.setMessage("No Records Found!");
		
			
		// The dialog is not cancelable, so the back key and taps outside do not close it; only Ok
		// does.
		alertDialogBuilder
		.setCancelable(false);
		
		alertDialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);
		alertDialogBuilder.setNeutralButton("Ok",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						
						dialog.dismiss();
					}
				});
		
		AlertDialog alertDialog = alertDialogBuilder.create();
		
		alertDialog.show();

	}
	
}
