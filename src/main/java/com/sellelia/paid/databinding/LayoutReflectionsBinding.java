/*
 * Binds a swipeable reflection row: a RelativeLayout root containing a SwipeLayout, two circular
 * images, edit and delete icons, archive and drag containers, a right-side panel and five text
 * views. inflate produces the tree and hands it to bind. bind looks up thirteen children one after
 * another and reuses the root itself as llReflections. The result is all-or-nothing: either all
 * fourteen public fields are set, or the id of the first missing child is reported through an
 * exception.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellelia.paid.R;
import com.zerobranch.layout.SwipeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutReflectionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView civReflectionImage;

  @NonNull
  public final CircleImageView civReflectionImageDummy;

  @NonNull
  public final AppCompatImageView ivDeleteReflections;

  @NonNull
  public final AppCompatImageView ivEditReflections;

  @NonNull
  public final LinearLayoutCompat llArchiveSolo;

  @NonNull
  public final LinearLayoutCompat llDragReflections;

  /**
   * Same object as rootView and as the value of getRoot, so changes made through either reference
   * affect one view.
   */
  @NonNull
  public final RelativeLayout llReflections;

  @NonNull
  public final RelativeLayout rlRightView;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final AppCompatTextView tvDateReflection;

  @NonNull
  public final AppCompatTextView tvNoteReflection;

  @NonNull
  public final AppCompatTextView tvTimeReflection;

  @NonNull
  public final AppCompatTextView tvTitleReflections;

  @NonNull
  public final AppCompatTextView tvTypeReflection;

  /**
   * Arguments are stored without checks; bind has already rejected nulls and cast the root before
   * calling this.
   */
  private LayoutReflectionsBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civReflectionImage,
      @NonNull CircleImageView civReflectionImageDummy,
      @NonNull AppCompatImageView ivDeleteReflections,
      @NonNull AppCompatImageView ivEditReflections, @NonNull LinearLayoutCompat llArchiveSolo,
      @NonNull LinearLayoutCompat llDragReflections, @NonNull RelativeLayout llReflections,
      @NonNull RelativeLayout rlRightView, @NonNull SwipeLayout swipeLayout,
      @NonNull AppCompatTextView tvDateReflection, @NonNull AppCompatTextView tvNoteReflection,
      @NonNull AppCompatTextView tvTimeReflection, @NonNull AppCompatTextView tvTitleReflections,
      @NonNull AppCompatTextView tvTypeReflection) {
    this.rootView = rootView;
    this.civReflectionImage = civReflectionImage;
    this.civReflectionImageDummy = civReflectionImageDummy;
    this.ivDeleteReflections = ivDeleteReflections;
    this.ivEditReflections = ivEditReflections;
    this.llArchiveSolo = llArchiveSolo;
    this.llDragReflections = llDragReflections;
    this.llReflections = llReflections;
    this.rlRightView = rlRightView;
    this.swipeLayout = swipeLayout;
    this.tvDateReflection = tvDateReflection;
    this.tvNoteReflection = tvNoteReflection;
    this.tvTimeReflection = tvTimeReflection;
    this.tvTitleReflections = tvTitleReflections;
    this.tvTypeReflection = tvTypeReflection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReflectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReflectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind gets the row's root. When attachToParent is true
    // the row is then added manually, and a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_reflections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReflectionsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value survives the break and can be
    // named in the exception.
    int id;
    missingId: {
      // Lookups are sequential and stop at the first failure. If both images and the delete icon
      // are found but iv_edit_reflections is absent, the break leaves id equal to
      // R.id.iv_edit_reflections, and the nine later lookups never run.
      id = R.id.civ_reflection_image;
      CircleImageView civReflectionImage = ViewBindings.findChildViewById(rootView, id);
      if (civReflectionImage == null) {
        break missingId;
      }

      id = R.id.civ_reflection_image_dummy;
      CircleImageView civReflectionImageDummy = ViewBindings.findChildViewById(rootView, id);
      if (civReflectionImageDummy == null) {
        break missingId;
      }

      id = R.id.iv_delete_reflections;
      AppCompatImageView ivDeleteReflections = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteReflections == null) {
        break missingId;
      }

      id = R.id.iv_edit_reflections;
      AppCompatImageView ivEditReflections = ViewBindings.findChildViewById(rootView, id);
      if (ivEditReflections == null) {
        break missingId;
      }

      id = R.id.ll_archive_solo;
      LinearLayoutCompat llArchiveSolo = ViewBindings.findChildViewById(rootView, id);
      if (llArchiveSolo == null) {
        break missingId;
      }

      id = R.id.ll_drag_reflections;
      LinearLayoutCompat llDragReflections = ViewBindings.findChildViewById(rootView, id);
      if (llDragReflections == null) {
        break missingId;
      }

      // The root view doubles as llReflections.
      RelativeLayout llReflections = (RelativeLayout) rootView;

      // The root cast above runs before this lookup. A root that is not a RelativeLayout therefore
      // fails with ClassCastException even when some later view is also missing.
      id = R.id.rl_right_view;
      RelativeLayout rlRightView = ViewBindings.findChildViewById(rootView, id);
      if (rlRightView == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tv_date_reflection;
      AppCompatTextView tvDateReflection = ViewBindings.findChildViewById(rootView, id);
      if (tvDateReflection == null) {
        break missingId;
      }

      id = R.id.tv_note_reflection;
      AppCompatTextView tvNoteReflection = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteReflection == null) {
        break missingId;
      }

      id = R.id.tv_time_reflection;
      AppCompatTextView tvTimeReflection = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeReflection == null) {
        break missingId;
      }

      id = R.id.tv_title_reflections;
      AppCompatTextView tvTitleReflections = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleReflections == null) {
        break missingId;
      }

      id = R.id.tv_type_reflection;
      AppCompatTextView tvTypeReflection = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeReflection == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as llReflections, which is why those
      // two fields always refer to the same object.
      return new LayoutReflectionsBinding((RelativeLayout) rootView, civReflectionImage,
          civReflectionImageDummy, ivDeleteReflections, ivEditReflections, llArchiveSolo,
          llDragReflections, llReflections, rlRightView, swipeLayout, tvDateReflection,
          tvNoteReflection, tvTimeReflection, tvTitleReflections, tvTypeReflection);
    }
    // Reached only through a break. The message carries the package:type/entry name of the single
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
