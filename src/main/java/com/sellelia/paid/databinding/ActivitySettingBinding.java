/*
 * Binds the settings screen layout and exposes its fragment container and the included toolbar's
 * binding as final fields. inflate builds the view tree detached, attaches it to the parent only
 * when asked, and delegates to bind. bind resolves the container first and the toolbar second, and
 * throws a NullPointerException that names the first id not found.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellelia.paid.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Host view for the settings fragments; its id must stay stable in the layout because bind looks
   * it up by R.id.container_setting.
   */
  @NonNull
  public final FragmentContainerView containerSetting;

  @NonNull
  public final LayoutToolbarBinding toolbarSettings;

  private ActivitySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView containerSetting, @NonNull LayoutToolbarBinding toolbarSettings) {
    this.rootView = rootView;
    this.containerSetting = containerSetting;
    this.toolbarSettings = toolbarSettings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.container_setting;
      FragmentContainerView containerSetting = ViewBindings.findChildViewById(rootView, id);
      if (containerSetting == null) {
        break missingId;
      }

      id = R.id.toolbar_settings;
      View toolbarSettings = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSettings == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbarSettings = LayoutToolbarBinding.bind(toolbarSettings);

      // If container_setting and toolbar_settings are both present but the root is not a
      // RelativeLayout, this cast throws ClassCastException instead.
      return new ActivitySettingBinding((RelativeLayout) rootView, containerSetting,
          binding_toolbarSettings);
    }
    // getResourceName yields the package-qualified form, for example
    // "com.sellelia.paid:id/container_setting".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
