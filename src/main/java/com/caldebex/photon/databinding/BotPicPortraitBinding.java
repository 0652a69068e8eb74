/*
 * Wraps the bot pic portrait layout, a FrameLayout with no id-bound children, so bind only rejects
 * a null root and casts it.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

/**
 * BotPicPortraitBinding
 */
public final class BotPicPortraitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private BotPicPortraitBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BotPicPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached, and the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BotPicPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bot_pic_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BotPicPortraitBinding bind(@NonNull View rootView) {
    // Without this check nothing would fail early: casting null succeeds, and the binding would
    // hold a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a FrameLayout.
    return new BotPicPortraitBinding((FrameLayout) rootView);
  }
}
