/*
 * Lists power-ups as cards, loaded by one request and kept in step with form saves, activations
 * and deletions. loadList appends a PowerUpCard for each returned item. onPowerUpUpdate receives
 * the form's bus event and either adds a card or replaces the power-up of the activated card, then
 * closes the form. Each card builds its title, subtitles and thumbnail from its PowerUp in
 * setPowerUp. A card's tap sends an activation for its power-up, and its long-click menu sends a
 * delete or starts an edit.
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
import com.galveren.sellelia.event.ActivationEvent;
import com.galveren.sellelia.model.PowerUp;
import com.galveren.sellelia.network.SBRequest;
import com.galveren.sellelia.network.request.PowerUpActivationRequest;
import com.galveren.sellelia.network.request.PowerUpDeleteRequest;
import com.galveren.sellelia.network.request.PowerUpListRequest;
import com.galveren.sellelia.util.StringUtil;
import com.galveren.sellelia.view.DescriptionExpand;
import com.squareup.otto.Subscribe;

import retrofit.client.Response;

public class PowerUpListFragment extends SBListFragment implements SBListFragment.Addable {

	@Override
	public void loadList() {
		new PowerUpListRequest().loadable(getLoadable())
			.then(new SBRequest.Listener<PowerUp.ListResponse>() {
				@Override
				public void onRequestSuccess(PowerUp.ListResponse listResponse) {
					// A null reply or list leaves the adapter unchanged; otherwise every item is
					// appended before a single notify.
					if (listResponse != null && listResponse.powerUps != null) {
						for (PowerUp powerup : listResponse.powerUps) {
							mAdapter.add(new PowerUpCard(getActivity(), powerup));
						}
						mAdapter.notifyDataSetChanged();
					}
				}
			})
			.execute(getSpiceManager());
	}

	@Subscribe
	public void onPowerUpUpdate(PowerUpFormFragment.PowerUpUpdateEvent event) {
		// A position of -1 means no card was picked for editing, so the saved power-up is new and
		// gets a card of its own.
		if (mActivatedPosition == -1) {
			mAdapter.add(new PowerUpCard(getActivity(), event.getPowerUp()));
		} else {
			((PowerUpCard) mAdapter.getItem(mActivatedPosition)).setPowerUp(event.getPowerUp());
		}
		closeFragment();
	}

	@Override
	public Fragment getForm() {
		// Passes the activated card's power-up to the form to edit it, or returns a blank form to
		// create one.
		return isActivated() ? PowerUpFormFragment.newInstance(((PowerUpCard) mAdapter.getItem(mActivatedPosition)).getPowerUp()) : PowerUpFormFragment.newInstance();
	}

	/**
	 * Card for one power-up; setPowerUp must run whenever the power-up changes so that the shown
	 * text is rebuilt.
	 */
	public class PowerUpCard extends SBCard {
		private PowerUp mPowerUp;

		public PowerUpCard(Context context, PowerUp item) {
			super(context);
			setPowerUp(item);
		}

		@Override
		public void init() {
			super.init();
			setAction(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Tapping a card plays a sound and activates its power-up on the server.
					SB.sound(R.raw.imac_startup);
					new PowerUpActivationRequest(mPowerUp.id).loadable(getLoadable())
						.then(new SBRequest.Listener<PowerUp.ActivationResponse>() {
							@Override
							public void onRequestSuccess(PowerUp.ActivationResponse response) {
								// Awards are needed to record the activation; a reply without them
								// changes nothing on screen.
								if (response != null && response.awards != null) {
									SB.bus().post(new ActivationEvent("power_ups", response.awards));
									AwardsDialog.newInstance(response.awards, String.format("I activated %s Power-up", getPowerUp().name)).show(PowerUpListFragment.this.getFragmentManager(), "awards");
									// Updates the count and date locally from the reply instead of
									// reloading the list.
									addActivation(response.awards.activation);
								}
							}
						})
						.execute(PowerUpListFragment.this.getSpiceManager());
				}
			});
			setLongClickMenu(R.menu.edit_delete, new PopupMenu.OnMenuItemClickListener() {
				@Override
				public boolean onMenuItemClick(MenuItem menuItem) {
					boolean handled = true;
					switch(menuItem.getItemId()) {
						case R.id.action_delete:
							// The card is removed only after the server reports success for the
							// delete.
							new PowerUpDeleteRequest(mPowerUp.id).loadable(getLoadable())
								.then(new SBRequest.Listener<Response>() {
									@Override
									public void onRequestSuccess(Response response) {
										PowerUpListFragment.this.mAdapter.remove(PowerUpCard.this);
									}
								})
								.execute(PowerUpListFragment.this.getSpiceManager());
							break;
						case R.id.action_edit:
							// Marks this card as the activated one, which getForm and
							// onPowerUpUpdate then use to pick the power-up being edited.
							PowerUpListFragment.this.setActivated(PowerUpCard.this);
							break;
						default:
							handled = false;
					}
					return handled;
				}
			});
			// The expandable description is added only when there is text to show.
			if (!TextUtils.isEmpty(mPowerUp.description)) {
				addCardExpand(new DescriptionExpand(PowerUpListFragment.this.getActivity(), mPowerUp.description));
			}
		}

		/**
		 * Raises the count and last-activated time on the card's PowerUp object, then redraws
		 * through setPowerUp, e.g. a count of 4 then shows "5 Activations".
		 */
		public void addActivation(PowerUp.Activation activation) {
			mPowerUp.activationCount++;
			mPowerUp.lastActivatedAt = activation.createdAt;
			setPowerUp(mPowerUp);
		}

		public PowerUp getPowerUp() {
			return mPowerUp;
		}

		public void setPowerUp(PowerUp powerUp) {
			mPowerUp = powerUp;
			mId = mPowerUp.id;
			mTitle = mPowerUp.name;
			// A null lastActivatedAt marks a power-up that was never activated.
			mSubtitle = mPowerUp.lastActivatedAt != null ? "LAST ACTIVATED " + StringUtil.fuzzyDate(mPowerUp.lastActivatedAt) : "NEVER ACTIVATED";
			mSecondaryTitle = String.format("%d Activations", getPowerUp().activationCount);
			mThumbnail = mPowerUp.thumbUrl;
			// init re-attaches the actions and description expand for the current power-up before
			// refresh redraws the card.
			init();
			refresh();
		}
	}

}
