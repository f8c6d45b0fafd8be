/*
 * Shows a form that creates a new power-up or edits an existing one, depending on whether a
 * PowerUp was passed in the arguments. onCreate reads that item. onViewCreated binds the fields
 * and pre-fills them from it. onSaveButtonClicked checks the title and sends a create or update
 * request. On success, a PowerUpUpdateEvent carrying the saved power-up is posted on the shared
 * bus, where the list fragment's onPowerUpUpdate receives it.
 */
package com.galveren.sellelia.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.galveren.sellelia.R;
import com.galveren.sellelia.SB;
import com.galveren.sellelia.SBFormFragment;
import com.galveren.sellelia.model.PowerUp;
import com.galveren.sellelia.network.SBRequest;
import com.galveren.sellelia.network.request.PowerUpCreateRequest;
import com.galveren.sellelia.network.request.PowerUpUpdateRequest;
import com.galveren.sellelia.view.ErrorResetTextWatcher;
import com.galveren.sellelia.view.ResilienceSpinner;
import com.nostra13.universalimageloader.core.ImageLoader;

import retrofit.client.Response;

public class PowerUpFormFragment extends SBFormFragment {

	private static final String ARG_ITEM = "item";

	/**
	 * The item being edited; it stays null when the fragment was built without arguments, which
	 * makes save create rather than update.
	 */
	private PowerUp mItem;

	private EditText mTitleEdit;
	private EditText mDescriptionEdit;
	private ResilienceSpinner mResilienceSpinner;

	public static PowerUpFormFragment newInstance() {
		return new PowerUpFormFragment();
	}

	/**
	 * Builds an edit form; the power-up goes into the arguments Bundle as a Parcelable, so
	 * onCreate can read it back when the fragment is created.
	 */
	public static PowerUpFormFragment newInstance(PowerUp powerup) {
		PowerUpFormFragment fragment = new PowerUpFormFragment();
		Bundle args = new Bundle();
		args.putParcelable(ARG_ITEM, powerup);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mItem = getArguments().getParcelable(ARG_ITEM);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_power_up_form, container, false);
	}

	@Override
	protected void onSaveButtonClicked() {
		// Clears any error left from an earlier attempt before checking again.
		mTitleEdit.setError(null);
		final String title = mTitleEdit.getText().toString();
		final String description = mDescriptionEdit.getText().toString();
		// Spinner positions start at 0 while categories are sent starting at 1, e.g. position 2 is
		// sent as category 3.
		final int category = mResilienceSpinner.getSelectedItemPosition() + 1;

		boolean cancel = false;
		View focusView = null;

		// Only the title is required; an empty description is sent as it is.
		if (TextUtils.isEmpty(title)) {
			mTitleEdit.setError(getString(R.string.form_error_title));
			focusView = mTitleEdit;
			cancel = true;
		}

		if (cancel) {
			// focusView is set whenever cancel is true, so it is not null here.
			focusView.requestFocus();
		} else {
			SB.hideKeyboard(getActivity());
			// No item means create; otherwise the item's id selects the power-up to update.
			if (mItem == null) {
				new PowerUpCreateRequest(title, description, category, mImageFile).loadable(getLoadable())
					.then(new SBRequest.Listener<PowerUp.Response>() {
						@Override
						public void onRequestSuccess(PowerUp.Response response) {
							if (isResponseSuccess(response)) {
								// The create reply carries the stored power-up, which is posted
								// unchanged.
								SB.bus().post(new PowerUpUpdateEvent(response.powerUp));
							}
						}
					})
					.execute(getSpiceManager());
			} else {
				new PowerUpUpdateRequest(mItem.id, title, description, category, mImageFile).loadable(getLoadable())
					.then(new SBRequest.Listener<Response>() {
						@Override
						public void onRequestSuccess(Response response) {
							// The update reply is a bare retrofit Response, so the local item is
							// patched from the form values instead.
							if (isResponseSuccess(response)) {
								mItem.name = title;
								mItem.description = description;
								// Turns the sent category back into a list index, e.g. category 3
								// reads element 2.
								mItem.resilienceCategory = SB.references().resilienceCategories.get(category - 1);
								if (mImageFile != null) {
									// Points both image URLs at the chosen local file, so the new
									// image can be shown without fetching it again.
									mItem.thumbUrl = mItem.mediumUrl = "file://" + mImageFile.file().getAbsolutePath();
								}
								SB.bus().post(new PowerUpUpdateEvent(mItem));
							}
						}
					})
					.execute(getSpiceManager());
			}
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mTitleEdit = (EditText) view.findViewById(R.id.edit_text_title);
		mTitleEdit.addTextChangedListener(new ErrorResetTextWatcher(mTitleEdit));
		mDescriptionEdit = (EditText) view.findViewById(R.id.edit_text_description);
		mResilienceSpinner = (ResilienceSpinner) view.findViewById(R.id.spinner_kind);
		// The fields are pre-filled only in edit mode.
		if (mItem != null) {
			mTitleEdit.setText(mItem.name);
			mDescriptionEdit.setText(mItem.description);
			// Category ids map to spinner positions by subtracting one, the reverse of the + 1 in
			// onSaveButtonClicked.
			mResilienceSpinner.setSelection((int) mItem.resilienceCategory.id - 1);
			ImageLoader.getInstance().displayImage(mItem.mediumUrl, mImageView);
		}
	}

	/**
	 * Bus message that carries the created or updated power-up from the form to its subscribers.
	 */
	public static class PowerUpUpdateEvent {
		private PowerUp powerUp;

		public PowerUpUpdateEvent(PowerUp powerUp) {
			this.powerUp = powerUp;
		}

		public PowerUp getPowerUp() {
			return powerUp;
		}

	}

}
