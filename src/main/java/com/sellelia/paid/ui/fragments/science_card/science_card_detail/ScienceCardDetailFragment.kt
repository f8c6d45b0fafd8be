/*
 * Fetches one science card's detail using the id passed in the fragment's arguments, and shows it
 * once the result arrives. onCreateView inflates the binding and then calls setObserver, which
 * starts the request and subscribes to its LiveData. While a result reports loading, the activity
 * loader is shown and the content is hidden. On success, the fragment sets the toolbar title
 * through the activity-scoped view model, fills the other fields, and renders the description HTML
 * in the WebView.
 */
package com.sellelia.paid.ui.fragments.science_card.science_card_detail

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentScienceCardDetailBinding
import com.sellelia.paid.model.response.ScienceCardDetailResponse
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.ui.activities.science_card.ScienceCardViewModel
import com.sellelia.paid.utils.EventObserver
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.loaderManager
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ScienceCardDetailFragment : Hilt_ScienceCardDetailFragment() {
    /**
     * Scoped to the host activity, so the toolbar state set here is shared with the activity and
     * its other fragments.
     */
    private val viewModel: ScienceCardViewModel by activityViewModels()
    /**
     * Scoped to this fragment; holds the detail request and the LiveData it emits.
     */
    private val scienceCardFragmentViewModel: ScienceCardDetailViewModel by viewModels()

    /**
     * Assigned in onCreateView; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: FragmentScienceCardDetailBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentScienceCardDetailBinding.inflate(layoutInflater)
        // Must come after the inflate, because setObserver reads viewBinding and the views inside
        // it.
        setObserver()
        return viewBinding.root
    }

    private fun setWebView(text: String) {
        viewBinding.webViewScience.apply {
            settings.javaScriptEnabled = true
            settings.apply {
                domStorageEnabled = true
                builtInZoomControls = false
                setSupportZoom(false)
                displayZoomControls = false
            }

            setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            webViewClient = object : WebViewClient() {
                @Deprecated("Deprecated in Java")
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // Every link is loaded inside this same WebView rather than handed to another
                    // app, and returning true marks the navigation as handled here.
                    view.loadUrl(url)
                    return true
                }

                override fun onPageFinished(view: WebView, url: String) {
                    // Hides the loader again once the page has rendered, which can happen after
                    // the observer has already hidden it.
                    context?.loaderManager(false)
                }

                @Deprecated("Deprecated in Java")
                override fun onReceivedError(
                    view: WebView,
                    errorCode: Int,
                    description: String,
                    failingUrl: String
                ) {
                    // If the fragment is detached, activity is null and the method returns without
                    // a toast.
                    Toast.makeText(activity ?: return, "Error:$description", Toast.LENGTH_SHORT)
                        .show()
                }
            }

            // Unescape the HTML tags in the description before rendering it
            val replace = text.replace("&lt;", "<")
            Log.d("", "replaced : $replace")

            // Only &lt; and &gt; are unescaped, so "&lt;b&gt;Hi&lt;/b&gt;" becomes "<b>Hi</b>";
            // other entities are left for the WebView to decode.
            val replaced2 = replace.replace("&gt;", ">")
            Log.d("", "replaced2 : $replaced2")
            Log.d("", "body : $text")

            // A null base URL gives relative links in the description no base, and the body is
            // wrapped in a minimal html document.
            loadDataWithBaseURL(
                null,
                "<html><body>$replaced2</body></html>",
                "text/html",
                "utf-8",
                null
            )
        }
    }

    fun setObserver(): Unit = with(viewBinding) {
        scienceCardFragmentViewModel.apply {
            // The !! throws if the arguments lack the id; the request is started each time the
            // view is created.
            getScienceCardDetail(requireArguments().getString(SuperConstants.ScienceCard.SCIENCE_CARD_ID.value)!!)
            getScienceCardDetailLive.observe(viewLifecycleOwner, EventObserver { callbackState ->
                if (callbackState.isLoading == true) {
                    requireActivity().loaderManager(true)
                    svScienceDetailCell.visibilityGone()
                } else {
                    requireActivity().loaderManager(false)
                    svScienceDetailCell.visibilityVisible()
                }
                // A null or false success skips rendering, so only the loading state changes.
                if (callbackState.success == true) {
                    // Throws ClassCastException if the response is of any other type.
                    val response = callbackState.response as ScienceCardDetailResponse
                    viewModel.setToolbarStateScienceCared(
                        BaseCallbackState(
                            title = getString(R.string.science_card_)
                        )
                    )

                    updateScienceCardDetailUI(this@ScienceCardDetailFragment.viewBinding, response)
                    // The description is loaded last, after the toolbar title and the other fields
                    // are set.
                    setWebView(response.data.description)
                }

            })
        }

    }
}
