/*
 * Shows a help page in a WebView on the settings screen. onCreateView inflates the layout,
 * configures and loads the page, and sets the shared toolbar title. The WebViewClient keeps link
 * navigation inside the view, hides the loader when a page finishes, and shows a toast when a load
 * fails.
 */
package com.sellelia.paid.ui.fragments.setting_module

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentContactUsBinding
import com.sellelia.paid.ui.activities.setting.SettingViewModel
import com.sellelia.paid.utils.ktx.loaderManager
import com.sellelia.paid.utils.ktx.visibilityVisible

class ContactUsFragment : Fragment() {

    lateinit var viewBinding: FragmentContactUsBinding

    /**
     * Scoped to the host activity, so the toolbar title set here reaches the activity's toolbar.
     */
    private val viewModel: SettingViewModel by activityViewModels()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = FragmentContactUsBinding.inflate(layoutInflater)
        // Must run after inflate, because setWebView reads viewBinding.
        setWebView()
        viewModel.setToolbarState(getString(R.string.contact_us))
        return viewBinding.root
    }

    private fun setWebView() {
        viewBinding.webViewZendesk.visibilityVisible()
        with(viewBinding.webViewZendesk) {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.builtInZoomControls = true
            settings.setSupportZoom(true)
            // Pinch zoom stays on while the on-screen zoom buttons are hidden.
            settings.displayZoomControls = false
            setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            webViewClient = object : WebViewClient() {
                @Deprecated("Deprecated in Java")
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // Loading each URL in the same view and returning true keeps navigation inside
                    // this WebView instead of handing links to another app.
                    view.loadUrl(url)
                    return true
                }

                override fun onPageFinished(view: WebView, url: String) {
                    try {
                        // requireContext throws once the fragment is detached; the empty catch
                        // lets a late page finish pass without hiding the loader.
                        requireContext().loaderManager(false)
                    } catch (e: Exception) {
                    }
                }

                @Deprecated("Deprecated in Java")
                override fun onReceivedError(
                    view: WebView, errorCode: Int,
                    description: String, failingUrl: String
                ) {
                    // Returns without a toast when the fragment is no longer attached to an
                    // activity.
                    val host = activity ?: return
                    Toast.makeText(host, "Error:$description", Toast.LENGTH_SHORT)
                        .show()
                }
            }
            loadUrl("https://help-desk.example/")
        }
    }
}
