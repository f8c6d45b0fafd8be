package com.galveren.sellelia.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Clears the field's error as soon as its text changes, so an error only shows until the user
 * starts correcting it.
 */
public class ErrorResetTextWatcher implements TextWatcher {

    private final EditText mEditText;

    public ErrorResetTextWatcher(EditText editText) {
        mEditText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mEditText.getError() != null) {
            mEditText.setError(null);
        }
    }
}
