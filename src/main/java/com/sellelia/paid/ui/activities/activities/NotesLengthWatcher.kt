/*
 * Shows the live character count of the notes text as "current/500" after every edit.
 */
package com.sellelia.paid.ui.activities.activities

import android.text.Editable
import android.text.TextWatcher
import com.sellelia.paid.databinding.FragmentNotesBinding

class NotesLengthWatcher(private val binding:FragmentNotesBinding):TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // With a null Editable, the string template prints "null/500".
        binding.tvNotesLength.text = "${s?.length}/500"
    }
}
