/*
 * Binds the user_mine_item layout. inflate builds the ConstraintLayout tree, and bind resolves the
 * icon, the red point count text and the title by id, failing on the first one that is absent. The
 * resulting object only holds these references for callers to fill in.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class UserMineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView itemEntranceRedPointNum;

  @NonNull
  public final TextView title;

  private UserMineItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageIcon,
      @NonNull TextView itemEntranceRedPointNum, @NonNull TextView title) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.itemEntranceRedPointNum = itemEntranceRedPointNum;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, so attachToParent true with
    // a null parent throws from addView.
    View root = inflater.inflate(R.layout.user_mine_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMineItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the code after the block reports whichever id was tried
    // last. For example, if image_icon is found but item_entrance_red_point_num is not, the
    // message names item_entrance_red_point_num.
    missingId: {
      id = R.id.image_icon;
      ImageView imageIcon = (ImageView) rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.item_entrance_red_point_num;
      TextView itemEntranceRedPointNum = (TextView) rootView.findViewById(id);
      if (itemEntranceRedPointNum == null) {
        break missingId;
      }

      // The title id is taken from androidx.room.R rather than this package's R, so the layout's
      // title view must carry that same id value.
      id = androidx.room.R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new UserMineItemBinding((ConstraintLayout) rootView, imageIcon,
          itemEntranceRedPointNum, title);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
