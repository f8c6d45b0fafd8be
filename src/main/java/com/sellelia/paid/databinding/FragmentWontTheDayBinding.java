/*
 * Gives typed access to the views of the fragment_wont_the_day layout: a scroll root, a nested
 * button binding and one text view. inflate builds the view tree and passes it to bind, which
 * looks up bt_keep_playing and then tv_won_day_info by id and throws a NullPointerException naming
 * the first one it cannot find.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellelia.paid.R;

public final class FragmentWontTheDayBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LayoutButtonBinding btKeepPlaying;

  @NonNull
  public final AppCompatTextView tvWonDayInfo;

  private FragmentWontTheDayBinding(@NonNull ScrollView rootView,
      @NonNull LayoutButtonBinding btKeepPlaying, @NonNull AppCompatTextView tvWonDayInfo) {
    this.rootView = rootView;
    this.btKeepPlaying = btKeepPlaying;
    this.tvWonDayInfo = tvWonDayInfo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWontTheDayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWontTheDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wont_the_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWontTheDayBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bt_keep_playing;
      View btKeepPlaying = ViewBindings.findChildViewById(rootView, id);
      if (btKeepPlaying == null) {
        break missingId;
      }
      // bt_keep_playing must be a MaterialCardView holding a tv_action_text child, or this call
      // throws before tv_won_day_info is looked up.
      LayoutButtonBinding binding_btKeepPlaying = LayoutButtonBinding.bind(btKeepPlaying);

      id = R.id.tv_won_day_info;
      AppCompatTextView tvWonDayInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWonDayInfo == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed; a root that is not a ScrollView gives a
      // ClassCastException, not the missing-id error.
      return new FragmentWontTheDayBinding((ScrollView) rootView, binding_btKeepPlaying,
          tvWonDayInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
