/*
 * Binds the fragment_more_activities layout, whose FrameLayout root must contain a RecyclerView
 * with id rv_more_activities; inflate builds the tree and bind finds that view or throws a
 * NullPointerException naming the id.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellelia.paid.R;

public final class FragmentMoreActivitiesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvMoreActivities;

  private FragmentMoreActivitiesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvMoreActivities) {
    this.rootView = rootView;
    this.rvMoreActivities = rvMoreActivities;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_more_activities, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreActivitiesBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view the labelled block has one exit: a failed lookup breaks out with
    // id still R.id.rv_more_activities, which the message then names.
    missingId: {
      id = R.id.rv_more_activities;
      RecyclerView rvMoreActivities = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreActivities == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentMoreActivitiesBinding((FrameLayout) rootView, rvMoreActivities);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
