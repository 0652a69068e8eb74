/*
 * Wraps one inflated item_ai_generator_ratio layout whose FrameLayout root is also exposed as
 * aiGeneratorRatioBack, next to an icon ImageView and a title TextView. inflate creates the tree
 * and hands its root to bind, which casts the root first, then resolves the two children by id in
 * order and constructs the instance through the private constructor.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemAiGeneratorRatioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as the root returned by getRoot, not to a separate child.
   */
  @NonNull
  public final FrameLayout aiGeneratorRatioBack;

  @NonNull
  public final ImageView aiGeneratorRatioIcon;

  @NonNull
  public final TextView aiGeneratorRatioTitle;

  private ItemAiGeneratorRatioBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout aiGeneratorRatioBack, @NonNull ImageView aiGeneratorRatioIcon,
      @NonNull TextView aiGeneratorRatioTitle) {
    this.rootView = rootView;
    this.aiGeneratorRatioBack = aiGeneratorRatioBack;
    this.aiGeneratorRatioIcon = aiGeneratorRatioIcon;
    this.aiGeneratorRatioTitle = aiGeneratorRatioTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiGeneratorRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiGeneratorRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_generator_ratio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiGeneratorRatioBinding bind(@NonNull View rootView) {
    // The root view doubles as the background layout; the remaining children are looked up by id.
    FrameLayout aiGeneratorRatioBack = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.ai_generator_ratio_icon;
      ImageView aiGeneratorRatioIcon = rootView.findViewById(id);
      if (aiGeneratorRatioIcon == null) {
        break missingId;
      }

      id = R.id.ai_generator_ratio_title;
      TextView aiGeneratorRatioTitle = rootView.findViewById(id);
      if (aiGeneratorRatioTitle == null) {
        break missingId;
      }

      return new ItemAiGeneratorRatioBinding((FrameLayout) rootView, aiGeneratorRatioBack,
          aiGeneratorRatioIcon, aiGeneratorRatioTitle);
    }
    // With the icon present and the title absent, the break leaves id at
    // R.id.ai_generator_ratio_title, so only that entry is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
