/*
 * Loads the user's achievements and shows them as cards grouped under sticky headers, one group
 * per achievement key. loadList sends UserAchievementsRequest, and on success the response is
 * grouped into a TreeMap by key. Each achievement becomes an AchievementCard whose header id is
 * shared by every card of its group. The medal image and theme color come from SB.MEDALS and
 * SB.MEDAL_COLORS, indexed by medalFilename.
 */
package com.galveren.sellelia.ui.fragment;

import android.content.Context;
import android.os.Bundle;

import com.galveren.sellelia.SB;
import com.galveren.sellelia.SBCard;
import com.galveren.sellelia.SBListFragment;
import com.galveren.sellelia.model.Achievement;
import com.galveren.sellelia.network.SBRequest;
import com.galveren.sellelia.network.request.UserAchievementsRequest;
import com.galveren.sellelia.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class AchievementListFragment extends SBListFragment {

	private SortedMap<String, ArrayList<Achievement>> mMap;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setIsSticky(true);
	}

	@Override
	public void loadList() {
		new UserAchievementsRequest()
			.loadable(getLoadable()).then(new SBRequest.Listener<UserAchievementsRequest.Response>() {

				@Override
				public void onRequestSuccess(UserAchievementsRequest.Response listResponse) {
					// A reload replaces the previous cards instead of appending to them.
					if (mAdapter.getCount() > 0) {
						mAdapter.clear();
					}
					
					// TreeMap keeps the keys sorted, so groups appear in key order; inserting at
					// index 0 reverses the response order inside each group.
					mMap = new TreeMap<>();
					for (Achievement a : listResponse.achievements) {
						if (!mMap.containsKey(a.key)) {
							mMap.put(a.key, new ArrayList<Achievement>());
						}
						mMap.get(a.key).add(0, a);
					}

					Achievement a;
					int id = 0;
					for (String key : mMap.keySet()) {
						for (Iterator<Achievement> iter = mMap.get(key).iterator(); iter.hasNext();) {
							a = iter.next();
							try {
								// A medalFilename that is not an integer is replaced with "21", so
								// the later Integer.parseInt calls in the card constructor and
								// getTheme do not throw NumberFormatException.
								Integer.parseInt(a.medalFilename);
							}
							catch (NumberFormatException ex) {
								a.medalFilename = "21";
							}
							mAdapter.add(new AchievementCard(getActivity(), a, id));
						}
						// The id advances per key, not per card, so every card of one group shares
						// a header id.
						id++;
					}
					
					mAdapter.notifyDataSetChanged();
				}
			}).execute(getSpiceManager());
	}

	public class AchievementCard extends SBCard implements SBCard.StickyHeader {

		private Achievement	mAchievement;
		private final String	mHeader;
		private final int	mHeaderId;

		public AchievementCard(Context context, Achievement achievement, int id) {

			super(
				context,
				achievement.award,
				StringUtil.fuzzyDate(achievement.awardedOn),
				"drawable://" + SB.MEDALS.getResourceId(Integer.parseInt(achievement.medalFilename) - 1, -1),
				Long.valueOf(achievement.id),
				achievement.definition
			);
			mHeader = StringUtil.titleCase(achievement.key);
			mHeaderId = id;
			mAchievement = achievement;
			init();
		}

		@Override
		public void init() {
			super.init();
		}

		@Override
		public int getTheme() {
			// Without an achievement the superclass theme is used; otherwise the color is taken at
			// the same index as the medal image.
			return (mAchievement != null)
				? AchievementListFragment.this.getActivity().getResources().getColor(
									SB.MEDAL_COLORS.getResourceId(
										Integer.parseInt(mAchievement.medalFilename) - 1,
										-1
									)
								)
				: super.getTheme();
		}

		@Override
		public String getHeader() {
			return mHeader;
		}

		@Override
		public long getHeaderId() {
			return mHeaderId;
		}
	}
}
