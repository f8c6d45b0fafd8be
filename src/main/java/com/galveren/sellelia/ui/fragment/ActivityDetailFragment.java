/*
 * Shows one activity passed in through the fragment arguments, listing its comments as cards and
 * letting the user post a new comment. newInstance puts the activity in the arguments, onCreate
 * reads it back, and loadList turns its comments into CommentCards. Both the keyboard action and
 * the post button call attemptPost, which sends ActivityCommentRequest. On success it appends the
 * newest returned comment and posts an ActivityUpdatedEvent with the updated activity on SB.bus().
 */
package com.galveren.sellelia.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galveren.sellelia.R;
import com.galveren.sellelia.SB;
import com.galveren.sellelia.SBCard;
import com.galveren.sellelia.SBListFragment;
import com.galveren.sellelia.model.Activity;
import com.galveren.sellelia.network.SBRequest;
import com.galveren.sellelia.network.request.ActivityCommentRequest;
import com.galveren.sellelia.network.request.ActivityLikeRequest;
import com.galveren.sellelia.util.StringUtil;
import com.galveren.sellelia.view.ErrorResetTextWatcher;

public class ActivityDetailFragment extends SBListFragment {

	private Activity						mItem;
	
	/**
	 * Holds the pending comment request; while it is non-null another post sends nothing until the
	 * success callback clears it.
	 */
	private SBRequest<ActivityLikeRequest.Response>	mRequest;

	public static ActivityDetailFragment newInstance(Activity a) {
		ActivityDetailFragment f = new ActivityDetailFragment();
		Bundle args = new Bundle();
		args.putParcelable("item", a);
		f.setArguments(args);
		return f;
	}

	@Override
	public void loadList() {
		// Without an activity argument, no cards are added.
		if (mItem != null) {
			for (Activity.Details.Comment comment : mItem.details.comments) {
				mAdapter.add(new CommentCard(getActivity(), comment));
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments().containsKey("item")) {
			mItem = (Activity) getArguments().getParcelable("item");
		}
		setHasOptionsMenu(false);
		setEmptyText(getString(R.string.fragment_activity_detail_empty_text));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_activity_list, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		EditText postEdit = (EditText) view.findViewById(R.id.post_edit);
		postEdit.setHint(getString(R.string.form_hint_comment));

		postEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				attemptPost(postEdit);
				// Returning true consumes every editor action, so any action key posts.
				return true;
			}
		});
		postEdit.addTextChangedListener(new ErrorResetTextWatcher(postEdit));

		view.findViewById(R.id.post_button).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				attemptPost(postEdit);
			}
		});
	}

	private void attemptPost(EditText postEdit) {
		final String text = postEdit.getText().toString();
		// Empty input only sets an error and sends nothing.
		if (TextUtils.isEmpty(text)) {
			postEdit.setError(getResources().getString(R.string.form_error_post));
		}
		else {
			postEdit.setError(null);

			SB.hideKeyboard(getActivity());
			if (mRequest == null) {
				mRequest = new ActivityCommentRequest(mItem.getId(), text)
							.loadable(getLoadable())
							.then(new SBRequest.Listener<ActivityLikeRequest.Response>() {

								@Override
								public void onRequestSuccess(ActivityLikeRequest.Response response) {
									mRequest = null;
									
									if (response != null && response.activity != null) {
										// The returned activity is read as listing the new comment
										// last, so only that last entry is added rather than
										// reloading all comments.
										Activity.Details.Comment newComment = 
											response.activity.details.comments.get(response.activity.details.comments.size() - 1);
	
										mAdapter.add(new CommentCard(getActivity(), newComment));
										
										// The event carries the whole updated activity for any
										// subscriber on the bus.
										SB.bus().post(new ActivityUpdatedEvent(response.activity));
									}

									// The field is cleared even when the response carries no
									// activity.
									postEdit.setText(null);
								}
							}).execute(getSpiceManager());
			}
		}
	}

	public static final class ActivityUpdatedEvent {

		private Activity	mActivity;

		public ActivityUpdatedEvent(Activity a) {
			mActivity = a;
		}

		public Activity getActivity() {
			return mActivity;
		}
	}

	public class CommentCard extends SBCard {

		private Activity.Details.Comment	comment;

		public CommentCard(Context context, Activity.Details.Comment item) {
			super(context);
			setComment(item);
		}

		@Override
		public void init() {
			super.init();
		}

		public void setComment(Activity.Details.Comment item) {
			comment = item;
			mTitle = item.details.content;
			mSubtitle = StringUtil.fuzzyDate(item.published);
			mThumbnail = item.actor.image;
			mId = item.details.id;
			
			// Pluralizes the label: 1 gives "1 Like", while 0 and 3 give "0 Likes" and "3 Likes".
			mSecondaryTitle = String.format("%s Like%s", item.getTotalLikes(), (item.getTotalLikes() == 1 ? "" : "s"));
			// init runs after every field is set, so the card is built from this comment's values.
			init();
		}
	}

}
