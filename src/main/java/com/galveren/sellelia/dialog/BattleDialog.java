/*
 * Records the result of a battle against one bad guy. The dialog first offers win, loss and
 * vanquish buttons. Pressing one stores the outcome, sets the seek bar to span the difficulty list
 * with a starting position, and switches to the difficulty layout. Finish reads the chosen
 * difficulty's id, builds a share sentence for the outcome, hands the bad guy id, the outcome, the
 * difficulty and the sentence to the listener from the Builder, then dismisses. Create it through
 * Builder, because only the builder sets the listener.
 */
package com.galveren.sellelia.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galveren.sellelia.R;
import com.galveren.sellelia.SB;
import com.galveren.sellelia.model.BadGuy;
import com.galveren.sellelia.model.References.Reference;

import java.util.ArrayList;
import java.util.List;

public class BattleDialog extends DialogFragment {

    /**
     * Key for the parcelled bad guy in the arguments bundle.
     */
    public static final String ARG_ITEM = "item";

    private BadGuy mItem;
    private OnBattleFinishedListener mListener;

    /**
     * Each seek bar position indexes into this list, and the name at that index labels the
     * position.
     */
    private List<Reference> mDifficulties;
    /**
     * Set by the outcome buttons to "won", "lost" or "vanquish"; finish gives the vanquished
     * sentence for any value other than the first two.
     */
    private String mOutcome;
    private long mDifficulty;
    private View mDifficultyLayout;
    private View mOutcomeLayout;
    private SeekBar mDifficultySeek;
    private TextView mDifficultyText;

    /**
     * The bad guy and the listener come from the builder. The listener is held only in a field, so the
     * fragment is retained.
     */
    public static BattleDialog newInstance(final BattleDialog.Builder builder) {
        final BattleDialog fragment = new BattleDialog();
        // Set directly so the item is usable at once; onCreate reads it again from the arguments.
        fragment.mItem = builder.mBadGuy;
        fragment.mListener = builder.mListener;
        final Bundle args = new Bundle();
        args.putParcelable(ARG_ITEM, builder.mBadGuy);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept across rotation, so the listener from the builder is not lost.
        setRetainInstance(true);

        SB.sound(R.raw.boxing_bell);

        if (getArguments() != null) {
            // Reloads the bad guy from the arguments bundle.
            mItem = getArguments().getParcelable(ARG_ITEM);
        }

        mDifficulties = new ArrayList<Reference>();
        // Kept in the order of battleDifficultyRatings, which fixes what each seek position means.
        mDifficulties.addAll(SB.references().battleDifficultyRatings);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The AlertDialog below is built on this wrapper, so its views take the green theme.
        final ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.SB_Theme_Green);
        LayoutInflater lf = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = lf.inflate(R.layout.dialog_battle, null);
        if (view != null) {
            // Deal with layouts
            mDifficultyLayout = view.findViewById(R.id.difficulty_layout);
            mOutcomeLayout = view.findViewById(R.id.outcome_layout);

            // Battle difficulty setup
            mDifficultyText = (TextView) view.findViewById(R.id.difficulty_text);
            mDifficultySeek = (SeekBar) view.findViewById(R.id.difficulty_seek);
            // Shifts the rating down one to a zero-based position: a rating of 3 starts at
            // position 2.
            mDifficultySeek.setProgress((int) (mItem.difficultyRating - 1));
            mDifficultySeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // The progress must stay inside the difficulties list; after an outcome button
                    // the max is size minus one, which keeps it there.
                    mDifficultyText.setText(mDifficulties.get(progress).name);
                }

                public void onStartTrackingTouch(SeekBar seekBar) {
                    // Ignore
                }

                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Ignore
                }
            });

            // Set bad guy name
            ((TextView) view.findViewById(R.id.bad_guy_name)).setText(mItem.name);

            // Win button actions
            view.findViewById(R.id.button_win).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    mOutcome = "won";
                    SB.sound(R.raw.cheering);
                    // With five difficulties this sets the max and the position to 4, so a win
                    // starts at the last entry.
                    final int currentDifficulty = mDifficulties.size() - 1;
                    mDifficultySeek.setMax(currentDifficulty);
                    mDifficultySeek.setProgress(currentDifficulty);
                    toggleLayout();
                }
            });

            // Lose button actions
            view.findViewById(R.id.button_loss).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    mOutcome = "lost";
                    SB.sound(R.raw.fail_trombone);
                    mDifficultySeek.setMax(mDifficulties.size() - 1);
                    // A loss starts at the first entry of the list.
                    mDifficultySeek.setProgress(0);
                    toggleLayout();
                }
            });

            // Vanquish button actions
            view.findViewById(R.id.button_vanquish).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    mOutcome = "vanquish";
                    mDifficultySeek.setMax(mDifficulties.size() - 1);
                    mDifficultySeek.setProgress(0);
                    toggleLayout();
                }
            });

            // Finished button actions
            view.findViewById(R.id.button_finish).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The position is the index of the chosen difficulty, whose id string must be
                    // numeric to parse as a long.
                    final int seekIndex = mDifficultySeek.getProgress();
                    final Long difficulty = Long.parseLong(mDifficulties.get(seekIndex).id);
                    final String shareable;
                    if (mOutcome == "won") {
                        shareable = String.format("I won against the %s Bad Guy", mItem.name);
                    } else if (mOutcome == "lost") {
                        shareable = String.format("I lost to the %s Bad Guy", mItem.name);
                    } else {
                        shareable = String.format("I vanquished the %s Bad Guy", mItem.name);
                    }
                    // mListener must be non-null, so setListener has to be called on the Builder
                    // before create.
                    mListener.onBattleFinished(mItem.id, mOutcome, difficulty, shareable);
                    dismiss();
                }
            });
        }
        // Empty buttons and titles leave only the custom view; the listener is called only from
        // the finish button.
        Dialog dialog = new AlertDialog.Builder(contextThemeWrapper)
                .setView(view).setPositiveButton(null, null).setNegativeButton(null, null)
                .setTitle(null).setCustomTitle(null).create();
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        // The old dialog's dismiss message would otherwise remove the retained fragment after rotation.
        if (getDialog() != null) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    /**
     * A one-way switch: once the outcome layout is gone, later calls change nothing and the
     * difficulty layout stays shown.
     */
    private void toggleLayout() {
        // Hide the outcome buttons and display the difficulty selector
        if (mOutcomeLayout.getVisibility() == View.VISIBLE) {
            mOutcomeLayout.setVisibility(View.GONE);
            mDifficultyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Collects the bad guy and the completion listener; create passes both to newInstance.
     */
    public static class Builder {

        private final BadGuy mBadGuy;
        private OnBattleFinishedListener mListener;

        public Builder(final BadGuy badGuy) {
            mBadGuy = badGuy;
        }

        public BattleDialog.Builder setListener(final OnBattleFinishedListener listener) {
            mListener = listener;
            return this;
        }

        public BattleDialog create() {
            return BattleDialog.newInstance(this);
        }
    }

    public interface OnBattleFinishedListener {
        /**
         * The notes argument receives the share sentence built on finish.
         */
        void onBattleFinished(final long id, final String outcome, final long difficulty, final String notes);
    }
}
