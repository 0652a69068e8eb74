/*
 * Holds typed references to the child views of the fragment_course_link_share layout, whose root
 * must be a FrameLayout. The inflate overloads inflate the layout and pass its root to bind, and
 * callers that already have an inflated root can call bind directly. bind looks up each required
 * child by id in a fixed order. If any child is missing, it throws a NullPointerException that
 * names the first missing id, so a returned instance has every field set. The error area is
 * exposed as its own ErrorNetWorkBinding instead of a raw View.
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

public final class FragmentCourseLinkShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bgview;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final AspectRatioImageView image;

  /**
   * A nested binding rather than a view: bind wraps the view found under img_card_share_error with
   * ErrorNetWorkBinding.bind, so its children are reached through this object.
   */
  @NonNull
  public final ErrorNetWorkBinding imgCardShareError;

  @NonNull
  public final ProgressBar imgCardShareProgress;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView text;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView tvShareTitle;

  private FragmentCourseLinkShareBinding(@NonNull FrameLayout rootView, @NonNull View bgview,
      @NonNull FrameLayout contentLayout, @NonNull AspectRatioImageView image,
      @NonNull ErrorNetWorkBinding imgCardShareError, @NonNull ProgressBar imgCardShareProgress,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llTitle, @NonNull TextView text,
      @NonNull View titleLine, @NonNull TextView tvShareTitle) {
    this.rootView = rootView;
    this.bgview = bgview;
    this.contentLayout = contentLayout;
    this.image = image;
    this.imgCardShareError = imgCardShareError;
    this.imgCardShareProgress = imgCardShareProgress;
    this.llContent = llContent;
    this.llTitle = llTitle;
    this.text = text;
    this.titleLine = titleLine;
    this.tvShareTitle = tvShareTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseLinkShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the inflated root gets no layout params from a container and is not
    // attached; the caller must add getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseLinkShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent to build layout params
    // and returns the layout root itself, which is what bind needs. Attaching is done separately
    // below, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_course_link_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseLinkShareBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here before searching. When the labeled block is left early, this
    // therefore holds the id of the first view not found, in the order listed.
    int id;
    missingId: {
      id = com.valvarel.pixbe.R.id.bgview;
      // findViewById checks rootView itself and then its descendants, and returns null when no
      // view carries the id.
      View bgview = rootView.findViewById(id);
      if (bgview == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.content_layout;
      FrameLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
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
      // Wrapped here, after the null check, so the nested binding is only built from a view that
      // exists.
      ErrorNetWorkBinding binding_imgCardShareError = ErrorNetWorkBinding.bind(imgCardShareError);

      id = com.valvarel.pixbe.R.id.img_card_share_progress;
      ProgressBar imgCardShareProgress = rootView.findViewById(id);
      if (imgCardShareProgress == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = androidx.room.R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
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

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the root
      // view is not a FrameLayout.
      return new FragmentCourseLinkShareBinding((FrameLayout) rootView, bgview, contentLayout,
          image, binding_imgCardShareError, imgCardShareProgress, llContent, llTitle, text,
          titleLine, tvShareTitle);
    }
    // Converts the int id into its full package:type/entry resource name for the message. For a
    // missing title line, for example, the message ends with the title_line entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
