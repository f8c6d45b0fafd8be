/*
 * Lists the user's current quests as cards under sticky headers, with open quests first and
 * completed ones last. loadList fetches the quests and updateAdapter appends them, and each
 * QuestCard sets its actions and long-click menu by completion state. Completing a quest sends a
 * request and then re-fetches the list. The quest count it gets back drives an "unlocked" award,
 * an ActivationEvent, an awards dialog and a rebuild of the list. onQuestUpdate takes form results
 * from the bus and either appends a card or updates the activated one, and getForm chooses an edit
 * or create form from the activated state.
 */
package com.galveren.sellelia.ui.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.galveren.sellelia.R;
import com.galveren.sellelia.SB;
import com.galveren.sellelia.SBCard;
import com.galveren.sellelia.SBListFragment;
import com.galveren.sellelia.dialog.AwardsDialog;
import com.galveren.sellelia.event.ActivationEvent;
import com.galveren.sellelia.model.Awards;
import com.galveren.sellelia.model.CompletionStatus;
import com.galveren.sellelia.model.Quest;
import com.galveren.sellelia.network.SBRequest;
import com.galveren.sellelia.network.request.QuestCompleteRequest;
import com.galveren.sellelia.network.request.QuestDeleteRequest;
import com.galveren.sellelia.network.request.QuestListRequest;
import com.galveren.sellelia.network.request.QuestRestoreRequest;
import com.galveren.sellelia.network.request.QuestSkipRequest;
import com.galveren.sellelia.util.StringUtil;
import com.galveren.sellelia.view.DescriptionExpand;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import retrofit.client.Response;

/**
 * A fragment representing a list of quests.
 */
public class QuestListFragment extends SBListFragment
    implements SBListFragment.Addable {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on sticky headers, which QuestCard supplies through getHeader and getHeaderId.
        setIsSticky(true);
    }

    /**
     * Adds the given quests to the adapter, completed quests last.
     *
     * @param quests
     */
    private void updateAdapter(List<Quest> quests) {
        // Completed cards are held back and added after all open ones, so [done A, open B, done C]
        // becomes B, A, C. This method only appends: the completion path clears the adapter before
        // calling it.
        List<QuestCard> completed = new ArrayList<QuestCard>();
        for (Quest quest : quests) {
            if (quest.completionStatus) {
                completed.add(new QuestCard(getActivity(), quest));
            } else {
                mAdapter.add(new QuestCard(getActivity(), quest));
            }
        }
        for (QuestCard card : completed) {
            mAdapter.add(card);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadList() {
        // Requests only CURRENT quests. The success listener ignores a null response or a null
        // list, leaving the adapter unchanged.
        new QuestListRequest(CompletionStatus.CURRENT)
                .loadable(getLoadable())
                .then(new SBRequest.Listener<Quest.ListResponse>() {
                    @Override
                    public void onRequestSuccess(Quest.ListResponse listResponse) {
                        if (listResponse != null && listResponse.quests != null) {
                            updateAdapter(listResponse.quests);
                        }
                    }
                }).execute(getSpiceManager());
    }

    /**
     * Bus subscriber for QuestFormFragment results. A position of -1 means no card is activated,
     * so the quest was newly created and its card goes at the end of the adapter.
     */
    @Subscribe
    public void onQuestUpdate(QuestFormFragment.QuestUpdateEvent event) {
        if (mActivatedPosition == -1) {
            // create new quest card
            mAdapter.add(new QuestCard(getActivity(), event.getQuest()));
        } else {
            // update the existing quest card
            ((QuestCard) mAdapter.getItem(mActivatedPosition)).setQuest(event.getQuest());
        }
        // The form is closed after both the create and the update case.
        closeFragment();
    }

    @Override
    public Fragment getForm() {
        // When a card is activated, the form gets that card's Quest instance, which the update
        // path mutates in place.
        return isActivated() ?
                QuestFormFragment.newInstance(((QuestCard) mAdapter.getItem(mActivatedPosition)).getQuest()) :
                QuestFormFragment.newInstance();
    }


    class QuestCard extends SBCard implements SBCard.StickyHeader {
        /**
         * Header labels and ids for open and completed quests; the ids must differ so that each
         * group gets its own sticky header.
         */
        public static final String HEADER_CURRENT = "Current";
        public static final int HEADER_CURRENT_ID = 0;

        public static final String HEADER_PAST = "Past";
        public static final int HEADER_PAST_ID = 1;

        private Quest mQuest;

        public QuestCard(Context context, Quest item) {
            super(context);
            setQuest(item);
        }

        @Override
        public void init() {
            super.init();

            // give the popup menu functionality
            PopupMenu.OnMenuItemClickListener popupListener = new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    switch (menuItem.getItemId()) {
                        case R.id.action_skip:
                            // Skip and delete both remove this card from the adapter only after
                            // the server reports success.
                            new QuestSkipRequest(mQuest.id)
                                    .loadable(getLoadable())
                                    .then(new SBRequest.Listener<Quest.Response>() {
                                        @Override
                                        public void onRequestSuccess(Quest.Response response) {
                                            if (isResponseSuccess(response)) {
                                                mAdapter.remove(QuestCard.this);
                                            }
                                        }
                                    }).execute(getSpiceManager());
                            return true;
                        case R.id.action_delete:
                            new QuestDeleteRequest(mQuest.id)
                                    .loadable(getLoadable())
                                    .then(new SBRequest.Listener<Response>() {
                                        @Override
                                        public void onRequestSuccess(Response response) {
                                            if (isResponseSuccess(response)) {
                                                mAdapter.remove(QuestCard.this);
                                            }
                                        }
                                    }).execute(getSpiceManager());
                            return true;
                        case R.id.action_edit:
                            // Activates this card; getForm and onQuestUpdate read the activated
                            // position to edit this quest.
                            setActivated(QuestCard.this);
                            return true;
                        default:
                            return false;
                    }
                }
            };

            // Completed quests get a restore action and the delete menu; open quests get the
            // complete action.
            if (mQuest.completionStatus == true) {
                // restore / delete menu for completed quests
                setAction(R.drawable.ic_action_refresh, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new QuestRestoreRequest(mQuest.id)
                                .loadable(getLoadable())
                                .then(new SBRequest.Listener<Quest.Response>() {
                                    @Override
                                    public void onRequestSuccess(Quest.Response response) {
                                        if (isResponseSuccess(response)) {
                                            // The restored quest replaces this card with a new one
                                            // built from the response, so its header and menus are
                                            // rebuilt for its new state.
                                            replaceCard(QuestCard.this, new QuestCard(getActivity(), response.quest));
                                        }
                                    }
                                }).execute(getSpiceManager());

                    }
                });
                setLongClickMenu(R.menu.delete, popupListener);
            } else {
                // complete action and long click menu for incomplete quests
                setAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The sound plays when the action is tapped, before the completion request
                        // returns.
                        SB.sound(R.raw.imac_startup);
                        new QuestCompleteRequest(mQuest.id)
                                .loadable(getLoadable().hideable(false))
                                .then(new SBRequest.Listener<Quest.CompleteQuestResponse>() {
                                    @Override
                                    public void onRequestSuccess(final Quest.CompleteQuestResponse response) {
                                        if (isResponseSuccess(response)) {
                                            // The count is taken before the list is re-fetched.
                                            // For example, 5 cards before and 7 quests returned
                                            // gives "+2 Quests Unlocked"; a difference of zero or
                                            // less adds no award.
                                            final int currentCount = mAdapter.getCount();
                                            // The follow-up fetch runs without a loadable, and its
                                            // results are used both to count unlocks and to
                                            // rebuild the list.
                                            new QuestListRequest(CompletionStatus.CURRENT)
                                                    .then(new SBRequest.Listener<Quest.ListResponse>() {
                                                        @Override
                                                        public void onRequestSuccess(Quest.ListResponse listResponse) {
                                                            // handle quest unlocks in awards
                                                            final boolean hasList = listResponse != null && listResponse.quests != null;
                                                            int questsUnlocked = hasList ? listResponse.quests.size() - currentCount : 0;
                                                            if (questsUnlocked > 0) {
                                                                response.awards.addAward(
                                                                        new Awards.Award(String.format("+%d Quest%s Unlocked",
                                                                                questsUnlocked, questsUnlocked == 1 ? "" : "s"),
                                                                                R.drawable.ic_quest,
                                                                                Integer.valueOf(R.color.blue)
                                                                        )
                                                                );
                                                            }

                                                            // broadcast the activation event
                                                            SB.bus().post(new ActivationEvent("quests", response.awards));

                                                            // display awards
                                                            AwardsDialog awardsDialog = AwardsDialog.newInstance(response.awards,
                                                                    String.format("I completed %s Quest", getQuest().name));
                                                            awardsDialog.show(getFragmentManager(), "awards");

                                                            // reload the quest list
                                                            if (hasList) {
                                                                mAdapter.clear();
                                                                updateAdapter(listResponse.quests);
                                                            }
                                                        }
                                                    })
                                                    .execute(getSpiceManager());
                                        }
                                    }
                                }).execute(getSpiceManager());
                    }
                });
                // Quests whose source is "From Hero" keep the edit/delete menu; every other source
                // gets the quest menu instead.
                int longClickMenu = R.menu.edit_delete;
                if (!mQuest.source.equals("From Hero")) {
                    longClickMenu = R.menu.quest;
                }
                setLongClickMenu(longClickMenu, popupListener);
            }

            //add card expand for description if applicable
            if (!TextUtils.isEmpty(mQuest.description)) {
                addCardExpand(new DescriptionExpand(getActivity(), mQuest.description));
            }
        }

        /**
         * Copies the quest into the card fields, with the subtitle showing either the fuzzy
         * completion date or the reminder status. It then re-runs init and refresh so the actions
         * match the new state; both the constructor and onQuestUpdate call it.
         */
        public void setQuest(Quest quest) {
            mQuest = quest;
            mId = mQuest.id;
            mTitle = mQuest.name;
            if (mQuest.completionStatus) {
                mSubtitle = "COMPLETED " + StringUtil.fuzzyDate(mQuest.completionDate);
            } else {
                mSubtitle = mQuest.reminderStatus;
            }
            mThumbnail = mQuest.thumbUrl;

            init();
            refresh();
        }

        public Quest getQuest() {
            return mQuest;
        }

        @Override
        public String getHeader() {
            // Completed quests go under "Past" (id 1) and the rest under "Current" (id 0),
            // matching the order set by updateAdapter.
            return mQuest.completionStatus ? HEADER_PAST : HEADER_CURRENT;
        }

        @Override
        public long getHeaderId() {
            return mQuest.completionStatus ? HEADER_PAST_ID : HEADER_CURRENT_ID;
        }
    }
}
