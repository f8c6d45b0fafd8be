/*
 * Binds the fragment_quiz_info layout, whose root is a RelativeLayout, and exposes only the view
 * under bt_start_quiz, as a nested LayoutExtendedButtonBinding. inflate hands the inflated root to
 * bind, which throws a NullPointerException naming bt_start_quiz if that view is absent.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellelia.paid.R;

public final class FragmentQuizInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutExtendedButtonBinding btStartQuiz;

  private FragmentQuizInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutExtendedButtonBinding btStartQuiz) {
    this.rootView = rootView;
    this.btStartQuiz = btStartQuiz;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_quiz_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizInfoBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bt_start_quiz;
      View btStartQuiz = ViewBindings.findChildViewById(rootView, id);
      if (btStartQuiz == null) {
        break missingId;
      }
      LayoutExtendedButtonBinding btStartQuizBinding = LayoutExtendedButtonBinding.bind(btStartQuiz);

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentQuizInfoBinding((RelativeLayout) rootView, btStartQuizBinding);
    }
    // bt_start_quiz is the only id looked up, so at this point id always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
