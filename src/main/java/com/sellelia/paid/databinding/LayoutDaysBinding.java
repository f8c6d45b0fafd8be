/*
 * Binds the streak days layout: its LinearLayoutCompat root, exposed through both getRoot and
 * llStreak, and one required text view for the streak number. inflate turns the layout into views.
 * bind then casts the root and looks up the text view, throwing NullPointerException if it is
 * absent.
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

public final class LayoutDaysBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llStreak;

  @NonNull
  public final AppCompatTextView tvStreakNumber;

  private LayoutDaysBinding(@NonNull LinearLayoutCompat rootView,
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
  public static LayoutDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which bind needs;
    // with true it would return the parent. Attaching by hand follows only when asked, and it
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDaysBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root of another type throws ClassCastException even
    // when tv_streak_number exists.
    LinearLayoutCompat llStreak = (LinearLayoutCompat) rootView;

    int id;
    missingId: {
      id = R.id.tv_streak_number;
      AppCompatTextView tvStreakNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStreakNumber == null) {
        break missingId;
      }

      return new LayoutDaysBinding((LinearLayoutCompat) rootView, llStreak, tvStreakNumber);
    }
    // With a single lookup in the block, id here is always tv_streak_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
