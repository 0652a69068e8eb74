/*
 * Binds the leader_board_footer_item layout, a FrameLayout root, to seven typed child views.
 * inflate creates the root detached, adds it to the parent only when asked, and hands it to bind.
 * bind searches the root's view tree for each id in a fixed order and breaks out on the first
 * null, so id still names that view. It then either builds the instance or throws a
 * NullPointerException carrying the id's resource name. Because findViewById searches the whole
 * tree, these views may sit at any depth under the root.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

/**
 * The private constructor leaves bind as the only way to create an instance; each field is final
 * and non-null once built.
 */
public final class LeaderBoardFooterItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout loadMoreLoadEndView;

  @NonNull
  public final FrameLayout loadMoreLoadFailView;

  @NonNull
  public final LinearLayout loadMoreLoadingView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final TextView loadmoreEndTextview;

  @NonNull
  public final TextView tvPrompt;

  private LeaderBoardFooterItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout loadMoreLoadEndView, @NonNull FrameLayout loadMoreLoadFailView,
      @NonNull LinearLayout loadMoreLoadingView, @NonNull ProgressBar loadingProgress,
      @NonNull TextView loadingText, @NonNull TextView loadmoreEndTextview,
      @NonNull TextView tvPrompt) {
    this.rootView = rootView;
    this.loadMoreLoadEndView = loadMoreLoadEndView;
    this.loadMoreLoadFailView = loadMoreLoadFailView;
    this.loadMoreLoadingView = loadMoreLoadingView;
    this.loadingProgress = loadingProgress;
    this.loadingText = loadingText;
    this.loadmoreEndTextview = loadmoreEndTextview;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderBoardFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderBoardFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater makes it return the layout root, not the parent, which is what
    // bind needs. The parent, when given, only supplies the root's layout params.
    View root = inflater.inflate(R.layout.leader_board_footer_item, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderBoardFooterItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, reported if that view is missing.
    int id;
    // The order is load_more_load_end_view, load_more_load_fail_view, load_more_loading_view,
    // loading_progress, loading_text, loadmore_end_textview, tv_prompt. If, say, loading_text is
    // absent, the first four are found, id is left at loading_text, and the last two are never
    // searched.
    missingId: {
      id = R.id.load_more_load_end_view;
      FrameLayout loadMoreLoadEndView = rootView.findViewById(id);
      if (loadMoreLoadEndView == null) {
        break missingId;
      }

      id = R.id.load_more_load_fail_view;
      FrameLayout loadMoreLoadFailView = rootView.findViewById(id);
      if (loadMoreLoadFailView == null) {
        break missingId;
      }

      id = R.id.load_more_loading_view;
      LinearLayout loadMoreLoadingView = rootView.findViewById(id);
      if (loadMoreLoadingView == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.loadmore_end_textview;
      TextView loadmoreEndTextview = rootView.findViewById(id);
      if (loadmoreEndTextview == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = rootView.findViewById(id);
      if (tvPrompt == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a root that is not a FrameLayout
      // throws a ClassCastException rather than the missing-view exception.
      return new LeaderBoardFooterItemBinding((FrameLayout) rootView, loadMoreLoadEndView,
          loadMoreLoadFailView, loadMoreLoadingView, loadingProgress, loadingText,
          loadmoreEndTextview, tvPrompt);
    }
    // The numeric id left by the break becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
