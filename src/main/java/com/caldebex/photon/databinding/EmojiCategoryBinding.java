/*
 * Wraps the emoji_category layout, whose root is itself an ImageButton with no children looked up,
 * so binding is just a null check and a cast of the root.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class EmojiCategoryBinding implements ViewBinding {
  @NonNull
  private final ImageButton rootView;

  private EmojiCategoryBinding(@NonNull ImageButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attach to false lets it supply layout params without
    // changing which view inflate returns.
    View root = inflater.inflate(R.layout.emoji_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiCategoryBinding bind(@NonNull View rootView) {
    // Null is rejected with the message rootView; a non-null view that is not an ImageButton fails
    // at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    return new EmojiCategoryBinding((ImageButton) rootView);
  }
}
