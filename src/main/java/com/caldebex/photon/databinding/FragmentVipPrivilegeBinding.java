/*
 * Holds typed references to the views of the fragment_vip_privilege layout: a close ImageView, two
 * TextViews and an AspectRatioImageView under a LinearLayout root. inflate creates the view tree
 * and calls bind. bind looks up close, des, image and title in that order. It returns the holder
 * only when every lookup succeeds, and otherwise throws, naming the first ID that failed.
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
import com.caldebex.photon.widget.AspectRatioImageView;

public final class FragmentVipPrivilegeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView here, although another layout uses the same R.id.close for a Button.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView des;

  @NonNull
  public final AspectRatioImageView image;

  @NonNull
  public final TextView title;

  private FragmentVipPrivilegeBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView des, @NonNull AspectRatioImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.des = des;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; attaching is a separate, explicit step so that
    // bind gets the layout root.
    View root = inflater.inflate(R.layout.fragment_vip_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipPrivilegeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.close;
      // Each failed lookup leaves the labeled block immediately, so id always holds the ID of the
      // view that was not found.
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.des;
      TextView des = rootView.findViewById(id);
      if (des == null) {
        break missingId;
      }

      id = R.id.image;
      // A view with ID image that is not an AspectRatioImageView makes the inferred cast throw
      // ClassCastException.
      AspectRatioImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new FragmentVipPrivilegeBinding((LinearLayout) rootView, close, des, image, title);
    }
    // Builds the exception message by appending the resolved resource name to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
