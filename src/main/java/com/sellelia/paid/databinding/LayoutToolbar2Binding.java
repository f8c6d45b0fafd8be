/*
 * Binds the layout_toolbar_2 layout, whose root is a MaterialToolbar, to fourteen public fields:
 * five image views, three LinearLayoutCompat containers, the toolbar itself and five text views.
 * The inflate overloads create the tree and delegate to bind. bind looks up thirteen children by
 * id in a fixed order and casts the root for tlSuper2. The first child that is absent aborts with
 * a NullPointerException naming its resource. The private constructor runs only after every lookup
 * succeeds, so every field of a returned binding is non-null and tlSuper2 is always the same
 * object as getRoot().
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.sellelia.paid.R;

public final class LayoutToolbar2Binding implements ViewBinding {
  @NonNull
  private final MaterialToolbar rootView;

  @NonNull
  public final AppCompatImageView ivArchive;

  @NonNull
  public final AppCompatImageView ivNotification;

  @NonNull
  public final AppCompatImageView ivPower;

  @NonNull
  public final AppCompatImageView ivReceipt;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final LinearLayoutCompat llCellTitleWithSquadName;

  @NonNull
  public final LinearLayoutCompat llNameToolbar;

  @NonNull
  public final LinearLayoutCompat rlAction1;

  /**
   * Holds the root itself; bind fills it by casting rootView, because the child search cannot
   * return the root.
   */
  @NonNull
  public final MaterialToolbar tlSuper2;

  @NonNull
  public final AppCompatTextView tvNotificationCount1;

  @NonNull
  public final AppCompatTextView tvSquadNameToolbar;

  @NonNull
  public final AppCompatTextView tvTitleToolbar2;

  @NonNull
  public final AppCompatTextView tvTitleToolbarGreeting;

  @NonNull
  public final AppCompatTextView tvTitleToolbarName;

  /**
   * Takes fifteen views: the root, and the fourteen field values, one of which is the root again
   * as tlSuper2. It only stores them.
   */
  private LayoutToolbar2Binding(@NonNull MaterialToolbar rootView,
      @NonNull AppCompatImageView ivArchive, @NonNull AppCompatImageView ivNotification,
      @NonNull AppCompatImageView ivPower, @NonNull AppCompatImageView ivReceipt,
      @NonNull AppCompatImageView ivSetting, @NonNull LinearLayoutCompat llCellTitleWithSquadName,
      @NonNull LinearLayoutCompat llNameToolbar, @NonNull LinearLayoutCompat rlAction1,
      @NonNull MaterialToolbar tlSuper2, @NonNull AppCompatTextView tvNotificationCount1,
      @NonNull AppCompatTextView tvSquadNameToolbar, @NonNull AppCompatTextView tvTitleToolbar2,
      @NonNull AppCompatTextView tvTitleToolbarGreeting,
      @NonNull AppCompatTextView tvTitleToolbarName) {
    this.rootView = rootView;
    this.ivArchive = ivArchive;
    this.ivNotification = ivNotification;
    this.ivPower = ivPower;
    this.ivReceipt = ivReceipt;
    this.ivSetting = ivSetting;
    this.llCellTitleWithSquadName = llCellTitleWithSquadName;
    this.llNameToolbar = llNameToolbar;
    this.rlAction1 = rlAction1;
    this.tlSuper2 = tlSuper2;
    this.tvNotificationCount1 = tvNotificationCount1;
    this.tvSquadNameToolbar = tvSquadNameToolbar;
    this.tvTitleToolbar2 = tvTitleToolbar2;
    this.tvTitleToolbarGreeting = tvTitleToolbarGreeting;
    this.tvTitleToolbarName = tvTitleToolbarName;
  }

  @Override
  @NonNull
  public MaterialToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbar2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and its layout params are not derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the MaterialToolbar root rather than the parent,
    // which the root casts in bind rely on.
    View root = inflater.inflate(R.layout.layout_toolbar_2, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and parent must then be non-null for addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbar2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow this order: five image views, three containers, then five text views. The
      // id recorded at the first null is the one reported.
      id = R.id.iv_archive;
      // findChildViewById searches descendants of rootView only, and returns null if rootView is
      // not a ViewGroup, which would end the search at iv_archive.
      AppCompatImageView ivArchive = ViewBindings.findChildViewById(rootView, id);
      if (ivArchive == null) {
        break missingId;
      }

      id = R.id.iv_notification;
      AppCompatImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.iv_power;
      AppCompatImageView ivPower = ViewBindings.findChildViewById(rootView, id);
      if (ivPower == null) {
        break missingId;
      }

      id = R.id.iv_receipt;
      AppCompatImageView ivReceipt = ViewBindings.findChildViewById(rootView, id);
      if (ivReceipt == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_cell_title_with_squad_name;
      // Each assignment casts the found view to the declared type, so a view of a different class
      // under this id throws a ClassCastException instead of reaching the missing-id message.
      LinearLayoutCompat llCellTitleWithSquadName = ViewBindings.findChildViewById(rootView, id);
      if (llCellTitleWithSquadName == null) {
        break missingId;
      }

      id = R.id.ll_name_toolbar;
      LinearLayoutCompat llNameToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llNameToolbar == null) {
        break missingId;
      }

      id = R.id.rl_action_1;
      // Declared as LinearLayoutCompat, so whatever view carries rl_action_1 must be a
      // LinearLayoutCompat or subclass for this assignment to succeed.
      LinearLayoutCompat rlAction1 = ViewBindings.findChildViewById(rootView, id);
      if (rlAction1 == null) {
        break missingId;
      }

      // No id is assigned here. A root of another type fails with a ClassCastException, which
      // never reaches the code that reads id.
      MaterialToolbar tlSuper2 = (MaterialToolbar) rootView;

      id = R.id.tv_notification_count_1;
      AppCompatTextView tvNotificationCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationCount1 == null) {
        break missingId;
      }

      id = R.id.tv_squad_name_toolbar;
      AppCompatTextView tvSquadNameToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvSquadNameToolbar == null) {
        break missingId;
      }

      id = R.id.tv_title_toolbar_2;
      AppCompatTextView tvTitleToolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleToolbar2 == null) {
        break missingId;
      }

      id = R.id.tv_title_toolbar_greeting;
      AppCompatTextView tvTitleToolbarGreeting = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleToolbarGreeting == null) {
        break missingId;
      }

      id = R.id.tv_title_toolbar_name;
      AppCompatTextView tvTitleToolbarName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleToolbarName == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups return non-null. The root is passed twice, as
      // rootView and tlSuper2.
      return new LayoutToolbar2Binding((MaterialToolbar) rootView, ivArchive, ivNotification,
          ivPower, ivReceipt, ivSetting, llCellTitleWithSquadName, llNameToolbar, rlAction1,
          tlSuper2, tvNotificationCount1, tvSquadNameToolbar, tvTitleToolbar2,
          tvTitleToolbarGreeting, tvTitleToolbarName);
    }
    // Example: if only iv_setting and tv_title_toolbar_name are missing, the loop-free checks stop
    // at iv_setting, the fifth lookup, so the message names iv_setting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
