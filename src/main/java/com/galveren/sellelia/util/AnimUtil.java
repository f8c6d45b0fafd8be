package com.galveren.sellelia.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Crossfades between two views: one fades out and is then hidden, the other is shown and fades in.
 * A null view is skipped.
 */
public class AnimUtil {

    /**
     * Fades out {@code from} and fades in {@code to} over the given duration in milliseconds.
     */
    public static void crossfade(final View from, final View to, int duration) {
        if (to != null) {
            to.animate().cancel();
            to.setAlpha(0f);
            to.setVisibility(View.VISIBLE);
            to.animate().alpha(1f).setDuration(duration).setListener(null);
        }
        if (from != null) {
            from.animate().cancel();
            from.animate().alpha(0f).setDuration(duration).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    from.setVisibility(View.GONE);
                    from.setAlpha(1f);
                }
            });
        }
    }

    /**
     * Shows the progress view while loading and the content view otherwise.
     */
    public static void crossfade(View progressView, View contentView, int duration, boolean isLoading) {
        if (isLoading) {
            crossfade(contentView, progressView, duration);
        } else {
            crossfade(progressView, contentView, duration);
        }
    }
}
