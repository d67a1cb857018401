/*
 * Shows one line of low and high temperature per forecast day, fetched from the weather feed off
 * the main thread. onCreate sets up the custom title bar and registers the screen with
 * MyApplication. It then either starts weatherAsync or, with no network, shows the connection
 * message. The menu button opens MyFragment.
 */
package com.selvorix.rishikesh;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import customactivity.BaseActivity;
import parsers.Weather_Parser;
import pojo.POJO_Weather;

public class Weather extends BaseActivity {

	private Button btnMenu;
	private ListView lstWeather;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android only accepts a custom title request before setContentView; the title layout is
		// set with setFeatureInt after it.
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

		setContentView(R.layout.activity_weather);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title_layout);
		// Runs before the title is set, because txt_title_bar stays null until initComponents
		// looks it up.
		initComponents();
		addListener();
		txt_title_bar.setText("Weather");
		// Registered so that back from the slide-out menu closes this screen too.
		((MyApplication) getApplicationContext()).addActivity(this);

		if (((MyApplication) getApplicationContext()).checkNetworkRechability())
			new weatherAsync().execute(getString(R.string.weather_feed_url));
		else
			((MyApplication) getApplicationContext()).showConnectionMessage(this);
	}

	@Override
	public void initComponents() {
		txt_title_bar = (TextView) findViewById(R.id.txt_title_bar);
		btnMenu = (Button) findViewById(R.id.btnMenu);
		lstWeather = (ListView) findViewById(R.id.lstWeather);
	}

	@Override
	public void addListener() {
		btnMenu.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(Weather.this, MyFragment.class));
			}
		});
	}

	public class weatherAsync extends AsyncTask<String, Void, List<POJO_Weather>> {

		@Override
		protected List<POJO_Weather> doInBackground(String... params) {
			// Runs on the background thread, so the network fetch and parse stay off the main
			// thread.
			return new Weather_Parser(params[0]).getXmlResponse();
		}

		@Override
		protected void onPostExecute(List<POJO_Weather> result) {
			super.onPostExecute(result);
			ArrayList<String> days = new ArrayList<String>();
			// Each day becomes one list row, for example minimum 12 and maximum 25 give "Low 12 /
			// High 25".
			for (POJO_Weather day : result)
				days.add("Low " + day.getMinimum() + " / High " + day.getMaximum());
			lstWeather.setAdapter(new ArrayAdapter<String>(Weather.this, android.R.layout.simple_list_item_1, days));
		}

	}

}
