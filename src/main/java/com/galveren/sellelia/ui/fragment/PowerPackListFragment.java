/*
 * Shows power packs as list cards, with a flag passed to PowerPackListRequest that asks for the
 * challenge variant. loadList appends one PowerPackCard per pack in the response. Each card offers
 * a remove action if its pack is loaded and an add action if not. A successful load or unload
 * request replaces the card with a new one built in the other state, and getHeaderId puts loaded
 * and unloaded cards under two sticky headers. Requests use the PowerPacksActivity's SpiceManager
 * when the fragment is hosted there.
 */
package com.galveren.sellelia.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.galveren.sellelia.R;
import com.galveren.sellelia.SBCard;
import com.galveren.sellelia.SBListFragment;
import com.galveren.sellelia.model.PowerPack;
import com.galveren.sellelia.network.SBRequest;
import com.galveren.sellelia.network.request.PowerPackListRequest;
import com.galveren.sellelia.network.request.PowerPackLoadRequest;
import com.galveren.sellelia.network.request.PowerPackUnloadRequest;
import com.galveren.sellelia.ui.PowerPacksActivity;
import com.galveren.sellelia.view.DescriptionExpand;
import com.octo.android.robospice.SpiceManager;

import retrofit.client.Response;

public class PowerPackListFragment extends SBListFragment {

    private static final String ARG_FOR_CHALLENGE = "for_challenge";

    private boolean mIsForChallenge;

    @Override
    public SpiceManager getSpiceManager() {
        // Inside PowerPacksActivity the activity's SpiceManager is shared; any other host falls
        // back to the base class's manager.
        return ((getActivity() instanceof PowerPacksActivity)
                ? ((PowerPacksActivity) getActivity()).getSpiceManager()
                : super.getSpiceManager());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The current field value is the default, so a bundle without the key keeps whatever
            // newInstance set.
            mIsForChallenge = getArguments().getBoolean(ARG_FOR_CHALLENGE, mIsForChallenge);
        }
        // Turns on sticky headers, whose text and grouping each PowerPackCard supplies through
        // getHeader and getHeaderId.
        setIsSticky(true);
    }

    @Override
    public void loadList() {
        new PowerPackListRequest(mIsForChallenge)
                .loadable(getLoadable())
                .then(new SBRequest.Listener<PowerPack.ListResponse>() {
                    @Override
                    public void onRequestSuccess(PowerPack.ListResponse response) {
                        if (response != null) {
                            // A null response adds nothing; packs are appended in response order
                            // to whatever the adapter already holds.
                            for (PowerPack pack : response.getAll()) {
                                mAdapter.add(new PowerPackCard(getActivity(), pack));
                            }
                        }
                    }
                })
                .execute(getSpiceManager());
    }

    public static PowerPackListFragment newInstance(boolean forChallenge) {
        PowerPackListFragment f = new PowerPackListFragment();
        // Set on the new instance and kept in the arguments bundle so it survives recreation.
        f.mIsForChallenge = forChallenge;
        Bundle args = new Bundle();
        args.putBoolean(ARG_FOR_CHALLENGE, forChallenge);
        f.setArguments(args);
        return f;
    }

    /**
     * A non-static inner class, so its click handlers can reach the fragment's mAdapter,
     * getLoadable and getActivity.
     */
    public class PowerPackCard extends SBCard implements SBCard.StickyHeader {

        private PowerPack mPowerPack;

        public PowerPackCard(Context context, PowerPack item) {
            super(context);
            setPowerPack(item);
        }

        @Override
        public void init() {
            super.init();

            // The action icon and behavior are fixed when init runs, so a pack whose loaded state
            // changes gets a new card instead of this one being updated.
            if (mPowerPack.isLoaded()) {
                setAction(R.drawable.ic_action_remove, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unloading asks for confirmation first; the negative button just
                        // dismisses the dialog.
                        new AlertDialog.Builder(getContext())
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .setTitle(R.string.dialog_delete_title)
                                .setMessage(R.string.dialog_power_pack_delete)
                                .setPositiveButton(R.string.dialog_delete_positive, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        new PowerPackUnloadRequest(mPowerPack.id)
                                                .loadable(getLoadable())
                                                .then(new SBRequest.Listener<Response>() {

                                                    @Override
                                                    public void onRequestSuccess(Response response) {
                                                        // On success the pack is marked unloaded and a new
                                                        // card is appended at the end, so init runs with the
                                                        // add action and the header id moves from 0 to 1.
                                                        if (isResponseSuccess(response)) {
                                                            PowerPack pack = getPowerPack();
                                                            pack.setIsLoaded(false);
                                                            PowerPackCard card = new PowerPackCard(getActivity(), pack);
                                                            mAdapter.add(card);
                                                            // Removing this card after adding the new one
                                                            // replaces it in the list.
                                                            mAdapter.remove(PowerPackCard.this);
                                                            mAdapter.notifyDataSetChanged();
                                                        }
                                                    }
                                                }).execute(PowerPackListFragment.this.getSpiceManager());
                                    }
                                })
                                .setNegativeButton(R.string.dialog_delete_negative, null).show();
                    }
                });
            } else {

                setAction(R.drawable.ic_action_new, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new PowerPackLoadRequest(mPowerPack.id)
                                .loadable(getLoadable())
                                .then(new SBRequest.Listener<PowerPack.Response>() {
                                    @Override
                                    public void onRequestSuccess(PowerPack.Response response) {
                                        if (response != null) {
                                            // The card is rebuilt from the pack returned by the
                                            // server instead of the local one, marked loaded, and
                                            // inserted at the top under the "mine" header.
                                            response.powerPack.setIsLoaded(true);
                                            PowerPackCard card = new PowerPackCard(getActivity(), response.powerPack);
                                            mAdapter.insert(card, 0);
                                            mAdapter.remove(PowerPackCard.this);
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    }
                                })
                                .execute(PowerPackListFragment.this.getSpiceManager());
                    }
                });
            }

            if (!TextUtils.isEmpty(mPowerPack.description)) {
                // The expandable description is added only when the pack has a non-empty
                // description.
                addCardExpand(new DescriptionExpand(getActivity(), mPowerPack.description));
            }
        }

        public String getHeader() {
            // Loaded packs go under the "mine" header and all others under the general power packs
            // header.
            return mPowerPack.isLoaded()
                    ? mContext.getString(R.string.header_power_packs_mine)
                    : mContext.getString(R.string.header_power_packs);
        }

        public long getHeaderId() {
            // Id 0 matches the "mine" header and 1 the general one, so cards with the same id
            // share a header.
            return mPowerPack.isLoaded() ? 0 : 1;
        }

        public void setPowerPack(PowerPack powerPack) {
            mPowerPack = powerPack;
            mId = mPowerPack.id;
            mTitle = mPowerPack.name;
            mSubtitle = mPowerPack.companyName;
            // The secondary title is set only when recommendations are non-empty; otherwise any
            // earlier value is kept.
            String recommendations = mPowerPack.getRecommendedFor();
            if (!TextUtils.isEmpty(recommendations)) {
                mSecondaryTitle = recommendations;
            }
            mThumbnail = mPowerPack.smallLogo;
            // Calling init and refresh after copying the fields makes the action and expand match
            // the new pack's loaded state and description.
            init();
            refresh();
        }

        public PowerPack getPowerPack() {
            return mPowerPack;
        }

    }

}
