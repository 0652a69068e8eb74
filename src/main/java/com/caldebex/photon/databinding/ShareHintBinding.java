/*
 * Binds the share_hint layout, a LinearLayout root with one ImageView and three TextViews, to
 * typed fields. The one-argument inflate delegates to the three-argument one. That overload
 * inflates without attaching, adds the root to the parent only on request, and hands it to bind.
 * bind finds the four children in declaration order and throws a NullPointerException carrying the
 * resource name of the first one missing, so no partial binding is returned.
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
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ShareHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView shareHintClose;

  @NonNull
  public final TextView shareHintDes;

  @NonNull
  public final TextView shareHintDesWorks;

  @NonNull
  public final TextView shareHintNow;

  private ShareHintBinding(@NonNull LinearLayout rootView, @NonNull ImageView shareHintClose,
      @NonNull TextView shareHintDes, @NonNull TextView shareHintDesWorks,
      @NonNull TextView shareHintNow) {
    this.rootView = rootView;
    this.shareHintClose = shareHintClose;
    this.shareHintDes = shareHintDes;
    this.shareHintDesWorks = shareHintDesWorks;
    this.shareHintNow = shareHintNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent the root is inflated without layout params from a container. A true
    // attachToParent needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.share_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareHintBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before calling findViewById, so the shared throw below reports the
    // right child.
    missingId: {
      id = R.id.share_hint_close;
      ImageView shareHintClose = rootView.findViewById(id);
      if (shareHintClose == null) {
        break missingId;
      }

      id = R.id.share_hint_des;
      TextView shareHintDes = rootView.findViewById(id);
      if (shareHintDes == null) {
        break missingId;
      }

      id = R.id.share_hint_des_works;
      TextView shareHintDesWorks = rootView.findViewById(id);
      if (shareHintDesWorks == null) {
        break missingId;
      }

      id = R.id.share_hint_now;
      TextView shareHintNow = rootView.findViewById(id);
      if (shareHintNow == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout.
      return new ShareHintBinding((LinearLayout) rootView, shareHintClose, shareHintDes,
          shareHintDesWorks, shareHintNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
