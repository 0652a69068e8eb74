/*
 * Wraps one inflated item_ai_generator_theme layout whose FrameLayout root doubles as
 * aiGeneratorThemeBack and holds two TextViews, kept as aiGeneratorThemeDelete and
 * aiGeneratorThemeTitle. inflate creates the tree and passes its root to bind. bind casts the
 * root, resolves the delete id and then the title id, and only after both are found calls the
 * private constructor, so no instance exists with a missing view.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemAiGeneratorThemeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as the result of getRoot; no separate lookup is made for it.
   */
  @NonNull
  public final FrameLayout aiGeneratorThemeBack;

  @NonNull
  public final TextView aiGeneratorThemeDelete;

  @NonNull
  public final TextView aiGeneratorThemeTitle;

  private ItemAiGeneratorThemeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout aiGeneratorThemeBack, @NonNull TextView aiGeneratorThemeDelete,
      @NonNull TextView aiGeneratorThemeTitle) {
    this.rootView = rootView;
    this.aiGeneratorThemeBack = aiGeneratorThemeBack;
    this.aiGeneratorThemeDelete = aiGeneratorThemeDelete;
    this.aiGeneratorThemeTitle = aiGeneratorThemeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiGeneratorThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiGeneratorThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach here; when attachToParent is true the root is added by
    // addView afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ai_generator_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiGeneratorThemeBinding bind(@NonNull View rootView) {
    // The root view doubles as the background layout; the remaining children are looked up by id.
    FrameLayout aiGeneratorThemeBack = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.ai_generator_theme_delete;
      TextView aiGeneratorThemeDelete = rootView.findViewById(id);
      if (aiGeneratorThemeDelete == null) {
        break missingId;
      }

      id = R.id.ai_generator_theme_title;
      TextView aiGeneratorThemeTitle = rootView.findViewById(id);
      if (aiGeneratorThemeTitle == null) {
        break missingId;
      }

      return new ItemAiGeneratorThemeBinding((FrameLayout) rootView, aiGeneratorThemeBack,
          aiGeneratorThemeDelete, aiGeneratorThemeTitle);
    }
    // If ai_generator_theme_delete is missing, the title is never looked up, so the message names
    // the delete id even when both views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
