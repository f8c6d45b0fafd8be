/*
 * Wraps the views of the fragment_progress_solo layout in one object with typed, final fields.
 * Either inflate overload creates the tree and calls bind. bind requires ten child views, checking
 * them in a fixed sequence, and throws on the first absent one. The LinearLayoutCompat root is
 * held privately and handed out by getRoot. This class only stores the references; filling the
 * chart, list or texts is left to its callers.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.PieChart;
import com.sellelia.paid.R;

public final class FragmentProgressSoloBinding implements ViewBinding {
  /**
   * Returned by getRoot; its concrete type lets callers use LinearLayoutCompat methods without
   * casting.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llProgressCell;

  @NonNull
  public final LinearLayoutCompat llResilienceScore;

  /**
   * Only the chart reference is held here; no data, styling or listener is applied to it.
   */
  @NonNull
  public final PieChart pieChartResilience;

  /**
   * Stored without an adapter or layout manager, so callers must set both before the list shows
   * items.
   */
  @NonNull
  public final RecyclerView rvSkillBadge;

  @NonNull
  public final ShimmerFrameLayout shimmerProgress;

  @NonNull
  public final AppCompatTextView tvNoSkillBadge;

  @NonNull
  public final AppCompatTextView tvPastResultsProgress;

  @NonNull
  public final AppCompatTextView tvResilienceScore;

  @NonNull
  public final AppCompatTextView tvSkillBadgeText;

  @NonNull
  public final AppCompatTextView tvTakeQuiz;

  /**
   * Private; only bind calls it, after confirming none of the ten views is null.
   */
  private FragmentProgressSoloBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llProgressCell, @NonNull LinearLayoutCompat llResilienceScore,
      @NonNull PieChart pieChartResilience, @NonNull RecyclerView rvSkillBadge,
      @NonNull ShimmerFrameLayout shimmerProgress, @NonNull AppCompatTextView tvNoSkillBadge,
      @NonNull AppCompatTextView tvPastResultsProgress,
      @NonNull AppCompatTextView tvResilienceScore,
      @NonNull AppCompatTextView tvSkillBadgeText, @NonNull AppCompatTextView tvTakeQuiz) {
    this.rootView = rootView;
    this.llProgressCell = llProgressCell;
    this.llResilienceScore = llResilienceScore;
    this.pieChartResilience = pieChartResilience;
    this.rvSkillBadge = rvSkillBadge;
    this.shimmerProgress = shimmerProgress;
    this.tvNoSkillBadge = tvNoSkillBadge;
    this.tvPastResultsProgress = tvPastResultsProgress;
    this.tvResilienceScore = tvResilienceScore;
    this.tvSkillBadgeText = tvSkillBadgeText;
    this.tvTakeQuiz = tvTakeQuiz;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgressSoloBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgressSoloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a true attachToParent adds the root below, and that requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_progress_solo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgressSoloBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Control leaves through a break only when a view is absent, and the return otherwise ends the
    // method. Example: with ll_progress_cell and ll_resilience_score found but
    // pie_chart_resilience absent, id equals R.id.pie_chart_resilience at the break, that id is
    // reported, and the last seven lookups are skipped.
    missingId: {
      id = R.id.ll_progress_cell;
      LinearLayoutCompat llProgressCell = ViewBindings.findChildViewById(rootView, id);
      if (llProgressCell == null) {
        break missingId;
      }

      id = R.id.ll_resilience_score;
      LinearLayoutCompat llResilienceScore = ViewBindings.findChildViewById(rootView, id);
      if (llResilienceScore == null) {
        break missingId;
      }

      id = R.id.pie_chart_resilience;
      // A view with this id that is not a PieChart fails with ClassCastException here, because the
      // generic lookup is cast on assignment.
      PieChart pieChartResilience = ViewBindings.findChildViewById(rootView, id);
      if (pieChartResilience == null) {
        break missingId;
      }

      id = R.id.rv_skill_badge;
      RecyclerView rvSkillBadge = ViewBindings.findChildViewById(rootView, id);
      if (rvSkillBadge == null) {
        break missingId;
      }

      id = R.id.shimmer_progress;
      ShimmerFrameLayout shimmerProgress = ViewBindings.findChildViewById(rootView, id);
      if (shimmerProgress == null) {
        break missingId;
      }

      id = R.id.tv_no_skill_badge;
      AppCompatTextView tvNoSkillBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSkillBadge == null) {
        break missingId;
      }

      id = R.id.tv_past_results_progress;
      AppCompatTextView tvPastResultsProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvPastResultsProgress == null) {
        break missingId;
      }

      id = R.id.tv_resilience_score;
      AppCompatTextView tvResilienceScore = ViewBindings.findChildViewById(rootView, id);
      if (tvResilienceScore == null) {
        break missingId;
      }

      id = R.id.tv_skill_badge_text;
      AppCompatTextView tvSkillBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (tvSkillBadgeText == null) {
        break missingId;
      }

      id = R.id.tv_take_quiz;
      AppCompatTextView tvTakeQuiz = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeQuiz == null) {
        break missingId;
      }

      // Throws ClassCastException if bind received a root that is not a LinearLayoutCompat.
      return new FragmentProgressSoloBinding((LinearLayoutCompat) rootView, llProgressCell,
          llResilienceScore, pieChartResilience, rvSkillBadge, shimmerProgress, tvNoSkillBadge,
          tvPastResultsProgress, tvResilienceScore, tvSkillBadgeText, tvTakeQuiz);
    }
    // Reports the failing view by resource name rather than by raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
