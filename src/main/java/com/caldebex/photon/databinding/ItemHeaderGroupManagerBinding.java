/*
 * Inflates or wraps item_header_group_manager, a FrameLayout holding a CircleImageView, a Button,
 * a plain View and a TextView. The inflate overloads produce the view tree and pass it to bind.
 * bind checks the four ids in declaration order and throws an exception naming the first one
 * absent.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.CircleImageView;

public final class ItemHeaderGroupManagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView itemHeaderManagerAvatar;

  @NonNull
  public final Button itemHeaderManagerBtn;

  /**
   * Typed only as View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View itemHeaderManagerLine;

  @NonNull
  public final TextView itemHeaderManagerName;

  /**
   * Takes the four children in the order bind found them. It is kept private so that every
   * instance has passed bind's null checks.
   */
  private ItemHeaderGroupManagerBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView itemHeaderManagerAvatar, @NonNull Button itemHeaderManagerBtn,
      @NonNull View itemHeaderManagerLine, @NonNull TextView itemHeaderManagerName) {
    this.rootView = rootView;
    this.itemHeaderManagerAvatar = itemHeaderManagerAvatar;
    this.itemHeaderManagerBtn = itemHeaderManagerBtn;
    this.itemHeaderManagerLine = itemHeaderManagerLine;
    this.itemHeaderManagerName = itemHeaderManagerName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderGroupManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params during inflation. Attaching is done
    // separately, so bind receives the FrameLayout root.
    View root = inflater.inflate(R.layout.item_header_group_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderGroupManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters for the error text: if the avatar and the button are both missing, id still
      // holds item_header_manager_avatar at the break.
      id = R.id.item_header_manager_avatar;
      CircleImageView itemHeaderManagerAvatar = rootView.findViewById(id);
      if (itemHeaderManagerAvatar == null) {
        break missingId;
      }

      id = R.id.item_header_manager_btn;
      Button itemHeaderManagerBtn = rootView.findViewById(id);
      if (itemHeaderManagerBtn == null) {
        break missingId;
      }

      id = R.id.item_header_manager_line;
      View itemHeaderManagerLine = rootView.findViewById(id);
      if (itemHeaderManagerLine == null) {
        break missingId;
      }

      id = R.id.item_header_manager_name;
      TextView itemHeaderManagerName = rootView.findViewById(id);
      if (itemHeaderManagerName == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a FrameLayout itself, not merely to
      // contain one.
      return new ItemHeaderGroupManagerBinding((FrameLayout) rootView, itemHeaderManagerAvatar,
          itemHeaderManagerBtn, itemHeaderManagerLine, itemHeaderManagerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
