/*
 * Holds typed references to the views of the fragment_video_effects layout, whose only required
 * child is a RecyclerView. The inflate overloads create the tree and always finish in bind. bind
 * checks for that child and casts the root to ConstraintLayout. If the child is absent, bind
 * throws a NullPointerException carrying the resource name.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class FragmentVideoEffectsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvVideoEffect;

  private FragmentVideoEffectsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvVideoEffect) {
    this.rootView = rootView;
    this.rvVideoEffect = rvVideoEffect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoEffectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoEffectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; adding the root to it happens afterwards,
    // and only when requested.
    View root = inflater.inflate(R.layout.fragment_video_effects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoEffectsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.rv_video_effect;
      RecyclerView rvVideoEffect = rootView.findViewById(id);
      if (rvVideoEffect == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException, even
      // though the child lookup succeeded.
      return new FragmentVideoEffectsBinding((ConstraintLayout) rootView, rvVideoEffect);
    }
    // On this path id equals R.id.rv_video_effect, the only ID this method looks up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
