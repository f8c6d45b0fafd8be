/*
 * Shows one of several settings pages in a WebView. The page is chosen by a title value taken from
 * the fragment arguments or from a bundle pushed later through the activity-scoped
 * SettingViewModel. The title picks the URL and is also sent to the view model as toolbar state. A
 * loader is shown when the view is created and hidden when a page finishes loading. setWebView
 * reads the lateinit bundle, so it runs only after the arguments or an observed bundle have been
 * stored.
 */
package com.sellelia.paid.ui.fragments.setting_module

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentWebViewBinding
import com.sellelia.paid.model.response.AdminCmsResponse
import com.sellelia.paid.ui.activities.setting.SettingViewModel
import com.sellelia.paid.utils.EventObserver
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.loaderManager

class WebViewFragment : Fragment() {
    /**
     * Starts empty; a title that matches none of the cases keeps the previous URL, or this empty
     * string on the first call.
     */
    var urlString: String = ""
    lateinit var viewBinding: FragmentWebViewBinding
    private val viewModel: SettingViewModel by activityViewModels()
    lateinit var bundle: Bundle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentWebViewBinding.inflate(layoutInflater)
        // Turned off again in onPageFinished.
        loaderManager(requireActivity(), true)
        if (arguments != null) {
            bundle = requireArguments()
            setWebView()
        }
        setObsever()
        return viewBinding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setWebView() {
        // Each case compares the title to a constant's value by equality, and there is no else
        // branch.
        when (bundle.get(SuperConstants.SettingWeb.TITLE.value)) {
            SuperConstants.SettingWeb.FAQ.value -> {
                urlString = SuperConstants.WebViewUrls.FAQ.value
            }

            SuperConstants.SettingWeb.TERMS.value -> {
                urlString = SuperConstants.WebViewUrls.TERMS.value
            }

            SuperConstants.SettingWeb.PRIVACY.value -> {
                urlString = SuperConstants.WebViewUrls.PRIVACY.value
            }
        }
        // A missing title becomes the string "null" here.
        viewModel.setToolbarState(bundle.get(SuperConstants.SettingWeb.TITLE.value).toString())
        viewBinding.webViewSettings.apply {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                @Deprecated("Deprecated in Java")
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    view.loadUrl(url)
                    return true
                }

                override fun onPageFinished(view: WebView, url: String) {
                    // requireContext throws once the fragment is detached, and the catch absorbs
                    // that.
                    try {
                        loaderManager(requireContext(), false)
                    } catch (e: Exception) {

                    }
                }

                @Deprecated("Deprecated in Java")
                override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                    // Returns without a toast when the fragment has no activity.
                    Toast.makeText(activity ?: return, "Error:$description", Toast.LENGTH_SHORT).show()
                }
            }

            settings.apply {
                domStorageEnabled = true
                builtInZoomControls = true
                setSupportZoom(true)
                displayZoomControls = false
            }

            setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            loadUrl(urlString)
        }
    }

    private fun setObsever() {
        // Each delivered bundle replaces the stored one and reloads the page for its title.
        viewModel.provideBundleLive.observe(viewLifecycleOwner, EventObserver {
            bundle = it
            setWebView()
        })
        viewModel.adminLive.observe(viewLifecycleOwner) {
            if (it.success == true) {
                val response: AdminCmsResponse = it.response as AdminCmsResponse
            }
        }
    }
}
