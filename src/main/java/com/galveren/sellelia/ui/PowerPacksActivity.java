package com.galveren.sellelia.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;

import com.galveren.sellelia.R;
import com.galveren.sellelia.network.SBSpiceManager;
import com.galveren.sellelia.ui.fragment.PowerPackListFragment;
import com.octo.android.robospice.SpiceManager;

/**
 * Hosts the power pack list outside the drawer. The list's requests run on this activity's
 * SpiceManager, which is started in onStart and stopped in onStop.
 */
public class PowerPacksActivity extends Activity {

	/**
	 * Set to true when the packs are offered for a new challenge.
	 */
	public static final String EXTRA_FOR_CHALLENGE = "extra.for.challenge";

	private SpiceManager mSpiceManager = new SBSpiceManager();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity);

		ActionBar actionBar = getActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}

		// Added only on first creation; the retained list fragment is restored afterwards.
		if (savedInstanceState == null) {
			getFragmentManager().beginTransaction()
				.add(R.id.container, PowerPackListFragment.newInstance(
					getIntent().getBooleanExtra(EXTRA_FOR_CHALLENGE, false)))
				.commit();
		}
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

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	public SpiceManager getSpiceManager() {
		return mSpiceManager;
	}
}
