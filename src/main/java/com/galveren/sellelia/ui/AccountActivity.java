/*
 * Hosts the account form fragment and, while resumed, shows ErrorEvents from the bus as long
 * toasts.
 */
package com.galveren.sellelia.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.galveren.sellelia.R;
import com.galveren.sellelia.SB;
import com.galveren.sellelia.event.ErrorEvent;
import com.galveren.sellelia.ui.fragment.AccountFormFragment;
import com.crashlytics.android.Crashlytics;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.squareup.otto.Subscribe;

public class AccountActivity extends FragmentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity);

		// On recreation the fragment manager restores the fragment itself, so adding it again
		// would stack a second copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
				.add(R.id.container, AccountFormFragment.newInstance())
				.commit();
		}
	}

	@Override
	protected void onPause() {
		// Paired with registration in onResume, so error events reach this activity only while it
		// is in the foreground.
		SB.bus().unregister(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		SB.bus().register(this);
		super.onResume();
	}

	@Subscribe
	public void onError(ErrorEvent event) {
		Exception exception = event.getException();
		// Spice failures get a generic message and are logged to Crashlytics; any other error
		// shows the event's own message.
		if (exception != null && exception instanceof SpiceException) {
			Toast.makeText(this, R.string.error_general, Toast.LENGTH_LONG).show();
			Crashlytics.logException(exception);
		} else {
			Toast.makeText(this, event.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
}
