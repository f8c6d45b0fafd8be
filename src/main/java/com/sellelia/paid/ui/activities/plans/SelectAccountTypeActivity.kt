/*
 * Account-type screen driven by four observed streams of SettingViewModel. onCreate sets up the
 * click handlers and observers, then fetches the plans. A choice from the cards, the done button
 * or a plan row goes through continueWith. The player path, the free-trial observer and the promo
 * success dialog all end in saveAccountType. Only the updateProfile observer writes preferences
 * and leaves the screen, so nothing is stored until the server confirms the update.
 */
package com.sellelia.paid.ui.activities.plans

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.recyclerview.widget.LinearLayoutManager
import com.sellelia.paid.R
import com.sellelia.paid.databinding.ActivitySelectAccountTypeBinding
import com.sellelia.paid.databinding.DialogPromoCodeBinding
import com.sellelia.paid.databinding.PromoSuccessDialogBinding
import com.sellelia.paid.model.request.ApplyPromoCodeRequest
import com.sellelia.paid.model.request.UpdateProfileRequest
import com.sellelia.paid.model.response.PromoCodeResponse
import com.sellelia.paid.model.response.SubscriptionPlanResponse
import com.sellelia.paid.model.response.SubscriptionPlanResponse.SubData.SubPlans
import com.sellelia.paid.model.response.UpdateProfileResponse
import com.sellelia.paid.ui.activities.rules_tutorial.RulesTutorialActivity
import com.sellelia.paid.ui.activities.setting.SettingViewModel
import com.sellelia.paid.utils.EventObserver
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.SuperConstants.UserType
import com.sellelia.paid.utils.ktx.getSharedPreference
import com.sellelia.paid.utils.ktx.loaderManager
import com.sellelia.paid.utils.ktx.showCustomToast
import com.sellelia.paid.utils.ktx.startActivityWithTransition
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible
import dagger.hilt.android.AndroidEntryPoint

/**
 * Where a new user picks a hero or a player account. The plans come from the server. A player
 * account is saved at once; a hero account only after the server grants the free trial or a promo
 * code. Then the rules tutorial follows, with the account type, VERIFIED_ONCE and HERO_FIRST_LOGIN
 * saved for the screens after it.
 */
@AndroidEntryPoint
class SelectAccountTypeActivity : Hilt_SelectAccountTypeActivity(), PlansAdapter.ClickManager {

    /**
     * Assigned in onCreate before setObserver runs; the observers and selectType all read it.
     */
    private lateinit var viewBinding: ActivitySelectAccountTypeBinding
    /**
     * Every server call on this screen, and each of its result streams, goes through this one
     * ViewModel, which is created on first access.
     */
    private val viewModel: SettingViewModel by viewModels()

    /**
     * Replaced as a whole by each plans response; clickCard indexes it by adapter position.
     */
    var plansList = ArrayList<SubPlans>()
    /**
     * The chosen account type (UserType value), or null while nothing is chosen.
     */
    var selectedType: String? = null
    /**
     * Kept so the promo observer can close this dialog or show an error inside it; each
     * promoCodeDialog call replaces both fields.
     */
    var promoDialog: Dialog? = null
    var promoBinding: DialogPromoCodeBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivitySelectAccountTypeBinding.inflate(layoutInflater).apply {
            tlSelectAccountType.apply {
                ivBack.visibilityGone()
                tvTitle.text = getString(R.string.select_an_account)
            }
            cvHeroAccountType.setOnClickListener { selectType(UserType.HERO.value) }
            cvPlayerAccountType.setOnClickListener { selectType(UserType.NORMAL.value) }
            // Nothing happens until a card is picked; with selectedType null, only a toast is
            // shown.
            ivDoneSelectAccount.setOnClickListener {
                val type = selectedType
                if (type == null) {
                    showCustomToast(this@SelectAccountTypeActivity, getString(R.string.select_an_account))
                } else {
                    continueWith(type)
                }
            }
            tvPromoCode.setOnClickListener { promoCodeDialog() }
            rvPlans.layoutManager = LinearLayoutManager(this@SelectAccountTypeActivity)
        }
        setContentView(viewBinding.root)
        setObserver()
        // Runs on every onCreate, so a recreated activity fetches the plans again.
        viewModel.subscriptionPlans()
    }

    private fun setObserver() {
        viewModel.subPlanLive.observe(this, EventObserver {
            // Each observer tests success against true and false, so a result whose success is
            // null only updates the loader.
            loaderManager(this, it.isLoading == true)
            if (it.success == true) {
                val response = it.response as SubscriptionPlanResponse
                plansList = response.data.result
                // The adapter gets this same list instance, so the positions it reports in
                // clickCard line up with plansList.
                viewBinding.rvPlans.adapter = PlansAdapter(plansList, this, this)
            } else if (it.success == false) {
                showCustomToast(this, it.message.toString())
            }
        })

        // The free trial is the server's to grant; only its success makes the account a hero one.
        viewModel.freeTrialLive.observe(this) {
            loaderManager(this, it.isLoading == true)
            if (it.success == true) {
                saveAccountType(UserType.HERO.value)
            } else if (it.success == false) {
                showCustomToast(this, it.message.toString())
            }
        }

        viewModel.promoCodeLive.observe(this) {
            loaderManager(this, it.isLoading == true)
            if (it.success == true) {
                promoDialog?.dismiss()
                // The free-trial text from the promo response is shown in the success dialog; the
                // account is not saved until that dialog is closed.
                promoSuccessDialog((it.response as PromoCodeResponse).data.result.freeTrial)
            } else if (it.success == false) {
                // The error is shown inside the promo dialog if one has been opened; if
                // promoBinding is null, the failure shows nothing.
                promoBinding?.tvErrorPromo?.apply {
                    visibilityVisible()
                    text = it.message
                }
            }
        }

        viewModel.updateProfileLive.observe(this) {
            loaderManager(this, it.isLoading == true)
            if (it.success == true) {
                // The stored type comes from the server's response, not from the type this screen
                // requested.
                val userType = (it.response as UpdateProfileResponse).data.details.user_type
                getSharedPreference.edit {
                    putString(SuperConstants.LoginData.USER_TYPE.value, userType)
                    putBoolean(SuperConstants.Verification.VERIFIED_ONCE.value, true)
                    // True only when the returned type equals the HERO value; for a NORMAL reply
                    // it is stored as false.
                    putBoolean(
                        SuperConstants.LoginData.HERO_FIRST_LOGIN.value,
                        userType == UserType.HERO.value
                    )
                }
                // Clears the task, so Back cannot return here after the account type is saved.
                startActivityWithTransition(
                    RulesTutorialActivity::class.java,
                    null,
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
                finish()
            } else if (it.success == false) {
                showCustomToast(this, it.message.toString())
            }
        }
    }

    // Marks the chosen card.
    private fun selectType(type: String) {
        // For example, choosing HERO paints the hero card mariner and the player card alabster;
        // the two outlines always differ.
        selectedType = type
        viewBinding.apply {
            cvHeroAccountType.strokeColor = ContextCompat.getColor(
                this@SelectAccountTypeActivity,
                if (type == UserType.HERO.value) R.color.mariner else R.color.alabster
            )
            cvPlayerAccountType.strokeColor = ContextCompat.getColor(
                this@SelectAccountTypeActivity,
                if (type == UserType.NORMAL.value) R.color.mariner else R.color.alabster
            )
        }
    }

    // A hero account asks for the free trial first; a player account is saved at once.
    private fun continueWith(type: String) {
        if (type == UserType.HERO.value) {
            viewModel.freeTrial()
        } else {
            saveAccountType(UserType.NORMAL.value)
        }
    }

    private fun saveAccountType(type: String) {
        viewModel.updateProfile(UpdateProfileRequest(user_type = type, is_plan_viewed = true))
    }

    // Click on a plan's card of the adapter
    override fun clickCard(pos: Int) {
        // The plan key doubles as the account type: a key equal to the HERO value starts the free
        // trial, and any other key saves NORMAL, not the key itself.
        selectType(plansList[pos].key)
        continueWith(plansList[pos].key)
    }

    private fun newDialog(): Dialog {
        val dialog = Dialog(this)
        // No title, with a transparent window background, so only the inflated layout is drawn.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    private fun promoCodeDialog() {
        val dialog = newDialog()
        val binding = DialogPromoCodeBinding.inflate(LayoutInflater.from(this))
        dialog.setContentView(binding.root)
        binding.tvErrorPromo.visibilityGone()
        binding.iconClose.setOnClickListener { dialog.dismiss() }
        binding.btYes.apply {
            tvActionText.text = getString(R.string.submit)
            btActionButton.setOnClickListener {
                // The old error is hidden before each submit; the code is trimmed first, so " ABC
                // " is sent as "ABC".
                binding.tvErrorPromo.visibilityGone()
                viewModel.promoCode(ApplyPromoCodeRequest(binding.etPromoCode.text.toString().trim()))
            }
        }
        promoDialog = dialog
        promoBinding = binding
        dialog.show()
    }

    // The promo code was accepted by the server: the account continues as a hero one.
    private fun promoSuccessDialog(freeTrial: String) {
        val dialog = newDialog()
        val binding = PromoSuccessDialogBinding.inflate(LayoutInflater.from(this))
        // Back and outside touches cannot close it; both ways out save the hero type.
        dialog.setCancelable(false)
        dialog.setContentView(binding.root)
        binding.tvErrorPromo.visibilityGone()
        binding.tvFreeTrialTextPromo.text = freeTrial
        binding.iconClose.setOnClickListener {
            dialog.dismiss()
            saveAccountType(UserType.HERO.value)
        }
        binding.btYes.apply {
            tvActionText.text = getString(R.string.ok)
            btActionButton.setOnClickListener {
                dialog.dismiss()
                saveAccountType(UserType.HERO.value)
            }
        }
        dialog.show()
    }
}
