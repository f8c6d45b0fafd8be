/*
 * Binds a science card layout: an image and a title text inside a LinearLayoutCompat root that is
 * also exposed as llScienceCard. bind looks up the image, takes the root as the card container,
 * then looks up the title. It returns a holder only if both children are present. inflate is the
 * usual entry point, while bind serves views inflated elsewhere.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellelia.paid.R;

public final class LayoutScienceCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivScienceCard;

  /**
   * Refers to the same view as rootView, so getRoot() and llScienceCard return one object.
   */
  @NonNull
  public final LinearLayoutCompat llScienceCard;

  @NonNull
  public final AppCompatTextView tvScienceCardTitle;

  private LayoutScienceCardBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivScienceCard, @NonNull LinearLayoutCompat llScienceCard,
      @NonNull AppCompatTextView tvScienceCardTitle) {
    this.rootView = rootView;
    this.ivScienceCard = ivScienceCard;
    this.llScienceCard = llScienceCard;
    this.tvScienceCardTitle = tvScienceCardTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScienceCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScienceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the card root. A true attach flag with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.layout_science_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScienceCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_science_card;
      AppCompatImageView ivScienceCard = ViewBindings.findChildViewById(rootView, id);
      if (ivScienceCard == null) {
        break missingId;
      }

      // The root view doubles as llScienceCard.
      LinearLayoutCompat llScienceCard = (LinearLayoutCompat) rootView;

      // The root cast above happens between the two lookups. A root of the wrong type throws
      // ClassCastException before the title is checked, even when the title is also missing.
      id = R.id.tv_science_card_title;
      AppCompatTextView tvScienceCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScienceCardTitle == null) {
        break missingId;
      }

      // The root is passed as both rootView and llScienceCard, which ties the two fields together.
      return new LayoutScienceCardBinding((LinearLayoutCompat) rootView, ivScienceCard,
          llScienceCard, tvScienceCardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
