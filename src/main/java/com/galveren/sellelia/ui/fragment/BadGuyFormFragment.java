/*
 * Form for creating a bad guy or editing an existing one, chosen by whether a BadGuy was passed in
 * the fragment arguments. onCreate reads that argument into mItem. onViewCreated binds the fields,
 * fills the type and difficulty spinners from shared reference lists, and preloads an edited
 * item's values. onSaveButtonClicked checks that a title is present, then sends a create or an
 * update request. On success it posts a BadGuyUpdateEvent on the app bus, carrying either the
 * server's new bad guy or the locally patched item.
 */
package com.galveren.sellelia.ui.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import com.galveren.sellelia.R;
import com.galveren.sellelia.SB;
import com.galveren.sellelia.SBFormFragment;
import com.galveren.sellelia.adapter.ReferenceAdapter;
import com.galveren.sellelia.model.BadGuy;
import com.galveren.sellelia.network.SBRequest;
import com.galveren.sellelia.network.request.BadGuyCreateRequest;
import com.galveren.sellelia.network.request.BadGuyUpdateRequest;
import com.galveren.sellelia.view.ResilienceSpinner;
import com.nostra13.universalimageloader.core.ImageLoader;

import retrofit.client.Response;

public class BadGuyFormFragment extends SBFormFragment {

    private EditText mTitleEdit;

    private EditText mDescriptionEdit;

    private ResilienceSpinner mResilienceSpinner;

    private Spinner mTypeSpinner;

    private Spinner mDifficultySpinner;

    /**
     * The bad guy being edited, or null when adding. A null value selects the create request on
     * save.
     */
    private BadGuy mItem;


    /**
     * Fragment factory if user is adding
     */
    public static BadGuyFormFragment newInstance() {

        return new BadGuyFormFragment();
    }


    /**
     * Fragment instance for editing
     */
    public static Fragment newInstance(BadGuy item) {

        // Builds the plain add-mode fragment and attaches the item as its "item" argument, so
        // arguments survive fragment recreation and onCreate can restore it.
        BadGuyFormFragment f = (BadGuyFormFragment) newInstance();

        // Pass the item being edited
        Bundle b = new Bundle();
        b.putParcelable("item", item);

        // Set arguments
        f.setArguments(b);

        return f;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if (getArguments() != null) {

            // Arguments are set only by the editing factory, so a fragment built for adding leaves
            // mItem null.
            mItem = getArguments().getParcelable("item");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_bad_guy_form,
                container,
                false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        mTitleEdit = (EditText) view.findViewById(R.id.edit_text_title);
        mDescriptionEdit = (EditText) view.findViewById(R.id.edit_text_description);

        mResilienceSpinner = (ResilienceSpinner) view.findViewById(R.id.spinner_kind);

        mTypeSpinner = ((Spinner) view.findViewById(R.id.type_spinner));
        // Spinner positions are 0-based while stored ids are 1-based. For example, a stored
        // difficulty of 3 selects position 2.
        mTypeSpinner.setAdapter(new ReferenceAdapter(getActivity(), SB.references().badGuyTypes));

        mDifficultySpinner = ((Spinner) view.findViewById(R.id.difficulty_spinner));
        mDifficultySpinner.setAdapter(new ReferenceAdapter(getActivity(), SB.references().battleDifficultyRatings));

        // Set values for current bad guy
        if (mItem != null) {
            mTitleEdit.setText(mItem.name);
            mDescriptionEdit.setText(mItem.description);

            // Each stored id minus one gives its spinner position. This assumes the reference
            // lists are ordered by id starting at 1.
            mResilienceSpinner.setSelection((int) mItem.resilienceCategory.id - 1);

            mDifficultySpinner.setSelection((int) mItem.difficultyRating - 1);

            mTypeSpinner.setSelection((int) mItem.badGuyType - 1);

            // Display image
            ImageLoader.getInstance().displayImage(mItem.mediumUrl, mImageView);
        }
    }


    @Override
    protected void onSaveButtonClicked() {

        // Reset errors.
        mTitleEdit.setError(null);
        mDescriptionEdit.setError(null);

        // Store values from the form.
        final String title = mTitleEdit.getText().toString();
        final String description = mDescriptionEdit.getText().toString();
        // Turns spinner positions back into 1-based ids. For example, position 2 becomes 3,
        // mirroring the minus-one mapping used when loading.
        final int category = mResilienceSpinner.getSelectedItemPosition() + 1;
        final int difficulty = mDifficultySpinner.getSelectedItemPosition() + 1;
        final int type = mTypeSpinner.getSelectedItemPosition() + 1;

        boolean cancel = false;
        View focusView = null;

        // A title is required.
        if (TextUtils.isEmpty(title)) {
            mTitleEdit.setError(getString(R.string.form_error_title));
            focusView = mTitleEdit;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't attempt create and focus the first
            // form field with an error.
            focusView.requestFocus();
        } else {

            // Hide the keyboard
            SB.hideKeyboard(getActivity());

            if (mItem == null) {

                // Create the bad guy
                new BadGuyCreateRequest(title, description, type, category, difficulty, mImageFile)
                        .loadable(getLoadable())
                        .then(new SBRequest.Listener<BadGuy.Response>() {
                            @Override
                            public void onRequestSuccess(BadGuy.Response response) {

                                // The create path publishes the bad guy returned by the server,
                                // which carries its server-assigned fields.
                                if (isResponseSuccess(response)) {

                                    // Announce that the BadGuy has been created
                                    SB.bus().post(new BadGuyUpdateEvent(response.badGuy));
                                }
                            }
                        })
                        .execute(getSpiceManager());
            } else {

                // Update the bad guy
                new BadGuyUpdateRequest(mItem.id, title, description, type, category, difficulty, mImageFile)
                        .loadable(getLoadable())
                        .then(new SBRequest.Listener<Response>() {
                            @Override
                            public void onRequestSuccess(Response response) {

                                // The update returns a raw Response, so the edited item is patched
                                // locally from the form values instead of being re-read from the
                                // server.
                                if (isResponseSuccess(response)) {

                                    // Update data fields
                                    mItem.name = title;
                                    mItem.description = description;
                                    mItem.badGuyType = type;
                                    // Looks up the category object by list index (category - 1),
                                    // on the same id-order assumption used to preselect the
                                    // spinners.
                                    mItem.resilienceCategory = SB.references().resilienceCategories.get(category - 1);
                                    mItem.difficultyRating = difficulty;

                                    // mImageFile is non-null only when a new image was picked.
                                    // Otherwise the item keeps its existing image URLs.
                                    if (mImageFile != null) {

                                        // Point the images at the local file
                                        mItem.thumbUrl = mItem.mediumUrl = "file://" + mImageFile.file().getAbsolutePath();
                                    }

                                    // Announce that the BadGuy has been updated
                                    SB.bus().post(new BadGuyUpdateEvent(mItem));
                                }
                            }
                        })
                        .execute(getSpiceManager());
            }
        }
    }

    /**
     * Bus event carrying the created or updated bad guy. One event type serves both save paths.
     */
    public static class BadGuyUpdateEvent {


        private BadGuy badGuy;

        public BadGuyUpdateEvent(BadGuy badGuy) {

            this.badGuy = badGuy;
        }

        public BadGuy getBadGuy() {

            return badGuy;
        }
    }


}
