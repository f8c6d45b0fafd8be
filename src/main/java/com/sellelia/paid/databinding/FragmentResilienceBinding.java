/*
 * Holds the title and body text views of the resilience layout under a LinearLayoutCompat root. An
 * instance is built either by inflating R.layout.fragment_resilience and binding it, or by binding
 * an existing root. bind finds the body first and the title second and throws naming the first
 * missing one.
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

public final class FragmentResilienceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvResilienceBody;

  @NonNull
  public final AppCompatTextView tvResilienceTitle;

  private FragmentResilienceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvResilienceBody, @NonNull AppCompatTextView tvResilienceTitle) {
    this.rootView = rootView;
    this.tvResilienceBody = tvResilienceBody;
    this.tvResilienceTitle = tvResilienceTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResilienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResilienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root for bind;
    // attaching is done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_resilience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResilienceBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break jumps past the return to the exception code, with id still holding
    // the lookup that failed.
    missingId: {
      id = R.id.tv_resilience_body;
      AppCompatTextView tvResilienceBody = ViewBindings.findChildViewById(rootView, id);
      if (tvResilienceBody == null) {
        break missingId;
      }

      id = R.id.tv_resilience_title;
      AppCompatTextView tvResilienceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResilienceTitle == null) {
        break missingId;
      }

      // The cast assumes rootView is this layout's LinearLayoutCompat root and throws
      // ClassCastException for any other type.
      return new FragmentResilienceBinding((LinearLayoutCompat) rootView, tvResilienceBody,
          tvResilienceTitle);
    }
    // getResourceName yields a package:type/entry string for the message and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
