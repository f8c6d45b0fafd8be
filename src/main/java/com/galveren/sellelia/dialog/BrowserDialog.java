package com.galveren.sellelia.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;

import com.galveren.sellelia.R;

/**
 * Shows an HTML page in a web view: either markup that was fetched from the server, or a page
 * bundled in the app's assets. Relative links and images resolve against the assets folder.
 */
public class BrowserDialog extends DialogFragment {

    private static final String ARG_HTML = "html";
    private static final String ARG_ASSET = "asset";
    private static final String ASSET_BASE_URL = "file:///android_asset/";

    public static BrowserDialog fromHtml(String html) {
        return newInstance(ARG_HTML, html);
    }

    /**
     * @param asset path of the page inside the assets folder, for example "inspiration/quests.html".
     */
    public static BrowserDialog fromAsset(String asset) {
        return newInstance(ARG_ASSET, asset);
    }

    private static BrowserDialog newInstance(String key, String value) {
        BrowserDialog dialog = new BrowserDialog();
        Bundle args = new Bundle();
        args.putString(key, value);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_browser, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WebView webView = (WebView) view.findViewById(R.id.browser);
        Bundle args = getArguments();
        if (args.containsKey(ARG_HTML)) {
            webView.loadDataWithBaseURL(ASSET_BASE_URL, args.getString(ARG_HTML), "text/html", "UTF-8", null);
        } else {
            webView.loadUrl(ASSET_BASE_URL + args.getString(ARG_ASSET));
        }
        view.findViewById(R.id.progress_bar).setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
    }
}
