/*
 * Preference whose dialog shows a page body in a WebView, fetched by a PageRequest each time the
 * dialog view is bound. It runs either as a help card, keyed by its XML key, or as a science card,
 * keyed by the given page's slug. That mode flag travels with the key into the request. It borrows
 * the hosting HelpActivity's SpiceManager to run the request.
 */
package com.galveren.sellelia.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.galveren.sellelia.R;
import com.galveren.sellelia.model.Page;
import com.galveren.sellelia.network.SBRequest;
import com.galveren.sellelia.network.request.PageRequest;
import com.galveren.sellelia.ui.HelpActivity;
import com.galveren.sellelia.util.StringUtil;
import com.octo.android.robospice.SpiceManager;

public class PagePreference extends DialogPreference {
	private Page page;
	private SpiceManager spiceManager;
	private Context context;
	private final boolean isScience;

	private WebView mWebView;
	private ProgressBar mLoading;
	private String key;

	// constructor for Help Cards
	public PagePreference(Context context, AttributeSet attrs) {
		// Used when inflating from XML; the null page selects help-card mode.
		this(context, attrs, null);
	}

	// constructor for Science Cards
	public PagePreference(Context context, AttributeSet attrs, Page page) {
		super(context, attrs);
		this.context = context;
		// The context must be a HelpActivity, or this cast throws ClassCastException.
		this.spiceManager = ((HelpActivity) context).getSpiceManager();
		this.page = page;

		// Nothing is stored in shared preferences; the preference only opens a dialog.
		setPersistent(false);
		setDialogLayoutResource(R.layout.dialog_browser);

		if (page != null) {
			this.key = page.slug;
			this.isScience = true;
			setTitle(StringUtil.titleCase(page.title));
		} else {
			this.key = this.getKey();
			this.isScience = false;
			setDialogTitle(null);
		}
	}

	@Override
	protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
		// Hack to hide the ok/cancel buttons in the dialog
		builder.setNegativeButton(null, null);
		// Null text for both buttons leaves the dialog without OK or Cancel.
		builder.setPositiveButton(null, null);
		super.onPrepareDialogBuilder(builder);
	}

	@Override
	public void onBindDialogView(View view) {
		if (view != null) {
			this.mLoading = (ProgressBar) view.findViewById(R.id.progress_bar);
			this.mWebView = (WebView) view.findViewById(R.id.browser);

			new PageRequest(this.key, this.isScience).then(new SBRequest.Listener<PageRequest.Response>() {
				@Override
				public void onRequestSuccess(PageRequest.Response response) {
					// The asset base URL lets relative references in the page body resolve against
					// the app's assets; the spinner is swapped for the page only on success.
					mWebView.loadDataWithBaseURL("file:///android_asset/", response.page.getBody(), "text/html", "UTF-8", null);
					mLoading.setVisibility(View.GONE);
					mWebView.setVisibility(View.VISIBLE);
				}
			}).execute(this.spiceManager);

			super.onBindDialogView(view);
		}
	}
}
