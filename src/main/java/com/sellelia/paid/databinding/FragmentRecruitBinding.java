/*
 * Holds the two text views of the recruit layout, whose root is a LinearLayoutCompat. Instances
 * come from inflate, which inflates R.layout.fragment_recruit and then calls bind, or from bind on
 * an existing root. bind looks up the body text first and the title second, and it throws naming
 * the first one it cannot find.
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

public final class FragmentRecruitBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvRecruitBody;

  @NonNull
  public final AppCompatTextView tvRecruitTitle;

  private FragmentRecruitBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvRecruitBody, @NonNull AppCompatTextView tvRecruitTitle) {
    this.rootView = rootView;
    this.tvRecruitBody = tvRecruitBody;
    this.tvRecruitTitle = tvRecruitTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecruitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecruitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root, which is
    // then attached by hand when asked; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recruit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecruitBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the missing view's id, which the code after the block turns into a
    // readable resource name.
    missingId: {
      id = R.id.tv_recruit_body;
      AppCompatTextView tvRecruitBody = ViewBindings.findChildViewById(rootView, id);
      if (tvRecruitBody == null) {
        break missingId;
      }

      id = R.id.tv_recruit_title;
      AppCompatTextView tvRecruitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecruitTitle == null) {
        break missingId;
      }

      // The cast assumes rootView came from this layout; a root of another type throws
      // ClassCastException.
      return new FragmentRecruitBinding((LinearLayoutCompat) rootView, tvRecruitBody,
          tvRecruitTitle);
    }
    // getResourceName throws Resources.NotFoundException if the id is not known to rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
