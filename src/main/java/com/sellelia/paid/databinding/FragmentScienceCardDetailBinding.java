/*
 * Turns the fragment_science_card_detail layout into a holder of five typed child views under a
 * RelativeLayout root. inflate creates the tree and defers to bind, so both entry points share one
 * validation path. bind searches the root for each id in a fixed order, stopping at the first that
 * is absent. The result is either a fully populated binding or an exception naming the missing
 * resource; a partially filled binding is never produced.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.sellelia.paid.R;

/**
 * Layout Binding class for fragment_science_card_detail.xml layout file.
 **/
public final class FragmentScienceCardDetailBinding implements ViewBinding {
  /**
   * Private, unlike the child fields, so the root is reached only through getRoot as a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerScienceDetail;

  @NonNull
  public final ScrollView svScienceDetailCell;

  @NonNull
  public final AppCompatTextView tvScienceCardDetail;

  @NonNull
  public final AppCompatTextView tvTitleScienceCardDetail;

  @NonNull
  public final WebView webViewScience;

  private FragmentScienceCardDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ShimmerFrameLayout shimmerScienceDetail, @NonNull ScrollView svScienceDetailCell,
      @NonNull AppCompatTextView tvScienceCardDetail,
      @NonNull AppCompatTextView tvTitleScienceCardDetail, @NonNull WebView webViewScience) {
    this.rootView = rootView;
    this.shimmerScienceDetail = shimmerScienceDetail;
    this.svScienceDetailCell = svScienceDetailCell;
    this.tvScienceCardDetail = tvScienceCardDetail;
    this.tvTitleScienceCardDetail = tvTitleScienceCardDetail;
    this.webViewScience = webViewScience;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScienceCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScienceCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching is done separately below so that bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_science_card_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScienceCardDetailBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing view.
    int id;
    missingId: {
      id = R.id.shimmer_science_detail;
      // findChildViewById returns null when no view under rootView carries this id. A found view
      // of another class fails with ClassCastException at this assignment, not through the
      // missing-id path.
      ShimmerFrameLayout shimmerScienceDetail = ViewBindings.findChildViewById(rootView, id);
      if (shimmerScienceDetail == null) {
        break missingId;
      }

      id = R.id.sv_science_detail_cell;
      ScrollView svScienceDetailCell = ViewBindings.findChildViewById(rootView, id);
      if (svScienceDetailCell == null) {
        break missingId;
      }

      id = R.id.tv_science_card_detail;
      AppCompatTextView tvScienceCardDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvScienceCardDetail == null) {
        break missingId;
      }

      id = R.id.tv_title_science_card_detail;
      AppCompatTextView tvTitleScienceCardDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleScienceCardDetail == null) {
        break missingId;
      }

      id = R.id.web_view_science;
      WebView webViewScience = ViewBindings.findChildViewById(rootView, id);
      if (webViewScience == null) {
        break missingId;
      }

      // The constructor runs only after all five lookups succeed. Views that merely appear in the
      // layout without these ids play no part in the check.
      return new FragmentScienceCardDetailBinding((RelativeLayout) rootView,
          shimmerScienceDetail, svScienceDetailCell, tvScienceCardDetail, tvTitleScienceCardDetail,
          webViewScience);
    }
    // The resource name comes from the id of the first failed lookup. For example, a layout
    // lacking both text views reports tv_science_card_detail, because it is checked before
    // tv_title_science_card_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
