/*
 * Maps the item_partiality_group layout, rooted in a RelativeLayout, onto five final view fields:
 * two rounded images, a check image and two text views. Instances come only from bind, reached
 * directly or through either inflate method, and bind throws instead of returning when any of the
 * five is absent.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemPartialityGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView brief;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final RoundedImageView honor;

  @NonNull
  public final TextView nickname;

  private ItemPartialityGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull TextView brief, @NonNull ImageView checkImage,
      @NonNull RoundedImageView honor, @NonNull TextView nickname) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.brief = brief;
    this.checkImage = checkImage;
    this.honor = honor;
    this.nickname = nickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartialityGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartialityGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true the root is added with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_partiality_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartialityGroupBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup ends the block with id still set to that view. If only honor is
    // missing, avatar, brief and checkImage are found, the break comes at the honor step and
    // nickname is never looked up.
    missingId: {
      id = com.valvarel.pixbe.R.id.avatar;
      RoundedImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.brief;
      TextView brief = rootView.findViewById(id);
      if (brief == null) {
        break missingId;
      }

      id = R.id.check_image;
      ImageView checkImage = rootView.findViewById(id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.honor;
      RoundedImageView honor = rootView.findViewById(id);
      if (honor == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      // Passing any view that is not a RelativeLayout, even one holding all five children, throws
      // ClassCastException here.
      return new ItemPartialityGroupBinding((RelativeLayout) rootView, avatar, brief, checkImage,
          honor, nickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
