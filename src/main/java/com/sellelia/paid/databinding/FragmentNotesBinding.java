/*
 * Binds the fragment_notes layout to typed fields: a ScrollView root holding an edit text, a text
 * view and an included layout. inflate inflates the layout and delegates to bind, which finds each
 * view by id and throws if any is absent. The included layout is found as a plain View and wrapped
 * in its own LayoutExtendedButtonBinding, so its inner views are reached through btLogItNotes.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellelia.paid.R;

public final class FragmentNotesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * A nested binding built from the view with id bt_log_it_notes, not that view itself.
   */
  @NonNull
  public final LayoutExtendedButtonBinding btLogItNotes;

  @NonNull
  public final AppCompatEditText etNotes;

  @NonNull
  public final AppCompatTextView tvNotesLength;

  private FragmentNotesBinding(@NonNull ScrollView rootView,
      @NonNull LayoutExtendedButtonBinding btLogItNotes, @NonNull AppCompatEditText etNotes,
      @NonNull AppCompatTextView tvNotesLength) {
    this.rootView = rootView;
    this.btLogItNotes = btLogItNotes;
    this.etNotes = etNotes;
    this.tvNotesLength = tvNotesLength;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here; the flag takes effect only through the addView call
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_log_it_notes;
      View btLogItNotes = ViewBindings.findChildViewById(rootView, id);
      if (btLogItNotes == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, and any exception it raises propagates
      // out of this method unchanged.
      LayoutExtendedButtonBinding binding_btLogItNotes = LayoutExtendedButtonBinding.bind(btLogItNotes);

      id = R.id.et_notes;
      AppCompatEditText etNotes = ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.tv_notes_length;
      AppCompatTextView tvNotesLength = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesLength == null) {
        break missingId;
      }

      // The cast succeeds only if the layout root is a ScrollView; otherwise ClassCastException is
      // thrown after all three lookups have passed.
      return new FragmentNotesBinding((ScrollView) rootView, binding_btLogItNotes, etNotes,
          tvNotesLength);
    }
    // e.g. com.sellelia.paid:id/et_notes when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
