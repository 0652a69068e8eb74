/*
 * Binds the fragment_couse_share layout to typed fields, with a FrameLayout as the required root.
 * Both inflate overloads end in bind, which resolves eight child views by id and wraps the error
 * area in an ErrorNetWorkBinding. It either returns a binding with every reference non-null or
 * throws a NullPointerException naming the first id it could not find. The lookup order decides
 * which id is reported when several views are missing.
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
import com.caldebex.photon.widget.AspectRatioImageView;

public final class FragmentCouseShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bgview;

  @NonNull
  public final AspectRatioImageView image;

  /**
   * Filled by ErrorNetWorkBinding.bind applied to the img_card_share_error view, so callers use
   * the nested binding's fields rather than searching that view again.
   */
  @NonNull
  public final ErrorNetWorkBinding imgCardShareError;

  @NonNull
  public final ProgressBar imgCardShareProgress;

  @NonNull
  public final FrameLayout layoutPoster;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView tvShareTitle;

  private FragmentCouseShareBinding(@NonNull FrameLayout rootView, @NonNull View bgview,
      @NonNull AspectRatioImageView image, @NonNull ErrorNetWorkBinding imgCardShareError,
      @NonNull ProgressBar imgCardShareProgress, @NonNull FrameLayout layoutPoster,
      @NonNull LinearLayout llTitle, @NonNull View titleLine, @NonNull TextView tvShareTitle) {
    this.rootView = rootView;
    this.bgview = bgview;
    this.image = image;
    this.imgCardShareError = imgCardShareError;
    this.imgCardShareProgress = imgCardShareProgress;
    this.layoutPoster = layoutPoster;
    this.llTitle = llTitle;
    this.titleLine = titleLine;
    this.tvShareTitle = tvShareTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouseShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller is responsible for placing getRoot
    // into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouseShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params because attachToRoot is false, so root is
    // the layout's own top view. With attachToParent true, parent must not be null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.fragment_couse_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouseShareBinding bind(@NonNull View rootView) {
    // Updated before every findViewById call, so after an early break it still names the view that
    // was not found.
    int id;
    missingId: {
      id = com.valvarel.pixbe.R.id.bgview;
      // The search includes rootView and all its descendants; a null result means no view in that
      // tree has this id.
      View bgview = rootView.findViewById(id);
      if (bgview == null) {
        break missingId;
      }

      id = com.jess.arms.R.id.image;
      AspectRatioImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.img_card_share_error;
      View imgCardShareError = rootView.findViewById(id);
      if (imgCardShareError == null) {
        break missingId;
      }
      // Builds the nested binding only after the included view is known to exist.
      ErrorNetWorkBinding binding_imgCardShareError = ErrorNetWorkBinding.bind(imgCardShareError);

      id = com.valvarel.pixbe.R.id.img_card_share_progress;
      ProgressBar imgCardShareProgress = rootView.findViewById(id);
      if (imgCardShareProgress == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.layout_poster;
      FrameLayout layoutPoster = rootView.findViewById(id);
      if (layoutPoster == null) {
        break missingId;
      }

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

      // Constructed only when all eight lookups succeed; the cast fails with ClassCastException if
      // rootView is not a FrameLayout.
      return new FragmentCouseShareBinding((FrameLayout) rootView, bgview, image,
          binding_imgCardShareError, imgCardShareProgress, layoutPoster, llTitle, titleLine,
          tvShareTitle);
    }
    // getResourceName maps the numeric id back to its package:type/entry name, so the exception
    // message shows a readable id such as layout_poster instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
