/*
 * Binds the layout_message_avatar layout, a FrameLayout holding three required MultiImageView
 * children: bottom, end and one. inflate creates the tree and optionally attaches it. bind then
 * resolves the three avatars in that order and either builds the holder or throws, naming the
 * first missing id.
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
import com.caldebex.photon.widget.shapeview.MultiImageView;

public final class LayoutMessageAvatarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MultiImageView messageAvatarBottom;

  @NonNull
  public final MultiImageView messageAvatarEnd;

  @NonNull
  public final MultiImageView messageAvatarOne;

  /**
   * All three parameters share the MultiImageView type, so nothing but their position keeps them
   * apart. Passing them to this constructor in a different order compiles but swaps the fields.
   */
  private LayoutMessageAvatarBinding(@NonNull FrameLayout rootView,
      @NonNull MultiImageView messageAvatarBottom, @NonNull MultiImageView messageAvatarEnd,
      @NonNull MultiImageView messageAvatarOne) {
    this.rootView = rootView;
    this.messageAvatarBottom = messageAvatarBottom;
    this.messageAvatarEnd = messageAvatarEnd;
    this.messageAvatarOne = messageAvatarOne;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_message_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageAvatarBinding bind(@NonNull View rootView) {
    // A missing view records its id and breaks out to the error below.
    int id;
    missingId: {
      // Example: if only message_avatar_end is absent, this first lookup succeeds, the next check
      // sets id to R.id.message_avatar_end, and message_avatar_one is never looked up.
      MultiImageView messageAvatarBottom = rootView.findViewById(R.id.message_avatar_bottom);
      if (messageAvatarBottom == null) {
        id = R.id.message_avatar_bottom;
        break missingId;
      }
      MultiImageView messageAvatarEnd = rootView.findViewById(R.id.message_avatar_end);
      if (messageAvatarEnd == null) {
        id = R.id.message_avatar_end;
        break missingId;
      }
      MultiImageView messageAvatarOne = rootView.findViewById(R.id.message_avatar_one);
      if (messageAvatarOne == null) {
        id = R.id.message_avatar_one;
        break missingId;
      }
      // Reaching this point means all three avatars were found, so the fields hold non-null views
      // for the life of the binding. The root must be a FrameLayout for the cast to succeed.
      return new LayoutMessageAvatarBinding((FrameLayout) rootView, messageAvatarBottom,
          messageAvatarEnd, messageAvatarOne);
    }
    // getResourceName gives the readable name of whichever avatar id was recorded, and that name
    // is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
