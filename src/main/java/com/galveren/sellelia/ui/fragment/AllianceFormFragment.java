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
import com.galveren.sellelia.model.Alliance;
import com.galveren.sellelia.network.SBRequest;
import com.galveren.sellelia.network.request.AllianceUpdateRequest;
import com.galveren.sellelia.view.ErrorResetTextWatcher;

import retrofit.client.Response;

/**
 * Edits an alliance's mission and saves it to the server.
 */
public class AllianceFormFragment extends SBFormFragment {

	private Alliance mAlliance;

	private EditText mMissionEdit;
	
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment AllianceFormFragment.
     */
    public static AllianceFormFragment newInstance(Alliance alliance) {
    	AllianceFormFragment fragment = new AllianceFormFragment();
        Bundle args = new Bundle();
		// Stored under "item" and read back in onCreate; without arguments mAlliance stays null.
		args.putParcelable("item", alliance);
        fragment.setArguments(args);
        return fragment;
    }

    public AllianceFormFragment() {
        // Required empty public constructor
    }
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mAlliance = getArguments().getParcelable("item");
        }
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_alliance_form, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		mMissionEdit = (EditText) view.findViewById(R.id.edit_text_mission);
		mMissionEdit.addTextChangedListener(new ErrorResetTextWatcher(mMissionEdit));
		
		if (mAlliance != null) {
			// Fills in the current mission so the user edits it rather than retyping it.
			mMissionEdit.setText(mAlliance.mission);
		}
	}

	@Override
	protected void onSaveButtonClicked() {
		// Reset errors.
		mMissionEdit.setError(null);

		// Store values at the time of the save attempt.
		final String missionString = mMissionEdit.getText().toString();

		boolean cancel = false;
		View focusView = null;

		// Check for a valid mission.
		if (TextUtils.isEmpty(missionString)) {
			mMissionEdit.setError(getString(R.string.form_error_alliance_mission_required));
			focusView = mMissionEdit;
			cancel = true;
		}

		// On error no request is sent and focus moves to the failing field.
		if (cancel) {
			// There was an error; don't attempt to save and focus the first
			// form field with an error.
			focusView.requestFocus();
		} else {
			// Needs mAlliance from newInstance, since its id names the alliance to update.
			new AllianceUpdateRequest(mAlliance.id, missionString)
				.loadable(getLoadable())
				.then(new SBRequest.Listener<Response>() {
					@Override
					public void onRequestSuccess(Response result) {
						if (isResponseSuccess(result)) {
							// The local copy changes only after the server confirms success. The
							// event then lets other subscribers show the new mission.
							mAlliance.mission = missionString;
							SB.bus().post(new AllianceUpdateRequest.AllianceUpdatedEvent(mAlliance));
						}
					}
			}).execute(getSpiceManager());
		}
	}
}
