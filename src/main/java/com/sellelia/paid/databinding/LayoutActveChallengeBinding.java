/*
 * Gives typed access to the layout_actve_challenge layout: a relative root with a card, an image
 * and two text views. inflate builds the tree and calls bind, which resolves the four ids in order
 * and stops at the first one absent, throwing a NullPointerException that names it. Otherwise bind
 * returns a binding whose fields are all set.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.sellelia.paid.R;

public final class LayoutActveChallengeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * These four ids are the same entries LayoutActiveSqaudDiscoverBinding looks up, but this layout
   * has no ll_start_date_active, tv_start_date_challenge or tv_title_active_squad.
   */
  @NonNull
  public final MaterialCardView cvActiveSquads;

  @NonNull
  public final AppCompatImageView ivImageActiveSquad;

  @NonNull
  public final AppCompatTextView tvBodyActiveSquad;

  @NonNull
  public final AppCompatTextView tvSubTitleActiveSquad;

  private LayoutActveChallengeBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cvActiveSquads, @NonNull AppCompatImageView ivImageActiveSquad,
      @NonNull AppCompatTextView tvBodyActiveSquad,
      @NonNull AppCompatTextView tvSubTitleActiveSquad) {
    this.rootView = rootView;
    this.cvActiveSquads = cvActiveSquads;
    this.ivImageActiveSquad = ivImageActiveSquad;
    this.tvBodyActiveSquad = tvBodyActiveSquad;
    this.tvSubTitleActiveSquad = tvSubTitleActiveSquad;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActveChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // A binding made this way is detached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActveChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns this layout's own root, with params sized
    // for parent; the optional addView below attaches it.
    View root = inflater.inflate(R.layout.layout_actve_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActveChallengeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // If the card is missing, the exception names cv_active_squads and none of the later ids are
      // looked up.
      id = R.id.cv_active_squads;
      MaterialCardView cvActiveSquads = ViewBindings.findChildViewById(rootView, id);
      if (cvActiveSquads == null) {
        break missingId;
      }

      id = R.id.iv_image_active_squad;
      AppCompatImageView ivImageActiveSquad = ViewBindings.findChildViewById(rootView, id);
      if (ivImageActiveSquad == null) {
        break missingId;
      }

      id = R.id.tv_body_active_squad;
      AppCompatTextView tvBodyActiveSquad = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyActiveSquad == null) {
        break missingId;
      }

      id = R.id.tv_sub_title_active_squad;
      AppCompatTextView tvSubTitleActiveSquad = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleActiveSquad == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all four lookups succeed; any other root type
      // fails with a ClassCastException.
      return new LayoutActveChallengeBinding((RelativeLayout) rootView, cvActiveSquads,
          ivImageActiveSquad, tvBodyActiveSquad, tvSubTitleActiveSquad);
    }
    // The exception names the id as package:type/entry, e.g.
    // com.sellelia.paid:id/tv_body_active_squad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
