/*
 * An empty DialogFragment subclass that adds no layout or behaviour of its own.
 */
package com.sellelia.paid.ui.fragments.dialog

import androidx.fragment.app.DialogFragment

class TrialExpiredDialog : DialogFragment() {

}
