/*
 * Binds the fragment_contest_link_share layout, a FrameLayout root with eight required
 * descendants, to typed fields. inflate inflates the layout, optionally adds the root to a parent
 * and then calls bind. bind looks up each child by ID in declaration order and stops at the first
 * missing one, throwing a NullPointerException that names its ID. The error view is not stored raw
 * but wrapped in an ErrorNetWorkBinding, so callers reach its contents through that nested
 * binding. IDs come from several R classes; findViewById matches on the integer value alone.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class FragmentContestLinkShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageView image;

  /**
   * Holds the nested binding built from the img_card_share_error view, not the view itself.
   */
  @NonNull
  public final ErrorNetWorkBinding imgCardShareError;

  @NonNull
  public final ProgressBar imgCardShareProgress;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Typed as a plain View, so any view type carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView tvShareTitle;

  @NonNull
  public final TextView tvTag;

  private FragmentContestLinkShareBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull ImageView image,
      @NonNull ErrorNetWorkBinding imgCardShareError, @NonNull ProgressBar imgCardShareProgress,
      @NonNull LinearLayout llTitle, @NonNull View titleLine, @NonNull TextView tvShareTitle,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.image = image;
    this.imgCardShareError = imgCardShareError;
    this.imgCardShareProgress = imgCardShareProgress;
    this.llTitle = llTitle;
    this.titleLine = titleLine;
    this.tvShareTitle = tvShareTitle;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContestLinkShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContestLinkShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters during inflation; addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_contest_link_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContestLinkShareBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break here leaves it naming the view that failed,
    // and later views are not checked.
    missingId: {
      id = com.valvarel.pixbe.R.id.content_layout;
      FrameLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // This ID is taken from com.jess.arms.R while most others come from com.valvarel.pixbe.R;
      // only its integer value matters to the lookup.
      id = com.jess.arms.R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.img_card_share_error;
      View imgCardShareError = rootView.findViewById(id);
      if (imgCardShareError == null) {
        break missingId;
      }
      // The nested binding is built only after the null check passes, so ErrorNetWorkBinding.bind
      // is never handed a null view.
      ErrorNetWorkBinding binding_imgCardShareError = ErrorNetWorkBinding.bind(imgCardShareError);

      id = com.valvarel.pixbe.R.id.img_card_share_progress;
      ProgressBar imgCardShareProgress = rootView.findViewById(id);
      if (imgCardShareProgress == null) {
        break missingId;
      }

      // ll_title is the only ID in this method taken from the app's own R class.
      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.title_line;
      View titleLine = rootView.findViewById(id);
      if (titleLine == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.tv_share_title;
      TextView tvShareTitle = rootView.findViewById(id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a FrameLayout.
      return new FragmentContestLinkShareBinding((FrameLayout) rootView, contentLayout, image,
          binding_imgCardShareError, imgCardShareProgress, llTitle, titleLine, tvShareTitle, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
