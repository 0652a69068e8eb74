/*
 * Binds the item_partiality_user layout to four final fields: a MultiImageView avatar, two text
 * views and a check image, under a RelativeLayout root. Both inflate overloads end in bind, which
 * verifies every child and only then calls the private constructor, so a returned binding has no
 * null field.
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
import com.caldebex.photon.widget.shapeview.MultiImageView;

public final class ItemPartialityUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MultiImageView avatar;

  @NonNull
  public final TextView brief;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final TextView nickname;

  private ItemPartialityUserBinding(@NonNull RelativeLayout rootView,
      @NonNull MultiImageView avatar, @NonNull TextView brief, @NonNull ImageView checkImage,
      @NonNull TextView nickname) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.brief = brief;
    this.checkImage = checkImage;
    this.nickname = nickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartialityUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters are built for the root from a container, so its XML
    // width and height wait until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartialityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_partiality_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartialityUserBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each findViewById, the failure path below knows which view was
    // absent. For example, a layout lacking brief breaks out on the second step and reports the
    // brief id without checking checkImage or nickname.
    missingId: {
      id = com.valvarel.pixbe.R.id.avatar;
      MultiImageView avatar = rootView.findViewById(id);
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

      id = com.valvarel.pixbe.R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      // The RelativeLayout cast matches the rootView field type and fails for any other root.
      return new ItemPartialityUserBinding((RelativeLayout) rootView, avatar, brief, checkImage,
          nickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
