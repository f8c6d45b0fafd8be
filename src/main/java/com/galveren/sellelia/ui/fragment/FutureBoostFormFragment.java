/*
 * Form for creating or renaming a future boost with an optional image. newInstance with an item
 * stores it in the arguments, and onCreate reads it back into mItem. Whether mItem is null decides
 * how onViewCreated fills the fields and whether saving sends a create or an update request.
 * Either successful path posts a FutureBoostUpdateEvent on the bus so the list can add or refresh
 * its card.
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
import com.galveren.sellelia.model.FutureBoost;
import com.galveren.sellelia.network.SBRequest;
import com.galveren.sellelia.network.request.FutureBoostCreateRequest;
import com.galveren.sellelia.network.request.FutureBoostUpdateRequest;
import com.galveren.sellelia.view.ErrorResetTextWatcher;
import com.nostra13.universalimageloader.core.ImageLoader;

import retrofit.client.Response;

public class FutureBoostFormFragment extends SBFormFragment {

    /**
     * Null in add mode. In edit mode it is set from the "item" argument and changed in place after
     * a successful update.
     */
    private FutureBoost mItem;

    private EditText mTitleText;

    public static FutureBoostFormFragment newInstance() {
        return new FutureBoostFormFragment();
    }

    public static FutureBoostFormFragment newInstance(FutureBoost item) {
        FutureBoostFormFragment f = new FutureBoostFormFragment();
        Bundle args = new Bundle();
        // The item travels as a Parcelable in the fragment arguments, which are kept when the
        // fragment is recreated.
        args.putParcelable("item", item);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mItem = getArguments().getParcelable("item");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_future_boost_form, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTitleText = (EditText) view.findViewById(R.id.edit_text_title);
        mTitleText.addTextChangedListener(new ErrorResetTextWatcher(mTitleText));
        if (mItem != null) {
            mTitleText.setText(mItem.name);
            // mImageView is inherited from SBFormFragment; in edit mode it shows the boost's
            // current medium image.
            ImageLoader.getInstance().displayImage(mItem.mediumUrl, mImageView);
        }
    }

    @Override
    protected void onSaveButtonClicked() {
        mTitleText.setError(null);
        // Final because the update callback below writes it into mItem.name.
        final String title = mTitleText.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // Only an empty title blocks saving. The error and focus then stay on the title field, and
        // no request is sent.
        if (TextUtils.isEmpty(title)) {
            mTitleText.setError(getString(R.string.form_error_title));
            focusView = mTitleText;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            SB.hideKeyboard(getActivity());

            // No item means a new boost, so the event carries the FutureBoost that the server's
            // response returns.
            if (mItem == null) {
                new FutureBoostCreateRequest(title, mImageFile)
                        .loadable(getLoadable())
                        .then(new SBRequest.Listener<FutureBoost.Response>() {
                            @Override
                            public void onRequestSuccess(FutureBoost.Response futureBoostResponse) {
                                SB.bus().post(new FutureBoostUpdateEvent(
                                        futureBoostResponse.futureBoost));
                            }
                        })
                        .execute(getSpiceManager());
            } else {
                new FutureBoostUpdateRequest(mItem.id, title, mImageFile)
                        .loadable(getLoadable())
                        .then(new SBRequest.Listener<Response>() {
                            @Override
                            public void onRequestSuccess(Response response) {
                                // mItem changes only when the response counts as a success, so a
                                // failed update leaves the list data as it was.
                                if (isResponseSuccess(response)) {
                                    mItem.name = title;
                                    if (mImageFile != null) {
                                        mItem.thumbUrl = mItem.mediumUrl = "file://" + mImageFile.file()
                                                .getAbsolutePath();
                                    }
                                    SB.bus().post(new FutureBoostUpdateEvent(mItem));
                                }
                            }
                        })
                        .execute(getSpiceManager());
            }
        }
    }

    /**
     * Event fired when a new future boost has been created or edited so that list fields can be
     * updated.
     */
    public static class FutureBoostUpdateEvent {

        private final FutureBoost mFutureBoost;

        public FutureBoostUpdateEvent(FutureBoost futureBoost) {
            mFutureBoost = futureBoost;
        }

        public FutureBoost getFutureBoost() {
            return mFutureBoost;
        }
    }

}
