/*
 * Hosts the solo add-challenge screen. It inflates the view binding and hands it, along with the
 * launching intent's extras, to AddActivityViewModel, which sets up the UI. It then reacts to
 * three LiveData streams: one for UI events (error messages and clicks), one for creating an
 * activity and one for editing one. After a successful create or edit, it returns RESULT_OK with a
 * "TYPE" extra, then closes.
 */
package com.sellelia.paid.ui.activities.create_activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.sellelia.paid.R
import com.sellelia.paid.databinding.ActivityAddChallenegeSoloBinding
import com.sellelia.paid.model.response.CreateActivityResponse
import com.sellelia.paid.ui.activities.dashboard.DashboardViewModel
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.getGetSharedPreference
import com.sellelia.paid.utils.ktx.loaderManager
import com.sellelia.paid.utils.ktx.showCustomToast
import com.sellelia.paid.utils.ktx.showErrorDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddActivitySoloActivity : Hilt_AddActivitySoloActivity() {

    /**
     * Set in onCreate before setUpObserver runs, because the view model builds the UI from this
     * binding.
     */
    lateinit var viewBinding: ActivityAddChallenegeSoloBinding

    private val viewModel: AddActivityViewModel by viewModels()
    private val dashboardViewModel : DashboardViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityAddChallenegeSoloBinding.inflate(layoutInflater)
        setUpObserver()
        setContentView(viewBinding.root)
    }
    fun setUpObserver() {
        // The launching intent must carry extras, because `!!` throws if the bundle is null.
        viewModel.manageAddChallengeUI(viewBinding, intent.extras!!)
        viewModel.addChallengeUILive.observe(this) {
            it.message?.let { message ->
                this.showErrorDialog(message)
            }
            // Only two click ids are handled here; any other id emitted by the view model is
            // ignored.
            it.clickManager?.let { clickId ->
                when (clickId) {
                    R.id.iv_back -> {
                        this.finish()
                    }
                    R.id.bt_expanded_action_button -> {
                        // Saves a true flag under the CREATE_CHALLENGE key in shared preferences
                        // and marks solo mode on the dashboard view model before closing.
                        this.getGetSharedPreference()
                            .edit()
                            .putBoolean(SuperConstants.AddChallengeType.CREATE_CHALLENGE.value, true)
                            .apply()
                        dashboardViewModel.updateSolo(true)
                        finish()
                    }
                }
            }
        }
        viewModel.createActivityLive.observe(this) {
            // isLoading must be non-null on every emission, or `!!` throws before the success
            // check runs.
            this.loaderManager(it.isLoading!!)
            if (it.success == true) {
                // The response is cast straight to CreateActivityResponse, so a different response
                // type on success throws a ClassCastException.
                val message = (it.response as CreateActivityResponse).data.message
                showCustomToast(message)
                // "TYPE" "0" tells the caller this result came from a create; the edit path below
                // sends "1".
                setResult(RESULT_OK, Intent().putExtra("TYPE", "0"))
                finish()
            }
        }

        viewModel.editActivityLive.observe(this) {
            this.loaderManager(it.isLoading!!)
            if (it.success == true) {
                val message = (it.response as CreateActivityResponse).data.message
                showCustomToast(message)
                setResult(RESULT_OK, Intent().putExtra("TYPE", "1"))
                finish()
            }
        }
    }
}
