/*
 * Binds the fragment_see_all layout, rooted in a RelativeLayout, to eight required views. These
 * include a list, a shimmer placeholder and several layouts and texts. inflate produces the tree
 * from the resource and returns the result of bind, which resolves each id in a fixed order. bind
 * either returns an instance whose eight public fields are all set or throws a
 * NullPointerException naming the first id that could not be found. Nothing is cached; each call
 * to bind performs fresh lookups and returns a new object.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.sellelia.paid.R;

/**
 * Layout Binding class for fragment_see_all.xml layout file.
 **/
public final class FragmentSeeAllBinding implements ViewBinding {
  /**
   * Exposed only through getRoot as a RelativeLayout, the same object that bind received and cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain TextView while tvChallengeTitle is an AppCompatTextView. Each field's type
   * must match, or be a superclass of, the class the layout declares for that id.
   */
  @NonNull
  public final TextView createActivity;

  @NonNull
  public final LinearLayout layoutAddPowerUpSoloList;

  @NonNull
  public final LinearLayout layoutNoActivity;

  @NonNull
  public final LinearLayoutCompat llSeeAll;

  @NonNull
  public final RecyclerView rvNestedChallengeSolo;

  @NonNull
  public final ShimmerFrameLayout shimmerSeeAll;

  @NonNull
  public final TextView titleNoActivity;

  @NonNull
  public final AppCompatTextView tvChallengeTitle;

  /**
   * Argument order must match the call at the end of bind, where several neighbouring parameters
   * share a type. A swapped pair of LinearLayout or TextView arguments would still compile.
   */
  private FragmentSeeAllBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView createActivity, @NonNull LinearLayout layoutAddPowerUpSoloList,
      @NonNull LinearLayout layoutNoActivity, @NonNull LinearLayoutCompat llSeeAll,
      @NonNull RecyclerView rvNestedChallengeSolo, @NonNull ShimmerFrameLayout shimmerSeeAll,
      @NonNull TextView titleNoActivity, @NonNull AppCompatTextView tvChallengeTitle) {
    this.rootView = rootView;
    this.createActivity = createActivity;
    this.layoutAddPowerUpSoloList = layoutAddPowerUpSoloList;
    this.layoutNoActivity = layoutNoActivity;
    this.llSeeAll = llSeeAll;
    this.rvNestedChallengeSolo = rvNestedChallengeSolo;
    this.shimmerSeeAll = shimmerSeeAll;
    this.titleNoActivity = titleNoActivity;
    this.tvChallengeTitle = tvChallengeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the root take layout params from that container
    // without being added to it.
    View root = inflater.inflate(R.layout.fragment_see_all, parent, false);
    // A null parent with attachToParent true throws a NullPointerException from addView after
    // inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeeAllBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing view.
    int id;
    // All eight ids must be present; optional views are not handled, so any absent id makes bind
    // throw.
    missingId: {
      id = R.id.create_activity;
      // The generic return of findChildViewById is cast to this variable's type. A view of the
      // wrong class throws ClassCastException here rather than taking the missing-id path.
      TextView createActivity = ViewBindings.findChildViewById(rootView, id);
      if (createActivity == null) {
        break missingId;
      }

      id = R.id.layout_add_power_up_solo_list;
      LinearLayout layoutAddPowerUpSoloList = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddPowerUpSoloList == null) {
        break missingId;
      }

      id = R.id.layout_no_activity;
      LinearLayout layoutNoActivity = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoActivity == null) {
        break missingId;
      }

      id = R.id.ll_see_all;
      LinearLayoutCompat llSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (llSeeAll == null) {
        break missingId;
      }

      id = R.id.rv_nested_challenge_solo;
      RecyclerView rvNestedChallengeSolo = ViewBindings.findChildViewById(rootView, id);
      if (rvNestedChallengeSolo == null) {
        break missingId;
      }

      id = R.id.shimmer_see_all;
      ShimmerFrameLayout shimmerSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSeeAll == null) {
        break missingId;
      }

      id = R.id.title_no_activity;
      TextView titleNoActivity = ViewBindings.findChildViewById(rootView, id);
      if (titleNoActivity == null) {
        break missingId;
      }

      id = R.id.tv_challenge_title;
      AppCompatTextView tvChallengeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeTitle == null) {
        break missingId;
      }

      // Runs only after eight successful lookups. The cast fails if the root passed to bind is not
      // a RelativeLayout.
      return new FragmentSeeAllBinding((RelativeLayout) rootView, createActivity,
          layoutAddPowerUpSoloList, layoutNoActivity, llSeeAll, rvNestedChallengeSolo, shimmerSeeAll,
          titleNoActivity, tvChallengeTitle);
    }
    // If, say, layout_no_activity and title_no_activity are both missing, layout_no_activity is
    // third in order and title_no_activity seventh. The message names layout_no_activity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
