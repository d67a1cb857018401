package com.selvorix.gcm;

import android.util.Log;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class GsonParser {
	// Posts the parameters as a form body and maps the JSON answer onto an object of the same
	// class as InputPojo

	public Object PostRequest(String Url, String parameters, Object InputPojo, int Timeout) {

		// conn starts as null so the finally block skips disconnect when the URL or openConnection
		// throws.
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(Url).openConnection();
			// The same millisecond value bounds both the connect phase and each wait for data.
			conn.setConnectTimeout(Timeout);
			conn.setReadTimeout(Timeout);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

			// The body goes out before getResponseCode sends the request; the caller must pass
			// parameters already form-encoded, e.g. "a=1&b=2".
			OutputStream os = conn.getOutputStream();
			os.write(parameters.getBytes("UTF-8"));
			os.close();

			Log.v("Status Code", "" + conn.getResponseCode());
			// Only 200 is parsed; any other status or failure returns null.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
				return null;
			// The answer is a new instance of InputPojo's runtime class; InputPojo is only used
			// for its type.
			return new Gson().fromJson(new InputStreamReader(conn.getInputStream(), "UTF-8"), InputPojo.getClass());
		} catch (Exception E) {
			Log.v("Status Code", "" + E.getMessage());
			return null;
		} finally {
			if (conn != null)
				conn.disconnect();
		}
	}

}
