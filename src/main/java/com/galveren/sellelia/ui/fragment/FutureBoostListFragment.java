/*
 * Lists future boosts as cards under sticky "Current" and "Past" headers and keeps them in step
 * with the server. loadList fetches all boosts into FutureBoostCards. A FutureBoostUpdateEvent
 * from the form inserts a new card at the top or refreshes the activated one, then closes the
 * form. Clicking an unaccomplished boost's card asks the server to accomplish it, and the card is
 * swapped for one built from the boost the server returns. A long click offers edit and delete.
 */
package com.galveren.sellelia.ui.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.galveren.sellelia.R;
import com.galveren.sellelia.SB;
import com.galveren.sellelia.SBCard;
import com.galveren.sellelia.SBListFragment;
import com.galveren.sellelia.dialog.AwardsDialog;
import com.galveren.sellelia.event.ActivationEvent;
import com.galveren.sellelia.model.FutureBoost;
import com.galveren.sellelia.network.SBRequest;
import com.galveren.sellelia.network.request.FutureBoostActivationRequest;
import com.galveren.sellelia.network.request.FutureBoostDeleteRequest;
import com.galveren.sellelia.network.request.FutureBoostListRequest;
import com.galveren.sellelia.util.StringUtil;
import com.squareup.otto.Subscribe;

import retrofit.client.Response;

public class FutureBoostListFragment extends SBListFragment implements SBListFragment.Addable {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sticky mode pairs with FutureBoostCard implementing StickyHeader, whose getHeader and
        // getHeaderId group the cards.
        setIsSticky(true);
    }

    @Override
    public void loadList() {
        new FutureBoostListRequest()
                .loadable(getLoadable())
                .then(new SBRequest.Listener<FutureBoost.ListResponse>() {
                    @Override
                    public void onRequestSuccess(FutureBoost.ListResponse listResponse) {
                        // The adapter is notified only inside this check, so a null response or
                        // null list changes nothing.
                        if (listResponse != null && listResponse.futureBoosts != null) {
                            for (FutureBoost futureBoost : listResponse.futureBoosts) {
                                mAdapter.add(new FutureBoostCard(getActivity(), futureBoost));
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                })
                .execute(getSpiceManager());
    }

    @Subscribe
    public void onFutureBoostUpdate(FutureBoostFormFragment.FutureBoostUpdateEvent event) {
        if (mActivatedPosition == -1) {
            // A new boost goes in at index 0 so it shows first; -1 means no card is activated. An
            // edited boost updates the card at mActivatedPosition.
            mAdapter.insert(new FutureBoostCard(getActivity(), event.getFutureBoost()), 0);
        } else {
            ((FutureBoostCard) mAdapter.getItem(mActivatedPosition))
                    .setFutureBoost(event.getFutureBoost());
        }
        closeFragment();
    }

    @Override
    public Fragment getForm() {
        return isActivated() ?
                FutureBoostFormFragment.newInstance(((FutureBoostCard) mAdapter.getItem(mActivatedPosition)).getFutureBoost()) :
                FutureBoostFormFragment.newInstance();
    }

    class FutureBoostCard extends SBCard implements SBCard.StickyHeader {

        /**
         * Header ids group the cards: 0 for boosts with no accomplishDate, 1 for accomplished
         * ones; the strings are the header labels.
         */
        public static final int HEADER_CURRENT_ID = 0;
        public static final String HEADER_CURRENT = "Current";
        public static final int HEADER_PAST_ID = 1;
        public static final String HEADER_PAST = "Past";

        private FutureBoost mFutureBoost;

        public FutureBoostCard(Context context, FutureBoost futureBoost) {
            super(context);
            setFutureBoost(futureBoost);
        }

        @Override
        public void init() {
            super.init();

            // Only an unaccomplished boost gets a click action. init runs again from every
            // setFutureBoost, so the else branch clears any action left from an earlier state.
            if (mFutureBoost.accomplishDate == null) {
                setAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SB.sound(R.raw.imac_startup);
                        new FutureBoostActivationRequest(mFutureBoost.id)
                                .loadable(getLoadable())
                                .then(new SBRequest.Listener<FutureBoost.AccomplishResponse>() {
                                    @Override
                                    public void onRequestSuccess(FutureBoost.AccomplishResponse accomplishResponse) {
                                        // Nothing happens unless the response carries awards,
                                        // since the replacement card is built from
                                        // awards.futureBoost.
                                        if (accomplishResponse != null && accomplishResponse.awards != null) {
                                            SB.bus().post(new ActivationEvent("future_boosts", accomplishResponse.awards));
                                            AwardsDialog.newInstance(accomplishResponse.awards,
                                                    String.format("I completed %s Future Boost",
                                                            getFutureBoost().name)
                                            ).show(getFragmentManager(), "awards");
                                            //accomplish future boost by replacing current FB with a new one
                                            replaceCard(FutureBoostCard.this,
                                                    new FutureBoostCard(getActivity(), accomplishResponse.awards.futureBoost));
                                        }
                                    }
                                })
                                .execute(getSpiceManager());
                    }
                });
            } else {
                setAction(null);
            }

            setLongClickMenu(R.menu.edit_delete, new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.action_edit:
                            // Edit marks this card as activated; getForm then seeds the form from
                            // its boost.
                            setActivated(FutureBoostCard.this);
                            break;
                        case R.id.action_delete:
                            new FutureBoostDeleteRequest(mFutureBoost.id)
                                    .loadable(getLoadable())
                                    .then(new SBRequest.Listener<Response>() {
                                        @Override
                                        public void onRequestSuccess(Response response) {
                                            // The card is removed only when isResponseSuccess also
                                            // accepts the response.
                                            if (isResponseSuccess(response)) {
                                                mAdapter.remove(FutureBoostCard.this);
                                            }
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
        }

        public void setFutureBoost(FutureBoost futureBoost) {
            mFutureBoost = futureBoost;
            mId = mFutureBoost.id;
            mTitle = mFutureBoost.name;
            // Example: a null accomplishDate gives "NEVER ACCOMPLISHED"; otherwise the subtitle is
            // "ACCOMPLISHED " plus the fuzzy date.
            mSubtitle = mFutureBoost.accomplishDate == null ?
                    "NEVER ACCOMPLISHED" : "ACCOMPLISHED " + StringUtil.fuzzyDate(
                    mFutureBoost.accomplishDate
            );
            mThumbnail = mFutureBoost.thumbUrl;
            // init must follow the assignments above, since it branches on
            // mFutureBoost.accomplishDate.
            init();
            refresh();
        }

        public FutureBoost getFutureBoost() {
            return mFutureBoost;
        }

        @Override
        public String getHeader() {
            // Both header methods test the same field, so they always agree: null gives Current
            // with id 0, and any date gives Past with id 1.
            return mFutureBoost.accomplishDate == null ? HEADER_CURRENT : HEADER_PAST;
        }

        @Override
        public long getHeaderId() {
            return mFutureBoost.accomplishDate == null ? HEADER_CURRENT_ID : HEADER_PAST_ID;
        }
    }

}
