/*
 * Fills the slide-out menu list from the slide_menu string array. A tap on an entry closes the
 * slide-out through the hosting MyFragment, then starts the screen at the same position in
 * SCREENS.
 */
package com.selvorix.rishikesh;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The slide-out menu: each entry opens its screen.
 */
public class SlideLayout extends ListFragment {

	/**
	 * Kept in the same order as the entries of R.array.slide_menu, so position 1 ("Terms of Use")
	 * starts TermsOfUse.
	 */
	private static final Class<?>[] SCREENS = { Weather.class, TermsOfUse.class };

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setListAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.slide_menu)));
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		((MyFragment) getActivity()).getSlideoutHelper().close();
		// The clicked position indexes SCREENS directly, so a menu entry with no matching class
		// here would throw.
		startActivity(new Intent(getActivity(), SCREENS[position]));
	}
}
