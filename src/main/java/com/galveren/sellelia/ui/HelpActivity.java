/*
 * Help screen built from pref_help, with science cards added once a network list arrives. When the
 * user is logged in, a ScienceCardListRequest runs on this activity's SpiceManager. Its response
 * comes back through the bus to onScienceCardsReceived, which appends a PagePreference per page.
 * Those preferences reuse the same SpiceManager through getSpiceManager.
 */
package com.galveren.sellelia.ui;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.widget.Toast;

import com.galveren.sellelia.R;
import com.galveren.sellelia.SB;
import com.galveren.sellelia.event.ErrorEvent;
import com.galveren.sellelia.model.Page;
import com.galveren.sellelia.network.SBSpiceManager;
import com.galveren.sellelia.network.request.ScienceCardListRequest;
import com.galveren.sellelia.preference.PagePreference;
import com.crashlytics.android.Crashlytics;
import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.squareup.otto.Subscribe;

public class HelpActivity extends PreferenceActivity {
	private SpiceManager mSpiceManager = new SBSpiceManager();

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		addPreferencesFromResource(R.xml.pref_help);

		// loadScienceCards
		if (SB.settings().isLoggedIn()) {
			// onPostCreate runs after onStart, so the SpiceManager has already been started here.
			new ScienceCardListRequest().execute(mSpiceManager);
		}
	}

	@Override
	protected void onPause() {
		SB.bus().unregister(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Bus delivery, including the science card list, reaches this activity only between
		// onResume and onPause.
		SB.bus().register(this);
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		mSpiceManager.start(this);
	}

	@Override
	protected void onStop() {
		mSpiceManager.shouldStop();
		super.onStop();
	}

	@Subscribe
	public void onScienceCardsReceived(final ScienceCardListRequest.Response response) {
		PreferenceCategory category = new PreferenceCategory(this);
		category.setTitle(R.string.pref_header_science);
		// Each delivery appends a fresh category, and nothing removes earlier ones; pages are
		// added to the screen after it rather than inside it.
		getPreferenceScreen().addPreference(category);

		for (Page page : response.pages) {
			// Passing this as context satisfies PagePreference's cast to HelpActivity; a null
			// AttributeSet with a page selects science-card mode.
			getPreferenceScreen().addPreference(new PagePreference(this, null, page));
		}
	}

	public SpiceManager getSpiceManager() {
		return mSpiceManager;
	}

	@Subscribe
	public void onError(ErrorEvent event) {
		Exception exception = event.getException();
		if (exception != null && exception instanceof SpiceException) {
			Toast.makeText(this, R.string.error_general, Toast.LENGTH_LONG).show();
			Crashlytics.logException(exception);
		} else {
			Toast.makeText(this, event.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
}
