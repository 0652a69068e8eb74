/*
 * Holds direct references to the views of the large_image_loading_view layout so callers reach
 * them without repeated lookups. Both inflate overloads inflate the layout and pass its root to
 * bind, and bind resolves each required child, throwing if one is absent. The loading child is
 * handed to RecyclevievLoadingViewBinding.bind, which wraps it in a nested binding.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class LargeImageLoadingViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclevievLoadingViewBinding loading;

  @NonNull
  public final RelativeLayout loadingViewLarge;

  @NonNull
  public final TextView progressText;

  private LargeImageLoadingViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclevievLoadingViewBinding loading, @NonNull RelativeLayout loadingViewLarge,
      @NonNull TextView progressText) {
    this.rootView = rootView;
    this.loading = loading;
    this.loadingViewLarge = loadingViewLarge;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LargeImageLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LargeImageLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout parameters, while the
    // call still returns the layout root that bind casts; attaching is therefore done separately
    // below.
    View root = inflater.inflate(R.layout.large_image_loading_view, parent, false);
    if (attachToParent) {
      // An attachToParent of true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LargeImageLoadingViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.loading;
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      RecyclevievLoadingViewBinding binding_loading = RecyclevievLoadingViewBinding.bind(loading);

      // The root doubles as loadingViewLarge, so this field and getRoot return the same object; a
      // root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout loadingViewLarge = (RelativeLayout) rootView;

      id = R.id.progress_text;
      TextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      return new LargeImageLoadingViewBinding((RelativeLayout) rootView, binding_loading,
          loadingViewLarge, progressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
