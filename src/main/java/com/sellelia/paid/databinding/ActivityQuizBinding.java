/*
 * Binds the activity_quiz layout: inflate builds the tree, and bind finds its fragment container
 * and included toolbar by id and keeps them as non-null fields. A missing id ends bind with a
 * NullPointerException that names it.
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

/**
 * Typed references to the views of R.layout.activity_quiz.
 */
public final class ActivityQuizBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A container view for fragments; bind only locates it.
   */
  @NonNull
  public final FragmentContainerView containerQuiz;

  @NonNull
  public final LayoutToolbarBinding tlQuiz;

  private ActivityQuizBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FragmentContainerView containerQuiz,
      @NonNull LayoutToolbarBinding tlQuiz) {
    this.rootView = rootView;
    this.containerQuiz = containerQuiz;
    this.tlQuiz = tlQuiz;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent used only for layout params. A true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to that view's
    // id.
    missingId: {
      id = R.id.container_quiz;
      FragmentContainerView containerQuiz = ViewBindings.findChildViewById(rootView, id);
      if (containerQuiz == null) {
        break missingId;
      }

      id = R.id.tl_quiz;
      View tlQuiz = ViewBindings.findChildViewById(rootView, id);
      if (tlQuiz == null) {
        break missingId;
      }
      // Wraps the included toolbar view in its own binding.
      LayoutToolbarBinding binding_tlQuiz = LayoutToolbarBinding.bind(tlQuiz);

      return new ActivityQuizBinding((LinearLayoutCompat) rootView, containerQuiz, binding_tlQuiz);
    }
    // For example, with no tl_quiz child, id is R.id.tl_quiz and the message ends in that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
