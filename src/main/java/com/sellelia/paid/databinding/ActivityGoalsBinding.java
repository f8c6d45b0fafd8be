/*
 * Binds the goals layout. inflate creates the tree from R.layout.activity_goals and passes the
 * result to bind. bind fetches the fragment container and the toolbar include by id, and fails if
 * either is absent. The toolbar is exposed as a LayoutToolbarBinding, and getRoot returns the
 * LinearLayoutCompat that bind casts the root to.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellelia.paid.R;

public final class ActivityGoalsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FragmentContainerView containerGoalsSuper;

  @NonNull
  public final LayoutToolbarBinding tlGoal;

  private ActivityGoalsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FragmentContainerView containerGoalsSuper, @NonNull LayoutToolbarBinding tlGoal) {
    this.rootView = rootView;
    this.containerGoalsSuper = containerGoalsSuper;
    this.tlGoal = tlGoal;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_goals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoalsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run container first, then toolbar, and whichever is missing first is the one whose
    // resource name goes into the NullPointerException. When the container is missing, the toolbar
    // is never looked up or bound.
    missingId: {
      id = R.id.container_goals_super;
      FragmentContainerView containerGoalsSuper = ViewBindings.findChildViewById(rootView, id);
      if (containerGoalsSuper == null) {
        break missingId;
      }

      id = R.id.tl_goal;
      View tlGoal = ViewBindings.findChildViewById(rootView, id);
      if (tlGoal == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_tlGoal = LayoutToolbarBinding.bind(tlGoal);

      // The cast succeeds only if the inflated root is a LinearLayoutCompat; otherwise a
      // ClassCastException is thrown after both lookups pass.
      return new ActivityGoalsBinding((LinearLayoutCompat) rootView, containerGoalsSuper,
          binding_tlGoal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
