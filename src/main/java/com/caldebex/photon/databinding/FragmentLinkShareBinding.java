/*
 * Binds the link-share layout, a FrameLayout root holding a content container, a progress bar, two
 * images, three text views and an included error section. inflate builds the tree and delegates to
 * bind, which walks eight ids in a fixed order. bind wraps the error section in its own
 * ErrorNetWorkBinding, then returns the holder or throws naming the first id it could not find.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class FragmentLinkShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  /**
   * Holds a nested binding rather than a raw view, so callers reach the error section's children
   * through this object.
   */
  @NonNull
  public final ErrorNetWorkBinding imgCardShareError;

  @NonNull
  public final ProgressBar imgCardShareProgress;

  @NonNull
  public final ImageView linkShareBg;

  @NonNull
  public final TextView linkShareContent;

  @NonNull
  public final ImageView linkShareIcon;

  @NonNull
  public final TextView linkShareName;

  @NonNull
  public final TextView linkShareTitle;

  private FragmentLinkShareBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull ErrorNetWorkBinding imgCardShareError,
      @NonNull ProgressBar imgCardShareProgress, @NonNull ImageView linkShareBg,
      @NonNull TextView linkShareContent, @NonNull ImageView linkShareIcon,
      @NonNull TextView linkShareName, @NonNull TextView linkShareTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imgCardShareError = imgCardShareError;
    this.imgCardShareProgress = imgCardShareProgress;
    this.linkShareBg = linkShareBg;
    this.linkShareContent = linkShareContent;
    this.linkShareIcon = linkShareIcon;
    this.linkShareName = linkShareName;
    this.linkShareTitle = linkShareTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinkShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinkShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent only supplies layout params, and a null
    // parent with attachToParent true fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_link_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLinkShareBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = com.valvarel.pixbe.R.id.content_layout;
      FrameLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.img_card_share_error;
      // Fetched as a plain View because only its presence is checked here; its own children are
      // resolved in the next step.
      View imgCardShareError = rootView.findViewById(id);
      if (imgCardShareError == null) {
        break missingId;
      }
      // Runs only after the null check, so it never receives null; an exception thrown inside it
      // leaves this method directly instead of going through the missing-id message below.
      ErrorNetWorkBinding binding_imgCardShareError = ErrorNetWorkBinding.bind(imgCardShareError);

      id = com.valvarel.pixbe.R.id.img_card_share_progress;
      ProgressBar imgCardShareProgress = rootView.findViewById(id);
      if (imgCardShareProgress == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.link_share_bg;
      ImageView linkShareBg = rootView.findViewById(id);
      if (linkShareBg == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.link_share_content;
      TextView linkShareContent = rootView.findViewById(id);
      if (linkShareContent == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.link_share_icon;
      ImageView linkShareIcon = rootView.findViewById(id);
      if (linkShareIcon == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.link_share_name;
      TextView linkShareName = rootView.findViewById(id);
      if (linkShareName == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.link_share_title;
      TextView linkShareTitle = rootView.findViewById(id);
      if (linkShareTitle == null) {
        break missingId;
      }

      // All eight lookups succeeded by this point; the root cast throws ClassCastException if the
      // tree's root is not a FrameLayout.
      return new FragmentLinkShareBinding((FrameLayout) rootView, contentLayout,
          binding_imgCardShareError, imgCardShareProgress, linkShareBg, linkShareContent,
          linkShareIcon, linkShareName, linkShareTitle);
    }
    // id names the first absent view in lookup order, e.g. with content_layout through
    // link_share_content present and link_share_icon missing, the message names link_share_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
