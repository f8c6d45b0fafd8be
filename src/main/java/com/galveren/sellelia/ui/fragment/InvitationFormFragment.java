/*
 * Form for sending an invitation with an email address and a message. The pick-contact button
 * opens the system contact picker. onActivityResult looks up the chosen contact's first email
 * address in the contacts provider and writes it into the email field. Saving checks both fields
 * and, if both are filled, sends an InvitationRequest.
 */
package com.galveren.sellelia.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.galveren.sellelia.R;
import com.galveren.sellelia.SB;
import com.galveren.sellelia.SBFormFragment;
import com.galveren.sellelia.event.ErrorEvent;
import com.galveren.sellelia.network.request.InvitationRequest;
import com.galveren.sellelia.view.ErrorResetTextWatcher;

public class InvitationFormFragment extends SBFormFragment {

    /**
     * Request code for the contact picker; onActivityResult handles only results that carry it.
     */
    private static final short CONTACT_PICKER_REQUEST = 1001;

    private EditText mEditEmail;
    private EditText mEditMessage;

    public static InvitationFormFragment newInstance() {
        InvitationFormFragment ret = new InvitationFormFragment();
        return ret;
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        // A cancelled pick, or any result other than RESULT_OK, leaves the email field untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (reqCode) {
                case CONTACT_PICKER_REQUEST:
                    Cursor cursor = null;
                    String email = "";
                    try {
                        Uri result = data.getData();
                        // The picked contact URI ends in the contact id, which filters the email
                        // table by CONTACT_ID.
                        String id = result.getLastPathSegment();
                        cursor = getActivity().getContentResolver().query(
                                ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                                null,
                                ContactsContract.CommonDataKinds.Email.CONTACT_ID + "=?", new String[]{id},
                                null);
                        int emailIdx = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA);
                        // Only the first matching row is used, so a contact with several addresses
                        // yields whichever the provider returns first; with none, email stays "".
                        if (cursor.moveToFirst()) {
                            email = cursor.getString(emailIdx);
                        }
                    } catch (Exception e) {
                        // Any failure, including a null data intent or a null cursor, is reported
                        // on the bus as an ErrorEvent instead of crashing.
                        SB.bus().post(new ErrorEvent(e));
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                        // Inside finally, so the field is always written. It gets the found
                        // address, or "" when the lookup failed or found none, which clears any
                        // earlier text.
                        mEditEmail.setText(email);
                    }
                    break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_invitation_form, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mEditEmail = (EditText) view.findViewById(R.id.edit_text_email);
        mEditEmail.addTextChangedListener(new ErrorResetTextWatcher(mEditEmail));
        mEditMessage = (EditText) view.findViewById(R.id.edit_text_message);
        mEditMessage.addTextChangedListener(new ErrorResetTextWatcher(mEditMessage));

        view.findViewById(R.id.button_pick_contact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(
                        new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI),
                        CONTACT_PICKER_REQUEST
                );
            }
        });
    }

    @Override
    protected void onSaveButtonClicked() {
        mEditEmail.setError(null);
        mEditMessage.setError(null);

        String email = mEditEmail.getText().toString();
        String message = mEditMessage.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // The else-if checks one field at a time. Email comes first, and the message is checked
        // only once email is filled, so at most one error shows.
        if (TextUtils.isEmpty(email)) {
            mEditEmail.setError("Email address is required");
            focusView = mEditEmail;
            cancel = true;
        } else if (TextUtils.isEmpty(message)) {
            mEditMessage.setError("Message is required");
            focusView = mEditMessage;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            SB.hideKeyboard(getActivity());

            new InvitationRequest(email, message)
                    .loadable(getLoadable())
                    .execute(getSpiceManager());
        }
    }
}
