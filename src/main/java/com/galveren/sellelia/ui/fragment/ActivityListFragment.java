/*
 * Shows a paged feed of activity cards, lets the user post new entries from a text field, and
 * opens a detail screen when a card is tapped. loadList fetches the first page, and
 * ActivityListRequestListener appends its cards and prepares a follow-up request keyed on the last
 * item's index. InfiniteScrollListener fires that request as the list nears its end. Posting is
 * guarded by mRequest so only one create request is started at a time, and the created card goes
 * to the top. Cards update in place from like responses and from bus events sent by the detail
 * screen for the activated card.
 */
package com.galveren.sellelia.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.galveren.sellelia.R;
import com.galveren.sellelia.SB;
import com.galveren.sellelia.SBCard;
import com.galveren.sellelia.SBListFragment;
import com.galveren.sellelia.model.Activity;
import com.galveren.sellelia.network.SBRequest;
import com.galveren.sellelia.network.request.ActivityCreateRequest;
import com.galveren.sellelia.network.request.ActivityLikeRequest;
import com.galveren.sellelia.network.request.ActivityListRequest;
import com.galveren.sellelia.ui.MainActivity;
import com.galveren.sellelia.util.ShareUtil;
import com.galveren.sellelia.util.StringUtil;
import com.galveren.sellelia.view.ErrorResetTextWatcher;
import com.squareup.otto.Subscribe;

import it.gmariotti.cardslib.library.internal.Card;
import it.gmariotti.cardslib.library.internal.CardHeader;
import it.gmariotti.cardslib.library.internal.base.BaseCard;

public class ActivityListFragment extends SBListFragment {

	/**
	 * Set once a page returns fewer than ten items; from then on the scroll listener stops
	 * requesting pages.
	 */
	private boolean mIsPagingDone;
	/**
	 * Prepared request for the page after the last loaded item; null before the first page arrives
	 * and after paging ends.
	 */
	private SBRequest<ActivityListRequest.Response> mNextRequest;
	/**
	 * Non-null while a create request started by attemptPost is pending; cleared in its success
	 * callback.
	 */
	private SBRequest<Activity.CreateResponse> mRequest;

	class ActivityListRequestListener extends
			SBRequest.Listener<ActivityListRequest.Response> {
		public void onRequestSuccess(ActivityListRequest.Response result) {
			if (result != null && result.activities != null) {
				for (Activity activity : result.activities) {
					mAdapter.add(new ActivityCard(getActivity(), activity));
				}

				// A page shorter than ten items is taken as the last one. For example, 7 items end
				// paging, while 10 items make the next request start from the tenth item's index.
				if (result.activities.size() < 10) {
					mIsPagingDone = true;
					mNextRequest = null;
				} else {
					Activity lastActivity = result.activities
							.get(result.activities.size() - 1);
					mNextRequest = new ActivityListRequest(lastActivity.index);
				}
			}

			// Runs even when the result or its list is null, so the adapter is refreshed in every
			// success case.
			mAdapter.notifyDataSetChanged();
		}
	}

	class ActivityCard extends SBCard {
		Activity mActivity;

		public ActivityCard(Context context, Activity item) {
			super(context);
			setActivity(item);
		}

		@Override
		public void init() {
			super.init();

			setOverflow(R.menu.activity,
					new CardHeader.OnClickCardHeaderPopupMenuListener() {
						@SuppressWarnings("incomplete-switch")
						@Override
						public void onMenuItemClick(BaseCard card, MenuItem item) {
							switch (item.getItemId()) {
							case R.id.action_like:
								new ActivityLikeRequest(mActivity.getId())
										.loadable(getLoadable())
										.then(new SBRequest.Listener<ActivityLikeRequest.Response>() {
											@Override
											public void onRequestSuccess(
													ActivityLikeRequest.Response result) {
												if (result != null
														&& result.activity != null) {
													// Swaps in the server's copy of the activity so the
													// title and the like state shown on the card are
													// rebuilt.
													setActivity(result.activity);
												}
											}
										}).execute(getSpiceManager());
								break;
							case R.id.action_share_facebook:
								ShareUtil.shareWithFacebook(getActivity(),
										((MainActivity) getActivity())
												.getFacebookHelper(),
										mActivity.getShareable(SB.user()));
								break;
							case R.id.action_share_twitter:
								ShareUtil.shareWithTwitter(getActivity(),
										mActivity.getShareable(SB.user()));
								break;
							}
						}
					}, new CardHeader.OnPrepareCardHeaderPopupMenuListener() {
						@Override
						public boolean onPreparePopupMenu(BaseCard card,
								PopupMenu popupMenu) {

							// Hides whatever item sits first in the menu resource, so the like
							// action has to stay first in R.menu.activity for this to hide it.
							if (mActivity.isLiked(SB.user())) {
								popupMenu.getMenu().getItem(0).setVisible(false);
							}

							return true;
						}
					});
		}

		@Override
		public void setupInnerViewElements(ViewGroup parent, View view) {
			super.setupInnerViewElements(parent, view);

            setClickable(true);
            setOnClickListener(new Card.OnCardClickListener() {
                @Override
                public void onClick(Card card, View view) {
        			setActivated(ActivityCard.this);
                    ((MainActivity) getActivity()).openFragment(
                    		ActivityDetailFragment.newInstance(mActivity),
                    		"comments");
                }
            });
		}

		/**
		 * Copies the display fields, then calls init and refresh so the overflow menu and the card
		 * views are rebuilt from the new activity.
		 */
		public void setActivity(Activity activity) {
			mActivity = activity;
			mId = activity.getId();
			mTitle = activity.getTitle(SB.user());
			mSubtitle = StringUtil.fuzzyDate(activity.published);
			mThumbnail = activity.getThumnail();
			mSecondaryTitle = activity.getDescription();

			init();
			refresh();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_activity_list, container,
				false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		mList.setOnScrollListener(new InfiniteScrollListener());

		final EditText editText = (EditText) view
				.findViewById(R.id.post_edit);
		editText.setHint(getString(R.string.form_hint_post));
		editText.addTextChangedListener(new ErrorResetTextWatcher(editText));
		editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int id,
					KeyEvent keyEvent) {
				attemptPost(editText);
				return true;
			}
		});

		final View sendButton = view.findViewById(R.id.post_button);
		sendButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				attemptPost(editText);
			}
		});
	}

	@Override
	public void loadList() {
		new ActivityListRequest().loadable(getLoadable()).then(
				new ActivityListRequestListener()).execute(getSpiceManager());
	}

	@Subscribe
	public void onActivityUpdated(ActivityDetailFragment.ActivityUpdatedEvent event) {
        // Relies on mActivatedPosition being the card marked by setActivated in the card's click
        // handler before the detail screen opened.
        ActivityCard card = (ActivityCard) mAdapter.getItem(mActivatedPosition);
        card.setActivity(event.getActivity());
	}

	private void attemptPost(final EditText postEdit) {
		String post = postEdit.getText().toString();

		// Check for a valid post.
		if (TextUtils.isEmpty(post)) {
			postEdit.setError(getString(R.string.form_error_post));
		} else {
			// hide keyboard
			SB.hideKeyboard(getActivity());

			// clear errors
			postEdit.setError(null);

			// Only one post request may be in flight at a time.
			if (mRequest == null) {
				mRequest = new ActivityCreateRequest(post).loadable(getLoadable())
						.then(new SBRequest.Listener<Activity.CreateResponse>() {
							@Override
							public void onRequestSuccess(Activity.CreateResponse createResponse) {
								mRequest = null;
								if (createResponse != null) {
									// The new card is placed at position 0, the list jumps to it,
									// and the field is cleared only after the server has answered.
									mAdapter.insert(new ActivityCard(getActivity(), createResponse), 0);
									mList.setSelection(0);
									postEdit.setText(null);
								}
							}
						}).execute(getSpiceManager());
			}
		}
	}

	// Requests the next page once the list is scrolled close to its end.
	class InfiniteScrollListener implements AbsListView.OnScrollListener {

		/**
		 * Number of items left below the visible window at which the next page is requested.
		 */
		private int threshold = 5;
		private int previousTotal = 0;
		/**
		 * Starts true, so the first scroll after the initial page only records the item count
		 * instead of requesting.
		 */
		private boolean loading = true;

		@Override
		public void onScrollStateChanged(AbsListView listView, int scrollState) {
		}

		@Override
		public void onScroll(AbsListView listView, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {

			if (mIsPagingDone || mNextRequest == null)
				return;

			// A grown item count means the pending page has arrived, so loading is cleared.
			// Example: previousTotal 0 and total 10 set previousTotal to 10. Then, with first 3
			// and visible 3, 10 - 3 = 7 is at most 5 + 3 = 8, so the request fires.
			if (loading && totalItemCount > previousTotal) {
				loading = false;
				previousTotal = totalItemCount;
			} else if (!loading
					&& totalItemCount - visibleItemCount <= threshold
							+ firstVisibleItem) {
				loading = true;
				// A new listener is attached on each run, and the listener replaces mNextRequest
				// with the request for the following page.
				mNextRequest.then(new ActivityListRequestListener()).execute(
						getSpiceManager());
			}
		}
	}
}
