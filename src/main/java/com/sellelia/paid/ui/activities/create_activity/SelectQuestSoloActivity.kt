/*
 * Shows a screen for choosing a solo challenge by handing its view binding and the launching
 * intent's extras to ActivityViewModel, then reacting to two streams that view model publishes.
 * From addChallengeUILive, a message opens an error dialog, and the back, no-thanks and expanded
 * action button click ids close the screen. A successful createActivityLive event shows the
 * server's message, returns RESULT_OK with TYPE "0" to the caller, and finishes.
 */
package com.sellelia.paid.ui.activities.create_activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.sellelia.paid.R
import com.sellelia.paid.databinding.ActivitySelectQuestSoloBinding
import com.sellelia.paid.model.response.CreateActivityResponse
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.ui.activities.activities.ActivityViewModel
import com.sellelia.paid.ui.activities.dashboard.DashboardViewModel
import com.sellelia.paid.utils.EventObserver
import com.sellelia.paid.utils.ktx.showCustomToast
import com.sellelia.paid.utils.ktx.showErrorDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectQuestSoloActivity : Hilt_SelectQuestSoloActivity() {
    private val viewModel: ActivityViewModel by viewModels()
    private val dashboardViewModel: DashboardViewModel by viewModels()
    lateinit var viewBinding: ActivitySelectQuestSoloBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivitySelectQuestSoloBinding.inflate(layoutInflater)
        // Runs after inflation because the view model needs viewBinding; the launching intent must
        // carry extras, or the !! below throws.
        setUpObserver()
        setContentView(viewBinding.root)
    }

    fun setUpObserver() {
        viewModel.manageSelectChallengeUI(viewBinding, intent.extras!!)
        viewModel.addChallengeUILive.observe(this) {
            if (it.message != null) {
                showErrorDialog(it.message)
            }
            if (it.clickManager != null) {
                when (it.clickManager) {
                    R.id.iv_back -> {
                        finish()
                    }
                    R.id.tv_no_thanks -> {
                        finish()
                    }
                    R.id.bt_expanded_action_button -> {
                        finish()
                    }
                }
            }
        }
        // Failed or null-success states are ignored here, so the screen stays open.
        viewModel.createActivityLive.observe(this, EventObserver { it: BaseCallbackState ->
            if (it.success == true) {
                // A successful state is expected to hold a CreateActivityResponse; any other type
                // makes this cast throw.
                val response = it.response as CreateActivityResponse
                showCustomToast(response.data.message)
                setResult(RESULT_OK, Intent().putExtra("TYPE", "0"))
                finish()
            }
        })
    }
}
