/*
 * onCreateView attaches observers on the activity-scoped SettingViewModel and then asks for plans
 * and status. Their answers fill heroPlan and subscription, which the click handlers and dialogs
 * read. Free trial, cancellation and promo code results share one pattern: a loader while loading,
 * a fresh status request on success, and a message on failure. A successful purchase answer hands
 * its payment intent to the PaymentSheet taken earlier from paymentSheetLive. The three dialogs
 * all start from the untitled, transparent Dialog that newDialog builds.
 */
package com.sellelia.paid.ui.fragments.setting_module.sub

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.stripe.android.paymentsheet.PaymentSheet
import com.sellelia.paid.R
import com.sellelia.paid.databinding.DialogCancelSubBinding
import com.sellelia.paid.databinding.DialogPromoCodeBinding
import com.sellelia.paid.databinding.DialogUpgradeUserTypeBinding
import com.sellelia.paid.databinding.FragmentManageSettingBinding
import com.sellelia.paid.model.request.ApplyPromoCodeRequest
import com.sellelia.paid.model.request.PurchasePlanRequest
import com.sellelia.paid.model.response.PurchasePlanResponse
import com.sellelia.paid.model.response.SubscriptionPlanResponse
import com.sellelia.paid.model.response.SubscriptionPlanResponse.SubData.SubPlans
import com.sellelia.paid.model.response.SubscriptionStatusResponse
import com.sellelia.paid.model.response.SubscriptionStatusResponse.SubscriptionData
import com.sellelia.paid.ui.activities.plans.FeatureAdapter
import com.sellelia.paid.ui.activities.setting.SettingViewModel
import com.sellelia.paid.utils.EventObserver
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.SuperConstants.UserType
import com.sellelia.paid.utils.ktx.getDateInDesiredFormatWithoutAnyChange
import com.sellelia.paid.utils.ktx.getDifferenceBetweenDates
import com.sellelia.paid.utils.ktx.loaderManager
import com.sellelia.paid.utils.ktx.showCustomToast
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Manage subscription: shows the active subscription as the server reports it (none, free trial,
 * or a plan with its dates), and offers the hero plan (free trial, purchase through Stripe's
 * PaymentSheet, promo code) or the cancellation of the running one. Only the server's answers
 * change what is shown.
 */
@AndroidEntryPoint
class ManageSettingFragment : Hilt_ManageSettingFragment() {

    /**
     * Scoped to the activity, so its LiveData outlive this view; every observer below is therefore
     * bound to viewLifecycleOwner and is dropped with the view.
     */
    private val viewModel: SettingViewModel by activityViewModels()
    private lateinit var viewBinding: FragmentManageSettingBinding

    /**
     * Null until a successful plans answer contains a plan whose key is the HERO value; while it
     * is null, upgradeDialog opens nothing.
     */
    var heroPlan: SubPlans? = null
    /**
     * The last status answer, with null meaning no active subscription; read by the free-trial
     * card's click handler and by the cancel dialog.
     */
    var subscription: SubscriptionData? = null
    /**
     * Set only from paymentSheetLive; if it is still null when a purchase succeeds, the safe call
     * presents nothing.
     */
    var paymentSheet: PaymentSheet? = null
    /**
     * Both refer to the most recently opened promo dialog, so the promoCodeLive observer can close
     * it or write the error into it.
     */
    var promoDialog: Dialog? = null
    var promoBinding: DialogPromoCodeBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The toolbar title comes from the settings string array at index 3; the array needs at
        // least four entries.
        viewModel.setToolbarState(resources.getStringArray(R.array.settings)[3])
        viewBinding = FragmentManageSettingBinding.inflate(layoutInflater).apply {
            rvFeaturesAccount.layoutManager = LinearLayoutManager(requireActivity())
            cvFreeTrialCard.setOnClickListener {
                // Only offered while no subscription runs.
                if (subscription == null) viewModel.freeTrial()
            }
            tvUpgradeManageSetting.setOnClickListener { upgradeDialog() }
            tvCanceSub.setOnClickListener { cancelDialog() }
        }
        // Observers are attached before the two requests, and each new view asks again for plans
        // and status.
        setObserver()
        viewModel.subscriptionPlans()
        viewModel.subscriptionStatus()
        return viewBinding.root
    }

    private fun setObserver() {
        viewModel.paymentSheetLive.observe(viewLifecycleOwner, EventObserver {
            paymentSheet = it
        })

        viewModel.subPlanLive.observe(viewLifecycleOwner, EventObserver {
            if (it.success == true) {
                val response = it.response as SubscriptionPlanResponse
                // When no plan has that key, heroPlan becomes null and the price and feature views
                // keep their layout contents.
                heroPlan = response.data.result.firstOrNull { plan -> plan.key == UserType.HERO.value }
                heroPlan?.let { plan ->
                    viewBinding.tvPriceHero2.text = plan.pricing
                    // Null features become an empty list, so the adapter always gets a list.
                    viewBinding.rvFeaturesAccount.adapter = FeatureAdapter(plan.features ?: ArrayList(), false)
                }
            }
        })

        viewModel.subStatusLive.observe(viewLifecycleOwner, EventObserver {
            viewBinding.apply {
                // Shimmer replaces the content while loading; any other state reveals the content
                // and redraws it from the answer.
                if (it.isLoading == true) {
                    shimmerManageSub.visibilityVisible()
                    svManageSub.visibilityGone()
                } else {
                    shimmerManageSub.visibilityGone()
                    svManageSub.visibilityVisible()
                    // Any answer but a successful one (the server has no active subscription)
                    // shows the free player account.
                    subscription = if (it.success == true) (it.response as SubscriptionStatusResponse).data else null
                    showSubscription(subscription)
                }
            }
        })

        // Observed as a plain value, not through EventObserver, so a view created later is handed
        // the last stored value as well.
        viewModel.freeTrialLive.observe(viewLifecycleOwner) {
            loaderManager(requireActivity() as Context, it.isLoading == true)
            // Only an explicit false for isLoading reaches afterBillingCall; a null isLoading only
            // hides the loader.
            if (it.isLoading == false) afterBillingCall(it.success, it.message)
        }

        viewModel.purchasePlanLive.observe(viewLifecycleOwner, EventObserver {
            loaderManager(requireActivity() as Context, it.isLoading == true)
            // A null success, for example while loading, only toggles the loader.
            if (it.success == true) {
                // The server's payment intent goes to Stripe's PaymentSheet as the activity built it.
                val data = (it.response as PurchasePlanResponse).data
                paymentSheet?.presentWithPaymentIntent(
                    data.paymentIntent,
                    PaymentSheet.Configuration(getString(R.string.app_name))
                )
            } else if (it.success == false) {
                showCustomToast(requireActivity(), it.message.toString())
            }
        })

        viewModel.promoCodeLive.observe(viewLifecycleOwner) {
            loaderManager(requireActivity() as Context, it.isLoading == true)
            // A valid code closes the dialog and reloads the status, which redraws the cards.
            if (it.success == true) {
                promoDialog?.dismiss()
                viewModel.subscriptionStatus()
            } else if (it.success == false) {
                // No promo dialog ever opened means promoBinding is null and the error is not
                // shown.
                promoBinding?.tvErrorPromo?.apply {
                    visibilityVisible()
                    text = it.message
                }
            }
        }

        viewModel.cancelPlanLive.observe(viewLifecycleOwner, EventObserver {
            loaderManager(requireActivity() as Context, it.isLoading == true)
            if (it.isLoading == false) afterBillingCall(it.success, it.message)
        })
    }

    // After a billing call the status is asked again; a failure is shown.
    private fun afterBillingCall(success: Boolean?, message: String?) {
        // A null success does nothing, so a response without that field neither reloads nor shows
        // a toast.
        if (success == true) {
            viewModel.subscriptionStatus()
        } else if (success == false) {
            showCustomToast(requireActivity(), message.toString())
        }
    }

    /**
     * Converts a server-format date to MM-dd-yyyy. Any exception falls back to the raw string, and
     * a null date makes date!! throw, which is caught and gives "".
     */
    private fun formatDate(date: String?): String =
        try {
            date!!.getDateInDesiredFormatWithoutAnyChange(
                SuperConstants.DateFormats.SERVER_DATE_FORMAT.value, "MM-dd-yyyy"
            )
        } catch (e: Exception) {
            date ?: ""
        }

    // Shows the subscription the server reported, or the free player account when there is none.
    private fun showSubscription(data: SubscriptionData?) {
        // The started-at text is hidden in every case before the branches run.
        viewBinding.apply {
            tvStartedAtPlayer.visibilityGone()
            // No subscription: the player card, hero upgrade card, trial offer and upgrade button
            // are shown, all subscription details are hidden, and return skips the rest.
            if (data == null) {
                cvPlayerCard.visibilityVisible()
                cvHeroCardPlayer.visibilityVisible()
                cvHeroCardHero.visibilityGone()
                cvFreeTrialCard.visibilityVisible()
                tvTrialStartDate.visibilityGone()
                tvTrialEnd.visibilityGone()
                tvFreeTrialDaysLeft.visibilityGone()
                llActiveSubDetail.visibilityGone()
                tvUpgradeManageSetting.visibilityVisible()
                tvCanceSub.visibilityGone()
                tvPlanEndDateIncative.visibilityGone()
                return
            }
            cvPlayerCard.visibilityGone()
            cvHeroCardPlayer.visibilityGone()
            cvHeroCardHero.visibilityVisible()
            // A missing price shows as empty text.
            tvPriceHero.text = data.plan_price ?: ""
            // A trial shows its start, end and days left, hides the paid details, and keeps the
            // upgrade button.
            if (data.is_trial) {
                cvFreeTrialCard.visibilityVisible()
                tvTrialStartDate.visibilityVisible()
                tvTrialEnd.visibilityVisible()
                tvFreeTrialDaysLeft.visibilityVisible()
                llActiveSubDetail.visibilityGone()
                tvTrialStartDate.text = formatDate(data.started_at)
                tvTrialEnd.text = formatDate(data.ended_at)
                // The current time is formatted in UTC in the server format, so it can be passed
                // as a string beside ended_at.
                val sdf = SimpleDateFormat(SuperConstants.DateFormats.SERVER_DATE_FORMAT.value, Locale.ENGLISH)
                sdf.timeZone = TimeZone.getTimeZone("UTC")
                // A null result, a null ended_at (from !!) or any exception gives 0 days.
                val daysLeft = try {
                    requireActivity().getDifferenceBetweenDates(
                        data.ended_at!!, sdf.format(Date()),
                        SuperConstants.DateFormats.SERVER_DATE_FORMAT.value
                    ) ?: 0
                } catch (e: Exception) {
                    0
                }
                // A trial that has already ended gives a negative difference, so -2 is shown as
                // "0".
                tvFreeTrialDaysLeft.text = "${if (daysLeft < 0) 0 else daysLeft}"
                tvUpgradeManageSetting.visibilityVisible()
            } else {
                // A paid plan hides the trial card and the upgrade button, and shows its start
                // date and next billing date.
                cvFreeTrialCard.visibilityGone()
                llActiveSubDetail.visibilityVisible()
                tvPlanStartDate.text = formatDate(data.started_at)
                tvNextBillDate.text = getString(R.string.next_billing_date_on)
                tvActiveSubNextBillingDate.text = formatDate(data.ended_at)
                tvUpgradeManageSetting.visibilityGone()
            }
            // A cancelled subscription runs until its end date and cannot be cancelled again.
            if (data.canceled_at != null) {
                tvCanceSub.visibilityGone()
                tvPlanEndDateIncative.visibilityVisible()
                tvPlanEndDateIncative.text = formatDate(data.ended_at)
            } else {
                tvCanceSub.visibilityVisible()
                tvPlanEndDateIncative.visibilityGone()
            }
        }
    }

    private fun newDialog(): Dialog {
        val dialog = Dialog(requireActivity())
        // No title bar, and a transparent window background so only the layout's own shape is
        // visible.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    // The hero plan: its features and price, purchase, or a promo code.
    private fun upgradeDialog() {
        // Before a hero plan has loaded, the upgrade tap does nothing.
        val plan = heroPlan ?: return
        val dialog = newDialog()
        val binding = DialogUpgradeUserTypeBinding.inflate(LayoutInflater.from(requireContext()))
        dialog.setContentView(binding.root)
        binding.apply {
            iconClose.setOnClickListener { dialog.dismiss() }
            tvPriceUpgrade.text = plan.pricing
            rvFeatureUpgradeDialog.layoutManager = LinearLayoutManager(requireActivity())
            rvFeatureUpgradeDialog.adapter = FeatureAdapter(plan.features ?: ArrayList(), true)
            tvActionText.text = getString(R.string.upgrade)
            btActionButton.setOnClickListener {
                // The dialog closes before the request; the answer comes back through
                // purchasePlanLive.
                dialog.dismiss()
                viewModel.purchasePlan(PurchasePlanRequest(plan.id.toInt()))
            }
            tvPromoCode.setOnClickListener {
                dialog.dismiss()
                // The upgrade dialog closes first, so only the promo dialog stays open.
                promoCodeDialog()
            }
        }
        dialog.show()
    }

    private fun promoCodeDialog() {
        val dialog = newDialog()
        val binding = DialogPromoCodeBinding.inflate(LayoutInflater.from(requireContext()))
        dialog.setContentView(binding.root)
        binding.tvErrorPromo.visibilityGone()
        binding.iconClose.setOnClickListener { dialog.dismiss() }
        binding.btYes.apply {
            tvActionText.text = getString(R.string.submit)
            btActionButton.setOnClickListener {
                // The error text is hidden again on every submit, so an earlier failure's message
                // does not stay visible.
                binding.tvErrorPromo.visibilityGone()
                // The code is trimmed before sending, and empty input is sent as an empty code.
                viewModel.promoCode(ApplyPromoCodeRequest(binding.etPromoCode.text.toString().trim()))
            }
        }
        promoDialog = dialog
        promoBinding = binding
        dialog.show()
    }

    private fun cancelDialog() {
        val dialog = newDialog()
        val binding = DialogCancelSubBinding.inflate(LayoutInflater.from(requireContext()))
        dialog.setContentView(binding.root)
        // With no subscription, the active-until date shows as empty text.
        binding.tvActiveUntill.text = formatDate(subscription?.ended_at)
        binding.iconClose.setOnClickListener { dialog.dismiss() }
        binding.btYes.apply {
            tvActionText.text = getString(R.string.cancel_sub)
            btActionButton.setOnClickListener {
                dialog.dismiss()
                // The result arrives on cancelPlanLive, and on success afterBillingCall reloads
                // the status.
                viewModel.cancelSubscription()
            }
        }
        dialog.show()
    }
}
