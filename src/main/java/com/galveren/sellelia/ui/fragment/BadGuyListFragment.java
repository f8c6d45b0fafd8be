/*
 * Shows the user's bad guys as cards and keeps those cards in step with the server. loadList
 * fetches every bad guy and wraps each one in a BadGuyCard. The form from getForm reports a save
 * through an Otto BadGuyUpdateEvent, which either appends a card or refreshes the activated one
 * before the form closes. A click on a card runs a battle dialog and sends the result to the
 * server; a long click offers edit and delete. mAdapter and mActivatedPosition, inherited from
 * SBListFragment, are the state these paths share.
 */
package com.galveren.sellelia.ui.fragment;

import android.app.Fragment;
import android.content.Context;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.galveren.sellelia.R;
import com.galveren.sellelia.SB;
import com.galveren.sellelia.SBCard;
import com.galveren.sellelia.SBListFragment;
import com.galveren.sellelia.dialog.AwardsDialog;
import com.galveren.sellelia.dialog.BattleDialog;
import com.galveren.sellelia.event.ActivationEvent;
import com.galveren.sellelia.model.BadGuy;
import com.galveren.sellelia.network.SBRequest;
import com.galveren.sellelia.network.request.BadGuyBattleRequest;
import com.galveren.sellelia.network.request.BadGuyDeleteRequest;
import com.galveren.sellelia.network.request.BadGuyListRequest;
import com.galveren.sellelia.util.StringUtil;
import com.galveren.sellelia.view.DescriptionExpand;
import com.squareup.otto.Subscribe;

import retrofit.client.Response;

public class BadGuyListFragment extends SBListFragment implements SBListFragment.Addable {

    @Override
    public void loadList() {
        new BadGuyListRequest()
                .loadable(getLoadable())
                .then(new SBRequest.Listener<BadGuy.ListResponse>() {
                    @Override
                    public void onRequestSuccess(BadGuy.ListResponse listResponse) {
                        // A null response or a null list adds nothing, but the adapter is still
                        // notified below either way.
                        if (listResponse != null && listResponse.badGuys != null) {
                            for (BadGuy badGuy : listResponse.badGuys) {
                                mAdapter.add(new BadGuyCard(getActivity(), badGuy));
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                })
                .execute(getSpiceManager());
    }

    @Subscribe
    public void onBadGuyUpdate(BadGuyFormFragment.BadGuyUpdateEvent event) {
        // -1 means no card is activated, so the form was adding a new bad guy and the result is
        // appended; otherwise the card at that position takes the new data and rebuilds its
        // display.
        if (mActivatedPosition == -1) {
            mAdapter.add(new BadGuyCard(getActivity(), event.getBadGuy()));
        } else {
            ((BadGuyCard) mAdapter.getItem(mActivatedPosition)).setBadGuy(event.getBadGuy());
        }
        closeFragment();
    }

    @Override
    public Fragment getForm() {
        // With an activated card the form is seeded with that card's BadGuy for editing; with none
        // it opens empty for a new entry.
        return isActivated() ?
                BadGuyFormFragment.newInstance(((BadGuyCard) mAdapter.getItem(mActivatedPosition)).getBadGuy()) :
                BadGuyFormFragment.newInstance();
    }

    /**
     * Both construction and update go through setBadGuy, which copies the model into the card's
     * display fields and rebuilds the card.
     */
    public class BadGuyCard extends SBCard {

        private BadGuy mBadGuy;

        public BadGuyCard(Context context, BadGuy badGuy) {
            super(context);
            setBadGuy(badGuy);
        }

        @Override
        public void init() {
            super.init();

            setAction(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog reports the outcome string, difficulty rating and a shareable
                    // text. Only then is the battle sent to the server, and the card changes only
                    // after that request succeeds.
                    new BattleDialog.Builder(mBadGuy)
                            .setListener(new BattleDialog.OnBattleFinishedListener() {
                                @Override
                                public void onBattleFinished(long id, String battle,
                                        long difficultyRating, final String shareable) {
                                    new BadGuyBattleRequest(id, battle, difficultyRating)
                                            .loadable(getLoadable())
                                            .then(new SBRequest.Listener<BadGuy.BattleResponse>() {
                                                @Override
                                                public void onRequestSuccess(BadGuy.BattleResponse
                                                        battleResponse) {
                                                    // The awards are posted on the bus tagged "bad_guys"
                                                    // before the dialog shows them; the dialog's third
                                                    // argument is false only for a "lost" outcome.
                                                    SB.bus().post(new ActivationEvent("bad_guys",
                                                            battleResponse.awards));
                                                    AwardsDialog.newInstance(battleResponse.awards,
                                                            shareable, !battle.equals("lost")).show(getFragmentManager(),
                                                            "awards");
                                                    // A "vanquish" outcome takes the bad guy off the
                                                    // list; any other outcome keeps the card and folds
                                                    // the returned win/loss counts and the chosen rating
                                                    // into it.
                                                    if (battle.equals("vanquish")) {
                                                        mAdapter.remove(BadGuyCard.this);
                                                    } else {
                                                        update(battleResponse.awards.battle,
                                                                difficultyRating);
                                                    }
                                                }
                                            })
                                            .execute(getSpiceManager());
                                }
                            })
                            .create()
                            .show(getFragmentManager(), "battle");
                }
            });
            setLongClickMenu(R.menu.edit_delete, new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Edit only activates this card, whose position getForm and onBadGuyUpdate
                    // then use. Unknown ids return false so the menu treats them as unhandled.
                    switch (item.getItemId()) {
                        case R.id.action_edit:
                            setActivated(BadGuyCard.this);
                            break;
                        case R.id.action_delete:
                            new BadGuyDeleteRequest(mBadGuy.id)
                                    .loadable(getLoadable())
                                    .then(new SBRequest.Listener<Response>() {
                                        @Override
                                        public void onRequestSuccess(Response response) {
                                            mAdapter.remove(BadGuyCard.this);
                                        }
                                    })
                                    .execute(getSpiceManager());
                            break;
                        default:
                            return false;
                    }
                    return true;
                }
            });

            if (!TextUtils.isEmpty(mBadGuy.description)) {
                addCardExpand(new DescriptionExpand(getActivity(), mBadGuy.description));
            }
        }

        /**
         * A null createdAt keeps the previous lastBattledAt, so the subtitle keeps its old date
         * rather than being cleared. Re-running setBadGuy makes the subtitle and record text
         * reflect the new totals.
         */
        public void update(BadGuy.Battle battle, long difficultyRating) {
            mBadGuy.winCount = battle.winCount;
            mBadGuy.lossCount = battle.lossCount;
            if (battle.createdAt != null) {
                mBadGuy.lastBattledAt = battle.createdAt;
            }
            mBadGuy.lastBattleOutcome = battle.battleOutcome;
            mBadGuy.difficultyRating = difficultyRating;
            setBadGuy(mBadGuy);
        }

        public BadGuy getBadGuy() {
            return mBadGuy;
        }

        public void setBadGuy(BadGuy badGuy) {
            mBadGuy = badGuy;
            mId = badGuy.id;
            mTitle = badGuy.name;
            // Example: with lastBattledAt null the subtitle reads "Never Battled"; otherwise it is
            // "Last battled " followed by StringUtil.fuzzyDate of that date.
            mSubtitle = badGuy.lastBattledAt == null ?
                    "Never Battled" :
                    String.format("Last battled %s", StringUtil.fuzzyDate(badGuy.lastBattledAt));
            mThumbnail = badGuy.thumbUrl;
            mSecondaryTitle = badGuy.getRecord();
            // init runs after the fields are set because its click handlers and description expand
            // read mBadGuy; refresh then redraws the card.
            init();
            refresh();
        }

    }

}
