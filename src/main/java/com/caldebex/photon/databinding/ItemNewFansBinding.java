/*
 * Exposes the item_new_fans layout through a LinearLayout root and four children: a MultiImageView
 * icon, two TextViews and the xLine view. inflate builds the tree and passes its root to bind.
 * bind resolves each child by id, then hands all of them to the private constructor. A missing
 * child makes bind throw, so every field of a returned binding is set.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.shapeview.MultiImageView;

public final class ItemNewFansBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View xLine;

  private ItemNewFansBinding(@NonNull LinearLayout rootView, @NonNull MultiImageView ivIcon,
      @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull View xLine) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.xLine = xLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so the parent only contributes layout params.
    // attachToParent set to true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_new_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewFansBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break skips the return. id keeps whichever lookup failed, and
    // that id goes into the exception message.
    missingId: {
      id = R.id.iv_icon;
      MultiImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.x_line;
      View xLine = rootView.findViewById(id);
      if (xLine == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException even when all
      // four children exist.
      return new ItemNewFansBinding((LinearLayout) rootView, ivIcon, tvContent, tvTitle, xLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
