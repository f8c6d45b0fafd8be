/*
 * Binds the fragment_quiz_questions layout, rooted at a RelativeLayout, into fifteen typed final
 * fields. None of them is a nested binding, so each field is the found view itself. inflate builds
 * the tree and passes its root to bind. bind looks up each id in declaration order and constructs
 * the binding only when all fifteen are found. The first missing id ends bind with a
 * NullPointerException naming that resource, so a returned instance has no null field.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.sellelia.paid.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentQuizQuestionsBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout; it is the root that bind receives, not one of the
   * looked-up children.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each of the five MaterialCardView fields is found under its own id. None is derived from
   * another, so every one must exist in the layout for bind to succeed.
   */
  @NonNull
  public final MaterialCardView cvHeckYeah;

  @NonNull
  public final MaterialCardView cvNeitherAgreeNorDisagree;

  @NonNull
  public final MaterialCardView cvNoWay;

  @NonNull
  public final MaterialCardView cvSomewhatAgree;

  @NonNull
  public final MaterialCardView cvSomewhatDisagree;

  @NonNull
  public final CircleImageView ivProfileSquadPlay;

  @NonNull
  public final RelativeLayout rlCircleSquad;

  @NonNull
  public final RelativeLayout rlImageQuizQuestion;

  @NonNull
  public final RelativeLayout rlQuestionsCell;

  @NonNull
  public final SeekBar seekbarQuestions;

  @NonNull
  public final ShimmerFrameLayout shimmerQuestions;

  @NonNull
  public final AppCompatTextView tvPreviousQuestion;

  @NonNull
  public final AppCompatTextView tvProfileSquad;

  @NonNull
  public final AppCompatTextView tvQuestionNumber;

  @NonNull
  public final AppCompatTextView tvQuizQuestion;

  private FragmentQuizQuestionsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cvHeckYeah, @NonNull MaterialCardView cvNeitherAgreeNorDisagree,
      @NonNull MaterialCardView cvNoWay, @NonNull MaterialCardView cvSomewhatAgree,
      @NonNull MaterialCardView cvSomewhatDisagree, @NonNull CircleImageView ivProfileSquadPlay,
      @NonNull RelativeLayout rlCircleSquad, @NonNull RelativeLayout rlImageQuizQuestion,
      @NonNull RelativeLayout rlQuestionsCell, @NonNull SeekBar seekbarQuestions,
      @NonNull ShimmerFrameLayout shimmerQuestions,
      @NonNull AppCompatTextView tvPreviousQuestion, @NonNull AppCompatTextView tvProfileSquad,
      @NonNull AppCompatTextView tvQuestionNumber, @NonNull AppCompatTextView tvQuizQuestion) {
    this.rootView = rootView;
    this.cvHeckYeah = cvHeckYeah;
    this.cvNeitherAgreeNorDisagree = cvNeitherAgreeNorDisagree;
    this.cvNoWay = cvNoWay;
    this.cvSomewhatAgree = cvSomewhatAgree;
    this.cvSomewhatDisagree = cvSomewhatDisagree;
    this.ivProfileSquadPlay = ivProfileSquadPlay;
    this.rlCircleSquad = rlCircleSquad;
    this.rlImageQuizQuestion = rlImageQuizQuestion;
    this.rlQuestionsCell = rlQuestionsCell;
    this.seekbarQuestions = seekbarQuestions;
    this.shimmerQuestions = shimmerQuestions;
    this.tvPreviousQuestion = tvPreviousQuestion;
    this.tvProfileSquad = tvProfileSquad;
    this.tvQuestionNumber = tvQuestionNumber;
    this.tvQuizQuestion = tvQuizQuestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and receives no container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; the parent, if any, only provides layout
    // params.
    View root = inflater.inflate(R.layout.fragment_quiz_questions, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizQuestionsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    // id is reassigned before every lookup, so after a break it holds the id that failed. Lookups
    // stop at the first gap: if both cv_no_way and seekbar_questions are missing, only cv_no_way
    // is reported.
    missingId: {
      id = R.id.cv_heck_yeah;
      // findChildViewById returns null when no descendant has the id. The typed local also relies
      // on the found view really being a MaterialCardView; a view of another class under this id
      // fails with ClassCastException on this assignment rather than through the break.
      MaterialCardView cvHeckYeah = ViewBindings.findChildViewById(rootView, id);
      if (cvHeckYeah == null) {
        break missingId;
      }

      id = R.id.cv_neither_agree_nor_disagree;
      MaterialCardView cvNeitherAgreeNorDisagree = ViewBindings.findChildViewById(rootView, id);
      if (cvNeitherAgreeNorDisagree == null) {
        break missingId;
      }

      id = R.id.cv_no_way;
      MaterialCardView cvNoWay = ViewBindings.findChildViewById(rootView, id);
      if (cvNoWay == null) {
        break missingId;
      }

      id = R.id.cv_somewhat_agree;
      MaterialCardView cvSomewhatAgree = ViewBindings.findChildViewById(rootView, id);
      if (cvSomewhatAgree == null) {
        break missingId;
      }

      id = R.id.cv_somewhat_disagree;
      MaterialCardView cvSomewhatDisagree = ViewBindings.findChildViewById(rootView, id);
      if (cvSomewhatDisagree == null) {
        break missingId;
      }

      id = R.id.iv_profile_squad_play;
      CircleImageView ivProfileSquadPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileSquadPlay == null) {
        break missingId;
      }

      // These three RelativeLayout lookups search only the descendants of rootView. The root
      // itself can never match them, even though it is also a RelativeLayout.
      id = R.id.rl_circle_squad;
      RelativeLayout rlCircleSquad = ViewBindings.findChildViewById(rootView, id);
      if (rlCircleSquad == null) {
        break missingId;
      }

      id = R.id.rl_image_quiz_question;
      RelativeLayout rlImageQuizQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rlImageQuizQuestion == null) {
        break missingId;
      }

      id = R.id.rl_questions_cell;
      RelativeLayout rlQuestionsCell = ViewBindings.findChildViewById(rootView, id);
      if (rlQuestionsCell == null) {
        break missingId;
      }

      id = R.id.seekbar_questions;
      SeekBar seekbarQuestions = ViewBindings.findChildViewById(rootView, id);
      if (seekbarQuestions == null) {
        break missingId;
      }

      id = R.id.shimmer_questions;
      ShimmerFrameLayout shimmerQuestions = ViewBindings.findChildViewById(rootView, id);
      if (shimmerQuestions == null) {
        break missingId;
      }

      id = R.id.tv_previous_question;
      AppCompatTextView tvPreviousQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousQuestion == null) {
        break missingId;
      }

      id = R.id.tv_profile_squad;
      AppCompatTextView tvProfileSquad = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileSquad == null) {
        break missingId;
      }

      id = R.id.tv_question_number;
      AppCompatTextView tvQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNumber == null) {
        break missingId;
      }

      id = R.id.tv_quiz_question;
      AppCompatTextView tvQuizQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuizQuestion == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast still requires the root to be a
      // RelativeLayout, or it throws ClassCastException.
      return new FragmentQuizQuestionsBinding((RelativeLayout) rootView, cvHeckYeah,
          cvNeitherAgreeNorDisagree, cvNoWay, cvSomewhatAgree, cvSomewhatDisagree,
          ivProfileSquadPlay, rlCircleSquad, rlImageQuizQuestion, rlQuestionsCell, seekbarQuestions,
          shimmerQuestions, tvPreviousQuestion, tvProfileSquad, tvQuestionNumber, tvQuizQuestion);
    }
    // Reached only after a break. getResourceName gives a package:type/entry name, one ending in
    // id/cv_no_way for example, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
