/*
 * Sets the dashboard toolbar title from a secret-identity result. The returned secret identity is
 * used when it is present, and otherwise the first name saved in shared preferences. States that
 * are not successful leave the title unchanged.
 */
package com.sellelia.paid.ui.activities.dashboard

import com.sellelia.paid.databinding.ActivityDashboardBinding
import com.sellelia.paid.model.response.SecretIdentityResponse
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.getSharedPreference

internal class SecretIdentityObserver(
    private val binding: ActivityDashboardBinding,
    private val activity: DashboardActivity,
) : (BaseCallbackState) -> Unit {

    override fun invoke(it: BaseCallbackState) {
        if (it.success == true) {
            // A successful state must carry a SecretIdentityResponse; any other type makes this
            // cast throw.
            val response = it.response as SecretIdentityResponse
            val secretIdentityDetails = response.data.details
            val toolbar = binding.toolbarHome
            if (secretIdentityDetails.secret_identity != null) {
                toolbar.tvTitleToolbarName.text = secretIdentityDetails.secret_identity
            } else {
                // Falls back to the stored first name when no secret identity is set
                try {
                    // getString returns the empty default when the key is missing. A stored null
                    // fails the !! check, and the catch below then sets an empty title.
                    toolbar.tvTitleToolbarName.text =
                        activity.getSharedPreference.getString(SuperConstants.LoginData.FIRST_NAME.value, "")!!
                } catch (e: Exception) {
                    toolbar.tvTitleToolbarName.text = ""
                }
            }
        }
    }
}
