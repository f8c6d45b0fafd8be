/*
 * Wraps the inflated quiz score layout, whose root is a RelativeLayout, and holds typed references
 * to its history chart, score gauge, seven trait seek bars with their score labels, rules list,
 * loading shimmer, results scroll view, empty-results container and the included attempt button. A
 * caller gets an instance either from inflate, which inflates R.layout.fragment_quiz_score and
 * passes the root to bind, or from bind directly on a root that is already inflated. bind looks
 * every view up once, in a fixed order, and throws as soon as one is absent, so a returned
 * instance has all fields set. The class only stores these references; it sets no text, progress,
 * data or visibility on them.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.ssarcseekbar.app.GaugeSeekBar;
import com.sellelia.paid.R;

/**
 * Every field is final and set once by the private constructor, so bind is the only way to get an
 * instance, whether it is called directly or through inflate.
 */
public final class FragmentQuizScoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested LayoutButtonBinding of the included button layout rather than a raw View, so
   * the button's own child views are reached through this field.
   */
  @NonNull
  public final LayoutButtonBinding btAttemptQuiz;

  @NonNull
  public final LineChart lineChartHistory;

  @NonNull
  public final LinearLayoutCompat llNoQuizResults;

  @NonNull
  public final GaugeSeekBar progressScoreQuiz;

  @NonNull
  public final RecyclerView rvRules;

  /**
   * Each of the seven SeekBar fields has an AppCompatTextView with a parallel name;
   * tvSocialConnectedness is the one label in that set without the Score suffix.
   */
  @NonNull
  public final SeekBar seekbarChallengeMindset;

  @NonNull
  public final SeekBar seekbarEmotionalControl;

  @NonNull
  public final SeekBar seekbarOptimism;

  @NonNull
  public final SeekBar seekbarProblemSolving;

  @NonNull
  public final SeekBar seekbarSelfEfficency;

  @NonNull
  public final SeekBar seekbarSenseOfPurpose;

  @NonNull
  public final SeekBar seekbarSocialConnectedness;

  /**
   * shimmerQuizResults, svQuizResults and llNoQuizResults are separate views in the same layout,
   * and nothing in this class decides which of them is shown.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerQuizResults;

  @NonNull
  public final ScrollView svQuizResults;

  @NonNull
  public final AppCompatTextView tvBodyRulesText;

  @NonNull
  public final AppCompatTextView tvChallengeMindsetScore;

  @NonNull
  public final AppCompatTextView tvEmotionalControlScore;

  @NonNull
  public final AppCompatTextView tvOptimismScore;

  @NonNull
  public final AppCompatTextView tvOutOf;

  @NonNull
  public final AppCompatTextView tvProblemSolvingScore;

  @NonNull
  public final AppCompatTextView tvScoreQuiz;

  @NonNull
  public final AppCompatTextView tvSelfEfficencyScore;

  @NonNull
  public final AppCompatTextView tvSenseOfPurposeScore;

  @NonNull
  public final AppCompatTextView tvSocialConnectedness;

  @NonNull
  public final AppCompatTextView tvTitleRulesText;

  /**
   * The constructor stores its arguments without checks and relies on bind having verified that
   * each one was found.
   */
  private FragmentQuizScoreBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutButtonBinding btAttemptQuiz, @NonNull LineChart lineChartHistory,
      @NonNull LinearLayoutCompat llNoQuizResults, @NonNull GaugeSeekBar progressScoreQuiz,
      @NonNull RecyclerView rvRules, @NonNull SeekBar seekbarChallengeMindset,
      @NonNull SeekBar seekbarEmotionalControl, @NonNull SeekBar seekbarOptimism,
      @NonNull SeekBar seekbarProblemSolving, @NonNull SeekBar seekbarSelfEfficency,
      @NonNull SeekBar seekbarSenseOfPurpose, @NonNull SeekBar seekbarSocialConnectedness,
      @NonNull ShimmerFrameLayout shimmerQuizResults, @NonNull ScrollView svQuizResults,
      @NonNull AppCompatTextView tvBodyRulesText,
      @NonNull AppCompatTextView tvChallengeMindsetScore,
      @NonNull AppCompatTextView tvEmotionalControlScore, @NonNull AppCompatTextView tvOptimismScore,
      @NonNull AppCompatTextView tvOutOf, @NonNull AppCompatTextView tvProblemSolvingScore,
      @NonNull AppCompatTextView tvScoreQuiz, @NonNull AppCompatTextView tvSelfEfficencyScore,
      @NonNull AppCompatTextView tvSenseOfPurposeScore,
      @NonNull AppCompatTextView tvSocialConnectedness,
      @NonNull AppCompatTextView tvTitleRulesText) {
    this.rootView = rootView;
    this.btAttemptQuiz = btAttemptQuiz;
    this.lineChartHistory = lineChartHistory;
    this.llNoQuizResults = llNoQuizResults;
    this.progressScoreQuiz = progressScoreQuiz;
    this.rvRules = rvRules;
    this.seekbarChallengeMindset = seekbarChallengeMindset;
    this.seekbarEmotionalControl = seekbarEmotionalControl;
    this.seekbarOptimism = seekbarOptimism;
    this.seekbarProblemSolving = seekbarProblemSolving;
    this.seekbarSelfEfficency = seekbarSelfEfficency;
    this.seekbarSenseOfPurpose = seekbarSenseOfPurpose;
    this.seekbarSocialConnectedness = seekbarSocialConnectedness;
    this.shimmerQuizResults = shimmerQuizResults;
    this.svQuizResults = svQuizResults;
    this.tvBodyRulesText = tvBodyRulesText;
    this.tvChallengeMindsetScore = tvChallengeMindsetScore;
    this.tvEmotionalControlScore = tvEmotionalControlScore;
    this.tvOptimismScore = tvOptimismScore;
    this.tvOutOf = tvOutOf;
    this.tvProblemSolvingScore = tvProblemSolvingScore;
    this.tvScoreQuiz = tvScoreQuiz;
    this.tvSelfEfficencyScore = tvSelfEfficencyScore;
    this.tvSenseOfPurposeScore = tvSenseOfPurposeScore;
    this.tvSocialConnectedness = tvSocialConnectedness;
    this.tvTitleRulesText = tvTitleRulesText;
  }

  /**
   * Returns the same object that was passed to bind, typed as RelativeLayout because bind casts it
   * to that type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot turn the root's XML layout attributes into
    // LayoutParams, so whoever adds this root to a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as this layout's own root rather than the
    // parent, which bind needs; the parent, if given, is used only to build the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_quiz_score, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizScoreBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the lookup in progress, so after a break it names the
    // view that was not found.
    int id;
    // Labeled block: a break skips the constructor call and falls through to the exception code
    // below, and reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.bt_attempt_quiz;
      // Lookups run in this fixed order, so when several views are missing, the message names only
      // the first one met; for example, with bt_attempt_quiz and tv_out_of both absent, it reports
      // bt_attempt_quiz.
      View btAttemptQuiz = ViewBindings.findChildViewById(rootView, id);
      if (btAttemptQuiz == null) {
        break missingId;
      }
      // The include's root is bound as its own binding before the remaining lookups continue.
      LayoutButtonBinding binding_btAttemptQuiz = LayoutButtonBinding.bind(btAttemptQuiz);

      id = R.id.line_chart_history;
      // findChildViewById is generic and its result is cast to the declared variable type on
      // assignment, so a view that has this id but a different class throws ClassCastException
      // instead of taking the missing-id path.
      LineChart lineChartHistory = ViewBindings.findChildViewById(rootView, id);
      if (lineChartHistory == null) {
        break missingId;
      }

      id = R.id.ll_no_quiz_results;
      LinearLayoutCompat llNoQuizResults = ViewBindings.findChildViewById(rootView, id);
      if (llNoQuizResults == null) {
        break missingId;
      }

      id = R.id.progress_score_quiz;
      GaugeSeekBar progressScoreQuiz = ViewBindings.findChildViewById(rootView, id);
      if (progressScoreQuiz == null) {
        break missingId;
      }

      id = R.id.rv_rules;
      RecyclerView rvRules = ViewBindings.findChildViewById(rootView, id);
      if (rvRules == null) {
        break missingId;
      }

      id = R.id.seekbar_challenge_mindset;
      SeekBar seekbarChallengeMindset = ViewBindings.findChildViewById(rootView, id);
      if (seekbarChallengeMindset == null) {
        break missingId;
      }

      id = R.id.seekbar_emotional_control;
      SeekBar seekbarEmotionalControl = ViewBindings.findChildViewById(rootView, id);
      if (seekbarEmotionalControl == null) {
        break missingId;
      }

      id = R.id.seekbar_optimism;
      SeekBar seekbarOptimism = ViewBindings.findChildViewById(rootView, id);
      if (seekbarOptimism == null) {
        break missingId;
      }

      id = R.id.seekbar_problem_solving;
      SeekBar seekbarProblemSolving = ViewBindings.findChildViewById(rootView, id);
      if (seekbarProblemSolving == null) {
        break missingId;
      }

      id = R.id.seekbar_self_efficency;
      SeekBar seekbarSelfEfficency = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSelfEfficency == null) {
        break missingId;
      }

      id = R.id.seekbar_sense_of_purpose;
      SeekBar seekbarSenseOfPurpose = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSenseOfPurpose == null) {
        break missingId;
      }

      id = R.id.seekbar_social_connectedness;
      SeekBar seekbarSocialConnectedness = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSocialConnectedness == null) {
        break missingId;
      }

      id = R.id.shimmer_quiz_results;
      // Each remaining step repeats the same pattern of setting id, searching and breaking on
      // null; a new view needs a field, a constructor parameter and a step here, with its argument
      // in the matching position of the constructor call.
      ShimmerFrameLayout shimmerQuizResults = ViewBindings.findChildViewById(rootView, id);
      if (shimmerQuizResults == null) {
        break missingId;
      }

      id = R.id.sv_quiz_results;
      ScrollView svQuizResults = ViewBindings.findChildViewById(rootView, id);
      if (svQuizResults == null) {
        break missingId;
      }

      id = R.id.tv_body_rules_text;
      AppCompatTextView tvBodyRulesText = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyRulesText == null) {
        break missingId;
      }

      id = R.id.tv_challenge_mindset_score;
      AppCompatTextView tvChallengeMindsetScore = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeMindsetScore == null) {
        break missingId;
      }

      id = R.id.tv_emotional_control_score;
      AppCompatTextView tvEmotionalControlScore = ViewBindings.findChildViewById(rootView, id);
      if (tvEmotionalControlScore == null) {
        break missingId;
      }

      id = R.id.tv_optimism_score;
      AppCompatTextView tvOptimismScore = ViewBindings.findChildViewById(rootView, id);
      if (tvOptimismScore == null) {
        break missingId;
      }

      id = R.id.tv_out_of;
      AppCompatTextView tvOutOf = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOf == null) {
        break missingId;
      }

      id = R.id.tv_problem_solving_score;
      AppCompatTextView tvProblemSolvingScore = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemSolvingScore == null) {
        break missingId;
      }

      id = R.id.tv_score_quiz;
      AppCompatTextView tvScoreQuiz = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreQuiz == null) {
        break missingId;
      }

      id = R.id.tv_self_efficency_score;
      AppCompatTextView tvSelfEfficencyScore = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfEfficencyScore == null) {
        break missingId;
      }

      id = R.id.tv_sense_of_purpose_score;
      AppCompatTextView tvSenseOfPurposeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvSenseOfPurposeScore == null) {
        break missingId;
      }

      id = R.id.tv_social_connectedness;
      AppCompatTextView tvSocialConnectedness = ViewBindings.findChildViewById(rootView, id);
      if (tvSocialConnectedness == null) {
        break missingId;
      }

      id = R.id.tv_title_rules_text;
      AppCompatTextView tvTitleRulesText = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRulesText == null) {
        break missingId;
      }

      // The cast assumes rootView is the RelativeLayout root of this layout; binding some other
      // root whose children happen to match throws ClassCastException here.
      return new FragmentQuizScoreBinding((RelativeLayout) rootView, binding_btAttemptQuiz,
          lineChartHistory, llNoQuizResults, progressScoreQuiz, rvRules, seekbarChallengeMindset,
          seekbarEmotionalControl, seekbarOptimism, seekbarProblemSolving, seekbarSelfEfficency,
          seekbarSenseOfPurpose, seekbarSocialConnectedness, shimmerQuizResults, svQuizResults,
          tvBodyRulesText, tvChallengeMindsetScore, tvEmotionalControlScore, tvOptimismScore,
          tvOutOf, tvProblemSolvingScore, tvScoreQuiz, tvSelfEfficencyScore,
          tvSenseOfPurposeScore, tvSocialConnectedness, tvTitleRulesText);
    }
    // getResourceName turns the numeric id into a package:type/entry string, for example one
    // ending in id/tv_out_of when that view is missing; it throws Resources.NotFoundException if
    // the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown rather than null returned, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
