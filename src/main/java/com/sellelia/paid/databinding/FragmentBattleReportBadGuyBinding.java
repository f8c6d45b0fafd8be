/*
 * Binds the battle-report view tree of R.layout.fragment_battle_report_bad_guy, which holds a
 * submit-button binding, two RadioGroups, five radio buttons and a text view. inflate loads the
 * layout without attaching it and calls bind. bind finds each required view by id in field order
 * and builds the object only after all nine lookups succeed. A missing view ends the sequence with
 * a NullPointerException that carries that view's resource name.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellelia.paid.R;

public final class FragmentBattleReportBadGuyBinding implements ViewBinding {
  /**
   * Binding for the included button layout, made from the view found under bt_submit.
   */
  @NonNull
  public final LayoutExtendedButtonBinding btSubmit;

  @NonNull
  public final AppCompatRadioButton radioBattleFail;

  @NonNull
  public final AppCompatRadioButton radioBattleWin;

  @NonNull
  public final AppCompatRadioButton radioBoss;

  /**
   * Both groups and all five buttons are bound as separate fields; this object does not record
   * which button belongs to which group.
   */
  @NonNull
  public final RadioGroup radioGroupBattleReport;

  @NonNull
  public final RadioGroup radioRateBadGuy;

  @NonNull
  public final AppCompatRadioButton radioVanquished;

  @NonNull
  public final AppCompatRadioButton radioVillain;

  /**
   * Private; callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvVanquishedText;

  /**
   * Only bind calls this, and only after every lookup has returned a view.
   */
  private FragmentBattleReportBadGuyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LayoutExtendedButtonBinding btSubmit,
      @NonNull AppCompatRadioButton radioBattleFail,
      @NonNull AppCompatRadioButton radioBattleWin,
      @NonNull AppCompatRadioButton radioBoss, @NonNull RadioGroup radioGroupBattleReport,
      @NonNull RadioGroup radioRateBadGuy,
      @NonNull AppCompatRadioButton radioVanquished,
      @NonNull AppCompatRadioButton radioVillain,
      @NonNull AppCompatTextView tvVanquishedText) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.radioBattleFail = radioBattleFail;
    this.radioBattleWin = radioBattleWin;
    this.radioBoss = radioBoss;
    this.radioGroupBattleReport = radioGroupBattleReport;
    this.radioRateBadGuy = radioRateBadGuy;
    this.radioVanquished = radioVanquished;
    this.radioVillain = radioVillain;
    this.tvVanquishedText = tvVanquishedText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBattleReportBadGuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach the view; attaching happens afterwards through addView,
   * which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentBattleReportBadGuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_battle_report_bad_guy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is cast to LinearLayoutCompat only on the success path, so a root of the wrong type
   * shows up as a ClassCastException only after all lookups have passed.
   */
  @NonNull
  public static FragmentBattleReportBadGuyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Any lookup that fails breaks out of this block to the error path, with id still set to that
    // resource.
    missingId: {
      id = R.id.bt_submit;
      View btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }
      // The nested bind runs only after the button view is known to exist.
      LayoutExtendedButtonBinding binding_btSubmit = LayoutExtendedButtonBinding.bind(btSubmit);

      id = R.id.radio_battle_fail;
      AppCompatRadioButton radioBattleFail = ViewBindings.findChildViewById(rootView, id);
      if (radioBattleFail == null) {
        break missingId;
      }

      id = R.id.radio_battle_win;
      AppCompatRadioButton radioBattleWin = ViewBindings.findChildViewById(rootView, id);
      if (radioBattleWin == null) {
        break missingId;
      }

      id = R.id.radio_boss;
      AppCompatRadioButton radioBoss = ViewBindings.findChildViewById(rootView, id);
      if (radioBoss == null) {
        break missingId;
      }

      id = R.id.radio_group_battle_report;
      RadioGroup radioGroupBattleReport = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupBattleReport == null) {
        break missingId;
      }

      id = R.id.radio_rate_bad_guy;
      RadioGroup radioRateBadGuy = ViewBindings.findChildViewById(rootView, id);
      if (radioRateBadGuy == null) {
        break missingId;
      }

      id = R.id.radio_vanquished;
      AppCompatRadioButton radioVanquished = ViewBindings.findChildViewById(rootView, id);
      if (radioVanquished == null) {
        break missingId;
      }

      id = R.id.radio_villain;
      AppCompatRadioButton radioVillain = ViewBindings.findChildViewById(rootView, id);
      if (radioVillain == null) {
        break missingId;
      }

      id = R.id.tv_vanquished_text;
      AppCompatTextView tvVanquishedText = ViewBindings.findChildViewById(rootView, id);
      if (tvVanquishedText == null) {
        break missingId;
      }

      return new FragmentBattleReportBadGuyBinding((LinearLayoutCompat) rootView, binding_btSubmit,
          radioBattleFail, radioBattleWin, radioBoss, radioGroupBattleReport, radioRateBadGuy,
          radioVanquished, radioVillain, tvVanquishedText);
    }
    // For example, if radio_boss were absent, the radio_battle_fail and radio_battle_win lookups
    // would already have succeeded, and the message would name the resource for R.id.radio_boss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
