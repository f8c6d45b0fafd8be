/*
 * Shows a dialog listing awards over a starburst image, with buttons that share one text through
 * Facebook, Twitter or a generic share. A factory puts the awards, the share text and a success
 * flag into plain fields, and the fragment is retained so these survive rotation. Creating it
 * plays a sound, an unsuccessful result greys the background, and each dismissal is reported to
 * RatingUtil. The nested adapter fills each row with an award's text, color and medal image.
 */
package com.galveren.sellelia.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galveren.sellelia.R;
import com.galveren.sellelia.SB;
import com.galveren.sellelia.model.Awards;
import com.galveren.sellelia.model.Awards.Award;
import com.galveren.sellelia.ui.MainActivity;
import com.galveren.sellelia.util.RatingUtil;
import com.galveren.sellelia.util.ShareUtil;

import java.util.List;

public class AwardsDialog extends DialogFragment {

    public static final String TAG = "awards";

    /**
     * Set by the factories rather than stored in arguments, so they outlive rotation only because
     * the instance is retained.
     */
    private Awards mAwards;
    private String mShareable;
    private boolean mIsSuccessful;

    /**
     * This two-argument form treats the result as successful, which keeps the normal background.
     */
    public static AwardsDialog newInstance(Awards awards, final String shareable) {
        final AwardsDialog fragment = new AwardsDialog();
        fragment.setAwards(awards);
        fragment.setShareable(shareable);
        fragment.setIsSuccessful(true);
        return fragment;
    }

    public static AwardsDialog newInstance(final Awards awards, final String shareable, final boolean isSuccessful) {
        final AwardsDialog fragment = new AwardsDialog();
        fragment.setAwards(awards);
        fragment.setShareable(shareable);
        fragment.setIsSuccessful(isSuccessful);
        return fragment;
    }

    public void setAwards(Awards awards) {
        mAwards = awards;
    }

    public Awards getAwards() {
        return mAwards;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept across rotation, so the awards and the shareable text are not lost.
        setRetainInstance(true);

        // A retained fragment gets onCreate once, so the sound plays when the dialog first
        // appears, not after each rotation.
        SB.sound(R.raw.tada);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Reports the dismissal to RatingUtil with the hosting activity.
        RatingUtil.logEvent(getActivity());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the title bar so only the inflated layout shows; it is requested here, before
        // the content view is attached.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_awards, container, false);
    }

    @Override
    public void onDestroyView() {
        // The old dialog's dismiss message would otherwise remove the retained fragment after rotation.
        if (getDialog() != null) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view != null) {
            // Setup awards list
            ListView list = (ListView) view.findViewById(R.id.achievement_list);
            // mAwards must already be set, as both factories do, or this line fails.
            list.setAdapter(new AwardsAdapter(getActivity(), mAwards.getAwards()));

            // Grey out the background if not successful
            if (!isSuccessful()) {
                View layout = view.findViewById(R.id.awards_layout);
                // Swaps the starburst background for a grey one.
                layout.setBackgroundResource(R.drawable.bg_starburst_grey_full);
            }

            // Rotate starburst
            final ImageView spinner = (ImageView) view.findViewById(R.id.starburst_animation);
            // Layouts without the starburst image skip the animation.
            if (spinner != null) {
                Animation rotateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_indefinitely);
                spinner.startAnimation(rotateAnimation);
            }

            // Share button actions
            view.findViewById(R.id.share_facebook_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Casts the host to MainActivity for its Facebook helper, so this button works
                    // only when the dialog is shown from that activity.
                    ShareUtil.shareWithFacebook(getActivity(), ((MainActivity) getActivity()).getFacebookHelper(), mShareable);
                }
            });
            view.findViewById(R.id.share_twitter_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareUtil.shareWithTwitter(getActivity(), mShareable);
                }
            });
            view.findViewById(R.id.share_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareUtil.shareText(getActivity(), mShareable);
                }
            });
        }
    }

    public void setShareable(String shareable) {
        mShareable = shareable;
    }

    public void setIsSuccessful(boolean isSuccessful) {
        mIsSuccessful = isSuccessful;
    }

    public boolean isSuccessful() {
        return mIsSuccessful;
    }

    /**
     * Adapter for the award rows: it reuses a recycled row when one is given and fills the title,
     * the title's color and the medal image from each Award.
     */
    private static final class AwardsAdapter extends ArrayAdapter<Award> {

        private Context mContext;
        private List<Award> mItems;

        public AwardsAdapter(Context context, List<Award> items) {
            super(context, R.layout.list_item_award, items);
            mContext = context;
            mItems = items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated without a parent, so layout params on the row's root are not applied.
                view = vi.inflate(R.layout.list_item_award, null);
            }

            final Award item = mItems.get(position);
            // A null entry leaves the row's views untouched.
            if (item != null) {
                TextView titleText = (TextView) view.findViewById(R.id.award);
                if (null != titleText) {
                    titleText.setText(item.getText());
                    // The award's color is a resource id, resolved to a color value through the
                    // resources here.
                    titleText.setTextColor(mContext.getResources().getColor(item.getColor()));
                }

                ImageView imageView = (ImageView) view.findViewById(R.id.medal);
                if (imageView != null) {
                    imageView.setImageResource(item.getImage());
                }
            }

            return view;
        }
    }
}
