/*
 * Shows the current hero's profile and lets the user edit it: secret identity, epic win, challenge
 * (enemy), avatar and a resilience bar graph. Taps open dialog fragments. Each dialog sends a
 * request, and on success it changes the cached hero at SB.user().hero and posts a
 * HeroUpdatedEvent on SB.bus(). The fragment receives that event in onHeroUpdated while it is
 * registered between onResume and onPause, and redraws every view from the hero. The cached hero
 * is shared state: the dialogs read it when they are built and write to it when a request
 * succeeds, and the fragment draws from it.
 */
package com.galveren.sellelia.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galveren.sellelia.R;
import com.galveren.sellelia.SB;
import com.galveren.sellelia.SBFragment;
import com.galveren.sellelia.dialog.BrowserDialog;
import com.galveren.sellelia.dialog.DialogDismissListener;
import com.galveren.sellelia.event.HeroAvatarUpdatedEvent;
import com.galveren.sellelia.event.HeroUpdatedEvent;
import com.galveren.sellelia.event.ResilienceUpdateEvent;
import com.galveren.sellelia.model.Enemy;
import com.galveren.sellelia.model.EpicWin;
import com.galveren.sellelia.model.Hero;
import com.galveren.sellelia.model.Resilience;
import com.galveren.sellelia.network.SBRequest;
import com.galveren.sellelia.network.request.HeroAvatarUpdateRequest;
import com.galveren.sellelia.network.request.HeroChallengeUpdateRequest;
import com.galveren.sellelia.network.request.HeroEpicWinCompleteRequest;
import com.galveren.sellelia.network.request.HeroEpicWinCreateRequest;
import com.galveren.sellelia.network.request.HeroEpicWinUpdateRequest;
import com.galveren.sellelia.network.request.HeroSecretIdentityRequest;
import com.galveren.sellelia.ui.MainActivity;
import com.galveren.sellelia.ui.PowerPacksActivity;
import com.echo.holographlibrary.Bar;
import com.echo.holographlibrary.BarGraph;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import retrofit.client.Response;
import retrofit.mime.TypedFile;

/**
 * Holds only view references. The hero data itself is read from SB.user().hero and from bus
 * events, so the fragment keeps no copy that could go stale.
 */
public class ProfileDetailFragment extends SBFragment {

    /**
     * These views are assigned in onViewCreated, and the event handlers below dereference them, so
     * events must not reach this fragment before its view exists; registering in onResume ensures
     * that.
     */
    private BarGraph mResilienceGraph;
    private View mResilienceIconLayout;
    private TextView mSecretIdentityText;
    private TextView mChallengeText;
    private TextView mEpicWinText;
    private ImageView mAvatarImage;
    private ImageButton mEpicWinCompleteButton;

    public static ProfileDetailFragment newInstance() {
        return new ProfileDetailFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
        // Keeps this instance across configuration changes. The view is still rebuilt, so
        // onViewCreated reassigns every view field each time.
        setRetainInstance(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed, so bus events reach this fragment only while it is
        // visible. Events posted while it is paused are not delivered here.
        SB.bus().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        SB.bus().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_profile_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mResilienceGraph = (BarGraph) view.findViewById(R.id.resilience_graph);
        mSecretIdentityText = (TextView) view.findViewById(R.id.secret_identity);
        mChallengeText = (TextView) view.findViewById(R.id.challenge);
        mEpicWinText = (TextView) view.findViewById(R.id.epic_win);
        mAvatarImage = (ImageView) view.findViewById(R.id.hero_avatar);
        mEpicWinCompleteButton = (ImageButton) view.findViewById(R.id.complete_epic_win_button);

        // set epic win edit dialog
        View.OnClickListener epicWinListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EpicWinEditDialog epicWinEditDialog = new EpicWinEditDialog();
                epicWinEditDialog.show(getFragmentManager(), "epic_win_edit");
            }
        };
        mEpicWinText.setOnClickListener(epicWinListener);
        view.findViewById(R.id.epic_win_banner).setOnClickListener(epicWinListener);

        // set challenge edit dialog
        View.OnClickListener challengeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ChallengeEditDialog builds its list from SB.references().enemies, so until
                // references are loaded a tap does nothing instead of opening the dialog.
                if (SB.references() == null) {
                    return;
                }
                ChallengeEditDialog challengeEditDialog = new ChallengeEditDialog();
                challengeEditDialog.show(getFragmentManager(), "challenge_edit");
            }
        };
        mChallengeText.setOnClickListener(challengeListener);
        view.findViewById(R.id.challenge_banner).setOnClickListener(challengeListener);

        mSecretIdentityText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SecretIdentityEditDialog editDialog = new SecretIdentityEditDialog();
                editDialog.show(getFragmentManager(), "secret_identity_edit");
            }
        });

        mAvatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked bitmap is shown right away, before the upload. Once the server
                // answers, the posted HeroAvatarUpdatedEvent makes onHeroAvatarUpdated load the
                // server's thumbnail into the same view.
                openImageIntent(new OnImageSelectedListener() {
                    @Override
                    public void onImageSelected(Uri uri, Bitmap bitmap, TypedFile typedFile) {
                        mAvatarImage.setImageBitmap(bitmap);

                        new HeroAvatarUpdateRequest(typedFile)
                                .then(new SBRequest.Listener<Hero.Response>() {
                                    @Override
                                    public void onRequestSuccess(Hero.Response response) {
                                        // Updates the cached hero too, so later full redraws in
                                        // onHeroUpdated show the new thumbnail and not the old
                                        // one.
                                        SB.user().hero.avatarThumb = response.hero.avatarThumb;
                                        SB.bus().post(new HeroAvatarUpdatedEvent(response.hero.avatarThumb));
                                    }
                                })
                                .execute(getSpiceManager());
                    }
                });
            }
        });

        mEpicWinCompleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EpicWinCompleteDialog completeDialog = new EpicWinCompleteDialog();
                completeDialog.show(getFragmentManager(), "epic_win_complete");
            }
        });

        // update hero
        if (SB.user() != null && SB.user().hero != null) {
            onHeroUpdated(new HeroUpdatedEvent(SB.user().hero));
        }
    }

    @Subscribe
    public void onHeroAvatarUpdated(HeroAvatarUpdatedEvent event) {
        // ImageLoader loads the given address into the avatar view asynchronously.
        ImageLoader.getInstance().displayImage(event.getAvatar(), mAvatarImage);
    }

    @Subscribe
    public void onHeroUpdated(HeroUpdatedEvent event) {
        // A null hero leaves every view as it was.
        Hero hero = event.getHero();
        if (hero != null) {
            // set secret identity
            if (!TextUtils.isEmpty(hero.secretIdentity)) {
                mSecretIdentityText.setText(hero.secretIdentity);
            } else {
                mSecretIdentityText.setText(getString(R.string.secret_identity_default));
            }

            // set epic win
            if (hero.epicWin != null) {
                mEpicWinText.setText(hero.epicWin.name);
                mEpicWinCompleteButton.setVisibility(View.VISIBLE);
            } else {
                mEpicWinText.setText(getString(R.string.epic_win_unspecified));
                mEpicWinCompleteButton.setVisibility(View.GONE);
            }

            // set challenge
            Enemy enemy = hero.getEnemy();
            if (enemy == null && SB.references() != null) {
                enemy = SB.references().getEnemyById(hero.enemyId);
            }
            if (enemy != null) {
                mChallengeText.setText(enemy.name);
            } else {
                mChallengeText.setText("Not specified");
            }

            // set hero avatar
            if (hero.avatarThumb != null) {
                ImageLoader.getInstance().displayImage(hero.avatarThumb, mAvatarImage);
            } else {
                ImageLoader.getInstance().displayImage("drawable://" + R.drawable.default_avatar, mAvatarImage);
            }

            // update resilience graph
            updateResilienceGraph(hero);
        }
    }

    /**
     * Builds one bar per non-null score, in array order. shownScores is filled in step with bars,
     * so a clicked bar index points at the right score even when null entries are skipped. For
     * example, scores [A, null, C] give bars [A, C], and a click on index 1 maps to C, not to the
     * null entry.
     */
    private void updateResilienceGraph(Hero hero) {
        if (hero != null) {
            mResilienceGraph.setShowAxis(false);

            ArrayList<Bar> bars = new ArrayList<>();

            final Resilience.Score[] resiliences = hero.getResiliences();
            final ArrayList<Resilience.Score> shownScores = new ArrayList<>();
            for (Resilience.Score resilience : resiliences) {
                if (resilience != null) {
                    Bar bar = new Bar();
                    // The score supplies a color resource id, which is resolved to a color value
                    // here.
                    bar.setColor(getResources().getColor(resilience.getColor()));
                    bar.setName(resilience.name);
                    bar.setValue(resilience.currentScore);
                    // The value string is the text drawn on the bar for its score.
                    bar.setValueString(resilience.currentScore == 0 ? "0" : String.valueOf(resilience.currentScore));
                    bars.add(bar);
                    shownScores.add(resilience);
                }
            }
            // setBars replaces any earlier bars, and the click listener is replaced as well, so it
            // always uses the shownScores from this call.
            mResilienceGraph.setBars(bars);
            mResilienceGraph.setOnBarClickedListener(new BarGraph.OnBarClickedListener() {
                @Override
                public void onClick(int i) {
                    // The help page is an asset named from the lowercased score name; for example,
                    // a score named "Social" opens "resilience_social.html".
                    BrowserDialog
                            .fromAsset(String.format("resilience_%s.html", shownScores.get(i).name.toLowerCase()))
                            .show(getFragmentManager(), "resilience_help");
                }
            });
        }
    }

    @Subscribe
    public void onResilienceUpdated(ResilienceUpdateEvent event) {
        // This event redraws only the graph, leaving the identity, epic win, challenge and avatar
        // views unchanged.
        updateResilienceGraph(event.getHero());
    }

    /**
     * A static class, so the system can re-create it after a rotation; its requests go through the
     * host activity's request manager.
     */
    public static final class EpicWinCompleteDialog extends DialogFragment {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Uses -1 as the "no epic win" value. The positive button sends no request in that
            // case.
            long currentEpicWinId = SB.user().hero.epicWin != null ? SB.user().hero.epicWin.id : -1;

            String[] results = new String[3];
            results[1] = String.valueOf(false);

            final long epicWinId = currentEpicWinId;
            // Both buttons pass false as the third argument of the complete request. They differ
            // only in the fourth argument: true for the positive button, false for the negative
            // one.
            final boolean shareResponse = false;

            EditText selleLiaEdit = new EditText(getActivity());
            selleLiaEdit.setHint("Tell your allies you are \"SelleLia\" now!");

            TextView instructionText = new TextView(getActivity());
            instructionText.setText(getString(R.string.epic_win_complete_instructions));

            final EditText responseEdit = new EditText(getActivity());
            responseEdit.setSingleLine(false);

            TextView whatsNextText = new TextView(getActivity());
            whatsNextText.setText(
                "Now it's up to you to decide. Do you want to start a new adventure? If so, " +
                "enter a new Epic Win!\n\n" +
                "Or, savor your success… and declare yourself officially Sellelia. " +
                "(And come back to your HQ anytime you want to start a new adventure)"
            );

            // The layout is built in code: the instruction text, a multi-line response field, then
            // the what-next text, stacked vertically.
            final LinearLayout dialogView = new LinearLayout(getActivity());
            dialogView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // setPadding takes pixels, so this spacing does not scale with screen density.
            dialogView.setPadding(30, 30, 30, 30);
            dialogView.setOrientation(LinearLayout.VERTICAL);

            dialogView.addView(instructionText);
            dialogView.addView(responseEdit);
            dialogView.addView(whatsNextText);

            // Captured now, while the dialog is attached, because the success callbacks run after
            // dialog.dismiss() below. This keeps them from depending on this dialog fragment still
            // being attached.
            final FragmentManager fragmentManager = getFragmentManager();
            final Activity activity = getActivity();
            return new AlertDialog.Builder(getActivity())
                    .setTitle("Complete Epic Win")
                    .setView(dialogView)
                    .setPositiveButton("I'm SelleLia", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, int which) {
                            String response = responseEdit.getText().toString();

                            // Without an epic win no request is sent, but the dialog is still
                            // dismissed.
                            if (epicWinId != -1) {
                                new HeroEpicWinCompleteRequest(epicWinId, response, shareResponse, true)
                                        .then(new SBRequest.Listener<Response>() {
                                            @Override
                                            public void onRequestSuccess(Response response) {
                                                // Clearing the cached epic win and posting the event
                                                // makes onHeroUpdated show the "unspecified" text
                                                // and hide the complete button.
                                                SB.user().hero.epicWin = null;
                                                SB.bus().post(new HeroUpdatedEvent(SB.user().hero, HeroUpdatedEvent.Type.EpicWin));
                                                SB.sound(R.raw.tada);
                                                Toast.makeText(activity, "You are sellelia!", Toast.LENGTH_LONG).show();
                                            }
                                        })
                                        .execute(((MainActivity) getActivity()).getSpiceManager());
                            }
                            // Dismissed as soon as the request starts, not when it succeeds. If
                            // the request fails, the dialog is already closed and the cached hero
                            // is unchanged.
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton("Start new epic win", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, int which) {
                            String response = responseEdit.getText().toString();

                            // Completes the current win, redraws the screen without it, and then
                            // asks for a new one.
                            new HeroEpicWinCompleteRequest(epicWinId, response, false, false)
                                    .then(new SBRequest.Listener<Response>() {
                                        @Override
                                        public void onRequestSuccess(Response response) {
                                            SB.user().hero.epicWin = null;
                                            SB.bus().post(new HeroUpdatedEvent(SB.user().hero, HeroUpdatedEvent.Type.EpicWin));
                                            SB.sound(R.raw.tada);
                                            // The cached epic win was set to null just above, so
                                            // the new EpicWinEditDialog captures null and takes
                                            // its create path.
                                            EpicWinEditDialog epicWinEditDialog = new EpicWinEditDialog();
                                            epicWinEditDialog.show(fragmentManager, "epic_win_edit");
                                        }
                                    })
                                    .execute(((MainActivity) getActivity()).getSpiceManager());

                            dialog.dismiss();
                        }
                    })
                    .create();
        }
    }

    /**
     * Creates the hero's epic win or renames it. The choice depends on whether one exists at the
     * moment the dialog is built.
     */
    public static final class EpicWinEditDialog extends DialogFragment {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Captured once when the dialog is built. Whether Save updates or creates is decided
            // by this snapshot, not by the cached hero at save time.
            final EpicWin epicWin = SB.user().hero.epicWin;
            final EditText epicWinEdit = new EditText(getActivity());
            if (epicWin != null) {
                epicWinEdit.setText(epicWin.name);
            } else {
                epicWinEdit.setHint(getString(R.string.dialog_epic_win_hint));
            }

            // The positive button gets a null listener here. keepOpenOnSave attaches the real
            // handler once the dialog is shown.
            final AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                    .setTitle(getString(R.string.dialog_epic_win_title))
                    .setView(epicWinEdit)
                    .setPositiveButton(getString(R.string.action_save_text), null)
                    .setNegativeButton(getString(R.string.action_cancel_text), new DialogDismissListener())
                    .create();
            final DialogInterface.OnClickListener saveListener = new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(final DialogInterface dialog, int which) {
                            final String win = epicWinEdit.getText().toString();
                            // Empty input puts an error on the field and sends no request, and the
                            // dialog stays open.
                            if (TextUtils.isEmpty(win)) {
                                epicWinEdit.setError(getString(R.string.dialog_epic_win_error));
                            } else if (epicWin != null) { // an epic win exists, so update it
                                new HeroEpicWinUpdateRequest(epicWin.id, win)
                                    .then(new SBRequest.Listener<Response>() {
                                        @Override
                                        public void onRequestSuccess(Response response) {
                                            // The cached name changes only after the server
                                            // accepts it. The dialog closes only on success, so
                                            // after a failed request it stays open with the typed
                                            // text.
                                            SB.user().hero.epicWin.name = win;
                                            SB.bus().post(new HeroUpdatedEvent(SB.user().hero, HeroUpdatedEvent.Type.EpicWin));
                                            dialog.dismiss();
                                        }
                                    })
                                    .execute(((MainActivity) getActivity()).getSpiceManager());
                            } else { // an epic win doesn't exist, so create one
                                new HeroEpicWinCreateRequest(win)
                                    .then(new SBRequest.Listener<EpicWin.Response>() {
                                        @Override
                                        public void onRequestSuccess(EpicWin.Response response) {
                                            // Stores the server's epic win object, whose id is
                                            // what later update and complete requests send.
                                            SB.user().hero.epicWin = response.epicWin;
                                            SB.bus().post(new HeroUpdatedEvent(SB.user().hero, HeroUpdatedEvent.Type.EpicWin));
                                            dialog.dismiss();
                                        }
                                    })
                                    .execute(((MainActivity) getActivity()).getSpiceManager());
                            }
                        }
                    };
            // Must run before the dialog is shown, because it works through the dialog's show
            // listener.
            keepOpenOnSave(alertDialog, saveListener);
            return alertDialog;
        }
    }

    /**
     * Routes the dialog's Save button to saveListener instead of the default click, which would
     * dismiss the dialog even when the listener refuses the value.
     */
    private static void keepOpenOnSave(final AlertDialog alertDialog, final DialogInterface.OnClickListener saveListener) {
        // getButton returns the button only after the dialog has been shown, so the listener is
        // attached in onShow.
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the AlertDialog itself as the DialogInterface, so the listener's
                        // dialog.dismiss() closes this dialog when the listener decides to.
                        saveListener.onClick(alertDialog, AlertDialog.BUTTON_POSITIVE);
                    }
                });
            }
        });
    }

    public static final class ChallengeEditDialog extends DialogFragment {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Activity context = getActivity();
            // ArrayAdapter shows each Enemy in the list using its toString() text.
            return new AlertDialog.Builder(context)
                    .setAdapter(
                            new ArrayAdapter<Enemy>(
                                    getActivity(),
                                    android.R.layout.select_dialog_singlechoice,
                                    SB.references().enemies
                            ),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, final int which) {
                                    // which indexes the same enemies list that backs the adapter,
                                    // so the tapped row and the chosen enemy match.
                                    final Enemy enemy = SB.references().enemies.get(which);

                                    new HeroChallengeUpdateRequest(SB.user().hero.id, enemy.id)
                                        .then(new SBRequest.Listener<Response>() {
                                            @Override
                                            public void onRequestSuccess(Response response) {
                                                // Stores the chosen enemy on the cached hero, which
                                                // onHeroUpdated then reads through hero.getEnemy()
                                                // to show its name.
                                                SB.user().hero.enemy = SB.references().enemies.get(which);
                                                SB.bus().post(new HeroUpdatedEvent(SB.user().hero, HeroUpdatedEvent.Type.Challenge));

                                                // get power pack dialog
                                                new AlertDialog.Builder(context)
                                                    .setTitle("Get Power Packs")
                                                    .setMessage("Would you like to look at power packs for your new challenge?")
                                                    .setNegativeButton("No", new DialogDismissListener())
                                                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(final DialogInterface dialog, int which) {
                                                            final Intent intent = new Intent(context, PowerPacksActivity.class);
                                                            // Launches PowerPacksActivity with the boolean extra
                                                            // "extra.for.challenge" set to true.
                                                            intent.putExtra("extra.for.challenge", true);
                                                            context.startActivity(intent);
                                                            dialog.dismiss();
                                                        }
                                                    })
                                                    .create().show();

                                                dialog.dismiss();
                                            }
                                        })
                                        .execute(((MainActivity) getActivity()).getSpiceManager());
                                }
                            })
                    .setTitle(getString(R.string.dialog_challenge_title))
                    .setNegativeButton(getString(R.string.action_cancel_text), new DialogDismissListener())
                    .create();
        }
    }

    public static final class SecretIdentityEditDialog extends DialogFragment {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final EditText secretIdentityEdit = new EditText(getActivity());
            secretIdentityEdit.setHint(getString(R.string.dialog_secret_identity_hint));

            // Pre-fills the field with the current identity, so saving without changes sends the
            // same value again.
            final String secretIdentity = SB.user().hero.secretIdentity;
            secretIdentityEdit.setText(secretIdentity);

            final AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                    .setTitle(getString(R.string.dialog_secret_identity_title))
                    .setView(secretIdentityEdit)
                    .setPositiveButton(getString(R.string.action_save_text), null)
                    .setNegativeButton(getString(R.string.action_cancel_text), new DialogDismissListener())
                    .create();
            final DialogInterface.OnClickListener saveListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, int which) {
                            final String identity = secretIdentityEdit.getText().toString();
                            // Empty input is rejected the same way as in the epic win dialog: an
                            // error on the field, no request, and the dialog stays open.
                            if (TextUtils.isEmpty(identity)) {
                                secretIdentityEdit.setError(getString(R.string.dialog_secret_identity_error_empty));
                            } else {
                                new HeroSecretIdentityRequest(SB.user().hero.id, identity)
                                    .then(new SBRequest.Listener<Response>() {
                                        @Override public void onRequestSuccess(Response response) {
                                            // Caches the new identity only after the server
                                            // accepts it, then posts the event so the profile text
                                            // updates, and closes the dialog.
                                            SB.user().hero.secretIdentity = identity;
                                            SB.bus().post(new HeroUpdatedEvent(SB.user().hero, HeroUpdatedEvent.Type.SecretIdentity));
                                            dialog.dismiss();
                                        }
                                    })
                                    .execute(((MainActivity) getActivity()).getSpiceManager());
                            }
                        }
                    };
            keepOpenOnSave(alertDialog, saveListener);
            return alertDialog;
        }
    }
}
