/*
 * Opens the suggestion list only when the field already holds text.
 */
package unnamed

import android.text.TextUtils
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView

fun AutoCompleteTextView.showDropdown(adapter: ArrayAdapter<Any>?) {

    if (!TextUtils.isEmpty(text.toString())) {
        // A null constraint makes ArrayAdapter's filter return every item.
        adapter?.filter?.filter(null)
        showDropDown()
    }

}
