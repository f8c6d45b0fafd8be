package com.galveren.sellelia.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.galveren.sellelia.dialog.ShareDialog;
import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;

/**
 * Shares a line of text on Facebook, on Twitter or with any app that takes plain text.
 */
public class ShareUtil {

    private static final String TWEET_URL = "https://twitter.com/intent/tweet?text=";

    /**
     * Opens the Facebook share dialog, whose result the helper tracks. Without the Facebook app the
     * text goes to the plain share dialog instead.
     */
    public static void shareWithFacebook(Activity activity, UiLifecycleHelper helper, String shareable) {
        if (FacebookDialog.canPresentShareDialog(activity, FacebookDialog.ShareDialogFeature.SHARE_DIALOG)) {
            FacebookDialog dialog = new FacebookDialog.ShareDialogBuilder(activity)
                    .setDescription(shareable)
                    .build();
            helper.trackPendingDialogCall(dialog.present());
        } else {
            shareText(activity, shareable);
        }
    }

    /**
     * Offers the installed Twitter clients. Without one, the tweet page opens in the browser.
     */
    public static void shareWithTwitter(Activity activity, final String shareable) {
        new ShareDialog.Builder(shareable)
                .setPattern(ShareDialog.TWITTER_PATTERN)
                .setListener(new ShareDialog.OnItemSelectedListener() {
                    @Override
                    public void onPrepareIntent(Intent intent) {
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                    }

                    @Override
                    public void onNoItemsFound(Intent intent) {
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(TWEET_URL + Uri.encode(shareable)));
                    }
                })
                .build()
                .show(activity.getFragmentManager(), "share_twitter");
    }

    /**
     * Offers every app that takes plain text.
     */
    public static void shareText(Activity activity, final String shareable) {
        new ShareDialog.Builder(shareable)
                .setListener(new ShareDialog.OnItemSelectedListener() {
                    @Override
                    public void onPrepareIntent(Intent intent) {
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                    }

                    @Override
                    public void onNoItemsFound(Intent intent) {
                        // The system chooser says that no app can take the text.
                        Intent send = new Intent(Intent.ACTION_SEND);
                        send.setType("text/plain");
                        send.putExtra(Intent.EXTRA_TEXT, shareable);
                        intent.setAction(Intent.ACTION_CHOOSER);
                        intent.putExtra(Intent.EXTRA_INTENT, send);
                    }
                })
                .build()
                .show(activity.getFragmentManager(), "share");
    }
}
