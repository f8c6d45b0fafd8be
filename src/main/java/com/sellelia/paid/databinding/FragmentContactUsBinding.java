/*
 * Binds the contact-us layout, a RelativeLayout holding one WebView. inflate builds it from
 * R.layout.fragment_contact_us, and bind checks for the single web view ID before wrapping both in
 * a final holder.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellelia.paid.R;

public final class FragmentContactUsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Handed out as found. This class loads no page and changes no WebView settings.
   */
  @NonNull
  public final WebView webViewZendesk;

  private FragmentContactUsBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView webViewZendesk) {
    this.rootView = rootView;
    this.webViewZendesk = webViewZendesk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contact_us, parent, false);
    // Attached by hand after inflation, so the parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactUsBinding bind(@NonNull View rootView) {
    // Records each ID before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.web_view_zendesk;
      WebView webViewZendesk = ViewBindings.findChildViewById(rootView, id);
      if (webViewZendesk == null) {
        break missingId;
      }

      // With only one lookup, the exception path can only name the web view's ID. A root that is
      // not a RelativeLayout fails the cast here instead.
      return new FragmentContactUsBinding((RelativeLayout) rootView, webViewZendesk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
