/*
 * Binds a tab item layout with a card and a label under a RelativeLayout root, exposed as final
 * fields. inflate reads R.layout.tab_item_solo_play and defers to bind, which resolves tab_icon,
 * then tvIconName, and throws with the first id it cannot find.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.sellelia.paid.R;

public final class TabItemSoloPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView tabIcon;

  @NonNull
  public final AppCompatTextView tvIconName;

  private TabItemSoloPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView tabIcon, @NonNull AppCompatTextView tvIconName) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
    this.tvIconName = tvIconName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemSoloPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemSoloPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent for addView; inflating with false keeps the add
    // a separate step.
    View root = inflater.inflate(R.layout.tab_item_solo_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemSoloPlayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // With tab_icon missing, id is still R.id.tab_icon at the break and tvIconName is never looked
    // up.
    missingId: {
      id = R.id.tab_icon;
      MaterialCardView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tvIconName;
      AppCompatTextView tvIconName = ViewBindings.findChildViewById(rootView, id);
      if (tvIconName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both lookups succeed, so a wrong root type
      // throws ClassCastException rather than the missing-view error.
      return new TabItemSoloPlayBinding((RelativeLayout) rootView, tabIcon, tvIconName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
