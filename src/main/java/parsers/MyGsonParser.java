/*
 * Performs a blocking HTTP GET and deserializes a 200 response body with Gson into a new object of
 * InputPojo's runtime class. Failures are reported through MyApplication.EnableTimeoutAlert, with
 * "Timeout" for connect or read timeouts and "NonTimeout" for everything else. Exceptions make the
 * call return null, while a non-200 status returns the InputPojo that was passed in, unchanged.
 */
package parsers;

import android.content.Context;
import android.util.Log;

import com.selvorix.rishikesh.MyApplication;
import com.google.gson.Gson;

import java.net.HttpRetryException;
import java.net.SocketTimeoutException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class MyGsonParser {
	// Fetches the URL and maps the JSON body onto an object of the same class as InputPojo

	public Object getData(String Url, Object InputPojo, int Timeout, Context context) {

		HttpClient httpclient = null;
		HttpGet httpget = new HttpGet(Url);
		String response = null;
		try {
			httpclient = new DefaultHttpClient();
			HttpParams mHttpParams = httpclient.getParams();

			// The same Timeout value, in milliseconds, bounds both connection setup and each wait
			// for data.
			HttpConnectionParams.setConnectionTimeout(mHttpParams, Timeout);
			HttpConnectionParams.setSoTimeout(mHttpParams, Timeout);

			httpget.setHeader("Content-Type", "application/x-www-form-urlencoded");

			HttpResponse httpResponse = httpclient.execute(httpget);
			Log.v("Status Code", "" + httpResponse.getStatusLine().getStatusCode());
			// Only an exact 200 is parsed. Any other status raises the NonTimeout alert but leaves
			// InputPojo as it was, so callers cannot tell it apart from a template object unless
			// they check it.
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				response = EntityUtils.toString(httpResponse.getEntity());
				Gson gson = new Gson();
				// InputPojo serves only as a type token and must be non-null; a null throws here
				// and falls into the generic catch, which returns null.
				InputPojo = gson.fromJson(response, InputPojo.getClass());
			} else {
				MyApplication.EnableTimeoutAlert("NonTimeout", context);
			}

		} catch (ConnectTimeoutException | SocketTimeoutException e) {
			MyApplication.EnableTimeoutAlert("Timeout", context);
			InputPojo = null;
		} catch (HttpRetryException ex) {
			Log.v("Status Code", "" + ex.getMessage());
			System.out.println(ex.getMessage());
			MyApplication.EnableTimeoutAlert("NonTimeout", context);
			InputPojo = null;
		} catch (Exception E) {
			Log.v("Status Code", "" + E.getMessage());
			System.out.println(E.getMessage());
			MyApplication.EnableTimeoutAlert("NonTimeout", context);
			InputPojo = null;
		} finally {
			// Each call has its own client; shutting its connection manager down releases the
			// connection, including one whose non-200 body was not read.
			if (httpclient != null)
				httpclient.getConnectionManager().shutdown();
		}
		return InputPojo;
	}

}
