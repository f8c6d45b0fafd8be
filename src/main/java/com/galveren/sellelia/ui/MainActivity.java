/*
 * Main screen of the app once the user is logged in; otherwise it forwards to the login or welcome
 * screen and finishes itself. A navigation drawer picks one of seven list fragments for the
 * container, and a list's form fragment can be flipped in on top of it through the fragment back
 * stack. Network requests run through a RoboSpice manager that is started in onStart and stopped
 * in onStop. Their results and errors arrive as Otto bus events, which the activity receives only
 * between onResume and onPause. mIsFormFragmentOpen records whether a form is showing and decides
 * how the back button, the home button, the science action and the menu behave.
 */
package com.galveren.sellelia.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.galveren.sellelia.R;
import com.galveren.sellelia.SB;
import com.galveren.sellelia.SBListFragment;
import com.galveren.sellelia.common.Loadable;
import com.galveren.sellelia.dialog.BrowserDialog;
import com.galveren.sellelia.event.ErrorEvent;
import com.galveren.sellelia.event.UserEvent;
import com.galveren.sellelia.model.NavigationDrawerItem;
import com.galveren.sellelia.network.SBSpiceManager;
import com.galveren.sellelia.network.request.PageRequest;
import com.galveren.sellelia.network.request.ReferencesRequest;
import com.galveren.sellelia.network.request.UserLogoutRequest;
import com.galveren.sellelia.network.request.UserRequest;
import com.galveren.sellelia.ui.fragment.AchievementListFragment;
import com.galveren.sellelia.ui.fragment.ActivityListFragment;
import com.galveren.sellelia.ui.fragment.AllianceListFragment;
import com.galveren.sellelia.ui.fragment.BadGuyListFragment;
import com.galveren.sellelia.ui.fragment.FutureBoostListFragment;
import com.galveren.sellelia.ui.fragment.NavigationDrawerFragment;
import com.galveren.sellelia.ui.fragment.PowerUpListFragment;
import com.galveren.sellelia.ui.fragment.QuestListFragment;
import com.crashlytics.android.Crashlytics;
import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;
import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.squareup.otto.Subscribe;

public class MainActivity extends Activity
	implements NavigationDrawerFragment.OnItemSelectedListener, FragmentManager.OnBackStackChangedListener {

	//
	// Fields
	//

	private static final String TAG = "SBActivity";
	/**
	 * Intent extra naming the drawer item to select first; it is passed on to LoginActivity so the
	 * choice survives the login detour.
	 */
	public static final String EXTRA_NAVIGATION_ITEM = "com.galveren.sellelia.ui.MainActivity.EXTRA_NAVIGATION_ITEM";

	private UiLifecycleHelper mFacebookHelper;
	/**
	 * Built with the activity; onStart starts it and onStop asks it to stop.
	 */
	private SpiceManager mSpiceManager = new SBSpiceManager();
	/**
	 * Set from outside through setLoadable and may be null; onPageReceived turns its loading state
	 * off when a page arrives.
	 */
	private Loadable mLoadable;
	/**
	 * The list fragment now in the container, set by onItemSelected from mFragments; the form
	 * actions work against it.
	 */
	private SBListFragment mCurrentListFragment;
	/**
	 * Created on the main thread, so posted runnables run there after the current callback
	 * returns.
	 */
	private final Handler mHandler = new Handler();
	/**
	 * Set to true at once by openFragment, then recomputed from the back stack count by
	 * onBackStackChanged.
	 */
	private boolean mIsFormFragmentOpen = false;

	protected NavigationDrawerFragment mNavigationDrawerFragment;
	/**
	 * Indexed by NavigationDrawerItem.getPosition(), so this order must match the drawer item
	 * positions; the same instances are reused on every selection.
	 */
	protected SBListFragment[] mFragments = {
		new ActivityListFragment(),
		new PowerUpListFragment(),
		new QuestListFragment(),
		new BadGuyListFragment(),
		new AllianceListFragment(),
		new FutureBoostListFragment(),
		new AchievementListFragment(),
	};

	//
	// Activity Lifecycle
	//

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mFacebookHelper = new UiLifecycleHelper(this, null);
		mFacebookHelper.onCreate(savedInstanceState);

		if (SB.settings().isLoggedIn()) {
			// Window features must be requested before setContentView, or Android throws.
			requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
			requestWindowFeature(Window.FEATURE_ACTION_BAR);
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			getFragmentManager().addOnBackStackChangedListener(this);

			setContentView(R.layout.activity_main);

			// The extra may be null when the activity is opened without it.
			initDrawer(getIntent().getStringExtra(EXTRA_NAVIGATION_ITEM));
		}
		else if (SB.settings().isWelcomeCompleted()) {
			Intent loginIntent = new Intent(this, LoginActivity.class);
			// NO_HISTORY keeps login off the back stack once it starts the next screen.
			loginIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			loginIntent.putExtra(EXTRA_NAVIGATION_ITEM, getIntent().getStringExtra(EXTRA_NAVIGATION_ITEM));
			startActivity(loginIntent);
			// Finishing stops Back from returning to this empty, not-logged-in instance.
			finish();
		}
		else {
			Intent welcomeIntent = new Intent(this, WelcomeActivity.class);
			welcomeIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			startActivity(welcomeIntent);
			finish();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();

		// The manager has to be started before the requests below are executed on it.
		mSpiceManager.start(this);

		ReferencesRequest referencesRequest = new ReferencesRequest();
		referencesRequest.execute(getSpiceManager());

		UserRequest userRequest = new UserRequest();
		// The user request accepts a cached result up to 15 minutes old: 1000 ms × 60 × 15 =
		// 900,000 ms. The references request above is sent without a cache duration.
		userRequest.cached(1000L * 60 * 15).execute(getSpiceManager());
	}

	@Override
	protected void onStop() {
		// The spice manager is told to stop before the activity's own stop runs.
		mSpiceManager.shouldStop();

		super.onStop();
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Bus registration is paired with onResume, so events posted while paused do not reach
		// this activity.
		SB.bus().unregister(this);
		mFacebookHelper.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		SB.bus().register(this);
		mFacebookHelper.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		mFacebookHelper.onDestroy();
	}

	//
	// Menu
	//

	@Override
	public void onBackPressed() {
		// Back closes the drawer first, then an open form, and only then falls back to the default
		// behaviour.
		if (mNavigationDrawerFragment.isDrawerOpen())
			mNavigationDrawerFragment.toggleDrawer();
		else if (mIsFormFragmentOpen)
			mCurrentListFragment.closeFragment();
		else
			super.onBackPressed();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		mFacebookHelper.onSaveInstanceState(outState);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning false while the drawer is open shows no menu at all.
		if (!mNavigationDrawerFragment.isDrawerOpen()) {
			getMenuInflater().inflate(R.menu.global, menu);

			if (SB.settings().isLoggedIn()) {
				getMenuInflater().inflate(R.menu.global_logged_in, menu);
			}

			restoreActionBar();

			return true;
		}

		return false;
	}

	/**
	 * Applies the current drawer item's title, icon, background and toggle indicator to the action
	 * bar and drawer.
	 */
	private void restoreActionBar() {
		NavigationDrawerItem navItem = SB.app().getCurrentNavigationItem();

		ActionBar actionBar = getActionBar();
		if (actionBar != null) {
			actionBar.setDisplayShowTitleEnabled(true);
			actionBar.setTitle(navItem.getTitle());
			actionBar.setIcon(navItem.getIcon());
			actionBar.setBackgroundDrawable(getResources().getDrawable(navItem.getBackground()));
		}
		mNavigationDrawerFragment.setDrawerToggleIndicator(navItem.getIndicator());
		// The drawer indicator stays enabled unless a form is on the back stack, which lets the
		// home button act as "close form".
		mNavigationDrawerFragment.setDrawerIndicatorEnabled(isFragmentOpened());
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Hide the action buttons while the navigation drawer is open
		if (mNavigationDrawerFragment.isDrawerOpen()) {
			for (int id : new int[] {
				R.id.action_science,
				R.id.action_save,
				R.id.action_new,
			}) {
				MenuItem item = menu.findItem(id);
				if (item != null)
					item.setVisible(false);
			}
		}

		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// Home closes an open form and returns to its list; otherwise it opens or closes
				// the drawer.
				if (mIsFormFragmentOpen)
					mCurrentListFragment.closeFragment();
				else
					mNavigationDrawerFragment.toggleDrawer();

				return true;
			case R.id.action_new:
				// Only lists that implement Addable offer a form. The list fragment is registered
				// on the bus before getForm is asked, so it stays registered even if no form comes
				// back and the case breaks out to return false.
				if (mCurrentListFragment != null && mCurrentListFragment instanceof SBListFragment.Addable) {
					SB.bus().register(mCurrentListFragment);

					Fragment currentFormFragment = ((SBListFragment.Addable)mCurrentListFragment).getForm();
					if (currentFormFragment != null) {
						openFragment(currentFormFragment, "form");
						return true;
					}
				}
				break;
			case R.id.action_help:
				startActivity(new Intent(this, HelpActivity.class));
				return true;
			case R.id.action_settings:
				startActivity(new Intent(this, SettingsActivity.class));
				return true;
			case R.id.action_account:
				startActivity(new Intent(this, AccountActivity.class));
				// Unlike the other activity launches, this case breaks out of the switch, so the
				// method returns false after starting the activity.
				break;
			case R.id.action_sign_out:
				// This Loadable has no views, so only setLoading matters here. It drives the
				// indeterminate progress feature requested in onCreate.
				new UserLogoutRequest().loadable(new Loadable(null, null, -1, false) {
					@Override
					public void setLoading(boolean isLoading) {
						MainActivity.this.setProgressBarIndeterminate(isLoading);
						MainActivity.this.setProgressBarIndeterminateVisibility(isLoading);
					}
				}).execute(getSpiceManager());
				return true;
			case R.id.action_science:
				// While a form is open, the item's inspiration asset opens in a dialog. Otherwise
				// its science page is fetched, and the dialog is shown later by onPageReceived.
				if (mIsFormFragmentOpen) {
					String inspiration = SB.app().getCurrentNavigationItem().getInspiration();
					if (!TextUtils.isEmpty(inspiration))
						BrowserDialog.fromAsset(inspiration).show(getFragmentManager(), "inspiration");
				}
				else {
					String science = SB.app().getCurrentNavigationItem().getScience();
					if (!TextUtils.isEmpty(science)) {
						PageRequest pageRequest = new PageRequest(science, true);
						pageRequest.execute(getSpiceManager());
					}
				}
				return true;
		}
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are handed to the Facebook helper; both dialog callbacks do nothing.
		mFacebookHelper.onActivityResult(requestCode, resultCode, data, new FacebookDialog.Callback() {
			@Override
			public void onError(FacebookDialog.PendingCall pendingCall, Exception e, Bundle bundle) {
			}

			@Override
			public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle bundle) {
			}
		});
	}

	//
	// Fragments
	//

	@Override
	public void onItemSelected(NavigationDrawerItem item) {
		SB.app().setCurrentNavigationItem(item);
		// This theme call comes after onCreate, so views that already exist may keep their old
		// styling.
		setTheme(item.getTheme());

		FragmentManager fm = getFragmentManager();
		// popBackStack is asynchronous, so the count does not drop inside the loop. One pop is
		// queued per entry, which clears any open form before the new list is shown.
		for (int i = 0; i < fm.getBackStackEntryCount(); ++i)
			fm.popBackStack();

		// A position outside 0–6 throws ArrayIndexOutOfBoundsException.
		mCurrentListFragment = mFragments[item.getPosition()];

		FragmentTransaction tx = getFragmentManager().beginTransaction();
		tx.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		tx.replace(R.id.container, mCurrentListFragment);
		tx.commit();
	}

	@Override
	public void onBackStackChanged() {
		// For example, after the form is popped the count is 0, so the flag becomes false and the
		// menu is rebuilt without form actions.
		mIsFormFragmentOpen = getFragmentManager().getBackStackEntryCount() > 0;
		invalidateOptionsMenu();
	}

	public void openFragment(Fragment fragment, String tag) {
		// Pops an already open form first, so at most one form entry sits on the back stack.
		if (mIsFormFragmentOpen)
			getFragmentManager().popBackStack();
		// Set at once because onBackStackChanged only fires once the transaction has executed.
		mIsFormFragmentOpen = true;
		// The four animations are enter, exit, pop-enter and pop-exit, so closing the form flips
		// back the other way.
		getFragmentManager()
				.beginTransaction()
				.setCustomAnimations(
						R.anim.card_flip_right_in,
						R.anim.card_flip_right_out,
						R.anim.card_flip_left_in,
						R.anim.card_flip_left_out)
				.replace(R.id.container, fragment)
				.addToBackStack(null)
				.commit();

		// Posted so the menu is rebuilt after this call returns instead of during the current menu
		// handling.
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				invalidateOptionsMenu();
			}
		});
	}

	//
	// Accessors
	//

	public Loadable getLoadable() {
		return mLoadable;
	}

	public void setLoadable(Loadable loadable) {
		mLoadable = loadable;
	}

	public SpiceManager getSpiceManager() {
		return mSpiceManager;
	}

	public boolean isFragmentOpened() {
		// True when no form is flagged, or the back stack is still empty. For example, just after
		// openFragment the flag is true but the commit has not yet run, so the count is 0 and this
		// returns true.
		return !mIsFormFragmentOpen || getFragmentManager().getBackStackEntryCount() < 1;
	}

	//
	// Initializers
	//

	/**
	 * Sets up the navigation drawer.
	 *
	 * @param position  the initial list item to select.
	 */
	protected void initDrawer(String position) {
		mNavigationDrawerFragment = (NavigationDrawerFragment) getFragmentManager().findFragmentById(R.id.navigation_drawer);
		// Set up the drawer.
		if (mNavigationDrawerFragment != null && findViewById(R.id.navigation_drawer) != null) {
			// Only set up when both the fragment and its view exist in the inflated layout.
			mNavigationDrawerFragment.init(position, R.id.navigation_drawer,
					(DrawerLayout) findViewById(R.id.drawer_layout));
		}
	}

	//
	// Listeners
	//

	@Subscribe
	public void onUserUpdate(UserEvent event) {
		// UPDATE stores the new user; LOGOUT clears the session and replaces this screen with
		// login.
		switch (event.getType()) {
			case UPDATE:
				SB.app().setUser(event.getUser());
				break;
			case LOGOUT:
				SB.app().logout();
				Intent loginIntent = new Intent(this, LoginActivity.class);
				loginIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				startActivity(loginIntent);
				finish();
				break;
		}
	}

	@Subscribe
	public void onPageReceived(PageRequest.Response response) {
		if (mLoadable != null)
			mLoadable.setLoading(false);

		// The page title doubles as the dialog's fragment tag.
		BrowserDialog.fromHtml(response.page.getBody()).show(getFragmentManager(), response.page.title);
	}

	@Subscribe
	public void onError(ErrorEvent event) {
		Exception exception = event.getException();
		// Non-RoboSpice errors show the event's own message. RoboSpice failures show generic text
		// and are logged to Crashlytics.
		if (exception == null || !(exception instanceof SpiceException)) {
			Toast.makeText(this, event.getMessage(), Toast.LENGTH_LONG).show();
		}
		else {
			Toast.makeText(this, R.string.error_general, Toast.LENGTH_LONG).show();
			Crashlytics.logException(exception);
		}
	}

	/**
	 * Exposes the Facebook helper whose lifecycle this activity forwards.
	 */
	public UiLifecycleHelper getFacebookHelper() {
		return mFacebookHelper;
	}

}
