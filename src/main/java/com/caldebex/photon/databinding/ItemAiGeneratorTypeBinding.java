/*
 * Wraps one inflated item_ai_generator_type layout whose FrameLayout root is exposed both by
 * getRoot and as aiGeneratorTypeBack, with one title TextView inside. inflate creates the tree and
 * forwards its root to bind, which casts it, looks up the title by id and constructs the instance
 * through the private constructor.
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

public final class ItemAiGeneratorTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout aiGeneratorTypeBack;

  @NonNull
  public final TextView aiGeneratorTypeTitle;

  private ItemAiGeneratorTypeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout aiGeneratorTypeBack, @NonNull TextView aiGeneratorTypeTitle) {
    this.rootView = rootView;
    this.aiGeneratorTypeBack = aiGeneratorTypeBack;
    this.aiGeneratorTypeTitle = aiGeneratorTypeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiGeneratorTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiGeneratorTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_generator_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiGeneratorTypeBinding bind(@NonNull View rootView) {
    // The root view doubles as the background layout; the remaining children are looked up by id.
    FrameLayout aiGeneratorTypeBack = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.ai_generator_type_title;
      TextView aiGeneratorTypeTitle = rootView.findViewById(id);
      if (aiGeneratorTypeTitle == null) {
        break missingId;
      }

      return new ItemAiGeneratorTypeBinding((FrameLayout) rootView, aiGeneratorTypeBack,
          aiGeneratorTypeTitle);
    }
    // Only one id is checked, so whenever this line runs it names ai_generator_type_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
