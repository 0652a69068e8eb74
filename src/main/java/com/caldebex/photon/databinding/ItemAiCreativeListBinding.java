/*
 * Wraps one inflated item_ai_creative_list layout: a CardView root with seven child views, namely
 * a content text, a released text, a status text, a DynamicHeightImageView, a status background
 * View, a status LinearLayout and a status icon. inflate creates the tree and passes its root to
 * bind, which resolves all seven ids in declaration order and only then builds the instance
 * through the private constructor. Every public field is final and non-null, so callers can read
 * the views without null checks for as long as they hold the binding.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.DynamicHeightImageView;

public final class ItemAiCreativeListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView aiCreativeContent;

  @NonNull
  public final TextView aiCreativeReleasedText;

  @NonNull
  public final TextView aiCreativeStatusText;

  @NonNull
  public final DynamicHeightImageView photoImageView;

  @NonNull
  public final View statusBg;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final ImageView statusIcon;

  private ItemAiCreativeListBinding(@NonNull CardView rootView,
      @NonNull TextView aiCreativeContent, @NonNull TextView aiCreativeReleasedText,
      @NonNull TextView aiCreativeStatusText, @NonNull DynamicHeightImageView photoImageView,
      @NonNull View statusBg, @NonNull LinearLayout statusContainer, @NonNull ImageView statusIcon) {
    this.rootView = rootView;
    this.aiCreativeContent = aiCreativeContent;
    this.aiCreativeReleasedText = aiCreativeReleasedText;
    this.aiCreativeStatusText = aiCreativeStatusText;
    this.photoImageView = photoImageView;
    this.statusBg = statusBg;
    this.statusContainer = statusContainer;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiCreativeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout_ attributes are not turned into layout
    // params until the root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiCreativeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_creative_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiCreativeListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.ai_creative_content;
      TextView aiCreativeContent = rootView.findViewById(id);
      if (aiCreativeContent == null) {
        break missingId;
      }

      id = R.id.ai_creative_released_text;
      TextView aiCreativeReleasedText = rootView.findViewById(id);
      if (aiCreativeReleasedText == null) {
        break missingId;
      }

      id = R.id.ai_creative_status_text;
      TextView aiCreativeStatusText = rootView.findViewById(id);
      if (aiCreativeStatusText == null) {
        break missingId;
      }

      id = R.id.photo_image_view;
      // The lookup result is assigned straight to the custom type, so a view with this id that is
      // of another class fails with ClassCastException here, not with the missing-view message.
      DynamicHeightImageView photoImageView = rootView.findViewById(id);
      if (photoImageView == null) {
        break missingId;
      }

      id = R.id.status_bg;
      // statusBg is typed only as View, so a view of any class under this id passes the lookup.
      View statusBg = rootView.findViewById(id);
      if (statusBg == null) {
        break missingId;
      }

      id = R.id.status_container;
      LinearLayout statusContainer = rootView.findViewById(id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = rootView.findViewById(id);
      if (statusIcon == null) {
        break missingId;
      }

      return new ItemAiCreativeListBinding((CardView) rootView, aiCreativeContent,
          aiCreativeReleasedText, aiCreativeStatusText, photoImageView, statusBg, statusContainer,
          statusIcon);
    }
    // All seven checks share this one exit. For example, if the first five are found and
    // status_container is absent, id still holds R.id.status_container, and getResourceName turns
    // it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
