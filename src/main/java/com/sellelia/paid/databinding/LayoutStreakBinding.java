/*
 * Binds the layout_streak layout: a LinearLayoutCompat root, exposed both as getRoot() and as
 * llStreak, holding one required AppCompatTextView for the streak number. The inflate overloads
 * create the tree and delegate to bind. bind casts the root, looks up the text view and throws
 * with the id's resource name if it is absent.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellelia.paid.R;

public final class LayoutStreakBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The same object as rootView, set by casting the root in bind.
   */
  @NonNull
  public final LinearLayoutCompat llStreak;

  @NonNull
  public final AppCompatTextView tvStreakNumber;

  private LayoutStreakBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llStreak, @NonNull AppCompatTextView tvStreakNumber) {
    this.rootView = rootView;
    this.llStreak = llStreak;
    this.tvStreakNumber = tvStreakNumber;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStreakBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root. Attaching, when requested, is
    // done by addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.layout_streak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStreakBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Runs before any id is assigned. That is allowed because the only failure here is a
      // ClassCastException, and only the break below can reach the code that reads id.
      LinearLayoutCompat llStreak = (LinearLayoutCompat) rootView;

      id = R.id.tv_streak_number;
      // The search covers children of the root only, and a view found under this id is cast to
      // AppCompatTextView on assignment.
      AppCompatTextView tvStreakNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStreakNumber == null) {
        break missingId;
      }

      return new LayoutStreakBinding((LinearLayoutCompat) rootView, llStreak, tvStreakNumber);
    }
    // Only tv_streak_number can be missing here, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
