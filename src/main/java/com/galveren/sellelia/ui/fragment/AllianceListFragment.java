/*
 * Shows the current user's alliances, invitations and ally suggestions as one list of cards under
 * headers, and runs every card action through a network request. loadList fills the shared
 * mAdapter from one list request, building one card per item. Each card's setter fills its text
 * fields and then calls init and refresh, so giving a card a new model also rebuilds its handlers
 * and expand panel. Successful actions update or remove only the affected card instead of
 * reloading the list. Bus events for an updated alliance or a sent invitation patch the list and
 * close the open form.
 */
package com.galveren.sellelia.ui.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.galveren.sellelia.R;
import com.galveren.sellelia.SB;
import com.galveren.sellelia.SBCard;
import com.galveren.sellelia.SBListFragment;
import com.galveren.sellelia.dialog.AwardsDialog;
import com.galveren.sellelia.event.ActivationEvent;
import com.galveren.sellelia.model.Alliance;
import com.galveren.sellelia.model.Invitation;
import com.galveren.sellelia.model.Suggestion;
import com.galveren.sellelia.network.SBRequest;
import com.galveren.sellelia.network.request.AllianceCheckInRequest;
import com.galveren.sellelia.network.request.AllianceDeleteRequest;
import com.galveren.sellelia.network.request.AllianceListRequest;
import com.galveren.sellelia.network.request.AllianceUpdateRequest;
import com.galveren.sellelia.network.request.InvitationAcceptRequest;
import com.galveren.sellelia.network.request.InvitationCancelRequest;
import com.galveren.sellelia.network.request.InvitationDeclineRequest;
import com.galveren.sellelia.network.request.InvitationResendRequest;
import com.galveren.sellelia.network.request.SuggestionAcceptRequest;
import com.galveren.sellelia.network.request.SuggestionDeclineRequest;
import com.galveren.sellelia.util.StringUtil;
import com.galveren.sellelia.view.DescriptionExpand;
import com.squareup.otto.Subscribe;

import it.gmariotti.cardslib.library.internal.CardExpand;

import java.util.Date;

import retrofit.client.Response;

/**
 * Display the list of the current user's Alliances
 */
public class AllianceListFragment extends SBListFragment implements SBListFragment.Addable {


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Turns on sticky section headers; each card supplies its section through getHeader and
        // getHeaderId.
        setIsSticky(true);
    }


    @Override
    public void loadList() {

        // Cards are appended to whatever the adapter already holds, in a fixed order: alliances,
        // then invitations, then suggestions.
        new AllianceListRequest()
                .loadable(getLoadable())
                .then(new SBRequest.Listener<Alliance.ListResponse>() {
                    @Override
                    public void onRequestSuccess(Alliance.ListResponse listResponse) {

                        // A null response adds nothing and skips the data-set notification.
                        if (listResponse != null) {
                            for (Alliance alliance : listResponse.alliances) {
                                mAdapter.add(new AllianceCard(getActivity(), alliance));
                            }

                            for (Invitation invitation : listResponse.invitations.getAll()) {
                                mAdapter.add(new InvitationCard(getActivity(), invitation));
                            }

                            for (Suggestion suggestion : listResponse.suggestions) {
                                mAdapter.add(new SuggestionCard(getActivity(), suggestion));
                            }

                            // Notifies the adapter once after all cards are added, rather than
                            // once per add.
                            mAdapter.notifyDataSetChanged();
                        }

                    }
                })
                .execute(getSpiceManager());
    }


    @Subscribe
    public void onAllianceUpdated(AllianceUpdateRequest.AllianceUpdatedEvent event) {

        // Assumes the activated card is an AllianceCard, which holds when editing was started from
        // an alliance card's Edit menu item. The cast would fail if an invitation or suggestion
        // card were activated.
        AllianceCard card = (AllianceCard) mAdapter.getItem(mActivatedPosition);
        Alliance alliance = event.getAlliance();
        // setAlliance rebuilds the card's text fields and handlers from the server's copy before
        // the form is closed.
        card.setAlliance(alliance);

        closeFragment();
    }


    @Subscribe
    public void onInvitationSent(Invitation.Response e) {

        // The new invitation is appended as a card without re-querying the list.
        mAdapter.add(new InvitationCard(getActivity(), e.invitation));

        closeFragment();
    }


    @Override
    public Fragment getForm() {

        // With a card activated (via Edit), opens the alliance edit form for that card's alliance.
        // Otherwise, as the Addable add action, opens an empty invitation form.
        return isActivated() ? AllianceFormFragment.newInstance(((AllianceCard) mAdapter.getItem(mActivatedPosition)).mAlliance)
                : InvitationFormFragment.newInstance();
    }


    /**
     * List Card Class
     */
    class AllianceCard extends SBCard implements SBCard.StickyHeader {

        /**
         * Model behind the card, replaced by setAlliance and changed in place by
         * updateLastCheckedIn.
         */
        private Alliance mAlliance;


        public AllianceCard(Context context, Alliance item) {

            super(context);

            setAlliance(item);
        }


        @Override
        public void init() {

            super.init();

            // Tapping the card checks in with the ally. The sound plays at once, before the
            // request is sent.
            setAction(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    SB.sound(R.raw.imac_startup);

                    new AllianceCheckInRequest(mAlliance.id)
                            .loadable(getLoadable())
                            .then(new SBRequest.Listener<Alliance.CheckInResponse>() {
                                @Override
                                public void onRequestSuccess(Alliance.CheckInResponse response) {

                                    // Nothing happens unless the response carries awards, so a
                                    // check-in without awards leaves the card unchanged.
                                    if (response != null
                                            && response.awards != null) {

                                        // Send a power-up event
                                        SB.bus().post(new ActivationEvent("allies", response.awards));

                                        AwardsDialog.newInstance(
                                                response.awards,
                                                String.format("I checked in with %s", getAlliance().ally.displayName))
                                                .show(getFragmentManager(), "powerup_awards");

                                        // Update this card in place rather than reloading the list
                                        updateLastCheckedIn(response.awards.checkIn.checkInDate);
                                    }
                                }
                            })
                            .execute(AllianceListFragment.this.getSpiceManager());
                }
            });

            // Long press offers Edit and Delete. Edit only activates this card, so the next
            // getForm call builds the alliance form for it.
            setLongClickMenu(R.menu.edit_delete, new PopupMenu.OnMenuItemClickListener() {
                public boolean onMenuItemClick(MenuItem item) {

                    boolean handled = false;

                    switch (item.getItemId()) {
                        case R.id.action_edit:

                            AllianceListFragment.this.setActivated(AllianceCard.this);
                            handled = true;
                            break;

                        case R.id.action_delete:

                            new AllianceDeleteRequest(mAlliance.id)
                                    .loadable(getLoadable())
                                    .then(new SBRequest.Listener<Response>() {

                                        @Override
                                        public void onRequestSuccess(Response response) {

                                            // Subtracts 200 from the HTTP status and checks the
                                            // result is below 100. For example, 204 gives 4 and
                                            // the card is removed, while 404 gives 204 and the
                                            // card stays.
                                            if ((response.getStatus() - 200) < 100) {
                                                mAdapter.remove(AllianceCard.this);
                                            }
                                        }
                                    })
                                    .execute(AllianceListFragment.this.getSpiceManager());

                            handled = true;
                            break;
                    }

                    // Returns false for menu items other than Edit and Delete, leaving them
                    // unhandled.
                    return handled;
                }
            });

            // Long description
            if (!TextUtils.isEmpty(mAlliance.mission)) {

                // Only an alliance with a non-empty mission gets an expandable description panel.
                addCardExpand(new DescriptionExpand(getActivity(), mAlliance.mission));
            } else {

                // Clears any expand panel from an earlier init call. This matters because
                // setAlliance re-runs init, so an alliance whose mission became empty must drop
                // its old panel.
                mCardExpand = null;
            }
        }


        public Alliance getAlliance() {

            return mAlliance;
        }


        public void updateLastCheckedIn(Date checkInDate) {

            // Updates the local model to mirror the check-in. For example, a count of 3 becomes 4,
            // and the secondary title becomes "4 total checkins".
            mAlliance.checkInCount++;
            mAlliance.lastCheckIn = checkInDate;

            // Re-applies the model so the subtitle, count text and handlers are rebuilt from the
            // new values.
            setAlliance(mAlliance);
        }


        @Override
        public String getHeader() {

            return "Allies";
        }


        @Override
        public long getHeaderId() {

            // Alliances share section 0. Invitations use 1 or 2 and suggestions use 3.
            return 0;
        }


        /**
         * Setup the card for this model
         */
        public void setAlliance(Alliance alliance) {

            mAlliance = alliance;

            mTitle = mAlliance.ally.displayName;
            // Builds the subtitle from the last check-in date, or "NEVER CHECKED IN" when there is
            // none.
            mSubtitle = mAlliance.lastCheckIn == null ? "NEVER CHECKED IN" : "LAST CHECKED IN " + StringUtil.fuzzyDate(mAlliance.lastCheckIn);
            // contains is case-sensitive and the fixed prefix is upper case, so only the
            // lower-case fuzzy date text can match. For example, a fuzzy date containing "minutes"
            // collapses the whole subtitle to "Last checked in today".
            if (mSubtitle.contains("minute")
                    || mSubtitle.contains("second")
                    || mSubtitle.contains("hour")) {
                mSubtitle = "Last checked in today";
            }

            // A count of 0 or less shows "Never Checked In" instead of a number.
            mSecondaryTitle = mAlliance.checkInCount > 0 ? mAlliance.checkInCount + " total checkins" : "Never Checked In";

            mThumbnail = mAlliance.ally.avatarThumb;

            mId = mAlliance.id;

            // init must run after the fields are set, because its handlers and mission check read
            // mAlliance. refresh then redraws the card.
            init();
            refresh();
        }
    }

    class InvitationCard extends SBCard implements SBCard.StickyHeader {

        /**
         * Model behind the card. Its direction (sent by the user or received) picks the header,
         * title and expand panel.
         */
        private Invitation mInvitation;

        /**
         * Header text and id are computed once per setInvitation call, because they depend on the
         * invitation's direction.
         */
        private String mHeader;
        private int mHeaderId;

        public InvitationCard(Context context, Invitation item) {

            super(context);

            setInvitation(item);
        }


        @Override
        public void init() {

            super.init();

            // Sent invitations get Resend and Cancel buttons. Received ones get Accept and Decline
            // buttons.
            if (mInvitation.isSentByUser()) {

                addCardExpand(new SentInvitationExpand(getActivity()));

            } else {

                addCardExpand(new ReceivedInvitationExpand(getActivity()));
            }
        }


        public void setInvitation(Invitation invitation) {

            mInvitation = invitation;

            // Received invitations go in section 1 under "Requests", and sent ones in section 2
            // under "Invitations".
            mHeaderId = invitation.isSentByUser() ? 2 : 1;
            mHeader = invitation.isSentByUser() ? "Invitations" : "Requests";

            mId = invitation.id;
            mSecondaryTitle = invitation.message;

            // The title is the invitee's email for a sent invitation and the sender for a received
            // one. Both branches show the current user's hero avatar.
            if (invitation.isSentByUser()) {
                mTitle = invitation.inviteeEmail;
                mSubtitle = "SENT " + StringUtil.fuzzyDate(invitation.createdAt);

                mThumbnail = SB.user().hero.avatarThumb;
            } else {
                mTitle = invitation.from;
                mSubtitle = "RECEIVED " + StringUtil.fuzzyDate(invitation.createdAt);

                mThumbnail = SB.user().hero.avatarThumb;
            }

            // Re-runs init so the expand panel matches the invitation's current direction, then
            // redraws.
            init();
            refresh();
        }


        @Override
        public String getHeader() {

            return mHeader;
        }


        @Override
        public long getHeaderId() {

            return mHeaderId;
        }


        public Invitation getInvitation() {

            return mInvitation;
        }


        /**
         * Panel shown under an invitation the user received. Accepting and declining both remove
         * the card from the list.
         */
        public class ReceivedInvitationExpand extends CardExpand {

            public ReceivedInvitationExpand(Context context) {

                super(context, R.layout.list_item_invitation_received_expand);
            }


            @Override
            public void setupInnerViewElements(ViewGroup parent, View view) {

                super.setupInnerViewElements(parent, view);

                view.findViewById(R.id.button_accept).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        new InvitationAcceptRequest(mInvitation.id)
                                .loadable(getLoadable())
                                .then(new SBRequest.Listener<Response>() {
                                    @Override
                                    public void onRequestSuccess(Response response) {

                                        // Only a successful response posts the "invitations"
                                        // activation event and drops the card. On failure the card
                                        // stays so the user can retry.
                                        if (isResponseSuccess(response)) {

                                            // Send an activation event
                                            SB.bus().post(new ActivationEvent("invitations"));

                                            mAdapter.remove(InvitationCard.this);
                                        }
                                    }
                                })
                                .execute(AllianceListFragment.this.getSpiceManager());
                    }
                });

                view.findViewById(R.id.button_decline).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        new InvitationDeclineRequest(mInvitation.id)
                                .loadable(getLoadable())
                                .then(new SBRequest.Listener<Response>() {
                                    @Override
                                    public void onRequestSuccess(Response response) {

                                        if (isResponseSuccess(response)) {

                                            // Send an activation event
                                            SB.bus().post(new ActivationEvent("invitations"));

                                            mAdapter.remove(InvitationCard.this);
                                        }
                                    }
                                })
                                .execute(AllianceListFragment.this.getSpiceManager());
                    }
                });
            }
        }


        /**
         * Panel shown under an invitation the user sent. Resending keeps the card and cancelling
         * removes it.
         */
        public class SentInvitationExpand extends CardExpand {

            public SentInvitationExpand(Context context) {

                super(context, R.layout.list_item_invitation_sent_expand);
            }


            @Override
            public void setupInnerViewElements(ViewGroup parent, View view) {

                super.setupInnerViewElements(parent, view);

                view.findViewById(R.id.button_resend).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        new InvitationResendRequest(mInvitation.id)
                                .loadable(getLoadable())
                                .then(new SBRequest.Listener<Invitation.Response>() {
                                    @Override
                                    public void onRequestSuccess(Invitation.Response response) {

                                        // The card is rebuilt only when the resend returns an
                                        // invitation. Its new data, such as the send time in the
                                        // subtitle, replaces the old values.
                                        if (response != null && response.invitation != null) {

                                            setInvitation(response.invitation);

                                            // Collapses the panel after setInvitation has rebuilt
                                            // it, so the refreshed card is shown closed.
                                            setExpanded(false);

                                            refresh();
                                        }
                                    }
                                })
                                .execute(AllianceListFragment.this.getSpiceManager());
                    }
                });

                view.findViewById(R.id.button_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        new InvitationCancelRequest(mInvitation.id)
                                .loadable(getLoadable())
                                .then(new SBRequest.Listener<Response>() {
                                    @Override
                                    public void onRequestSuccess(Response response) {

                                        // Cancelling removes the card but, unlike accepting or
                                        // declining, posts no activation event.
                                        if (isResponseSuccess(response)) {
                                            mAdapter.remove(InvitationCard.this);
                                        }
                                    }
                                })
                                .execute(AllianceListFragment.this.getSpiceManager());
                    }
                });
            }
        }
    }

    class SuggestionCard extends SBCard implements SBCard.StickyHeader {

        private Suggestion mSuggestion;


        public SuggestionCard(Context context, Suggestion item) {

            super(context);

            setSuggestion(item);
        }


        @Override
        public void init() {

            super.init();

            // Every suggestion card gets an Accept/Decline panel, whatever its content.
            addCardExpand(new SuggestionCardExpand(getActivity()));
        }


        /**
         * Setup the card for this model
         */
        public void setSuggestion(Suggestion suggestion) {

            mSuggestion = suggestion;

            mId = mSuggestion.id;
            mTitle = mSuggestion.ally.displayName;
            // For example, a suggested name of "Running" gives "Has suggested this Running".
            mSubtitle = "Has suggested this " + mSuggestion.suggestedName;
            mThumbnail = mSuggestion.ally.avatarThumb;
            // The suggestion text appears both as the secondary title and inside the expand panel.
            mSecondaryTitle = mSuggestion.text;

            // The fields must be set before init and refresh, because the expand panel reads
            // mSuggestion when it is set up.
            init();
            refresh();
        }


        @Override
        public void setupInnerViewElements(ViewGroup parent, View view) {

            super.setupInnerViewElements(parent, view);
        }


        public Suggestion getSuggestion() {

            return mSuggestion;
        }


        @Override
        public String getHeader() {

            return "Suggestions";
        }


        @Override
        public long getHeaderId() {

            // Suggestions form the fourth section, after alliances (0) and invitations (1 and 2).
            return 3;
        }


        public class SuggestionCardExpand extends CardExpand {

            public SuggestionCardExpand(Context context) {

                super(context, R.layout.list_item_suggestion_expand);
            }


            @Override
            public void setupInnerViewElements(ViewGroup parent, View view) {

                super.setupInnerViewElements(parent, view);


                ((TextView) view.findViewById(R.id.suggestion_text)).setText(mSuggestion.text);

                view.findViewById(R.id.button_accept).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        new SuggestionAcceptRequest(mSuggestion.id)
                                .loadable(getLoadable())
                                .then(new SBRequest.Listener<Response>() {
                                    @Override
                                    public void onRequestSuccess(Response response) {

                                        // Accepting and declining behave alike in the list. On
                                        // success each posts the "suggestions" activation event
                                        // and removes this card; on failure the card stays.
                                        if (isResponseSuccess(response)) {

                                            // Send an activation event
                                            SB.bus().post(new ActivationEvent("suggestions"));

                                            mAdapter.remove(SuggestionCard.this);
                                        }
                                    }
                                })
                                .execute(AllianceListFragment.this.getSpiceManager());
                    }
                });

                view.findViewById(R.id.button_decline).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        new SuggestionDeclineRequest(mSuggestion.id)
                                .loadable(getLoadable())
                                .then(new SBRequest.Listener<Response>() {
                                    @Override
                                    public void onRequestSuccess(Response response) {

                                        if (isResponseSuccess(response)) {

                                            // Send an activation event
                                            SB.bus().post(new ActivationEvent("suggestions"));

                                            mAdapter.remove(SuggestionCard.this);
                                        }
                                    }
                                })
                                .execute(AllianceListFragment.this.getSpiceManager());
                    }
                });

            }
        }
    }
}
