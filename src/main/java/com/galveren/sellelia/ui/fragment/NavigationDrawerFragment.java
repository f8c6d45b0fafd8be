/*
 * Builds the app's side navigation drawer from the items in R.xml.navigation_drawer and reports
 * the chosen item to the host activity through OnItemSelectedListener.
 * getNavigationDrawerItemsFromResources parses the XML into a list and a static key map that share
 * the same item objects, so counter changes made through the map show up in the adapter's rows.
 * The adapter hides invisible items and maps visible list positions back to indexes in the full
 * list. The host must call init with its DrawerLayout before the drawer can open or close, and
 * setDrawerToggleIndicator must run before configuration changes or option items reach
 * mDrawerToggle. While resumed, the fragment listens on the Otto bus for hero, resilience and
 * activation events that update the footer scores and the per-item counters.
 */
package com.galveren.sellelia.ui.fragment;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galveren.sellelia.R;
import com.galveren.sellelia.SB;
import com.galveren.sellelia.SBFragment;
import com.galveren.sellelia.event.ActivationEvent;
import com.galveren.sellelia.event.HeroUpdatedEvent;
import com.galveren.sellelia.event.ResilienceUpdateEvent;
import com.galveren.sellelia.model.Hero;
import com.galveren.sellelia.model.NavigationDrawerItem;
import com.galveren.sellelia.ui.PowerPacksActivity;
import com.slidinglayer.SlidingLayer;
import com.squareup.otto.Subscribe;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NavigationDrawerFragment extends SBFragment {

    /**
     * Remember the position of the selected item.
     */
    private static final String STATE_SELECTED_POSITION = "selected_navigation_drawer_position";

    /**
     * Per the design guidelines, you should show the drawer on launch until the user manually
     * expands it. This shared preference tracks this.
     */
    private static final String PREF_USER_LEARNED_DRAWER = "navigation_drawer_learned";

    /**
     * Set from the activity in onAttach and cleared in onDetach; selectItem checks for null, so
     * selections made while detached are not reported.
     */
    private OnItemSelectedListener mCallbacks;

    /**
     * Created only in setDrawerToggleIndicator; onConfigurationChanged and onOptionsItemSelected
     * use it without a null check, so one of those setup paths must have run first.
     */
    private ActionBarDrawerToggle mDrawerToggle;
    /**
     * Set in init; isDrawerOpen and selectItem tolerate null, but toggleDrawer and
     * setDrawerToggleIndicator dereference it directly.
     */
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerListView;
    /**
     * Opened and closed by the footer click and the profile menu action, and closed whenever the
     * drawer closes.
     */
    private SlidingLayer mProfileLayer;

    /**
     * Written by getView to the counter view of the row last bound for the "quests" item.
     */
    private View mTodoShowcaseView;

    private TextView mResilienceText;
    private TextView mResilienceLevelText;
    private View mDrawerFooter;

    private NavigationDrawerListAdapter mNavigationAdapter;
    /**
     * Static, so it is shared by every instance and replaced with a fresh map each time the XML is
     * parsed in onCreate; setCount and decrementCount look items up here.
     */
    private static HashMap<String, NavigationDrawerItem> mNavigationMap;

    private View mFragmentContainerView;

    /**
     * Position in the visible list, not the XML index; restored from saved state and overwritten
     * by init when a key is passed.
     */
    private int mCurrentSelectedPosition = 0;
    private boolean mUserLearnedDrawer;
    private boolean mDrawerIndicatorEnabled = true;

    /**
     * True only when onCreate received a saved bundle; init then skips the first-launch drawer
     * opening.
     */
    private boolean mFromSaveInstanceState;

    public NavigationDrawerFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A retained instance keeps the adapter, counters and selection when the activity is
        // recreated for a configuration change.
        setRetainInstance(true);

        // Read in the flag indicating whether or not the user has demonstrated awareness of the
        // drawer. See PREF_USER_LEARNED_DRAWER for details.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        mUserLearnedDrawer = sp.getBoolean(PREF_USER_LEARNED_DRAWER, false);

        if (savedInstanceState != null) {
            // Restoring the position lets onViewCreated check the same row and init select the
            // same item again.
            mCurrentSelectedPosition = savedInstanceState
                    .getInt(STATE_SELECTED_POSITION);
            mFromSaveInstanceState = true;
        }

        // Parsing happens once per onCreate, and the application context is used for the adapter.
        mNavigationAdapter = new NavigationDrawerListAdapter(
                getActivity().getApplicationContext(),
                getNavigationDrawerItemsFromResources());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Indicate that this fragment would like to influence the set of actions in the action bar.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(
                R.layout.fragment_navigation_drawer,
                container,
                false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mDrawerListView = (ListView) view.findViewById(R.id.navigation_drawer_list);
        mDrawerListView.setAdapter(mNavigationAdapter);
        // Checks the restored or default row before init runs, so the highlight is right even if
        // selectItem has not been called yet.
        mDrawerListView.setItemChecked(mCurrentSelectedPosition, true);
        mDrawerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectItem(position);
            }
        });

        mProfileLayer = (SlidingLayer) view.findViewById(R.id.profile_layer);

        mDrawerFooter = view.findViewById(R.id.navigation_drawer_footer);
        mDrawerFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleProfileVisible();
            }
        });

        mResilienceText = (TextView) view.findViewById(R.id.resilience_score);
        mResilienceLevelText = (TextView) view.findViewById(R.id.resilience_level);

        // Bus events only arrive after onResume registers the fragment, so a hero already loaded
        // is pulled in here by calling the handler directly with a built event.
        if (SB.user() != null && SB.user().hero != null) {
            onHeroUpdated(new HeroUpdatedEvent(SB.user().hero));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement the listener fails at attach time instead of at the
            // first selection.
            mCallbacks = (OnItemSelectedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCallbacks = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the visible-list position that onCreate reads back under the same key.
        outState.putInt(STATE_SELECTED_POSITION, mCurrentSelectedPosition);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forward the new configuration the drawer toggle component.
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // If the drawer is open, show the global app actions in the action bar. See also
        // showGlobalContextActionBar, which controls the top-left area of the action bar.
        if (mDrawerLayout != null && isDrawerOpen()) {
            // The three menus are added only while the drawer is open; when it opens or closes,
            // NavigationDrawerToggle invalidates the menu so this check runs again.
            inflater.inflate(R.menu.global, menu);
            inflater.inflate(R.menu.global_logged_in, menu);
            inflater.inflate(R.menu.drawer, menu);
            showGlobalContextActionBar();
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle handles the home/up press that opens or closes the drawer, so that press
        // never reaches the switch below.
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        switch (item.getItemId()) {
            case R.id.action_profile:
                toggleProfileVisible();
                break;

            case R.id.action_power_packs:
                startActivity(new Intent(getActivity(), PowerPacksActivity.class));
                break;

            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    /* Otto */

    @Override
    public void onResume() {
        super.onResume();
        // Registration is tied to resume and pause, so events posted while paused are missed;
        // onViewCreated covers the initial state.
        SB.bus().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        SB.bus().unregister(this);
    }

    @Subscribe
    public void onActivation(ActivationEvent e) {
        // Invitations and suggestions both count toward the single "allies" row, the same sum
        // onHeroUpdated writes. For example, key "invitations" with allies at "5" leaves "4".
        String key = (e.getKey().equals("invitations") || e.getKey().equals("suggestions"))
                ? "allies"
                : e.getKey();
        // The key must match an item key from the XML, because decrementCount uses the map entry
        // without a null check.
        mNavigationAdapter.decrementCount(key);
        mNavigationAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onResilienceUpdated(ResilienceUpdateEvent event) {
        // This event refreshes only the level and score texts and leaves the item counters alone.
        Hero hero = event.getHero();
        if (hero != null) {
            mResilienceLevelText.setText(String.valueOf(hero.levelNumber));
            mResilienceText.setText(String.valueOf(hero.resilienceScore));
        }
    }

    @Subscribe
    public void onHeroUpdated(HeroUpdatedEvent event) {
        Hero hero = event.getHero();
        if (hero != null) {
            mResilienceLevelText.setText(String.valueOf(hero.levelNumber));
            mResilienceText.setText(String.valueOf(hero.resilienceScore));

            // Counters are stored as strings on the shared items. For example, suggestions 2 and
            // invitations.received 3 give allies "5".
            Hero.Todos todos = event.getHero().todos;
            if (todos != null) {
                mNavigationAdapter.setCount("power_ups", String.valueOf(todos.powerUps));
                mNavigationAdapter.setCount("bad_guys", String.valueOf(todos.badGuys));
                mNavigationAdapter.setCount("quests", String.valueOf(todos.quests));
                mNavigationAdapter.setCount("allies", String.valueOf(
                        hero.todos.suggestions + hero.todos.invitations.received));
                // setCount changes items without notifying the adapter, so this call is what
                // redraws the counters.
                mNavigationAdapter.notifyDataSetChanged();
            }
        }
    }

    public NavigationDrawerItem getItem() {
        // The adapter turns the visible position into the item at the matching full-list index.
        return (NavigationDrawerItem) mNavigationAdapter.getItem(mCurrentSelectedPosition);
    }

    public void toggleProfileVisible() {
        if (mProfileLayer.isOpened()) {
            mProfileLayer.closeLayer(true);
        } else {
            // The light theme is applied to the activity before the layer opens; closing the layer
            // leaves the theme unchanged.
            getActivity().setTheme(R.style.SB_Theme_Light);
            mProfileLayer.openLayer(true);
        }
    }

    public boolean isDrawerOpen() {
        return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mFragmentContainerView);
    }

    public void toggleDrawer() {
        // Needs init to have run, because both mDrawerLayout and mFragmentContainerView are used
        // without checks.
        if (mDrawerLayout.isDrawerOpen(mFragmentContainerView)) {
            mDrawerLayout.closeDrawer(mFragmentContainerView);
        } else {
            mDrawerLayout.openDrawer(mFragmentContainerView);
        }
    }

    public void setDrawerToggleIndicator(int drawableResId) {
        // Each call builds a new toggle with the given indicator drawable and applies the stored
        // mDrawerIndicatorEnabled flag, because the new toggle does not inherit the old one's
        // state.
        mDrawerToggle = new NavigationDrawerToggle(drawableResId);
        mDrawerToggle.setDrawerIndicatorEnabled(mDrawerIndicatorEnabled);
        // Defer code dependent on restoration of previous instance state.
        mDrawerLayout.post(new Runnable() {
            @Override
            public void run() {
                mDrawerToggle.syncState();
            }
        });

        // Registering the new toggle as the drawer listener replaces the previous one, so only the
        // newest toggle gets open and close callbacks.
        mDrawerLayout.setDrawerListener(mDrawerToggle);
    }

    public void setDrawerIndicatorEnabled(boolean enable) {
        // The flag is stored so that a toggle created later by setDrawerToggleIndicator starts in
        // the same state.
        mDrawerIndicatorEnabled = enable;
        if (mDrawerToggle != null) {
            mDrawerToggle.setDrawerIndicatorEnabled(mDrawerIndicatorEnabled);
        }
    }

    /**
     * Users of this fragment must call this method to set up the navigation drawer interactions.
     *
     * @param fragmentId   The android:id of this fragment in its activity's layout.
     * @param drawerLayout The DrawerLayout containing this fragment's UI.
     */
    public void init(String key, int fragmentId, DrawerLayout drawerLayout) {
        if (!TextUtils.isEmpty(key)) {
            NavigationDrawerItem item = mNavigationMap.get(key);
            if (item != null) {
                // getPosition() is the item's index in the full XML list, hidden items included,
                // so hidden items before it are subtracted to get the list position.
                int listPosition = item.getPosition();
                // For example, with items A(0), B(1, hidden) and C(2), key C gives position 2;
                // hidden index 1 is lower, so C sits at list position 1.
                for (Integer index : mNavigationAdapter.mHiddenIndexes) {
                    if (index < item.getPosition()) listPosition--;
                }
                mCurrentSelectedPosition = listPosition;
            }
        }

        // This container view is the drawer that open, close and isDrawerOpen act on.
        mFragmentContainerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;

        // set a custom shadow that overlays the main content when the drawer opens
        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);

        ActionBar actionBar = getActivity().getActionBar();
        // Enabling home as up lets the toggle receive home presses through onOptionsItemSelected.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        // Select either the default item (0) or the last selected item.
        selectItem(mCurrentSelectedPosition);

        // If the user hasn't 'learned' about the drawer, open it to introduce them to the drawer,
        // per the navigation drawer design guidelines.
        if (!mUserLearnedDrawer && !mFromSaveInstanceState) {
            // The flag is set and stored as soon as the drawer is shown once, so this opening
            // happens only on the first launch that has no saved state.
            toggleDrawer();
            mUserLearnedDrawer = true;

            // Remember that the primary shipping activity has seen the drawer.
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
            // apply() writes the preference asynchronously, and onCreate of later instances reads
            // it.
            sp.edit().putBoolean(PREF_USER_LEARNED_DRAWER, true).apply();
        }

    }

    /**
     * Called from list clicks and from init. It records the position, checks the row, closes the
     * drawer if init has run, and then reports the item from getItem to the host.
     */
    private void selectItem(int position) {
        mCurrentSelectedPosition = position;
        if (mDrawerListView != null) {
            mDrawerListView.setItemChecked(position, true);
        }
        if (mDrawerLayout != null) {
            mDrawerLayout.closeDrawer(mFragmentContainerView);
        }
        if (mCallbacks != null) {
            mCallbacks.onItemSelected(getItem());
        }
    }

    private void showGlobalContextActionBar() {
        // Resets the title, icon and background to the primary look while the drawer is open, and
        // rebuilds the toggle with ab_indicator.
        ActionBar actionBar = getActivity().getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(getString(R.string.title_primary));
            actionBar.setIcon(R.drawable.ic_launcher);
            actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.ab_primary));
            setDrawerToggleIndicator(R.drawable.ab_indicator);
            // Forces the indicator on for this toggle without changing mDrawerIndicatorEnabled, so
            // setDrawerIndicatorEnabled later still uses the stored value.
            mDrawerToggle.setDrawerIndicatorEnabled(true);
        }
    }

    /**
     * Parses the items in document order. Each <item> start tag builds an item, and the matching
     * end tag adds it to the list and the map and advances position. Position therefore counts
     * hidden items too: the third item is at 2 whatever its visibility. Missing resource
     * attributes become -1 and a missing visible attribute becomes true.
     */
    private List<NavigationDrawerItem> getNavigationDrawerItemsFromResources() {
        List<NavigationDrawerItem> navItems = new ArrayList<NavigationDrawerItem>();
        // The static map is replaced, not cleared, so lookups after this point see only the items
        // from this parse.
        mNavigationMap = new HashMap<String, NavigationDrawerItem>();

        NavigationDrawerItem navItem = null;
        XmlResourceParser xpp = SB.app().getResources().getXml(R.xml.navigation_drawer);

        int eventType;
        int position = 0;

        try {
            eventType = xpp.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // Tags other than "item" are walked past without effect.
                        if (xpp.getName().equals("item")) {
                            navItem = new NavigationDrawerItem(
                                    position,
                                    xpp.getAttributeValue(null, "title"),
                                    xpp.getAttributeResourceValue(null, "color", -1),
                                    xpp.getAttributeResourceValue(null, "icon", -1),
                                    xpp.getAttributeResourceValue(null, "background", -1),
                                    xpp.getAttributeResourceValue(null, "theme", -1),
                                    xpp.getAttributeResourceValue(null, "indicator", -1),
                                    xpp.getAttributeBooleanValue(null, "visible", true),
                                    xpp.getAttributeValue(null, "description"),
                                    xpp.getAttributeResourceValue(null, "art", -1),
                                    xpp.getAttributeValue(null, "science"),
                                    xpp.getAttributeValue(null, "inspiration")
                            );
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // The null check skips an item end tag met before any item start tag. With
                        // duplicate keys the list keeps both items but the map keeps the later
                        // one.
                        if (xpp.getName().equals("item") && navItem != null) {
                            navItems.add(navItem);
                            mNavigationMap.put(navItem.getKey(), navItem);
                            position++;
                        }
                        break;
                    default:
                        break;
                }
                eventType = xpp.next();
            }
        } catch (Exception e) {
            // Any parse failure returns null instead of a partial list; the parser is closed
            // either way in finally.
            e.printStackTrace();
            navItems = null;
        } finally {
            xpp.close();
        }
        return navItems;
    }

    /**
     * Implemented by the host activity, which receives the item picked by a list click or by init.
     */
    public interface OnItemSelectedListener {
        public void onItemSelected(NavigationDrawerItem item);
    }

    /**
     * Cached on each row through setTag, so recycled rows skip the findViewById lookups.
     */
    private static final class NavigationDrawerItemHolder {

        ImageView icon;
        TextView title;
        TextView counter;

    }

    /**
     * Extends the support toggle so that opening or closing the drawer rebuilds the options menu
     * and closing also folds away the profile layer.
     */
    private final class NavigationDrawerToggle extends ActionBarDrawerToggle {

        public NavigationDrawerToggle(int iconRes) {
            super(
                    getActivity(),
                    mDrawerLayout,
                    iconRes,
                    R.string.navigation_drawer_open,
                    R.string.navigation_drawer_close);
        }

        @Override
        public void onDrawerClosed(View drawerView) {
            super.onDrawerClosed(drawerView);
            // Drawer callbacks can arrive after the fragment is removed, when getActivity would
            // return null.
            if (!isAdded()) {
                return;
            }

            // Closing the drawer also closes an open profile layer, so it is not still showing the
            // next time the drawer opens.
            if (mProfileLayer.isOpened()) {
                toggleProfileVisible();
            }

            getActivity().invalidateOptionsMenu();
        }

        @Override
        public void onDrawerOpened(View drawerView) {
            super.onDrawerOpened(drawerView);
            if (!isAdded()) {
                return;
            }

            getActivity().invalidateOptionsMenu();
        }

    }

    /**
     * Holds every parsed item plus the indexes of hidden ones, so hidden items stay in mItems and
     * can be shown again without re-parsing.
     */
    private final class NavigationDrawerListAdapter extends BaseAdapter {

        private Context mContext;
        private List<NavigationDrawerItem> mItems;
        private final HashMap<String, NavigationDrawerItem> mItemMap = new HashMap<String, NavigationDrawerItem>();
        /**
         * Indexes into mItems, not list positions. The constructor adds them in ascending order,
         * and hideItem appends to the end.
         */
        private List<Integer> mHiddenIndexes = new ArrayList<Integer>();

        public NavigationDrawerListAdapter(Context context, List<NavigationDrawerItem> items) {
            mContext = context;

            mItems = items;
            for (NavigationDrawerItem item : mItems) {
                mItemMap.put(item.getKey(), item);
            }

            for (int i = 0; i < items.size(); i++) {
                NavigationDrawerItem item = items.get(i);
                if (!item.isVisible()) {
                    mHiddenIndexes.add(i);
                }
            }
        }

        @Override
        public int getCount() {
            // For example, 5 items with 2 hidden give 3 rows.
            return mItems.size() - mHiddenIndexes.size();
        }

        @Override
        public Object getItem(int position) {
            // Skip over hidden items to map a list position to an item index.
            for (Integer index : mHiddenIndexes) {
                // Each hidden index at or below the running position pushes it one further. With
                // hidden [1, 3], position 2 becomes 3 and then 4, so the third visible row shows
                // item 4.
                if (index <= position) position++;
            }
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the same mapping, so a row's id is its item's index in the full XML list.
            for (Integer index : mHiddenIndexes) {
                if (index <= position) position++;
            }
            return position;
        }

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            NavigationDrawerItemHolder holder;
            View view = convertView;

            if (view == null) {
                LayoutInflater inflater = (LayoutInflater) parent.getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // With a null parent the row's root layout parameters are not applied from the
                // XML.
                view = inflater.inflate(R.layout.list_item_navigation_drawer, null);
                holder = new NavigationDrawerItemHolder();
                holder.icon = (ImageView) view.findViewById(R.id.icon);
                holder.title = (TextView) view.findViewById(R.id.title);
                holder.counter = (TextView) view.findViewById(R.id.counter);

                view.setTag(holder);
            } else {
                holder = (NavigationDrawerItemHolder) view.getTag();
            }

            NavigationDrawerItem item = (NavigationDrawerItem) getItem(position);
            holder.icon.setImageResource(item.getIcon());

            holder.title.setText(item.getTitle());

            holder.counter.setText(item.getCount());
            // The counter text takes the item's color resource, the same resource id parsed from
            // the "color" attribute.
            holder.counter.setTextColor(getResources().getColor(item.getColor()));

            if (item.getKey().equals("quests")) {
                // Whenever a recycled view is rebound to "quests", the fragment field moves to
                // that view's counter.
                mTodoShowcaseView = holder.counter;
            }

            if (item.isCounterVisible()) {
                // Visibility is set in both branches, so a recycled view never keeps the previous
                // item's state.
                holder.counter.setVisibility(View.VISIBLE);
            } else {
                holder.counter.setVisibility(View.GONE);
            }

            return view;
        }

        public void showItem(int position) {
            // position here is a full-list index; showing an item that is already visible does
            // nothing.
            int index = mHiddenIndexes.indexOf(position);
            if (index != -1) {
                mItems.get(position).setVisible(true);
                // remove(int) removes by list slot, which is why indexOf is used to find the slot
                // first.
                mHiddenIndexes.remove(index);
                notifyDataSetChanged();
            }
        }

        public void hideItem(int position) {
            // Hiding an item that is already hidden does nothing, so no index is recorded twice.
            if (!mHiddenIndexes.contains(position)) {
                mItems.get(position).setVisible(false);
                mHiddenIndexes.add(position);
                notifyDataSetChanged();
            }
        }

        public void setCount(String key, String count) {
            // Sets the text only; the callers in the fragment call notifyDataSetChanged afterward.
            mNavigationMap.get(key).setCount(count);
        }

        public void decrementCount(String key) {
            NavigationDrawerItem item = mNavigationMap.get(key);
            Integer count = null;

            // A null or empty count is left as is; otherwise the stored string is parsed and set
            // one lower, so "3" becomes 2 and "0" becomes -1.
            if (!TextUtils.isEmpty(item.getCount())) {
                count = Integer.valueOf(item.getCount());
                if (count != null) {
                    item.setCount(count - 1);
                }
            }
        }

    }

}
